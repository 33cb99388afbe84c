/*
 * Fetches the chat library's properties for the current screen name on a background thread and
 * applies them to stored preferences and push registration. run first makes the chat language the
 * default locale. It then sends a GET to getlibprops.ls with app, access and bundle headers and
 * reads the body on HTTP 200. A parsed Hashtable is the success case: the raw JSON, visitor id,
 * server time offset and article CSS version are stored, and push registration is adjusted. A
 * parsed ArrayList carries an error, which marks the library unsupported or not allowed, removes
 * the chat view and broadcasts a close message.
 */
package com.zoho.livechat.android.comm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.utils.GetArticleCSSUtil;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.RegisterUtil;
import com.zoho.wms.common.HttpDataWraper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

/**
 * A Thread subclass, so each instance can be started only once; calling request twice on the same
 * instance makes start throw.
 */
public class PXRGetEmbedProps extends Thread {

    /**
     * Starts the thread only when the version is supported and a screen name exists; otherwise no
     * request is sent.
     */
    public void request() {
        if (LiveChatUtil.isSupportedVersion()) {
            if (LiveChatUtil.getScreenName() != null) {
                start();
            }
        }
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            Locale mLocale = ZohoLiveChat.Chat.getLanguage();
            String lang = null;
            if (mLocale != null) {
                // Locale.toString keeps the region, so a chat language of English (US) sends
                // lang=en_US, while the fallback below sends only the language, such as "en".
                lang = mLocale.toString();
                // Builds the new Locale from the language and region parts of the chat
                // language, such as "en" and "US".
                Locale validLocale = new Locale(mLocale.getLanguage(), mLocale.getCountry(), mLocale.getVariant());
                // Changes the process-wide default locale and the application's resource
                // configuration, not just this request.
                Locale.setDefault(validLocale);
                Configuration config = new Configuration();
                config.locale = validLocale;
                ZohoLiveChat.getApplicationManager().getApplication().getResources().updateConfiguration(config, null);
            } else {
                lang = Locale.getDefault().getLanguage();
            }
            // For example, the service URL, then "/" and the screen name, then
            // "/getlibprops.ls?os=2&lang=en_US".
            String url = UrlUtil.getServiceUrl() + "/" + LiveChatUtil.getScreenName() + "/getlibprops.ls?os=2&lang=" + lang;
            // Asks the server to issue a visitor id when none is stored; the avuid branch below
            // saves it.
            if (LiveChatUtil.getAVUID() == null) {
                url += "&fetchavuid=true";
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.addRequestProperty("X-Mobilisten-Version", LiveChatUtil.getVersion() + "");
            conn.addRequestProperty("x-appkey", LiveChatUtil.getAppkey());
            conn.addRequestProperty("x-accesskey", LiveChatUtil.getAccesskey());
            conn.addRequestProperty("x-bundleid", ZohoLiveChat.getApplicationManager().getApplication().getPackageName());
            // 30 seconds each for connecting and for reading.
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setInstanceFollowRedirects(true);
            // Any status other than 200 skips all processing, so nothing is stored or changed.
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                StringBuilder jsonText = new StringBuilder();
                is = conn.getInputStream();
                // Lines are joined without separators, which leaves JSON content intact.
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                String szLine = "";
                while ((szLine = br.readLine()) != null) {
                    jsonText.append(szLine);
                }
                String szJSONResponse = jsonText.toString();
                try {
                    // The parsed type selects the branch: Hashtable for properties, ArrayList for
                    // an error list; any other type is ignored.
                    Object getLibPropsObj = HttpDataWraper.getObject(szJSONResponse);
                    SharedPreferences preferences = DeviceConfig.getPreferences();
                    if (getLibPropsObj instanceof Hashtable) {
                        SharedPreferences.Editor editor = preferences.edit();
                        // The whole raw response is kept under "emprops".
                        editor.putString("emprops", szJSONResponse);
                        editor.apply();
                        Hashtable libProps = (Hashtable)getLibPropsObj;
                        if (libProps.containsKey("pushnotification_prd")) {
                            // The value must be a Boolean; a missing or other type throws, and the
                            // catch below then skips every later step.
                            boolean isPushAllowed = (Boolean) libProps.get("pushnotification_prd");
                            // Push allowed and no pushstatus stored yet: marks pushallowed and
                            // registers with the stored enablepush flag, but only once an fcmid
                            // exists.
                            if (isPushAllowed && !preferences.contains("pushstatus")) {
                                SharedPreferences.Editor editor1 = DeviceConfig.getPreferences().edit();
                                editor1.putString("pushallowed", "true");
                                editor1.apply();
                                if (DeviceConfig.getPreferences().contains("fcmid")) {
                                    new RegisterUtil(DeviceConfig.getPreferences().getBoolean("enablepush", false), DeviceConfig.getPreferences().getBoolean("istestdevice", false)).start();
                                }
                            } else if (!isPushAllowed && preferences.contains("pushstatus")) {
                                if (DeviceConfig.getPreferences().contains("fcmid")) {
                                    new RegisterUtil(false, DeviceConfig.getPreferences().getBoolean("istestdevice", false)).start();
                                }
                            }
                        }
                        if (libProps.containsKey("avuid")) {
                            String avuid = LiveChatUtil.getString(libProps.get("avuid"));
                            LiveChatUtil.setAVUID(avuid);
                        }
                        if (libProps.containsKey("server_time")) {
                            Long serverTime = LiveChatUtil.getLong(libProps.get("server_time"));
                            if (serverTime > 0) {
                                SharedPreferences.Editor editor1 = DeviceConfig.getPreferences().edit();
                                // Stores local time minus server time; a local 1,000,500 ms
                                // against a server 1,000,000 ms stores "500".
                                editor1.putString("stime", String.valueOf(System.currentTimeMillis() - serverTime));
                                editor1.apply();
                            }
                        }
                        // A successful fetch clears the unsupported and embednotallowed markers
                        // that the error branch sets.
                        SharedPreferences.Editor lEditor = DeviceConfig.getPreferences().edit();
                        lEditor.remove("unsupported");
                        lEditor.remove("embednotallowed");
                        lEditor.apply();
                        if (libProps.containsKey("article_css_version")) {
                            String szCSSVersion = LiveChatUtil.getString(libProps.get("article_css_version"));
                            // An empty version string leaves the stored CSS version and cached CSS
                            // untouched.
                            if (szCSSVersion.length() > 0) {
                                // The previous version is read before it is overwritten so the
                                // comparison below sees the old value.
                                String szOldCSSVersion = DeviceConfig.getPreferences().getString("article_css_version", "");
                                SharedPreferences.Editor cssEditor = preferences.edit();
                                cssEditor.putString("article_css_version", szCSSVersion);
                                cssEditor.apply();
                                // Fetches CSS when the version changed, compared ignoring case, or
                                // when no CSS is cached.
                                if (!szOldCSSVersion.equalsIgnoreCase(szCSSVersion) || DeviceConfig.getPreferences().getString("article_css", null) == null) {
                                    new GetArticleCSSUtil(szCSSVersion).start();
                                }
                            }
                        }
                        // All remaining property handling is delegated to the shared PEX utility.
                        LDChatConfig.getPexUtil().handleLibraryProperties(libProps);
                    }
                    else if (getLibPropsObj instanceof ArrayList) {
                        ArrayList libPropsObjArray = (ArrayList)getLibPropsObj;
                        // Only the first element is examined; an empty list throws and is caught
                        // below.
                        Hashtable libProps = (Hashtable)libPropsObjArray.get(0);
                        String objType = (String) libProps.get("objType");
                        // An objType other than "error" changes nothing.
                        if(objType != null && objType.equalsIgnoreCase("error")){
                            String exception = null;
                            if (libProps.containsKey("objString")) {
                                Hashtable<String, Object> objStr = (Hashtable<String, Object>) libProps.get("objString");
                                exception = (String) objStr.get("exception");
                            }
                            // Only this exact message, ignoring case, records the current version
                            // as unsupported; commit writes it synchronously before the view is
                            // removed.
                            if (exception != null && exception.equalsIgnoreCase("UnSupported Version")) {
                                SharedPreferences.Editor editor = DeviceConfig.getPreferences().edit();
                                editor.putInt("unsupported", LiveChatUtil.getVersion());
                                editor.commit();
                                // View removal is posted to the application handler instead of
                                // running on this worker thread.
                                ZohoLiveChat.getApplicationManager().getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ZohoLiveChat.getApplicationManager().removeChatView(ZohoLiveChat.getApplicationManager().getCurrentActivity());
                                    }
                                });
                            } else {
                                // Any other error marks embedding as not allowed and clears the
                                // unsupported marker.
                                SharedPreferences.Editor editor = DeviceConfig.getPreferences().edit();
                                editor.remove("unsupported");
                                editor.putBoolean("embednotallowed", true);
                                editor.commit();
                                ZohoLiveChat.getApplicationManager().getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ZohoLiveChat.getApplicationManager().removeChatView(ZohoLiveChat.getApplicationManager().getCurrentActivity());
                                    }
                                });
                            }
                            // Tells in-process listeners to close the chat UI, whichever error it
                            // was.
                            Intent intent = new Intent("receivelivechat");
                            intent.putExtra("message", "closeui");
                            LocalBroadcastManager.getInstance((ZohoLiveChat.getApplicationManager().getApplication())).sendBroadcast(intent);
                            // Registers push again with false as the first argument, but only when
                            // both fcmid and pushstatus are stored.
                            if (DeviceConfig.getPreferences().contains("fcmid") && preferences.contains("pushstatus")) {
                                new RegisterUtil(false, DeviceConfig.getPreferences().getBoolean("istestdevice", false)).start();
                            }
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Only the input stream is closed here.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
