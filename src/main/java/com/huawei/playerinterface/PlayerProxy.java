/*
 * Wraps one native streaming-proxy handle and forwards player requests to the static OTTProxy
 * bridge. initProxy2 must run first: it obtains the handle in nativeId and registers the listener,
 * and every later call passes that handle on. Each forwarding method first checks isLoaded; when
 * the library is absent it logs and returns a fallback value (null, 0, -1 or an empty array) or
 * does nothing. The low and high bitrate bounds are kept here, pushed to the native side on every
 * change, and reused to filter the bitrate list parsed by getBandwidthArray.
 */
package com.huawei.playerinterface;

import android.text.TextUtils;

import com.huawei.dmpbase.PlayerLog;
import com.huawei.so.OTTProxy;
import com.huawei.so.PlayerProxyListener;

import java.util.Arrays;

public class PlayerProxy {
    private static final String TAG = "HAPlayer_PlayerProxy";
    /**
     * Set true by pause and false by resume2, and only while the library is loaded; read back
     * through isPaused.
     */
    public boolean paused = false;
    /**
     * Inclusive upper bound of the bitrate window, applied natively by applyFilterBitrate and
     * locally by parseBitrates; Integer.MAX_VALUE by default, so no upper limit applies until
     * setHighBitrate.
     */
    private int highBitrate;
    /**
     * Inclusive lower bound of the same window; the default of 10 drops only values below 10.
     */
    private int lowBitrate;
    /**
     * Native handle returned by OTTProxy.initProxy; it stays 0 until initProxy2 succeeds and is
     * passed unchanged to every native call.
     */
    private long nativeId;

    public PlayerProxy() {
        PlayerLog.i(TAG, "PlayerProxy -> PlayerProxy()");
        this.highBitrate = Integer.MAX_VALUE;
        this.lowBitrate = 10;
    }

    /**
     * Static, so it needs no handle; returns the fixed text "not support" when the native library
     * is not loaded.
     */
    public static String getVer() {
        if (OTTProxy.isLoaded()) {
            return OTTProxy.native_proxy_get_eppversion();
        }
        return "not support";
    }

    public void ignoreInt(int arg) {
    }

    public long getPlayerId() {
        return this.nativeId;
    }

    /**
     * Stores the bound, then resends both bounds. No check that low does not exceed high; if it
     * does, parseBitrates keeps nothing.
     */
    public void setLowBitrate(int newLowBitrate) {
        this.lowBitrate = newLowBitrate;
        applyFilterBitrate();
    }

    public void setSourceType(int sourceType) {
        if (isLoaded()) {
            OTTProxy.native_proxy_set_source_type(this.nativeId, sourceType);
        }
    }

    /**
     * Milliseconds become whole seconds by integer division, so 12999 ms seeks to second 12.
     */
    public void seekTo(int msec) {
        if (isLoaded()) {
            PlayerLog.i(TAG, "proxySeek:native_proxy_set_seektime = " + (msec / 1000) + " id:" + this.nativeId);
            OTTProxy.native_proxy_set_seektime(this.nativeId, (long) (msec / 1000));
            return;
        }
        PlayerLog.d(TAG, "loaded  EPP fail");
    }

    /**
     * The native side returns a comma-separated list. TextUtils.isEmpty treats both null and "" as
     * empty, giving an empty array; otherwise the text is parsed and filtered by the current
     * bounds.
     */
    public int[] getBandwidthArray() {
        String strBitrate = "";
        if (isLoaded()) {
            strBitrate = OTTProxy.native_proxy_get_original_bitrate(this.nativeId);
            PlayerLog.i(TAG, "PlayerProxy -> proxyGetBandwidthArray(): native_proxy_get_original_bitrate() -- strBitrate = " + strBitrate + " id:" + this.nativeId);
        } else {
            PlayerLog.i(TAG, "get bitrate failed ,because load epp failed");
        }
        if (TextUtils.isEmpty(strBitrate)) {
            PlayerLog.e(TAG, "proxyGetBandwidthArray: get no bitrate data");
            return new int[0];
        }
        return parseBitrates(strBitrate);
    }

    /**
     * Splits on commas, trims each token and keeps values inside [lowBitrate, highBitrate] in
     * their original order, then trims the array to the kept count. Example: "300, 800,5" with the
     * default bounds gives [300, 800]. An empty or non-numeric token, such as the middle of
     * "300,,800", throws NumberFormatException. Only a string made of nothing but commas yields
     * zero pieces.
     */
    public int[] parseBitrates(String strBitrate) {
        String[] allBitrate = strBitrate.split(",");
        int[] bitrate;
        if (allBitrate == null || allBitrate.length == 0) {
            PlayerLog.i(TAG, "No data of bitrate");
            return new int[0];
        }
        bitrate = new int[allBitrate.length];
        int i = 0;
        for (String trim : allBitrate) {
            int rate = Integer.parseInt(trim.trim());
            if (rate >= this.lowBitrate && rate <= this.highBitrate) {
                bitrate[i] = rate;
                i++;
            }
        }
        return Arrays.copyOf(bitrate, i);
    }

    /**
     * Called by both bound setters, so the native filter always sees the current pair, even when
     * only one bound changed.
     */
    public void applyFilterBitrate() {
        PlayerLog.d(TAG, "PlayerProxy -> proxySetFilterBitrate():lowBitrate = " + this.lowBitrate + ",highBitrate = " + this.highBitrate + " id:" + this.nativeId);
        if (isLoaded()) {
            OTTProxy.native_proxy_set_filterbitrate(this.nativeId, this.lowBitrate, this.highBitrate);
        } else {
            PlayerLog.i(TAG, "Load epp fail");
        }
    }

    /**
     * Returns 0 when the library is not loaded, which a caller cannot tell apart from a native
     * result of 0.
     */
    public int getNewQuickSeek() {
        if (isLoaded()) {
            return OTTProxy.native_proxy_get_new_quickseek(this.nativeId);
        }
        PlayerLog.i(TAG, "fail to proxyGetNewQuickSeek() ,because Load epp fail");
        return 0;
    }

    public long getQuickSeekAbsoluteTime() {
        if (isLoaded()) {
            return OTTProxy.native_proxy_get_new_quickseek_OnPDT(this.nativeId);
        }
        PlayerLog.i(TAG, "fail to proxyGetQuickSeekAbsoluteTime() ,because Load epp fail");
        return 0;
    }

    public synchronized String getEitInfo2() {
        if (isLoaded()) {
            return OTTProxy.native_proxy_get_eitinfo(this.nativeId);
        }
        PlayerLog.i(TAG, "fail to getEitInfo() ,because loaded epp failed");
        return null;
    }

    public String getRealPlayUrl() {
        if (isLoaded()) {
            return OTTProxy.native_proxy_get_real_playurl(this.nativeId);
        }
        PlayerLog.i(TAG, "fail to getFinlaUrl() ,because loaded epp failed");
        return null;
    }

    /**
     * -1 marks an unavailable rate, so it cannot be confused with a measured rate of 0.
     */
    public long getTsDownloadSpeed2() {
        if (isLoaded()) {
            PlayerLog.i(TAG, "getTsDownloadSpeed id:" + this.nativeId);
            return OTTProxy.native_proxy_get_tsdownloadrate(this.nativeId);
        }
        PlayerLog.i(TAG, "fail to getTsDownloadSpeed() ,because loaded epp failed");
        return -1;
    }

    public String getTsIp() {
        if (!isLoaded()) {
            return null;
        }
        return OTTProxy.native_proxy_get_ts_ip(this.nativeId);
    }

    /**
     * The native port number is turned into text; null means the library is not loaded.
     */
    public String getTsPort() {
        if (!isLoaded()) {
            return null;
        }
        return String.valueOf(OTTProxy.native_proxy_get_ts_port(this.nativeId));
    }

    public String getLastErrHost() {
        if (isLoaded()) {
            return OTTProxy.native_proxy_get_last_err_host(this.nativeId);
        }
        return null;
    }

    /**
     * Like the other plain setters here, this does nothing and logs nothing when the library is
     * absent.
     */
    public void setIpv6Closed(int closeipv6) {
        if (isLoaded()) {
            OTTProxy.native_proxy_close_IPV6(this.nativeId, closeipv6);
        }
    }

    public void setLongConnection(int longconnection) {
        if (isLoaded()) {
            OTTProxy.native_proxy_set_long_connection(this.nativeId, longconnection);
        }
    }

    public void setManualCookie(String manualCookie) {
        if (isLoaded()) {
            OTTProxy.native_proxy_set_manual_cookie(this.nativeId, manualCookie);
        }
    }

    /**
     * The paused flag is cleared only when the native resume is actually issued; with the library
     * absent it keeps its old value.
     */
    public void resume2() {
        if (isLoaded()) {
            this.paused = false;
            PlayerLog.i(TAG, "PlayerProxy -> resume():native_proxy_resume = " + this.nativeId);
            OTTProxy.native_proxy_resume(this.nativeId);
            return;
        }
        PlayerLog.d(TAG, "loaded  EPP fail");
    }

    public boolean isPaused() {
        return this.paused;
    }

    /**
     * Sets paused before the native call, so isPaused already reports true while the native pause
     * runs.
     */
    public void pause() {
        if (isLoaded()) {
            this.paused = true;
            PlayerLog.i(TAG, "PlayerProxy -> setSeekTime():native_proxy_pause = " + this.nativeId);
            OTTProxy.native_proxy_pause(this.nativeId);
            return;
        }
        PlayerLog.d(TAG, "loaded  EPP fail");
    }

    public void stopDownload() {
        if (isLoaded()) {
            PlayerLog.i(TAG, "native_proxy_stop_download ");
            OTTProxy.native_proxy_stop_download(this.nativeId);
        }
    }

    public void resumeDownload() {
        if (isLoaded()) {
            PlayerLog.i(TAG, "native_proxy_resume_download ");
            OTTProxy.native_proxy_resume_download(this.nativeId);
        }
    }

    /**
     * Releases the native handle. nativeId keeps its value afterwards, so any later call on this
     * instance still passes the released handle.
     */
    public void release2() {
        if (isLoaded()) {
            PlayerLog.i(TAG, "releaseProxy ");
            OTTProxy.releaseProxy(this.nativeId);
            return;
        }
        PlayerLog.i(TAG, "fail to release() ,because Load epp fail");
    }

    public void disableAgent() {
        if (isLoaded()) {
            PlayerLog.i(TAG, "Disable epp proxy agent");
            OTTProxy.native_proxy_disable_agent(this.nativeId);
            return;
        }
        PlayerLog.i(TAG, "fail to disable epp proxy agent, because Load epp fail");
    }

    public String getMultiMediaUrl() {
        if (isLoaded()) {
            return OTTProxy.native_proxy_get_muti_media_url(this.nativeId);
        }
        PlayerLog.i(TAG, "fail to getMultiMediaInfo() ,because Load epp fail");
        return null;
    }

    public void setHighBitrate(int newHighBitrate) {
        this.highBitrate = newHighBitrate;
        applyFilterBitrate();
    }

    /**
     * Takes a long in milliseconds and sends whole seconds, truncated the same way as seekTo.
     */
    public void setSeekTimeOnPdt(long msec) {
        if (isLoaded()) {
            PlayerLog.i(TAG, "PlayerProxy -> setSeekTime():native_proxy_set_seektime_onPDT = " + this.nativeId + " pdtTime:" + (msec / 1000));
            OTTProxy.native_proxy_set_seektime_onPDT(this.nativeId, msec / 1000);
            return;
        }
        PlayerLog.d(TAG, "loaded  EPP fail");
    }

    /**
     * Returns -1 when the library is not loaded, as getTsDownloadSpeed2 does.
     */
    public long getDownloadBytes2() {
        if (isLoaded()) {
            PlayerLog.i(TAG, "PlayerProxy -> getDownloadBytes():  id:" + this.nativeId);
            return OTTProxy.native_proxy_get_http_received_bytes(this.nativeId);
        }
        PlayerLog.d(TAG, "loaded  EPP fail");
        return -1;
    }

    /**
     * Asks OTTProxy on every call rather than caching the answer, and logs an error each time the
     * check fails, so each forwarding call adds an error line while the library is missing.
     */
    public boolean isLoaded() {
        if (OTTProxy.isLoaded()) {
            return true;
        }
        PlayerLog.e(TAG, "isLoadSuccess() loaded =" + OTTProxy.isLoaded());
        return false;
    }

    public void setNoCache2(int nocache) {
        if (isLoaded()) {
            OTTProxy.native_proxy_set_with_no_cache(this.nativeId, nocache);
        } else {
            PlayerLog.i(TAG, "fail to setNoCache() ,because Load epp fail");
        }
    }

    public void setThreadNum2(int threadNum) {
        if (isLoaded()) {
            OTTProxy.native_proxy_set_download_thread_num(this.nativeId, threadNum);
        } else {
            PlayerLog.i(TAG, "fail to setThreadNum() ,because Load epp fail");
        }
    }

    public void setSegmentLength2(int len) {
        if (isLoaded()) {
            OTTProxy.native_proxy_set_download_segLen(this.nativeId, len);
        } else {
            PlayerLog.i(TAG, "fail to setSegmentLength() ,because Load epp fail");
        }
    }

    /**
     * Returns false without touching nativeId if the library is absent. The listener is registered
     * through a static OTTProxy call, not per handle.
     */
    public boolean initProxy2(PlayerProxyListener listener) {
        PlayerLog.d(TAG, "PlayerProxy -> initProxy():initProxy() OTTProxy.isLibSuccess() = " + isLoaded());
        if (!isLoaded()) {
            PlayerLog.d(TAG, "loaded  EPP fail");
            return false;
        }
        this.nativeId = OTTProxy.initProxy();
        OTTProxy.setEppListener(listener);
        PlayerLog.d(TAG, "PlayerProxy -> initProxy():id: " + this.nativeId);
        return true;
    }

    /**
     * Returns the native value for this handle, or 0 when the library is not loaded.
     */
    public long getFirstPackageTime() {
        if (isLoaded()) {
            PlayerLog.i(TAG, "getFirstPackageTime:  id:" + this.nativeId);
            return OTTProxy.native_proxy_get_stop_time(this.nativeId);
        }
        PlayerLog.i(TAG, "getFirstPackageTime failed ,because load epp failed");
        return 0;
    }

    /**
     * The home argument is passed to the native call unchanged; the same applies to
     * getVideoHeight.
     */
    public int getVideoWidth(int home) {
        if (isLoaded()) {
            return OTTProxy.native_proxy_get_resolution_width(this.nativeId, home);
        }
        PlayerLog.i(TAG, "fail to proxyGetVideoWidth(),because loaded epp failed");
        return 0;
    }

    public int getVideoHeight(int home) {
        if (isLoaded()) {
            return OTTProxy.native_proxy_get_resolution_height(this.nativeId, home);
        }
        PlayerLog.i(TAG, "fail to proxyGetVideoHeigth() ,because loaded epp failed");
        return 0;
    }

    /**
     * Returns the native result, or -1 when the library is not loaded.
     */
    public int setMultiMediaInfo2(String muti_media_info) {
        if (isLoaded()) {
            return OTTProxy.native_proxy_set_muti_media_info(this.nativeId, muti_media_info);
        }
        PlayerLog.i(TAG, "fail to setMultiMediaInfo() ,because Load epp fail");
        return -1;
    }

    public void setLowLatencyContent2(int lowLatencyFlag) {
        if (isLoaded()) {
            OTTProxy.native_proxy_com_do_set_LLT_flag(this.nativeId, lowLatencyFlag);
        } else {
            PlayerLog.i(TAG, "fail to setLowLatencyContent() ,because Load epp fail");
        }
    }

    public void setNtpDiff(int ntpDiff) {
        if (isLoaded()) {
            OTTProxy.native_proxy_set_ntpdiff(this.nativeId, ntpDiff);
        } else {
            PlayerLog.i(TAG, "set time zone failed, because loaded epp failed");
        }
    }

    /**
     * Returns 1 once the call has been forwarded, without looking at any native outcome; -1 means
     * the library is not loaded.
     */
    public int shortenLivingDelay(int delay) {
        if (!isLoaded()) {
            return -1;
        }
        OTTProxy.native_proxy_shorten_living_delay(this.nativeId, delay);
        return 1;
    }

    public void setManualUserAgent(String useragentIm) {
        if (isLoaded()) {
            OTTProxy.native_proxy_set_manual_user_agent(this.nativeId, useragentIm);
        }
    }

    public void setXOnlineHost2(String xOnlineHost) {
        if (isLoaded()) {
            OTTProxy.native_proxy_set_x_online_host(this.nativeId, xOnlineHost);
        } else {
            PlayerLog.i(TAG, "fail to setXOnlineHost() ,because Load epp fail");
        }
    }

    /**
     * The session id is written to the info log together with the handle.
     */
    public void setSessionId(String sessionId) {
        if (isLoaded()) {
            PlayerLog.i(TAG, "native_proxy_set_sessionID id= " + this.nativeId + " sessionId:" + sessionId);
            OTTProxy.native_proxy_set_sessionID(this.nativeId, sessionId);
            return;
        }
        PlayerLog.d(TAG, "loaded  EPP fail");
    }
}
