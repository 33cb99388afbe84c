// Stand-in for the Zoho SalesIQ Mobilisten SDK (not served by any registry): only the members that the patched SDK
// classes in src/main/java/com/zoho/livechat/android/comm use.
package com.zoho.wms.common.pex;

/**
 * Receives what happens to a sent request.
 */
public interface PEXEventHandler {
    void onProgress(PEXResponse response);

    void onBeforeSend(PEXEvent event);

    void onSuccess(PEXResponse response);

    void onComplete(PEXResponse response, boolean success);

    void onFailure(PEXError error);

    void onTimeOut(PEXEvent event);
}
