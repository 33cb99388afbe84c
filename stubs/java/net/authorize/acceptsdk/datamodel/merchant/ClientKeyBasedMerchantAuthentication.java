// Stand-in for the Authorize.net Accept SDK (net.authorize.acceptsdk, not served by any registry): only the members
// this app calls.
package net.authorize.acceptsdk.datamodel.merchant;

/**
 * A merchant named by its API login id and public client key. The stand-in checks neither.
 */
public class ClientKeyBasedMerchantAuthentication extends AbstractMerchantAuthentication {

    private ClientKeyBasedMerchantAuthentication() {
    }

    public static ClientKeyBasedMerchantAuthentication createMerchantAuthentication(String apiLoginId,
                                                                                  String clientKey) {
        return new ClientKeyBasedMerchantAuthentication();
    }
}
