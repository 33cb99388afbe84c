// Stand-in for the Authorize.net Accept SDK (net.authorize.acceptsdk, not served by any registry): only the members
// this app calls.
package net.authorize.acceptsdk.datamodel.common;

/**
 * One message of a response: a code and its text.
 */
public class Message {

    private final String mMessageCode;
    private final String mMessageText;

    public Message(String messageCode, String messageText) {
        mMessageCode = messageCode;
        mMessageText = messageText;
    }

    public String getMessageCode() {
        return mMessageCode;
    }

    public String getMessageText() {
        return mMessageText;
    }
}
