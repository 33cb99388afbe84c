// Stand-in for the Zoho SalesIQ Mobilisten SDK (not served by any registry): only the members that the patched SDK
// classes in src/main/java/com/zoho/livechat/android/comm use.
package com.zoho.wms.common.pex;

import com.zoho.wms.common.WmsService;

import java.util.Hashtable;

/**
 * A request to a chat server service: its path, parameters, headers, method and the handler of its answer.
 */
public class PEXRequest {

    private final WmsService mService;
    private final String mPath;
    private final Hashtable mParameters;
    private final Hashtable<String, String> mHeaders = new Hashtable<>();
    private String mMethod = "GET";
    private PEXEventHandler mHandler;

    public PEXRequest(WmsService service, String path, Hashtable parameters) {
        mService = service;
        mPath = path;
        mParameters = parameters;
    }

    public void addHeader(String name, String value) {
        mHeaders.put(name, value);
    }

    public void setMethod(String method) {
        mMethod = method;
    }

    public void setHandler(PEXEventHandler handler) {
        mHandler = handler;
    }
}
