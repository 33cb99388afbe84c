// Stand-in for the Authorize.net Accept SDK (net.authorize.acceptsdk, not served by any registry): only the members
// this app calls.
package net.authorize.acceptsdk.datamodel.transaction.response;

/**
 * A payment token: its data descriptor and data value.
 */
public class EncryptTransactionResponse {

    private final String mDataDescriptor;
    private final String mDataValue;

    public EncryptTransactionResponse(String dataDescriptor, String dataValue) {
        mDataDescriptor = dataDescriptor;
        mDataValue = dataValue;
    }

    public String getDataDescriptor() {
        return mDataDescriptor;
    }

    public String getDataValue() {
        return mDataValue;
    }
}
