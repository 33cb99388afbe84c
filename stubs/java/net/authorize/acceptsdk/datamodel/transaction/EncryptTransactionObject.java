// Stand-in for the Authorize.net Accept SDK (net.authorize.acceptsdk, not served by any registry): only the members
// this app calls.
package net.authorize.acceptsdk.datamodel.transaction;

import net.authorize.acceptsdk.datamodel.merchant.AbstractMerchantAuthentication;

/**
 * A request to turn card data into a payment token.
 */
public class EncryptTransactionObject extends TransactionObject {

    private EncryptTransactionObject() {
    }

    public static class Builder {

        Builder() {
        }

        public Builder cardData(CardData cardData) {
            return this;
        }

        public Builder merchantAuthentication(AbstractMerchantAuthentication merchantAuthentication) {
            return this;
        }

        /**
         * Built empty here, while the SDK's object carries the card data and merchant it was
         * given.
         */
        public EncryptTransactionObject build() {
            return new EncryptTransactionObject();
        }
    }
}
