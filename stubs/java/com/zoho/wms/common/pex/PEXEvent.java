// Stand-in for the Zoho SalesIQ Mobilisten SDK (not served by any registry): only the members that the patched SDK
// classes in src/main/java/com/zoho/livechat/android/comm use.
package com.zoho.wms.common.pex;

/**
 * A request on its way to the server.
 */
public class PEXEvent {
}
