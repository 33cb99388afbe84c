// Stand-in for the Authorize.net Accept SDK (net.authorize.acceptsdk, not served by any registry): only the members
// this app calls. No payment service is reached and no key is needed: see getTokenWithRequest.
package net.authorize.acceptsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.authorize.acceptsdk.datamodel.common.Message;
import net.authorize.acceptsdk.datamodel.transaction.EncryptTransactionObject;
import net.authorize.acceptsdk.datamodel.transaction.callbacks.EncryptTransactionCallback;
import net.authorize.acceptsdk.datamodel.transaction.response.EncryptTransactionResponse;
import net.authorize.acceptsdk.datamodel.transaction.response.ErrorTransactionResponse;

import java.util.UUID;

/**
 * Turns card data into a payment token. This stand-in answers UNPAID: every request gets onErrorReceived with
 * code {@link #ERROR_CODE_PAYMENT_UNAVAILABLE}. Only a test may switch it to paid with
 * {@link #setPaidForTests(boolean)}; then a request gets onEncryptionFinished with the data descriptor
 * {@link #DATA_DESCRIPTOR} and a new random token as the data value. Answers come on the main thread.
 */
public class AcceptSDKApiClient {

    public static final String ERROR_CODE_PAYMENT_UNAVAILABLE = "E_WC_PAYMENT_UNAVAILABLE";
    public static final String ERROR_TEXT_PAYMENT_UNAVAILABLE = "Payment stand-in: not paid";
    public static final String DATA_DESCRIPTOR = "COMMON.ACCEPT.INAPP.PAYMENT";

    private static volatile boolean isPaidForTests;

    public enum Environment {
        SANDBOX,
        PRODUCTION
    }

    private AcceptSDKApiClient() {
    }

    /**
     * For tests only: true makes later requests succeed with a token, false (the default) makes them fail.
     */
    public static void setPaidForTests(boolean isPaid) {
        isPaidForTests = isPaid;
    }

    /**
     * No server is reached here, while the Accept SDK sends the card data to Authorize.net; the
     * answer follows only the paid flag.
     */
    public void getTokenWithRequest(final EncryptTransactionObject transactionObject,
                                    final EncryptTransactionCallback callback) {
        final boolean isPaid = isPaidForTests;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isPaid) {
                    callback.onEncryptionFinished(new EncryptTransactionResponse(DATA_DESCRIPTOR,
                            "stand-in-token-" + UUID.randomUUID()));
                } else {
                    callback.onErrorReceived(new ErrorTransactionResponse(
                            new Message(ERROR_CODE_PAYMENT_UNAVAILABLE, ERROR_TEXT_PAYMENT_UNAVAILABLE)));
                }
            }
        });
    }

    public static class Builder {

        public Builder(Context context, Environment environment) {
        }

        public Builder connectionTimeout(int timeoutMillis) {
            return this;
        }

        public AcceptSDKApiClient build() {
            return new AcceptSDKApiClient();
        }
    }
}
