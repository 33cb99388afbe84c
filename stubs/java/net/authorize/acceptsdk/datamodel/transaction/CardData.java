// Stand-in for the Authorize.net Accept SDK (net.authorize.acceptsdk, not served by any registry): only the members
// this app calls.
package net.authorize.acceptsdk.datamodel.transaction;

/**
 * The card of a request.
 */
public class CardData {

    private CardData() {
    }

    public static class Builder {

        /**
         * Every argument is dropped here, while the SDK's builder keeps them for the request.
         */
        public Builder(String cardNumber, String expirationMonth, String expirationYear) {
        }

        public Builder cvvCode(String cvvCode) {
            return this;
        }

        public Builder zipCode(String zipCode) {
            return this;
        }

        public Builder cardHolderName(String cardHolderName) {
            return this;
        }

        public CardData build() {
            return new CardData();
        }
    }
}
