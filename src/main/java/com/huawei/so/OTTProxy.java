/*
 * Loads the curl, pdc and epp native libraries once at class initialisation and exposes the native
 * player-proxy and SQM functions as static methods. Most proxy calls take the handle returned by
 * native_proxy_init, and initProxy and releaseProxy keep the most recent handle in lastProxy. Both
 * of them also clear the single listener that setEppListener installs, and eppCallbackFunc
 * forwards event ids to that listener. sqmExecute maps numeric instance ids to native calls,
 * parsing the string session id as a handle for most of them and returning every result as a
 * string.
 */
package com.huawei.so;

import com.huawei.dmpbase.PlayerLog;
import com.huawei.loadlibrary.LoadLibExceptionManager;

public final class OTTProxy {
    /**
     * Log tag shared by the library-loading block and the event callback.
     */
    private static final String TAG = "HAPlayer_libepp";
    public static final int PDC_OPT_SET_USER_NAME = 0;
    public static final int PDC_OPT_SET_PASSWORD = 1;
    public static final int PDC_OPT_SET_HTTPS_CERT_PATH = 2;
    public static final int EPP_TS_DOWNLOAD_OK = 0;
    public static final int EPP_TS_DOWNLOAD_ABORTED = 1;
    public static final int EPP_TS_DOWNLOAD_FAILED = 2;
    public static final int EPP_TS_DOWNLOAD_EXPECTED = 3;
    public static final int STREAM_BREAKDOWN = 1;
    public static final int CA_BREAKDOWN = 2;
    public static final int STREAM_CA_TYPE = 11;
    public static final int EIT_INFO = 3;
    public static final int PARENT_CONTROL = 4;
    public static final int EVENT_ID = 5;
    public static final int EIT_EVENTNAME = 6;
    public static final int EIT_START_TIME = 7;
    public static final int EIT_DURATION = 8;
    public static final int EIT_BLACKOUT_START = 18;
    public static final int EIT_BLACKOUT_STOP = 19;
    public static final int CONNECTION_STAT = 20;
    /**
     * Becomes true only after all three libraries have loaded; if any load throws
     * UnsatisfiedLinkError it stays false for the life of the class.
     */
    private static boolean loaded = false;
    /**
     * Handle from the latest initProxy, or 0 before any init and after releaseProxy; sqmExecute
     * cases 224 and 225 treat a value of 0 or less as "no proxy".
     */
    private static long lastProxy = 0;
    /**
     * At most one listener at a time; initProxy and releaseProxy reset it to null so a new one can
     * be installed.
     */
    private static PlayerProxyListener proxyListener = null;

    static {
        PlayerLog.i(TAG, "begin load static code.");

        try {
            PlayerLog.i(TAG, "Begin to load curl");
            // The three loads share one try block, so they happen in the order curl, pdc, epp, and
            // a failure at any step skips the ones after it.
            System.loadLibrary("curl");
            PlayerLog.i(TAG, "load curl Succeed");

            System.loadLibrary("pdc");
            PlayerLog.i(TAG, "load pdc Succeed");

            PlayerLog.i(TAG, "Begin to load epp");
            System.loadLibrary("epp");
            PlayerLog.i(TAG, "load epp Succeed");

            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            PlayerLog.w(TAG, e.getMessage());
            LoadLibExceptionManager.copyErrorReport("Failed to load library Proxy UnsatisfiedLinkError = " + e.getMessage());
        }
    }

    /**
     * Callers can check this before using the native methods, since calling a native method whose
     * library never loaded throws UnsatisfiedLinkError.
     */
    public static boolean isLoaded() {
        return loaded;
    }

    /**
     * Returns the handle that the methods taking a long proxy argument expect.
     */
    public static native long native_proxy_init();

    public static native void native_proxy_set_source_type(long proxy, int type);

    public static native void native_proxy_set_manual_cookie(long proxy, String cookie);

    public static native void native_proxy_set_manual_user_agent(long proxy, String userAgent);

    public static native void native_proxy_set_long_connection(long proxy, int on);

    public static native void native_proxy_set_download_thread_num(long proxy, int tdNum);

    public static native void native_proxy_set_download_segLen(long proxy, int len);

    public static native void native_proxy_pause(long proxy);

    public static native void native_proxy_resume(long proxy);

    public static native void native_proxy_stop_download(long proxy);

    public static native void native_proxy_resume_download(long proxy);

    /**
     * This getter and the three request counters below take no handle, so they do not depend on
     * which proxy is current.
     */
    public static native String native_proxy_get_playlist_content();

    public static native String native_proxy_get_ts_request_url();

    public static native int native_proxy_get_ts_request_num();

    public static native int native_proxy_get_ts_request_ok_num();

    public static native int native_proxy_get_http_request_failed_num();

    public static native long native_proxy_get_http_received_bytes(long proxy);

    /**
     * Also reached through sqmExecute case 226, which passes the session id string as msgType.
     */
    public static native String native_proxy_get_stream_info(String msgType, int arg);

    public static native String native_proxy_get_muti_media_url(long proxy);

    public static native int native_proxy_set_muti_media_info(long proxy, String str);

    public static native int native_proxy_get_resolution_height(long proxy, int index);

    public static native int native_proxy_get_resolution_width(long proxy, int index);

    public static native String native_proxy_get_original_bitrate(long proxy);

    public static native void native_proxy_set_loglevel(long proxy, int level);

    public static native void native_proxy_set_filterbitrate(long proxy, int minBitrate, int maxBitrate);

    public static native void native_proxy_set_manualbitrate(long proxy, int bitrate);

    public static native void native_proxy_set_audio_preferedLang(long proxy, String lang);

    public static native void native_proxy_set_subtitle_preferedLang(long proxy, String lang);

    public static native String native_proxy_get_language_list(long proxy);

    public static native String native_proxy_get_subtitle_language_list(long proxy);

    public static native void native_proxy_set_ntpdiff(long proxy, int ntpdiff);

    public static native void native_proxy_set_sessionID(long proxy, String sessionID);

    public static native void native_proxy_release(long proxy);

    public static native String native_proxy_get_eppversion();

    public static native void native_eop_sqm_init();

    public static native int native_proxy_get_new_quickseek(long proxy);

    public static native long native_proxy_get_new_quickseek_OnPDT(long proxy);

    public static native long native_proxy_get_stop_time(long proxy);

    public static native void native_proxy_set_seektime(long proxy, long seektime);

    public static native void native_proxy_set_seektime_onPDT(long proxy, long seektime);

    public static native int native_proxy_uvmos_unregister(long proxy);

    public static native String native_proxy_uvmos_calc_network_plan(String url, String queryString);

    public static native String native_proxy_uvmos_calc_segment(long proxy, String str);

    public static native long native_proxy_uvmos_register(String str);

    /**
     * Fed by sqmExecute case 213, which splits its method string to supply totalBytes and
     * segDurationMs.
     */
    public static native void native_proxy_sqm_set_ts_info(long proxy, long totalBytes, long segDurationMs, int maxBitrateKBps);

    public static native int native_proxy_get_parent_control_code(long proxy);

    public static native int native_proxy_get_eit_eventid_code();

    public static native String native_proxy_get_last_err_host(long proxy);

    public static native int native_proxy_get_redirect_num(long proxy);

    public static native String native_proxy_get_eitinfo(long proxy);

    public static native String native_proxy_get_real_playurl(long proxy);

    public static native int native_proxy_get_ts_port(long proxy);

    public static native String native_proxy_get_ts_ip(long proxy);

    public static native long native_proxy_get_tsdownloadrate(long proxy);

    public static native void native_proxy_disable_agent(long proxy);

    public static native void native_proxy_set_x_online_host(long proxy, String xonlineHost);

    public static native void native_proxy_com_do_set_LLT_flag(long proxy, int flag);

    public static native void native_proxy_set_with_no_cache(long proxy, int noCache);

    public static native void native_proxy_close_IPV6(long proxy, int close);

    public static native void native_proxy_shorten_living_delay(long proxy, int delay);

    public static native int native_proxy_get_callback(long proxy);

    public static native String native_proxy_get_eitname(long proxy);

    /**
     * Returns 0 when no proxy has been initialised or after releaseProxy.
     */
    public static long getLastProxy() {
        return lastProxy;
    }

    /**
     * Overwrites lastProxy with the new handle without releasing the previous one, and drops any
     * listener registered before this call.
     */
    public static long initProxy() {
        lastProxy = native_proxy_init();
        proxyListener = null;
        return lastProxy;
    }

    /**
     * Zeroes lastProxy and clears the listener whatever handle is passed, even if it is not the
     * one lastProxy holds.
     */
    public static void releaseProxy(long proxy) {
        native_proxy_release(proxy);
        proxyListener = null;
        lastProxy = 0;
    }

    /**
     * The first non-null listener wins; later calls are ignored until initProxy or releaseProxy
     * resets the field, and passing null changes nothing.
     */
    public static void setEppListener(PlayerProxyListener proxyListener) {
        if (OTTProxy.proxyListener == null) {
            OTTProxy.proxyListener = proxyListener;
        }
    }

    public static void eppCallbackFunc(int eventId) {
        PlayerLog.d(TAG, "EppCallbackFunc:" + eventId);
        // Reads the field once so the null check and the call use the same reference, even if
        // another thread clears the field in between.
        PlayerProxyListener listener = proxyListener;
        if (listener != null) {
            listener.onProxyCallBack(eventId);
        }
    }

    /**
     * For most ids sessionId must be a decimal handle, so a non-numeric value throws
     * NumberFormatException; ids not listed, and ids whose native call returns nothing, yield an
     * empty string.
     */
    public static String sqmExecute(int instanceId, int execParam, String sessionId, String method) {
        switch (instanceId) {
            case 201:
                // Returns the new handle as a decimal string; other cases turn that string back
                // into a handle with Long.parseLong(sessionId).
                return String.valueOf(initNative());
            case 202:
                native_eop_sqm_init();
                return "";
            case 203:
                releaseNative(Long.parseLong(sessionId));
                return "";
            case 205:
                return String.valueOf(uploadLogNative(Long.parseLong(sessionId), execParam, method));
            case 209:
                // Case 209 and cases 212, 215 and 236 all reach setDataNative, and cases 210, 211
                // and 216 all reach setOptNative, so these ids differ only in the key and value
                // the caller passes.
                setDataNative(Long.parseLong(sessionId), execParam, method);
                return "";
            case 210:
                setOptNative(Long.parseLong(sessionId), execParam, method);
                return "";
            case 211:
                setOptNative(Long.parseLong(sessionId), execParam, method);
                return "";
            case 212:
                setDataNative(Long.parseLong(sessionId), execParam, method);
                return "";
            case 213: {
                // For example, method "1000&_&2000" gives totalBytes 1000 and segDurationMs 2000,
                // and execParam is used as maxBitrateKBps; without the separator, strValues[1]
                // throws ArrayIndexOutOfBoundsException.
                String[] strValues = method.split("&_&");
                native_proxy_sqm_set_ts_info(Long.parseLong(sessionId), Long.parseLong(strValues[0]), Long.parseLong(strValues[1]), execParam);
                return "";
            }
            case 215:
                setDataNative(Long.parseLong(sessionId), execParam, method);
                return "";
            case 216:
                setOptNative(Long.parseLong(sessionId), execParam, method);
                return "";
            case 217:
                return String.valueOf(getOptIntegerNative(Long.parseLong(sessionId), execParam));
            case 218:
                return getOptStringNative(Long.parseLong(sessionId), execParam);
            case 219:
                return native_proxy_get_playlist_content();
            case 220:
                return native_proxy_get_ts_request_url();
            case 221:
                return String.valueOf(native_proxy_get_ts_request_num());
            case 222:
                // Here method holds the data type as an integer string and execParam is the extra
                // parameter; case 234 uses the same layout.
                return getDataStringNative(Long.parseLong(sessionId), Integer.parseInt(method), execParam);
            case 223:
                return String.valueOf(native_proxy_get_http_request_failed_num());
            case 224:
                // Cases 224 and 225 ignore sessionId and query the proxy in lastProxy, returning
                // "-1" when none is active.
                if (lastProxy > 0) {
                    return String.valueOf(native_proxy_get_http_received_bytes(lastProxy));
                }
                return "-1";
            case 225:
                if (lastProxy > 0) {
                    return String.valueOf(native_proxy_get_redirect_num(lastProxy));
                }
                return "-1";
            case 226:
                // sessionId is passed through as a message-type string and is not parsed.
                return native_proxy_get_stream_info(sessionId, execParam);
            case 227:
                return getOptStringNative(Long.parseLong(sessionId), execParam);
            case 228:
                // sessionId carries the registration parameters here, and in case 231 it carries
                // the configuration string, so neither case parses it.
                return String.valueOf(uvmosRegisterNative(sessionId));
            case 229:
                return String.valueOf(uvmosUnRegisterNative(Long.parseLong(sessionId)));
            case 230:
                return uvmosCalcSegmentNative(Long.parseLong(sessionId), method);
            case 231:
                return uvmosCalcNetworkPlan(sessionId, method);
            case 232:
                return String.valueOf(getStateNative(Long.parseLong(sessionId)));
            case 233: {
                // method must hold a name and a value joined by "&_&", which are passed to
                // regisiterNative as separate strings.
                String[] strValues = method.split("&_&");
                return String.valueOf(regisiterNative(Long.parseLong(sessionId), strValues[0], strValues[1]));
            }
            case 234:
                return String.valueOf(getDataIntegerNative(Long.parseLong(sessionId), Integer.parseInt(method), execParam));
            case 236:
                setDataNative(Long.parseLong(sessionId), execParam, method);
                return "";
            case 237:
                resetStunNative(Long.parseLong(sessionId));
                return "";
            default:
                return "";
        }
    }

    public static native long initNative();

    public static native void releaseNative(long handle);

    /**
     * sqmExecute always passes a String as value, although the parameter type is Object.
     */
    public static native void setOptNative(long handle, int key, Object value);

    public static native void setDataNative(long handle, int key, String value);

    public static native int getOptIntegerNative(long handle, int key);

    public static native String getOptStringNative(long handle, int key);

    public static native void resetStunNative(long handle);

    public static native int uploadLogNative(long handle, int key, String value);

    public static native String getDataStringNative(long handle, int dataType, int param);

    public static native int getDataIntegerNative(long handle, int dataType, int param);

    public static native int uvmosUnRegisterNative(long handle);

    public static native String uvmosCalcNetworkPlan(String config, String params);

    public static native String uvmosCalcSegmentNative(long handle, String segmentInfo);

    public static native long uvmosRegisterNative(String params);

    public static native int regisiterNative(long handle, String name, String value);

    public static native int getStateNative(long handle);
}
