/*
 * Wraps a native quality-monitoring service behind static calls, and also keeps playback
 * statistics locally. Nearly every call goes through the ClientBinder's sqmExecute2, which takes
 * an integer command, an integer sub-code, a handle or first argument string, and a payload
 * string, and returns a String. sqmInit resets state, gets a handle, pushes login and transport
 * parameters, builds the histograms and, when init data is present, starts a polling thread that
 * sets mSqmIsWorking. Most report, set and get calls are refused until that flag is set. The
 * player's notify* callbacks update state flags, buffering timing, the stall track and
 * bitrate-switch counters, and getParamThroughSQM reads these back, often resetting them.
 */
package com.huawei.sqm;

import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.clientplayer.ClientBinder;
import com.huawei.dmpbase.DmpLog;
import com.huawei.download.DownloadManager;
import com.huawei.remoteplayer.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance state: every field and method is static, so a single session's counters live for
 * the whole process until clearAllData, notifyRelease or sqmRelease resets part of them.
 */
public class SQMManager {
    private static final String TAG = "SQM_MANAGER";
    // player states
    private static final int UN_INIT = 0;
    /**
     * INIT takes bit 0 and the other flags take bits 1 to 4, so they combine in mPlayerState.
     * notifyCreate assigns INIT outright, which wipes earlier flags, and later notifications OR
     * more bits in.
     */
    private static final int INIT = 1;
    // playing status
    private static final int PLAYING = 1 << 1;

    // error status
    private static final int ERROR = 1 << 2;

    // Complete status
    private static final int COMPLETE = 1 << 3;
    /**
     * Set by notifySeek and cleared by notifyPlay. getResult does not look at it.
     */
    private static final int SEEKING = 1 << 4;

    /**
     * Handle string returned by command 201 in sqmInit and passed as the third argument of most
     * binder calls. It is null before init, after a failed init and after sqmRelease.
     */
    private static String g_hanlder;
    /**
     * Fetched when the class loads and fetched again in sqmInit, clearAllData and the uv-mos
     * methods. The other methods use whatever value is cached here without checking it for null.
     */
    private static ClientBinder binder = ClientBinder.getInstance(null);
    // player state flags
    private static int mPlayerState;
    /**
     * Volatile because sqmRelease and sqmClear write it on the caller's thread while the polling
     * thread reads it. Clearing it ends the loop after the current iteration.
     */
    private static volatile boolean needQuery = false;
    /**
     * Becomes true once the init-state query returns 1 or 2, and is read by isSQMInitedOK. It is
     * reset by sqmRelease and sqmClear.
     */
    private static boolean hasInited = false;
    /**
     * Stored by sqmInit and invoked from the polling thread, not from the thread that called
     * sqmInit.
     */
    private static OnInitStateCallBack mCallBack;
    /**
     * Zero means no first frame since notifyCreate. notifyPlay stamps it once, so the startup
     * event is fetched only on the first play of each created player.
     */
    private static long firstFrameTime = 0;
    /**
     * Cached startup event text. The empty string means it has not been fetched since
     * notifyCreate.
     */
    private static String startUpEvent = "";

    /**
     * Stalls counted since this value was last read. getStallingCountCycle returns it and sets it
     * back to zero.
     */
    private static int mStallingCountCycle;
    /**
     * elapsedRealtime in milliseconds when the current buffering interval began. Zero means no
     * interval is open.
     */
    private static long bufferStartTime;
    /**
     * One "seconds-since-switch,stall-ms" entry per counted stall, oldest first. It is cleared by
     * notifyRelease and clearAllData.
     */
    private static List<String> stallingTrack = new ArrayList<String>();

    /**
     * Up and down switches since the last read. Both are drained by getBitrateProfileTimes.
     */
    private static int bitrateUpTimes = 0;
    private static int bitrateDownTimes = 0;
    /**
     * Previous positive bitrate used for comparison. Zero means there is no baseline yet, so the
     * next bitrate only sets it.
     */
    private static int lastBitrate = 0;

    /**
     * Built in sqmInit with a type code each and set to null by clearAllData. The getters that use
     * them are gated by mSqmIsWorking, which clearAllData also clears.
     */
    private static Histogram sQualityHistogram;
    private static Histogram sViewHistogram;
    private static Histogram sInteractionHistogram;
    private static Histogram sDownloadSpeedHistogram;
    private static Histogram sMosHistogram;
    private static Histogram sStallingHistogram;
    private static Histogram sPlayDurationHistogram;

    // download size and time samples for speed calculation
    public static DownloadNode downloadNodeCycle = null;
    public static DownloadNode downloadNodeOnce = null;
    // [mos values sum, mos valies count]
    private static Pair<Double, Integer> mosAverage = new Pair<Double, Integer>(0.0, 0);
    private static Pair<Double, Integer> mosAverageCycle = new Pair<Double, Integer>(0.0, 0);
    // status for redirct times
    private static int mRedirectTimesCycle;
    private static int mRedirectTimes;

    /**
     * Same two-bucket scheme as the redirect counters, fed by the pending bitrate switch counts.
     */
    private static int mProfileSwitchDown;
    private static int mProfileSwitchDownCycle;
    private static int mProfileSwitchUp;
    private static int mProfileSwitchUpCycle;
    /**
     * Stall time in milliseconds summed by reportEveryBufferTime. The Cycle variant and this one
     * are each reset only by their own reader.
     */
    private static int mStallingDuration;
    private static int mStallingDurationCycle;
    /**
     * Set by notifyPrepare and zeroed by notifyCreate and clearAllData. notifyBufferFinish counts
     * a stall only while this is positive, and measures timeFromStart from it.
     */
    private static long mSwitchChannelTime;
    /**
     * Read and zeroed by the SQM_QOE_STARTUP_TIME_INFO key. notifyCreate and clearAllData also
     * zero it.
     */
    private static long startUpTime;
    /**
     * While true, notifyStartBuffer does not open a buffering interval. It is set by
     * notifyActionMayBuffer and cleared by notifyPlay and notifyRelease.
     */
    private static boolean actionCauseBuffer;
    /**
     * True from sqmInit until a null handle or clearAllData. setParamThroughSQM refuses every key
     * while it is false.
     */
    private static boolean isLoaded;

    /**
     * status for SQM already worked when Init SQM.
     */
    private static boolean mSqmIsWorking = false;
    public static final int KARDUN_EVENT_CODE = 1000;

    /**
     * if this thread is null,There is not already query the SQM init state
     */
    public static Thread mThread;

    /**
     * Codes returned by getResult from the mPlayerState flags.
     */
    private static final int PLAY_RESULT_NOT_INITED = 0;
    private static final int PLAY_RESULT_INPLAY = 1;
    private static final int PLAY_RESULT_FAIL_START = 2;
    private static final int PLAY_RESULT_ERROR_INPLAY = 3;
    private static final int PLAY_RESULT_SUCCEED_END = 4;

    /**
     * Read-and-reset, so each pending switch is handed out to exactly one caller. For example,
     * with bitrateUpTimes at 3, a call with byUp true returns 3 and the next such call returns 0.
     */
    private static int getBitrateProfileTimes(boolean byUp) {
        int retTimes = 0;
        if (byUp) {
            retTimes = bitrateUpTimes;
            bitrateUpTimes = 0;
        } else {
            retTimes = bitrateDownTimes;
            bitrateDownTimes = 0;
        }

        return retTimes;
    }

    /**
     * Plain holder read once by sqmInit. Null string fields are not sent, the three booleans are
     * always sent as 1 or 0, and empty init data skips registration.
     */
    public static class SQMInitParam {
        private String serverUrl;
        private String initData;

        private String caFile; // filepath
        private String userName;
        private String password;
        private boolean useHttps;
        private boolean useHttpsCert;
        private boolean useDigestAuthenticate;
        private String sessionId;
        private String token;
        private String deviceId;
        private String subscribeId;
        private String dispatchInfo;
        private String carrierID;

        public String getServerUrl() {
            return serverUrl;
        }

        public void setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
        }

        public String getInitData() {
            return initData;
        }

        public void setInitData(String initdata) {
            this.initData = initdata;
        }

        public String getCaFile() {
            return caFile;
        }

        public void setCaFile(String caFile) {
            this.caFile = caFile;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public boolean isUseHttps() {
            return useHttps;
        }

        public void setUseHttps(boolean useHttps) {
            this.useHttps = useHttps;
        }

        public boolean isUseHttpsCert() {
            return useHttpsCert;
        }

        public void setUseHttpsCert(boolean useHttpsCert) {
            this.useHttpsCert = useHttpsCert;
        }

        public boolean isUseDigestAuthenticate() {
            return useDigestAuthenticate;
        }

        public void setUseDigestAuthenticate(boolean useDigestAuthenticate) {
            this.useDigestAuthenticate = useDigestAuthenticate;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getSubscribeId() {
            return subscribeId;
        }

        public void setSubscribeId(String subscribeId) {
            this.subscribeId = subscribeId;
        }

        public String getDispatchInfo() {
            return dispatchInfo;
        }

        public void setDispatchInfo(String dispatchInfo) {
            this.dispatchInfo = dispatchInfo;
        }

        public String getCarrierID() {
            return carrierID;
        }

        public void setCarrierID(String carrierID) {
            this.carrierID = carrierID;
        }

    }

    /**
     * Called from the polling thread with state 1 or 2 each time checkInitResult sees one of those
     * values.
     */
    public static interface OnInitStateCallBack {
        /**
         * Called with the SQM init state after sqmInit.
         *
         * @param state The init state.
         */
        public void initCallBack(int state);
    }

    /**
     * The init state query thread.
     */
    private static synchronized void getInitState() {
        // Set before the thread starts so the loop's first check passes. Each call starts a new
        // thread and overwrites mThread.
        needQuery = true;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Polls every 100 ms until the state is 1 or 2, or until needQuery is cleared.
                while (needQuery) {
                    int initState = checkInitResult();
                    if (initState == 2 || initState == 1) {
                        break;
                    }
                    // An interrupt is only logged and the loop goes on, so only needQuery or a
                    // final state stops it.
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        DmpLog.e(TAG, e);
                    }
                }
            }
        });
        mThread.start();
    }

    /**
     * Integer.parseInt throws NumberFormatException if the binder returns non-numeric text. State
     * 1 enables every gated call, while state 2 only marks the query as finished. Any call,
     * including a direct one after polling stopped, fires the callback again on 1 or 2.
     */
    public static int checkInitResult() {
        String ret = binder.sqmExecute2(232, 0, g_hanlder, "");
        int state = Integer.parseInt(ret);
        DmpLog.d(TAG, "sqm state is :" + state);
        if (state == 1) {
            mSqmIsWorking = true;
        }
        if (state == 2 || state == 1) {
            hasInited = true;
            if (mCallBack != null) {
                mCallBack.initCallBack(state);
                DmpLog.i(TAG, "call back the init state code is :" + state);
            } else {
                DmpLog.i(TAG, "OnInitStateCallBack is null");
            }
        }
        return state;
    }

    /**
     * SQM init Interface.
     *
     * @param param SQMInitParam
     */
    public static void sqmInit(SQMInitParam param, OnInitStateCallBack callback) {
        // Clears the previous session's counters and histograms first. clearAllData also sets
        // isLoaded to false, and the next line turns it back on.
        clearAllData();
        // Must be true before the parameter pushes below, because setParamThroughSQM returns early
        // while it is false.
        isLoaded = true;
        binder = ClientBinder.getInstance(null);
        if (binder == null) {
            DmpLog.eLogcat(TAG, "binder is null");
            return;
        }
        // With a null handle, isLoaded turns false, so every following setParamThroughSQM returns
        // early and registration is skipped. The histograms are still built, with a null handle.
        g_hanlder = binder.sqmExecute2(201, 0, "", "");
        DmpLog.i(TAG, "sqm init -g_hanlder :" + g_hanlder);
        if (g_hanlder == null) {
            isLoaded = false;
        }
        // String parameters are sent only when non-null. The three boolean flags below are always
        // sent, as Integer 1 or 0.
        if (param.getCaFile() != null) {
            setParamThroughSQM(SQMSetParam.SQM_HTTPS_CERT_FULLPATH, param.getCaFile());
        }

        if (param.getUserName() != null) {
            setParamThroughSQM(SQMSetParam.SQM_USER_NAME, param.getUserName());
        }

        if (param.getPassword() != null) {
            setParamThroughSQM(SQMSetParam.SQM_USER_PASSWORD, param.getPassword());
        }

        setParamThroughSQM(SQMSetParam.SQM_USE_HTTPS, param.isUseHttps() ? 1 : 0);
        setParamThroughSQM(SQMSetParam.SQM_USE_HTTPS_CERT, param.isUseHttpsCert() ? 1 : 0);
        setParamThroughSQM(SQMSetParam.SQM_USE_DIGEST_AUTH, param.isUseDigestAuthenticate() ? 1 : 0);

        if (param.getSessionId() != null) {
            setParamThroughSQM(SQMSetParam.SQM_SESSIONID, param.getSessionId());
        }

        if (param.getToken() != null) {
            setParamThroughSQM(SQMSetParam.SQM_TOKEN, param.getToken());
        }

        if (param.getDeviceId() != null) {
            setParamThroughSQM(SQMSetParam.SQM_DEVICEID, param.getDeviceId());
        }

        if (param.getSubscribeId() != null) {
            setParamThroughSQM(SQMSetParam.SQM_SUBSCRIBEID, param.getSubscribeId());
        }

        if (param.getDispatchInfo() != null) {
            setParamThroughSQM(SQMSetParam.SQM_DISPATCHINFO, param.getDispatchInfo());
        }

        if (param.getCarrierID() != null) {
            setParamThroughSQM(SQMSetParam.SQM_CARRIER_ID, param.getCarrierID());
        }

        // Each histogram gets a type code that its own fetch and count calls use.
        sQualityHistogram = new Histogram(binder, g_hanlder, 31);
        sViewHistogram = new Histogram(binder, g_hanlder, 32);
        sInteractionHistogram = new Histogram(binder, g_hanlder, 33);
        sDownloadSpeedHistogram = new Histogram(binder, g_hanlder, 14);
        sMosHistogram = new Histogram(binder, g_hanlder, 10);
        sStallingHistogram = new Histogram(binder, g_hanlder, 8);
        sPlayDurationHistogram = new Histogram(binder, g_hanlder, 15);

        // Stored before getInitState starts the thread, and Thread.start makes this write visible
        // to the polling loop.
        mCallBack = callback;
        // Registers with "serverUrl&_&initData" as the payload and starts polling. Without init
        // data, or without a handle, no thread runs, so mSqmIsWorking stays false.
        if (!TextUtils.isEmpty(param.getInitData()) && isLoaded) {
            binder.sqmExecute2(233, 0, g_hanlder,
                    param.getServerUrl() + "&_&" + param.getInitData());
            DmpLog.i(TAG, "registerSQM");
            getInitState();
            DmpLog.i(TAG, "init the sqm");
        } else {
            DmpLog.i(TAG, "init the sqm failed");
        }
    }

    /**
     * SQM register uv_mos Interface.
     *
     * @param media_info_jstr media info json
     */
    public static long registerUvMos(String media_info_jstr) {
        // Returns -1 when no binder is available, and otherwise the handle parsed from command
        // 228. It does not check mSqmIsWorking and does not use g_hanlder.
        long service = -1;

        binder = ClientBinder.getInstance(null);
        if (binder == null) {
            DmpLog.eLogcat(TAG, "binder is null");
            return service;
        }

        String uvmos_service =
                     binder.sqmExecute2(228, 0, media_info_jstr, "");
        DmpLog.i(TAG, "media_info_jstr ==" + media_info_jstr + " retString:" + uvmos_service);

        // Long.parseLong throws NumberFormatException on null or non-numeric text.
        service = Long.parseLong(uvmos_service);

        return service;
    }

    /**
     * SQM unregister uv_mos Interface.
     *
     * @param uvmos_service uv_mos service handle
     */
    public static void unregisterUvMos(long uvmos_service) {
        // Sends the handle as decimal text. The returned statistics string is only logged.
        binder = ClientBinder.getInstance(null);
        if (binder == null) {
            DmpLog.eLogcat(TAG, "binder is null");
            return;
        }

        String uvmos_statistics_str =
                binder.sqmExecute2(229, 0,
                        String.valueOf(uvmos_service), "");
        DmpLog.i(TAG, "uvmos_service ==" + uvmos_service + " retString:" + uvmos_statistics_str);
    }

    /**
     * SQM calc uvmos Interface.
     *
     * @param uvmos_session uv_mos session handle
     * @param statistics_info_jstr statistics info json
     * @return return uvmos_result
     */
    public static String calcSegment(long uvmos_session, String statistics_info_jstr) {
        // Returns null when no binder is available, and otherwise the raw text from command 230
        // for the given session.
        binder = ClientBinder.getInstance(null);
        if (binder == null) {
            DmpLog.eLogcat(TAG, "binder is null");
            return null;
        }
        String uvmos_result =
                binder.sqmExecute2(230, 0,
                        Long.toString(uvmos_session), statistics_info_jstr);
        DmpLog.i(TAG, "uvmos_result:" + uvmos_result);

        return uvmos_result;
    }

    /**
     * Calculates the network plan.
     *
     * @param media_info_jstr media info json
     * @param uvmos_statistics_info_jstr uv_mos statistics info json
     * @return uvmos_result
     */
    public static String calcNetworkPlan(String media_info_jstr, String uvmos_statistics_info_jstr) {
        // Returns null when no binder is available, and otherwise the raw text from command 231
        // for the two JSON inputs.
        binder = ClientBinder.getInstance(null);
        if (binder == null) {
            DmpLog.eLogcat(TAG, "binder is null");
            return null;
        }
        String uvmos_result = binder.sqmExecute2(231, 0, media_info_jstr,
                uvmos_statistics_info_jstr);
        DmpLog.i(TAG, "media_info_jstr ==" + media_info_jstr + "uvmos_statistics_info_jstr =="
                + uvmos_statistics_info_jstr + " uvmos_result:" + uvmos_result);

        return uvmos_result;
    }

    /**
     * Resets the per-session counters, the player flags, the stall track and the histograms. It
     * leaves the pending bitrate switches, lastBitrate, the MOS sums, the download nodes,
     * firstFrameTime, startUpEvent, actionCauseBuffer, hasInited and needQuery as they are.
     */
    private static void clearAllData() {
        mSqmIsWorking = false;
        mSwitchChannelTime = 0;
        startUpTime = 0;
        bufferStartTime = 0;
        mPlayerState = UN_INIT;
        mStallingCountCycle = 0;
        mRedirectTimes = 0;
        mRedirectTimesCycle = 0;
        mProfileSwitchDown = 0;
        mProfileSwitchDownCycle = 0;
        mProfileSwitchUp = 0;
        mProfileSwitchUpCycle = 0;
        mStallingDuration = 0;
        mStallingDurationCycle = 0;
        // Blocks setParamThroughSQM until sqmInit sets it again.
        isLoaded = false;

        // getParamThroughSQM cannot reach these while they are null, because mSqmIsWorking was
        // cleared above and it returns -2 first.
        sQualityHistogram = null;
        sViewHistogram = null;
        sInteractionHistogram = null;
        sDownloadSpeedHistogram = null;
        sMosHistogram = null;
        sStallingHistogram = null;
        sPlayDurationHistogram = null;

        stallingTrack.clear();
        // Refreshed here so sqmInit and sqmRelease work with the current binder instance.
        binder = ClientBinder.getInstance(null);
    }

    /**
     * The register result packet content report to service through this interface.
     *
     * @param clientInfo report content
     * @return result code of the report, -1 when not reported
     */
    public static int sqmReport(String clientInfo) {
        // Command 205 with sub-code 1. The report methods differ only by sub-code: registerReport
        // 0, this 1, error 2, crash 3, realtime 4, alarm 5, alarm clear 6, reportSqmParam 9. It
        // returns the parsed result, or -1 for empty input or before the service is working.
        int result = -1;
        if (!TextUtils.isEmpty(clientInfo) && mSqmIsWorking) {
            DmpLog.i(TAG, "report log befo");
            String ret = binder.sqmExecute2(205, 1, g_hanlder, clientInfo);
            DmpLog.i(TAG, "sqmReport");
            result = Integer.parseInt(ret);
        } else {
            DmpLog.i(TAG, "report Log data  failed");
        }

        return result;
    }

    /**
     * Sub-code 2 of command 205. Returns -1 without a call when the text is empty or the service
     * is not working.
     */
    public static int sqmErrorReport(String clientInfo) {
        int result = -1;
        if (!TextUtils.isEmpty(clientInfo) && mSqmIsWorking) {
            String ret = binder.sqmExecute2(205, 2, g_hanlder, clientInfo);
            DmpLog.i(TAG, "sqmErrorReport");
            result = Integer.parseInt(ret);
        } else {
            DmpLog.i(TAG, "report error data  failed");
        }

        return result;
    }

    /**
     * Sub-code 3 of command 205, with the same -1 rule for empty input or before the service is
     * working.
     */
    public static int sqmCrashReport(String clientInfo) {
        int result = -1;
        if (!TextUtils.isEmpty(clientInfo) && mSqmIsWorking) {
            String ret = binder.sqmExecute2(205, 3, g_hanlder, clientInfo);
            DmpLog.i(TAG, "sqmCrashReport");
            result = Integer.parseInt(ret);
        } else {
            DmpLog.i(TAG, "report error data  failed ");
        }

        return result;
    }

    /**
     * Sub-code 4 of command 205, with the same -1 rule.
     */
    public static int sqmRealtimeReport(String clientInfo) {
        int result = -1;
        if (!TextUtils.isEmpty(clientInfo) && mSqmIsWorking) {
            DmpLog.i(TAG, "report realtime data befo");
            String ret = binder.sqmExecute2(205, 4, g_hanlder, clientInfo);
            DmpLog.i(TAG, "sqmRealtimeReport");
            result = Integer.parseInt(ret);
        } else {
            DmpLog.i(TAG, "report realtime data failed");
        }

        return result;
    }

    /**
     * Sub-code 5 of command 205, with the same -1 rule.
     */
    public static int sqmAlarmReport(String alarmData) {
        int result = -1;
        if (!TextUtils.isEmpty(alarmData) && mSqmIsWorking) {
            DmpLog.i(TAG, "report alarm data befo");
            String ret = binder.sqmExecute2(205, 5, g_hanlder, alarmData);
            DmpLog.i(TAG, "sqmAlarmReport");
            result = Integer.parseInt(ret);
        } else {
            DmpLog.i(TAG, "report alarm data failed");
        }

        return result;
    }

    /**
     * Sub-code 6 of command 205, with the same -1 rule.
     */
    public static int sqmAlarmClear(String alarmData) {
        int result = -1;
        if (!TextUtils.isEmpty(alarmData) && mSqmIsWorking) {
            String ret = binder.sqmExecute2(205, 6, g_hanlder, alarmData);
            DmpLog.i(TAG, "sqmAlarmReportClear");
            result = Integer.parseInt(ret);
        } else {
            DmpLog.i(TAG, "alarm report clear failed");
        }

        return result;
    }

    /**
     * SQM set Parameter Interface.
     *
     * @param key parameter key.
     * @param val value is setting parameter value for key.
     */
    public static void setParamThroughSQM(SQMSetParam key, Object val) {
        // Checks three things in order: isLoaded, then the handle, then a null value. Any failure
        // logs and returns without a binder call. Unlike most calls it is not gated by
        // mSqmIsWorking, so sqmInit can push parameters before registration.
        DmpLog.i(TAG, "setParamThroughSQM begin:" + key);
        if (!isLoaded) {
            DmpLog.e(TAG, " load EPP.so failed setParamThroughSQM");
            return;
        } else if (g_hanlder == null) {
            DmpLog.e(TAG, " g_hanlder is null");
            return;
        } else if (val == null) {
            DmpLog.e(TAG, "setParamThroughSQM value is null key:" + key);
            return;
        }
        // Values go through String.valueOf, so an Integer 1 from sqmInit is sent as "1". Each key
        // maps to one fixed command and sub-code pair.
        switch (key) {
            case SQM_USER_NAME:
                binder.sqmExecute2(211, 0, g_hanlder,
                        String.valueOf(val));
                DmpLog.i(TAG, "SQM_USER_NAME----  g_hanlder:" + g_hanlder);
                break;
            case SQM_USER_PASSWORD:
                binder.sqmExecute2(211, 1, g_hanlder,
                        String.valueOf(val));
                DmpLog.i(TAG, "SQM_USER_PASSWORD------  g_hanlder:" + g_hanlder);
                break;
            // The cast throws ClassCastException if a non-String value is passed for this key.
            case SQM_HTTPS_CERT_FULLPATH:
                binder.sqmExecute2(211, 2, g_hanlder, (String) val);
                DmpLog.i(TAG, "-----设置证书类型------  g_hanlder:" + g_hanlder);
                break;
            case SQM_USE_HTTPS_CERT:
                binder.sqmExecute2(210, 113, g_hanlder,
                        String.valueOf(val));
                DmpLog.i(TAG, "-----设置用户级别开关状态------  g_hanlder:" + g_hanlder);
                break;
            case SQM_USE_HTTPS:
                binder.sqmExecute2(210, 14, g_hanlder, String.valueOf(val));
                break;
            case SQM_USE_DIGEST_AUTH:
                binder.sqmExecute2(236, 11, g_hanlder, String.valueOf(val));
                break;
            case SQM_CARRIER_ID:
                binder.sqmExecute2(236, 12, g_hanlder, String.valueOf(val));
                break;
            case SQM_TOKEN:
                binder.sqmExecute2(211, 5, g_hanlder, String.valueOf(val));
                break;
            case SQM_SESSIONID:
                binder.sqmExecute2(211, 6, g_hanlder, String.valueOf(val));
                break;
            case SQM_SUBSCRIBEID:
                binder.sqmExecute2(211, 7, g_hanlder, String.valueOf(val));
                break;
            case SQM_DISPATCHINFO:
                binder.sqmExecute2(211, 8, g_hanlder, String.valueOf(val));
                break;
            case SQM_DEVICEID:
                binder.sqmExecute2(211, 9, g_hanlder, String.valueOf(val));
                break;
            // Keys without a case are ignored silently, and the end log still prints.
            default:
                break;
        }
        DmpLog.i(TAG, "setParamThroughSQM end:" + key);
    }

    /**
     * SQM get Parameter Interface.
     *
     * @param key get param key
     * @return the value for the key, -2 when it is not available
     */
    public static Object getParamThroughSQM(SQMGetParam key) {
        // Uses -2 as the failure value. The returned object's type depends on the key: String,
        // Integer, Long, Double, or -2. Before the service is working, every key returns -2
        // without touching any state.
        Object value = -2;
        if (!mSqmIsWorking) {
            DmpLog.i(TAG, " load EPP.so failed or The registration function sqmInit() does not call sqm");
            return value;
        }
        // Keys in one case group share a binder command, and the key's own code goes as the
        // sub-code.
        switch (key) {
            case SQM_QOE_ABSOLUTE_TIME:
            case SQM_QOE_SESSION_END:
            case SQM_QOE_SVR:
            case SQM_STREAM_IP:
                // Raw text from command 218, returned unparsed.
                value = binder.sqmExecute2(218, key.getKey(), g_hanlder, "");
                break;
            case SQM_QOE_PLAYBACK_DURATION:
            case SQM_QOE_USERCANCEL:
            case SQM_QOE_PEAK_PLAYBACK_BUFFERSIZE:
            case SQM_QOE_CURRENT_PLAYBACK_BUFFERSIZE:
            case SQM_QOE_CURRENT_STARTUP_BUFFERSIZE:
            case SQM_QOE_PEAK_STARTUP_BUFFERSIZE:
            case SQM_QOE_PREVIOUS_HEARTBEAT_PLAYTIME:
            case SQM_QOE_LAST_HEARTBEAT_PLAYTIME:
            case SQM_QOE_LAST_HEARTBEAT_BITRATE:
            case SQM_QOE_DISPLAY_WIDTH:
            case SQM_QOE_DISPLAY_HEIGHT:
            case SQM_QOE_TRICKMODE_STATUS:
            case SQM_QOE_SVR_BITRATE:
            case SQM_QOE_SVR_PROTOCOL:
            case SQM_QOE_BLOCKS_RECEIVED:
            case SQM_QOE_STREAM_TYPE:
                // Parsed to Integer. NumberFormatException propagates if the text is not numeric.
                value = Integer.parseInt(binder.sqmExecute2(217, key.getKey(), g_hanlder, ""));
                break;
            case SQM_QOE_CUMULATIVE_PLAYBACK_BUFFERINGTIME:
            case SQM_QOE_CUMULATIVE_STARTUP_BUFFERINGTIME:
            case SQM_CODEC_TYPE:
            case SQM_DECODE_TYPE:
            case SQM_POI:
            case SQM_CHANNEL_ID:
            case SQM_DEINFITION:
            case SQM_CDN:
            case SQM_PLAY_URL:
            case SQM_CHANNEL_SEC:
            case SQM_CLOUD_SEC:
            case SQM_OFFLINE_CHUNCK_NONE_AVAILABLE_HISTOGRAM:
            case SQM_OFFLINE_CHUNCK_ABORTED_HISTOGRAM:
            case SQM_OFFLINE_CHUNCK_EXPECTED_HISTOGRAM:
            case SQM_OFFLINE_CHUNCK_RECEIVED_HISTOGRAM:
                // Raw text from command 235 with payload "0".
                value = binder.sqmExecute2(235, key.getKey(), g_hanlder,
                        "0");
                break;
            // Uses the event cached by notifyPlay if there is one, and otherwise fetches it once
            // and keeps it until the next notifyCreate.
            case SQM_QOE_STARTUP_TIME_EVENT:
                if (TextUtils.isEmpty(startUpEvent)) {
                    startUpEvent = binder.sqmExecute2(235,
                            49, g_hanlder, String.valueOf(0));
                }
                value = startUpEvent;
                break;
            // Read-and-reset: a second read returns 0 until the value is set again.
            case SQM_QOE_STARTUP_TIME_INFO:
                value = startUpTime;
                startUpTime = 0;
                break;
            case SQM_STALLING_TRACK:
                value = getStallingTrack();
                break;
            // Parsed Integer from command 234 with payload "0".
            case SQM_QOE_STALLING_COUNT:
            case SQM_QOE_PROFILE_SWITCH_DOWN_COUNT:
            case SQM_REDIRECT_TIMES:
            case SQM_WIFI_SIGNAL:
            case SQM_DOWNLOAD_SPEED_HISTORY_AVG_LENGTH:
                value = Integer.parseInt(binder.sqmExecute2(234,
                    key.getKey(), g_hanlder, "0"));
                break;
            // The cycle and once keys fetch the same histogram with a different type id.
            case SQM_PLAY_DURATION_HISTOGRAM_CYCLE_INFO:
                value = sPlayDurationHistogram.fetchHistogram(HistogramTypeId.TYPE_CYCLE);
                break;
            case SQM_PLAY_DURATION_HISTOGRAM_INFO:
                value = sPlayDurationHistogram.fetchHistogram(HistogramTypeId.TYPE_ONCE);
                break;
            // The four profile-switch keys drain the pending bitrate switches into the two-bucket
            // counters.
            case SQM_PROFILE_SWITCH_DOWN_CYCLE:
                value = getProfileSwitchDownCycle();
                break;
            case SQM_PROFILE_SWITCH_DOWN:
                value = getProfileSwitchDown();
                break;
            case SQM_PROFILE_SWITCH_UP_CYCLE:
                value = getProfileSwitchUpCycle();
                break;
            case SQM_PROFILE_SWITCH_UP:
                value = getProfileSwitchUp();
                break;
            case SQM_STALLING_TIME_HISTOGRAM_CYCLE_INFO:
                value = sStallingHistogram.fetchHistogram(HistogramTypeId.TYPE_CYCLE);
                break;
            case SQM_STALLING_TIME_HISTOGRAM_INFO:
                value = sStallingHistogram.fetchHistogram(HistogramTypeId.TYPE_ONCE);
                break;
            case SQM_MOS_HISTOGRAM_CYCLE_INFO:
                value = sMosHistogram.fetchHistogram(HistogramTypeId.TYPE_CYCLE);
                break;
            case SQM_MOS_HISTOGRAM_INFO:
                value = sMosHistogram.fetchHistogram(HistogramTypeId.TYPE_ONCE);
                break;
            // The cycle flag selects which running average is returned and reset. Both sums take
            // the new sample.
            case SQM_MOS_AVG_CYCLE_INFO:
                value = getMosAvg(true);
                break;
            case SQM_MOS_AVG_INFO:
                value = getMosAvg(false);
                break;
            case SQM_REDIRECT_TIMES_CYCLE_INFO:
                value = getRedirectTimesCycle();
                break;
            case SQM_REDIRECT_TIMES_INFO:
                value = getRedirectTimes();
                break;
            case SQM_PLAY_DURATION_CYCLE_INFO:
                value = getPlayDurationCycle();
                break;
            case SQM_PLAY_DURATION_INFO:
                value = getPlayDuration();
                break;
            case SQM_PLAY_DURATION_CDN_CHANGE_INFO:
                value = getPlayDurationCDNChange();
                break;
            case SQM_DOWNLOAD_SPEED_HISTOGRAM_CYCLE_INFO:
                value = getDownloadSpeedCycleAVG();
                break;
            case SQM_DOWNLOAD_SPEED_HISTOGRAM_INFO:
                value = getDownloadSpeedAVG();
                break;
            case SQM_DOWNLOAD_SPEED_HISTORY_CYCLE_INFO:
                value = sDownloadSpeedHistogram.fetchHistogram(HistogramTypeId.TYPE_CYCLE);
                break;
            case SQM_DOWNLOAD_SPEED_HISTORY_INFO:
                value = sDownloadSpeedHistogram.fetchHistogram(HistogramTypeId.TYPE_ONCE);
                break;
            case SQM_STALLING_COUNT_CYCLE_INFO:
                value = getStallingCountCycle();
                break;
            case SQM_STALLING_COUNT_INFO:
                value = getStallingCount();
                break;
            case SQM_STALLING_TIME_CYCLE_INFO:
                value = getmStallingDurationCycle();
                break;
            case SQM_STALLING_TIME_INFO:
                value = getmStallingDuration();
                break;
            // No EOP text gives null, and the return statement below turns that into -2.
            case SQM_EOP_SQM_INFO:
                String sqmStr = DownloadManager.getEopSqmInfo();
                DmpLog.i(TAG, "EOP sqm info is:" + sqmStr);
                if (TextUtils.isEmpty(sqmStr)) {
                    value = null;
                } else {
                    value = parseAndJointEopSqm(sqmStr);
                }
                break;
            // The same flag-based result is computed for both keys.
            case SQM_PLAY_RESULT_CYCLE_INFO:
                value = getResult(true);
                break;
            case SQM_PLAY_RESULT_INFO:
                value = getResult(false);
                break;
            case SQM_DOWNLOAD_BUFFER_LENGTH:
                value = getDownloadBuffer();
                break;
            default:
                value = -2;
                break;
        }
        DmpLog.d(TAG, "getParamThroughSQM() key is " + key + ",return value is:" + value);
        // Null becomes -2, so callers never receive null. This covers the EOP parse-failure path
        // too.
        return value == null ? -2 : value;
    }

    /**
     * Not gated by mSqmIsWorking and sends an empty handle. It returns String or parsed
     * Integer/Long depending on the key, and -2 for any key without a case.
     */
    public static Object getAgmThroughSQM(SQMGetParam key) {
        Object ret = -2;
        switch (key) {
            case SQM_AGM_CHUNCK_ABORTED_HISTOGRAM:
                ret = binder.sqmExecute2(219, 0, "", "");
                break;
            case SQM_AGM_CHUNCK_EXPECTED_HISTOGRAM:
                ret = binder.sqmExecute2(220, 0, "", "");
                break;
            case SQM_AGM_LOADREQUEST_HTTP_LATENCY:
                ret = Integer.parseInt(binder.sqmExecute2(221, 0, "", ""));
                break;
            case SQM_AGM_LOADREQUEST_HTTP_FIRSTSTATUS:
                ret = Integer.parseInt(binder.sqmExecute2(222, 0, "", ""));
            break;
            case SQM_AGM_LOADREQUEST_HTTP_DOWNTIME:
                ret = Integer.parseInt(binder.sqmExecute2(223, 0, "", ""));
            break;
            case SQM_AGM_LOADREQUEST_HTTP_BANDWIDTH:
                ret = Long.parseLong(binder.sqmExecute2(224, 0, "", ""));
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Each play-duration value is a takeCount on the view histogram, chosen by type id.
     */
    private static int getPlayDurationCycle() {
        return sViewHistogram.takeCount(HistogramTypeId.TYPE_CYCLE);
    }

    private static int getPlayDuration() {
        return sViewHistogram.takeCount(HistogramTypeId.TYPE_ONCE);
    }

    private static int getPlayDurationCDNChange() {
        return sViewHistogram.takeCount(HistogramTypeId.TYPE_OTHER);
    }

    /**
     * Pending down switches go into both buckets: this reader returns cycle plus pending, then
     * adds pending to the other bucket and zeroes its own. For example, pending 3, cycle 2, down 5
     * gives a return of 5, down becomes 8 and cycle 0. Each switch therefore shows up once in each
     * bucket's reading.
     */
    private static int getProfileSwitchDownCycle() {
        int once = getBitrateProfileTimes(false);
        DmpLog.i(TAG, "getProfileSwitchDownCycle == " + mProfileSwitchDownCycle
                + ";once ==" + once);
        int ret = mProfileSwitchDownCycle + once;
        mProfileSwitchDown += once;
        mProfileSwitchDownCycle = 0;
        return ret;
    }

    /**
     * Mirror of the cycle reader: returns down plus pending, adds pending to the cycle bucket and
     * zeroes the down bucket.
     */
    private static int getProfileSwitchDown() {
        int once = getBitrateProfileTimes(false);
        DmpLog.i(TAG, "mProfileSwitchDown ==" + mProfileSwitchDown + ";once==" + once);
        int ret = mProfileSwitchDown + once;
        mProfileSwitchDownCycle += once;
        mProfileSwitchDown = 0;
        return ret;
    }

    /**
     * Same two-bucket scheme as the down-switch readers, for up switches.
     */
    private static int getProfileSwitchUpCycle() {
        int once = getBitrateProfileTimes(true);
        DmpLog.i(TAG, "mProfileSwitchUpCycle ==" + mProfileSwitchUpCycle + ";once==" + once);
        int ret = mProfileSwitchUpCycle + once;
        mProfileSwitchUp += once;
        mProfileSwitchUpCycle = 0;

        return ret;
    }

    /**
     * Mirror of getProfileSwitchUpCycle for the once bucket.
     */
    private static int getProfileSwitchUp() {
        int once = getBitrateProfileTimes(true);
        DmpLog.i(TAG, "mProfileSwitchUp ==" + mProfileSwitchUp + ";once==" + once);
        int ret = mProfileSwitchUp + once;
        mProfileSwitchUpCycle += once;
        mProfileSwitchUp = 0;

        return ret;
    }

    /**
     * Returns 0 without a binder call when no player exists. Otherwise it parses command 224, and
     * throws NumberFormatException on non-numeric text.
     */
    private static Long getDownloadBuffer() {
        if (mPlayerState == UN_INIT) {
            return 0L;
        } else {
            String ret = binder.sqmExecute2(224, 0, "", "");
            return Long.parseLong(ret);
        }
    }

    /**
     * Read-and-reset count of stalls recorded since the last call.
     */
    private static int getStallingCountCycle() {
        int ret = mStallingCountCycle;
        mStallingCountCycle = 0;
        return ret;
    }

    /**
     * Not reset on read. It counts every entry since the last notifyRelease or clearAllData, which
     * can be more than the 20 entries getStallingTrack returns.
     */
    private static int getStallingCount() {
        return stallingTrack.size();
    }

    /**
     * Read-and-reset stall milliseconds for the cycle bucket.
     */
    private static int getmStallingDurationCycle() {
        int ret = mStallingDurationCycle;
        mStallingDurationCycle = 0;

        return ret;
    }

    /**
     * Read-and-reset stall milliseconds for the once bucket.
     */
    private static int getmStallingDuration() {
        int ret = mStallingDuration;
        mStallingDuration = 0;

        return ret;
    }

    /**
     * Joins entries with ";" and drops the trailing separator. For example, ["3,450","10,1200"]
     * becomes "3,450;10,1200", and an empty track gives "".
     */
    private static String getStallingTrack() {
        int size = stallingTrack.size();
        List<String> sqmList = stallingTrack;
        // Keeps the 20 oldest entries. subList is a view, so the track itself is not shortened.
        if (size > 20) {
            sqmList = stallingTrack.subList(0, 20);
        }
        StringBuilder builder = new StringBuilder();

        for (String key : sqmList) {
            builder.append(key + ";");
        }
        String stallingTrackString = "";
        if (builder.length() > 1) {
            stallingTrackString = builder.substring(0, builder.length() - 1);
        }
        return stallingTrackString;
    }

    /**
     * Fetches the current MOS through command 235 with sub-code 26, adds a positive sample to both
     * running sums, then returns the requested average and resets only that sum. For example,
     * cycle (7.5, 2) plus a sample of 4.5 gives (12.0, 3), so it returns 4.0.
     */
    private static double getMosAvg(boolean cycle) {
        String key = g_hanlder;
        int type = 26;
        String result =
                binder.sqmExecute2(235, type, key, String.valueOf(0));
        DmpLog.i(TAG, "getMosAvg isCycle:" + cycle + " value:" + result);
        // Text without a decimal point is rejected, and the average is still computed from the
        // existing samples.
        if (TextUtils.isEmpty(result) || !result.contains(".")) {
            DmpLog.e(TAG, "getMosAvg ACTION_GET_DATA_STRING is invalid number:" + result);
        } else {
            double mos = Double.parseDouble(result);
            if (mos > 0) {
                Double first = mosAverage.first + mos;
                int map = mosAverage.second + 1;
                mosAverage = new Pair<Double, Integer>(first, map);

                first = mosAverageCycle.first + mos;
                map = mosAverageCycle.second + 1;
                mosAverageCycle = new Pair<Double, Integer>(first, map);
            }
        }
        // 0.0 when the selected bucket has no samples.
        double ret = 0.0;
        if (cycle) {
            if (mosAverageCycle.second > 0) {
                ret = mosAverageCycle.first / mosAverageCycle.second;
            }
            mosAverageCycle = new Pair<Double, Integer>(0.0, 0);
        } else {
            if (mosAverage.second > 0) {
                ret = mosAverage.first / mosAverage.second;
            }
            mosAverage = new Pair<Double, Integer>(0.0, 0);
        }
        DmpLog.i(TAG, "getMosAvg isCycle:" + cycle + " ret:" + ret);
        return ret;
    }

    /**
     * Returns "" before the service is working. The flag chooses the cycle or once histogram.
     */
    public static String getQualityHistogram(boolean needCycle) {
        if (!mSqmIsWorking) {
            DmpLog.i(TAG, " load EPP.so failed or The getQualityHistogram function sqmInit() does not call sqm");
            return "";
        }
        return sQualityHistogram
                .fetchHistogram((needCycle) ? HistogramTypeId.TYPE_CYCLE : HistogramTypeId.TYPE_ONCE);
    }

    /**
     * Same gating and cycle/once choice as getQualityHistogram, on the view histogram.
     */
    public static String getViewHistogram(boolean needCycle) {
        if (!mSqmIsWorking) {
            DmpLog.i(TAG, " load EPP.so failed or The getViewHistogram function sqmInit() does not call sqm");
            return "";
        }
        return sViewHistogram
                .fetchHistogram((needCycle) ? HistogramTypeId.TYPE_CYCLE : HistogramTypeId.TYPE_ONCE);
    }

    /**
     * Accepts any type id, including TYPE_OTHER, which the boolean variants cannot reach.
     */
    public static String getViewHistogramByType(HistogramTypeId type) {
        if (!mSqmIsWorking) {
            DmpLog.i(TAG,
                    " load EPP.so failed or The getViewHistogramByType function sqmInit() does not call sqm");
            return "";
        }
        return sViewHistogram.fetchHistogram(type);
    }

    /**
     * Same gating and cycle/once choice as getQualityHistogram, on the interaction histogram.
     */
    public static String getInteractionHistogram(boolean needCycle) {
        if (!mSqmIsWorking) {
            DmpLog.i(TAG,
                    " load EPP.so failed or The getInteractionHistogram function sqmInit() does not call sqm");
            return "";
        }
        return sInteractionHistogram
                .fetchHistogram((needCycle) ? HistogramTypeId.TYPE_CYCLE : HistogramTypeId.TYPE_ONCE);
    }

    /**
     * Empty text from command 225 counts as 0 new redirects. The new count is folded into both
     * buckets, like the profile switches.
     */
    private static int getRedirectTimesCycle() {
        String times = binder.sqmExecute2(225, 0, "", "");
        int once = 0;
        if (TextUtils.isEmpty(times)) {
            once = 0;
        } else {
            once = Integer.parseInt(times);
        }
        int ret = mRedirectTimesCycle + once;
        DmpLog.i(TAG, "mRedirectTimesCycle ==" + mRedirectTimesCycle + ";once==" + once);
        mRedirectTimes += once;
        mRedirectTimesCycle = 0;
        return ret;
    }

    /**
     * Mirror of the cycle reader: returns the once bucket plus new redirects, zeroes it and adds
     * the new ones to the cycle bucket.
     */
    private static int getRedirectTimes() {
        String times = binder.sqmExecute2(225, 0, "", "");
        int once = 0;
        if (TextUtils.isEmpty(times)) {
            once = 0;
        } else {
            once = Integer.parseInt(times);
        }
        int ret = mRedirectTimes + once;
        DmpLog.i(TAG, "mRedirectTimes ==" + mRedirectTimes + ";once==" + once);
        mRedirectTimes = 0;
        mRedirectTimesCycle += once;
        return ret;
    }

    /**
     * @return play result code derived from the player state flags
     */
    private static int getResult(boolean cycle) {
        DmpLog.i(TAG, "getResult mPlayerState==" + mPlayerState);
        int value = -1;
        // ERROR wins: error after PLAYING gives error-in-play, and error without PLAYING gives
        // failed start. Without ERROR, COMPLETE or PLAYING gives succeed-end, and anything else
        // gives not-inited. For example, INIT|PLAYING|ERROR = 7 gives 3.
        if ((mPlayerState & ERROR) != 0) {
            if ((mPlayerState & PLAYING) != 0) {
                value = PLAY_RESULT_ERROR_INPLAY;
            } else {
                value = PLAY_RESULT_FAIL_START;
            }
        } else if ((mPlayerState & COMPLETE) != 0) {
            value = PLAY_RESULT_SUCCEED_END;
        } else if ((mPlayerState & PLAYING) != 0) {
            value = PLAY_RESULT_SUCCEED_END;
        } else {
            value = PLAY_RESULT_NOT_INITED;
        }
        DmpLog.i(TAG, "value is:" + value + " status:" + mPlayerState);
        return value;

    }

    /**
     * Reads the cumulative size from command 224 and returns -1 for a negative value. With no
     * nodes, or a size below the baseline, it resets both baselines and returns 0. Otherwise it
     * turns bytes per elapsed time into kbit/s. For example, 500000 bytes to 750000 over 2000 ms
     * gives 125000 B/s, which is 1000 kbit/s.
     */
    private static int getDownloadSpeedCycleAVG() {
        DmpLog.i(TAG, "getDownloadSpeedCycleAVG==");
        String value = binder.sqmExecute2(224, 0, "", "");
        long downloadSize = Long.parseLong(value);
        long speed = 0;
        if (downloadSize < 0) {
            return -1;
        }
        long byteScope = 0;
        // initDownloadNode replaces both nodes, so a reset here also restarts the baseline used by
        // getDownloadSpeedAVG.
        if (downloadNodeCycle == null || downloadNodeOnce == null) {
            DmpLog.i(TAG, "getDownloadSpeedCycleAVG== init");
            initDownloadNode(0);
        } else if (downloadSize >= downloadNodeCycle.rangeStart) {
            long currentTime = SystemClock.elapsedRealtime();
            long eltime = currentTime - downloadNodeCycle.rangeEnd;
            byteScope = downloadSize - downloadNodeCycle.rangeStart;
            // With zero elapsed time the speed stays 0, and the minimum below turns it into 1 if
            // bytes arrived.
            if (eltime > 0) {
                speed = 1000 * byteScope / eltime;
            }
            downloadNodeCycle.rangeEnd = currentTime;
            downloadNodeCycle.rangeStart = downloadSize;
        } else {
            DmpLog.i(TAG, "getDownloadSpeedCycleAVG== init1");
            initDownloadNode(0);
        }

        // bytes per second to kbit per second
        int cur = (int) speed * 8 / 1000;

        // A transfer that rounds down to 0 is reported as 1. For example, 100 bytes over 1000 ms
        // gives 100 B/s, then 100*8/1000 = 0, which becomes 1.
        if (cur <= 0 && byteScope > 0) {
            cur = 1;
        }
        return cur;
    }

    /**
     * Same calculation as the cycle reader, against downloadNodeOnce. Each reader moves only its
     * own baseline forward.
     */
    private static int getDownloadSpeedAVG() {
        DmpLog.i(TAG, "getDownloadSpeedOnceAVG==");
        String value = binder.sqmExecute2(224, 0, "", "");
        long downloadSize = Long.parseLong(value);
        long speed = 0;
        if (downloadSize < 0) {
            return -1;
        }
        long byteScope = 0;
        if (downloadNodeCycle == null || downloadNodeOnce == null) {
            DmpLog.i(TAG, "getDownloadSpeedOnceAVG== init");
            initDownloadNode(0);
        } else if (downloadSize >= downloadNodeOnce.rangeStart) {
            long currentTime = SystemClock.elapsedRealtime();
            long eltime = currentTime - downloadNodeOnce.rangeEnd;
            byteScope = downloadSize - downloadNodeOnce.rangeStart;
            if (eltime > 0) {
                speed = 1000 * byteScope / eltime;
            }
            downloadNodeOnce.rangeEnd = currentTime;
            downloadNodeOnce.rangeStart = downloadSize;
        } else {
            DmpLog.i(TAG, "getDownloadSpeedOnceAVG== init 1");
            initDownloadNode(0);
        }

        // bytes per second to kbit per second
        int cur = (int) speed * 8 / 1000;

        if (cur <= 0 && byteScope > 0) {
            cur = 1;
        }
        return cur;
    }

    /**
     * Both nodes get the same start size and the same current time. Every call shown passes 0, so
     * the next reading measures from a size of 0.
     */
    private static void initDownloadNode(long start) {
        long currentTime = SystemClock.elapsedRealtime();
        downloadNodeCycle = new DownloadNode(start, currentTime);
        downloadNodeOnce = new DownloadNode(start, currentTime);
    }

    /**
     * Records the player buffering start time in milliseconds.
     */
    public static void notifyStartBuffer() {
        DmpLog.i(TAG, "_notifyStartBuffer_:" + mPlayerState + " bufferStartTime:" + bufferStartTime
                + " actionCauseBuffer:" + actionCauseBuffer);
        // Opens an interval only when none is open and no action-caused buffering is expected.
        // Repeated calls keep the first start time.
        if ((bufferStartTime == 0) && !actionCauseBuffer) {
            bufferStartTime = SystemClock.elapsedRealtime();
            DmpLog.i(TAG, "notifyStartBuffer recordBufferTime:" + bufferStartTime);
        }
    }

    /**
     * Notifies a bitrate change and counts the bitrate up and down switches.
     *
     * @param currentBitrate bitrate.
     */
    public static void notifyBitrateUpdate(int currentBitrate) {
        // A bitrate of 0 or less clears the baseline and any undrained switch counts. For example,
        // 2000 sets the baseline, 3000 adds an up switch, 1500 adds a down switch, and 1500 again
        // changes nothing.
        DmpLog.i(TAG, "notifyStartBuffer new bitrate:" + currentBitrate);
        if (currentBitrate <= 0) {
            bitrateUpTimes = 0;
            bitrateDownTimes = 0;
            lastBitrate = 0;
        } else if (lastBitrate == 0) {
            lastBitrate = currentBitrate;
        } else {
            if (currentBitrate > lastBitrate) { // up
                bitrateUpTimes += 1;
            } else if (currentBitrate < lastBitrate) { // down
                bitrateDownTimes += 1;
            }
            // nothing need to do in equal to case.
            lastBitrate = currentBitrate;
        }
    }

    /**
     * Handles the end of player buffering.
     */
    public static void notifyBufferFinish() {
        DmpLog.i(TAG, "notifyBufferFinish startUpTime" + startUpTime + " bufferStartTime:"
                + bufferStartTime);
        // Counts a stall only after notifyPrepare and with an interval open. For example, prepare
        // at 10000 ms, buffer start at 25000 and finish at 26500 give timeFromStart 15 and
        // bufferedTime 1500, so the entry is "15,1500", both durations grow by 1500 and the cycle
        // count by 1.
        if ((mSwitchChannelTime > 0) && (bufferStartTime > 0)) {
            long currentTime = SystemClock.elapsedRealtime();
            long bufferedTime = currentTime - bufferStartTime;
            // buffering longer than 200 ms counts as a stall
            if ((bufferedTime > 200) && mSqmIsWorking) {
                // seconds from the channel switch to the buffering start
                long timeFromStart = (bufferStartTime - mSwitchChannelTime) / 1000;
                StringBuilder builder = new StringBuilder();
                builder.append("notifyBufferFinish:").append(mPlayerState)
                    .append(",timeFromStart:").append(timeFromStart)
                    .append(",mSwitchChannelTime：").append(mSwitchChannelTime)
                    .append(",currentTime:").append(currentTime)
                    .append(",bufferStartTime:").append(bufferStartTime)
                    .append(",bufferedTime:").append(bufferedTime);
                DmpLog.i(TAG, builder.toString());
                // timeFromStart is whole seconds, because the division is done in long, and
                // bufferedTime is milliseconds.
                String itemString = String.valueOf(timeFromStart) + "," + String.valueOf(bufferedTime);
                stallingTrack.add(itemString);
                reportEveryBufferTime(bufferedTime);

                reportFrozenPictureEvent(bufferedTime);
            }
            // Closes the interval whenever the outer check passes, even when the stall was too
            // short or was not recorded, so the next notifyStartBuffer can open a new one.
            bufferStartTime = 0;
        }
    }

    public static void notifyActionMayBuffer() {
        DmpLog.i(TAG, "notifyActionMayBuffer");
        // Discards any open interval, and notifyStartBuffer opens none until notifyPlay or
        // notifyRelease clears the flag.
        actionCauseBuffer = true;
        bufferStartTime = 0;
    }

    public static void notifyCreate() {
        // Overwrites every flag with INIT, so the error, complete, playing and seeking bits from
        // an earlier playback are dropped.
        mPlayerState = INIT;

        startUpTime = 0;
        firstFrameTime = 0;
        startUpEvent = "";
        mSwitchChannelTime = 0;

        // The first time need init download node.
        if (downloadNodeCycle == null || downloadNodeOnce == null) {
            initDownloadNode(0);
        }
        DmpLog.i(TAG, "notifyCreate:" + mPlayerState);
    }

    public static void notifyPlay() {
        // Marks playing, ends any seek and lifts the suppression set by notifyActionMayBuffer.
        mPlayerState |= PLAYING;
        mPlayerState &= ~SEEKING;
        actionCauseBuffer = false;
        // save firstframe time and fetch the startup event once
        DmpLog.i(TAG, "notifyCreate firstTime:" + firstFrameTime + " isSqmWorking:" + mSqmIsWorking);
        // Runs only on the first play after notifyCreate. The startup event is fetched only while
        // the service is working, and otherwise getParamThroughSQM fetches it later.
        if (firstFrameTime <= 0) {
            firstFrameTime = SystemClock.elapsedRealtime();
            if (mSqmIsWorking) {
                startUpEvent = binder.sqmExecute2(235,
                        49, g_hanlder, String.valueOf(0));
            }
        }
        DmpLog.i(TAG, "notifyPlay:" + mPlayerState);
    }

    public static void notifyPlayStatus(int bitrate, int playTimeSec, int bufferingTimeMs) {
        // Integer division. For example, 2097152 becomes 2048. bufferingTimeMs is only logged.
        int bitrateKb = bitrate / 1024;
        DmpLog.i(TAG, "playing bitrate is :" + bitrateKb + ",playTimeSec is:" + playTimeSec
                + ",bufferingTimeMs is:" + bufferingTimeMs);
        reportBitrateAndPlayTime(bitrateKb, playTimeSec);
    }

    public static void notifyPrepare() {
        // Discards any open buffering interval, and the new switch time becomes the origin for
        // timeFromStart in stall entries.
        bufferStartTime = 0;
        mSwitchChannelTime = SystemClock.elapsedRealtime();
        DmpLog.i(TAG, "mSwitchChannelTime：" + mSwitchChannelTime);
    }

    public static void notifySeek() {
        // OR keeps the other flags.
        mPlayerState |= SEEKING;
        DmpLog.i(TAG, "notifySeek:" + mPlayerState);
    }

    public static void notifyError() {
        // OR keeps PLAYING, so getResult can tell an error during play from a failed start.
        mPlayerState |= ERROR;
        DmpLog.i(TAG, "notifyError:" + mPlayerState);
    }

    public static void notifyComplete() {
        // OR keeps the other flags. getResult still gives ERROR priority over COMPLETE.
        mPlayerState |= COMPLETE;
        DmpLog.i(TAG, "notifyComplete:" + mPlayerState);
    }

    public static void notifyRelease() {
        // Leaves the stall counts, the durations, the switch time and any undrained bitrate
        // switches as they are. It clears the track and restarts both download baselines from size
        // 0.
        actionCauseBuffer = false;
        mPlayerState = UN_INIT;

        lastBitrate = 0;
        stallingTrack.clear();
        initDownloadNode(0);

        DmpLog.i(TAG, "notifyRelease:" + mPlayerState);
    }

    public static int registerReport(String objectReportInfo) {
        int result = -1;
        // Sub-code 0 of command 205, returning -1 for empty input or before the service is
        // working.
        if (!TextUtils.isEmpty(objectReportInfo) && mSqmIsWorking) {
            DmpLog.i(TAG, "register report log befo");
            String ret =
                    binder.sqmExecute2(205, 0, g_hanlder, objectReportInfo);
            DmpLog.i(TAG, "registersqmReport");
            result = Integer.parseInt(ret);
        } else {
            DmpLog.i(TAG, "report Log data  failed");
        }

        return result;
    }

    /**
     * Sends "kbit,seconds", for example "2048,35", with command 215, then the play time alone with
     * command 236 sub-code 24. Nothing is sent before the service is working.
     */
    private static void reportBitrateAndPlayTime(int bitrate, int playTimeSec) {
        if (mSqmIsWorking) {
            String reportValue = String.valueOf(bitrate) + "," + String.valueOf(playTimeSec);
            binder.sqmExecute2(215, 15, g_hanlder, reportValue);
            reportValue = String.valueOf(playTimeSec);
            binder.sqmExecute2(236, 24, g_hanlder, reportValue);
        }
    }

    private static void reportFrozenPictureEvent(long bufferedTime) {
        // Only the cycle stall count is updated here, and only while the service is working.
        if (!mSqmIsWorking) {
            DmpLog.i(TAG, "reportKartunEvent failed because sqm init failed");
            return;
        }
        mStallingCountCycle++;
    }

    private static void reportEveryBufferTime(long bufferedTime) {
        // The long is narrowed into int fields by compound assignment. The local totals grow even
        // when the service is not working, but the binder only receives positive times while it is
        // working.
        mStallingDurationCycle += bufferedTime;
        mStallingDuration += bufferedTime;
        DmpLog.i(TAG, "mStallingDurationCycle==" + mStallingDurationCycle
                + ";  mStallingDuration==" + mStallingDuration);
        if (mSqmIsWorking) {
            if (bufferedTime > 0) {
                binder.sqmExecute2(209, 8, g_hanlder,
                        String.valueOf(bufferedTime));
                DmpLog.i(TAG, "reportEveryBufferTime");
            } else {
                DmpLog.i(TAG, "report bufferTime failed reportEveryBufferTime");
            }
        } else {
            DmpLog.i(TAG, "report bufferTime failed reportEveryBufferTime");
        }
    }

    /**
     * Reports SQM parameters.
     */
    public static int reportSqmParam(String sqmParamReportInfo) {
        int result = -1;
        // Unlike the other 205 reports it has no empty-text check, so an empty or null payload is
        // still sent once the service is working.
        if (mSqmIsWorking) {
            String ret = binder.sqmExecute2(205, 9,
                    g_hanlder, sqmParamReportInfo);
            DmpLog.i(TAG, "reportSqmParam");
            result = Integer.parseInt(ret);
        } else {
            DmpLog.i(TAG, "reportSqmParam failed ,because SQM init is failed");
        }

        return result;
    }

    /**
     * Set recommend page delay time in milliseconds.
     *
     * @param time in milliseconds.
     */
    public static void setRecommendDelayTime(long time) {
        // The page delay setters all use command 236 and differ by sub-code. Each sends the time
        // as decimal text and drops it before the service is working.
        if (mSqmIsWorking) {
            binder.sqmExecute2(236, 42, g_hanlder, String.valueOf(time));
            DmpLog.i(TAG, "setRecommendDelayTime");
        } else {
            DmpLog.i(TAG, "set RecommendDelayTime failed ,because SQM init is failed");
        }
    }

    /**
     * Set homepage delay time in milliseconds.
     *
     * @param time in milliseconds.
     */
    public static void setHomepageDelayTime(long time) {
        if (mSqmIsWorking) {
            // Sub-code 36 under the same rule as the other page delay setters.
            binder.sqmExecute2(236, 36, g_hanlder, String.valueOf(time));
            DmpLog.i(TAG, "setSearchDelayTime");
        } else {
            DmpLog.i(TAG, "set SearchDelayTime failed ,because SQM init is failed");
        }
    }

    /**
     * Set VOD list delay time in milliseconds.
     *
     * @param time in milliseconds.
     */
    public static void setVODListDelayTime(long time) {
        if (mSqmIsWorking) {
            // Sub-code 38 under the same rule.
            binder.sqmExecute2(236, 38, g_hanlder, String.valueOf(time));
            DmpLog.i(TAG, "setVODListDelayTime");
        } else {
            DmpLog.i(TAG, "set VODListDelayTime failed ,because SQM init is failed");
        }
    }

    /**
     * Set VOD detail delay time in milliseconds.
     *
     * @param time in milliseconds.
     */
    public static void setVODDetailDelayTime(long time) {
        if (mSqmIsWorking) {
            // Sub-code 39 under the same rule.
            binder.sqmExecute2(236, 39, g_hanlder, String.valueOf(time));
            DmpLog.i(TAG, "setVODDetailDelayTime");
        } else {
            DmpLog.i(TAG, "set VODDetailDelayTime failed ,because SQM init is failed");
        }
    }

    /**
     * Set TV guide delay time in milliseconds.
     *
     * @param time in milliseconds.
     */
    public static void setTVGuideDelayTime(long time) {
        if (mSqmIsWorking) {
            // Sub-code 37 under the same rule.
            binder.sqmExecute2(236, 37, g_hanlder, String.valueOf(time));
            DmpLog.i(TAG, "setTVGuideDelayTime");
        } else {
            DmpLog.i(TAG, "set TVGuideDelayTime failed ,because SQM init is failed");
        }
    }

    /**
     * Set search delay time in milliseconds.
     *
     * @param time in milliseconds.
     */
    public static void setSearchDelayTime(long time) {
        if (mSqmIsWorking) {
            // Sub-code 35 under the same rule.
            binder.sqmExecute2(236, 35, g_hanlder, String.valueOf(time));
            DmpLog.i(TAG, "setSearchDelayTime");
        } else {
            DmpLog.i(TAG, "set SearchDelayTime failed ,because SQM init is failed");
        }
    }

    /**
     * set WiFi signal strength.
     *
     * @param signal signal strength.
     */
    public static void setWiFiSignal(double signal) {
        if (mSqmIsWorking) {
            // The double is sent as Java text, for example -55.0 becomes "-55.0".
            binder.sqmExecute2(236, 13, g_hanlder, String.valueOf(signal));
            DmpLog.i(TAG, "setWiFiSignal");
        } else {
            DmpLog.i(TAG, "set setWiFiSignal failed ,because SQM init is failed");
        }
    }

    /**
     * set up bandwidth.
     *
     * @param bandWidth bandwidth.
     */
    public static void setUpBandWidthHistogram(int bandWidth) {
        DmpLog.i(TAG, "setUpBandWidthHistogram :" + bandWidth);
        if (mSqmIsWorking) {
            // Sub-code 16 for up bandwidth. The down setter below uses 17, and both are dropped
            // before the service is working.
            binder.sqmExecute2(236, 16, g_hanlder,
                    String.valueOf(bandWidth));
            DmpLog.i(TAG, "setUpBandWidthHistogram");
        } else {
            DmpLog.i(TAG, "set UpBandWidthHistogram failed ,because SQM init is failed");
        }
    }

    /**
     * set down bandwidth.
     *
     * @param bandWidth bandwidth.
     */
    public static void setDownBandWidthHistogram(int bandWidth) {
        DmpLog.i(TAG, "setDownBandWidthHistogram :" + bandWidth);
        if (mSqmIsWorking) {
            // Sub-code 17, with the same gating as the up setter.
            binder.sqmExecute2(236, 17, g_hanlder,
                    String.valueOf(bandWidth));
            DmpLog.i(TAG, "setDownBandWidthHistogram");
        } else {
            DmpLog.i(TAG, "set DownBandWidthHistogram failed ,because SQM init is failed");
        }
    }

    public static void reportVmosInfo(String vmosInfo) {
        DmpLog.i(TAG, "reportVmosInfo");
        // Command 216 sub-code 26. Empty text, or a service that is not working, only logs.
        if (!TextUtils.isEmpty(vmosInfo) && mSqmIsWorking) {
            binder.sqmExecute2(216, 26, g_hanlder, vmosInfo);
        } else {
            DmpLog.i(TAG, "reportVmosInfo  failed");
        }
    }

    public static void reportSwitchStreamTime(long switchTime) {
        // Non-positive times are dropped, and they share the not-working log message.
        if (mSqmIsWorking && switchTime > 0) {
            DmpLog.i(TAG, "report switch channel time length is :" + switchTime);
            binder.sqmExecute2(212, 9, g_hanlder,
                    String.valueOf(switchTime));
            DmpLog.i(TAG, "reportSwitchStreamTime");
        } else {
            DmpLog.i(TAG, "The sqm dont working,because sqm init failed or loaded epp failed ");
        }
    }

    public static void resetStun() {
        if (!mSqmIsWorking) {
            DmpLog.i(TAG, " load EPP.so failed or The resetStun function sqmInit() does not call sqm");
        } else {
            // Command 237 with the handle. It is skipped before the service is working.
            binder.sqmExecute2(237, 0, g_hanlder, "");
            DmpLog.i(TAG, "resetStun");
        }
    }

    public static void setDownloadSqmInfo(long bandWidth, long timeDuration, int dataType) {
        if (mSqmIsWorking) {
            // bandWidth goes in the handle position and timeDuration as the payload, with dataType
            // as the sub-code. setDownloadSqmWithJson uses the same command.
            binder.sqmExecute2(213, dataType,
                    String.valueOf(bandWidth), String.valueOf(timeDuration));
            DmpLog.i(TAG, "setDownloadSqmInfo");
        } else {
            DmpLog.i(TAG, "set Sqm Infor failed ,because SQM init is failed");
        }
    }

    public static void initDownloadSqm() {
        if (!mSqmIsWorking) {
            DmpLog.i(TAG, "initDownloadSqm failed ,because SQM init is failed");
        } else {
            // Command 202 with empty handle and payload, sent only once the service is working.
            binder.sqmExecute2(202, 0, "", "");
        }
    }

    public static synchronized void sqmRelease() {
        DmpLog.i(TAG, "release sqm");
        // synchronized with getInitState and sqmClear, so a release cannot interleave with
        // starting or clearing the poll.
        clearAllData();

        needQuery = false;
        hasInited = false;
        // Commands 204 and then 203 need the handle, so it is set to null only after both. Without
        // a handle no release commands are sent.
        if (g_hanlder != null) {
            DmpLog.i(TAG, "ACTION_RELEASE");
            binder.sqmExecute2(204, 0, g_hanlder, "");
            binder.sqmExecute2(203, 0, g_hanlder, "");
            g_hanlder = null;
        }
        DmpLog.i(TAG, "release sqm after");
    }

    /**
     * Resets the state flags without releasing sqm.
     */
    public static synchronized void sqmClear() {
        DmpLog.i(TAG, "release sqm");
        // Unlike sqmRelease it keeps the handle, the histograms and the counters. It only stops
        // polling and blocks the gated calls until init state 1 is seen again.
        needQuery = false;
        mSqmIsWorking = false;
        hasInited = false;
    }

    public static synchronized boolean isSQMInitedOK() {
        // True after state 1 or 2 was seen, so it can be true while mSqmIsWorking is false (state
        // 2).
        return hasInited;
    }

    /**
     * Parses the text, pushes the four chunk maps under "DownloadPlay" to the binder, then reads
     * the four offline histograms back and builds a JSON-shaped string. A JSONException is logged
     * and gives null.
     */
    private static String parseAndJointEopSqm(String rootString) {
        if (TextUtils.isEmpty(rootString)) {
            return null;
        }
        String subString = null;
        try{
            JSONObject rootObj = new JSONObject(rootString);
            JSONObject chirlren;
            chirlren = rootObj.getJSONObject("DownloadPlay");
            // Takes the root text from one character before "DownloadAborted" up to two characters
            // before the end, and reuses it unchanged as the opening of the new object.
            String chilenString = rootString.substring(rootString.indexOf("DownloadAborted") - 1,
                        rootString.length() - 2);
            DmpLog.i(TAG, "get chilen String is:" + chilenString);

            // The fourth argument sets the sub-code for each map: non-available 2, aborted 1,
            // expected 3, received 0.
            setDownloadSqmWithJson(chirlren.getString("ChunkNonavailable"), null, 2);
            setDownloadSqmWithJson(chirlren.getString("ChunksAborted"), null, 1);
            setDownloadSqmWithJson(chirlren.getString("ChunksExpected"), null, 3);
            setDownloadSqmWithJson(chirlren.getString("ChunksReceived"), null, 0);
            // Only reached from getParamThroughSQM after its mSqmIsWorking check, so these nested
            // reads take the command 235 path and return strings.
            String recivedEop =
                        (String) SQMManager.getParamThroughSQM(SQMGetParam.SQM_OFFLINE_CHUNCK_RECEIVED_HISTOGRAM);
            subString =
                        "{" + chilenString + ",\"ChunkNonavailable\":\""
                                 + (String) SQMManager.getParamThroughSQM(SQMGetParam.SQM_OFFLINE_CHUNCK_NONE_AVAILABLE_HISTOGRAM)
                                 +
                                 "\",\"ChunksAborted\":\""
                                 + (String) SQMManager.getParamThroughSQM(SQMGetParam.SQM_OFFLINE_CHUNCK_ABORTED_HISTOGRAM)
                                 +
                                 "\",\"ChunksExpected\":\""
                                 + (String) SQMManager.getParamThroughSQM(SQMGetParam.SQM_OFFLINE_CHUNCK_EXPECTED_HISTOGRAM)
                                 +
                                 "\",\"ChunksReceived\":\"" + recivedEop + "\"}";
            DmpLog.i(TAG, "Joint eop sqm data is:" + subString);
        } catch (JSONException e) {
            DmpLog.i(TAG, "parse json data failed ,because :" + e.toString());
        }

        return subString;
    }


    private static void setDownloadSqmWithJson(String jsonString, String key, int dataType) {
        // Empty input only logs. With no key, the whole text is the map. With a key, the object
        // stored under that key is used.
        if (TextUtils.isEmpty(jsonString)) {
            DmpLog.i(TAG, "EOP sqm param is null");
            return;
        }
        JSONObject jsonObject = null;
        try {
            DmpLog.i(TAG, "will parse json data is:" + jsonString);
            if (TextUtils.isEmpty(key)) {
                jsonObject = new JSONObject(jsonString);
            } else {
                JSONObject rootObj = new JSONObject(jsonString);
                jsonObject = (JSONObject) rootObj.get(key);
            }
            // Each entry's key, parsed as long, goes in the handle position and its value, parsed
            // as long, goes as the payload. For example, {"1000":"5"} with type 2 calls
            // sqmExecute2(213, 2, "1000", "5").
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                // Holds the whole input text, which is logged once for each entry.
                String itemValue = jsonString;
                DmpLog.i(TAG, "eop ts value is:" + itemValue);
                String itemKey = keys.next();
                DmpLog.i(TAG, "eop ts key is:" + itemKey);
                long bandWidth = Long.parseLong(jsonObject.getString(itemKey));
                long timeDuration = Long.parseLong(itemKey);
                binder.sqmExecute2(213, dataType,
                        String.valueOf(timeDuration), String.valueOf(bandWidth));
                DmpLog.i(TAG, "set eop ts info is:" + "bitrate:" + timeDuration + ";" + "number"
                        + bandWidth + ";" + "state:" + dataType);
            }

        } catch (JSONException e) {
            DmpLog.i(TAG, "parse eop ts histrogram failed,because is:" + e.toString());
        }
    }

}
