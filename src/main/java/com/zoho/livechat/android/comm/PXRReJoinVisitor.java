/*
 * Asks the live desk service to rejoin a visitor to their chat and acts on the reply. request
 * stores the visitor id and sends a POST to rejoinvisitor.wms with this object as handler. It
 * sends only when an anonymous id is stored and the adapter is connected; otherwise it does
 * nothing. onComplete parses the reply's "d" list. Error entries disconnect the adapter when the
 * UI is not live. Other entries hand the chat data to the PEX utility and request the visitor's
 * transcript.
 */
package com.zoho.livechat.android.comm;

import android.util.Log;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.wms.common.HttpDataWraper;
import com.zoho.wms.common.WmsService;
import com.zoho.wms.common.pex.PEXError;
import com.zoho.wms.common.pex.PEXEvent;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;
import com.zoho.wms.common.pex.PEXRequest;
import com.zoho.wms.common.pex.PEXResponse;

import java.util.ArrayList;
import java.util.Hashtable;

public class PXRReJoinVisitor implements PEXEventHandler {
    /**
     * Set by request and read in onComplete for the transcript fetch, so request must run first.
     */
    String visitorid;

    public void request(String visitorid) {
        this.visitorid = visitorid;
        try {
                if (DeviceConfig.getPreferences().contains("annonid")) {
                    Hashtable header = new Hashtable();
                    header.put("visitorid", visitorid);
                    // When not connected, the request is skipped without any log or retry.
                    if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED) {
                        PEXRequest request = new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName() + "/rejoinvisitor.wms", header);
                        request.addHeader("X-Pex-Agent", DeviceConfig.getUserAgentDetails());
                        request.setMethod("POST");
                        request.setHandler(this);
                        LiveChatAdapter.process(request);
                    }
                }
        } catch (PEXException pe) {
            Log.e(DeviceConfig.getLogName(), pe.getMessage());
        } catch (Exception e) {
            Log.e(DeviceConfig.getLogName(), e.getMessage());
        }
    }

    /**
     * Only onComplete acts on the reply; this and the other empty callbacks ignore their events.
     */
    @Override
    public void onProgress(PEXResponse pexResponse) {

    }

    @Override
    public void onBeforeSend(PEXEvent pexEvent) {

    }

    @Override
    public void onSuccess(PEXResponse pexResponse) {

    }

    @Override
    public void onComplete(PEXResponse pexResponse, boolean success) {
        // Failed or empty completions are ignored.
        if (success && pexResponse != null) {
            try {
                // The reply must parse to a Hashtable whose "d" key holds a list of message
                // Hashtables.
                Hashtable response = (Hashtable) HttpDataWraper.getObject(HttpDataWraper.getString(pexResponse.get()));
                ArrayList objMsgs = (ArrayList) response.get("d");
                for (Object object : objMsgs) {
                    Hashtable objMsgHash = (Hashtable) object;
                    final String objType = (String) objMsgHash.get("objType");
                    // A message without objType throws here, which ends the loop for the remaining
                    // messages.
                    if (objType.equalsIgnoreCase("error")) {
                        // Disconnects only while the chat UI is not live, so an open chat screen
                        // keeps its connection.
                        if (!DeviceConfig.getUILive()) {
                            LiveChatAdapter.disconnect();
                        }
                    } else if (objType.equalsIgnoreCase("object")) {
                        final Hashtable objStr = (Hashtable) objMsgHash.get("objString");
                        // An "ERROR" key inside objString is handled the same way as an error
                        // message.
                        if (objStr.containsKey("ERROR")) {
                            if (!DeviceConfig.getUILive()) {
                                LiveChatAdapter.disconnect();
                            }
                        } else {
                            // The rejoin data is applied first, then the chat id from the same
                            // object drives the transcript request.
                            LDChatConfig.getPexUtil().handleRejoinChat(objStr);
                            String szChid = LiveChatUtil.getString(objStr.get("chid"));
                            // Fetches the transcript using the stored ZLDT value and the last
                            // message time known for this chat.
                            new PXRGetVisitorTranscript(szChid, visitorid, LiveChatUtil.getZLDT(), LiveChatUtil.getLastMessageTime(szChid)).request();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(PEXError pexError) {

    }

    @Override
    public void onTimeOut(PEXEvent pexEvent) {

    }
}
