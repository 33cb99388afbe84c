// Stand-in for the Authorize.net Accept SDK (net.authorize.acceptsdk, not served by any registry): only the members
// this app calls.
package net.authorize.acceptsdk.datamodel.transaction;

/**
 * Starts building the request of a transaction type.
 */
public abstract class TransactionObject {

    public static EncryptTransactionObject.Builder createTransactionObject(TransactionType transactionType) {
        return new EncryptTransactionObject.Builder();
    }
}
