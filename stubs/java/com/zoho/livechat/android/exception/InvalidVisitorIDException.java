// Stand-in for the Zoho SalesIQ Mobilisten SDK (not served by any registry): only the members this app calls.
package com.zoho.livechat.android.exception;

/**
 * Thrown for a visitor id that cannot be registered.
 */
public class InvalidVisitorIDException extends Exception {

    public InvalidVisitorIDException(String message) {
        super(message);
    }
}
