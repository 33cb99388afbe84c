// Stand-in for the Authorize.net Accept SDK (net.authorize.acceptsdk, not served by any registry): only the members
// this app calls.
package net.authorize.acceptsdk.datamodel.merchant;

/**
 * Who the merchant is, for a request.
 */
public abstract class AbstractMerchantAuthentication {
}
