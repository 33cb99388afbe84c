// Stand-in for the Authorize.net Accept SDK (net.authorize.acceptsdk, not served by any registry): only the members
// this app calls.
package net.authorize.acceptsdk.datamodel.transaction.response;

import net.authorize.acceptsdk.datamodel.common.Message;

/**
 * A failed request, with its message.
 */
public class ErrorTransactionResponse {

    private final Message mFirstErrorMessage;

    public ErrorTransactionResponse(Message firstErrorMessage) {
        mFirstErrorMessage = firstErrorMessage;
    }

    public Message getFirstErrorMessage() {
        return mFirstErrorMessage;
    }
}
