/*
 * Wraps a download engine reached through ClientBinder. Each operation becomes a downloadExecute2
 * call made of a message type, a parameter id, a content id and a string payload, and the engine's
 * string reply is returned. Instance calls go through invokeNative, which turns two sentinel
 * replies into error callbacks and numeric codes; the static helpers call the binder directly and
 * skip that mapping. Setting a listener starts a scheduler thread that polls for one event every
 * 500 ms, pauses tasks on certain events and forwards each event to the listener. release stops
 * the polling, clears the listener and then sends message 110.
 */
package com.huawei.download;

import android.content.Context;

import com.huawei.clientplayer.ClientBinder;
import com.huawei.dmpbase.DmpLog;
import com.huawei.remoteplayer.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadManager {
   /**
    * Callbacks arrive on other threads. onDownLoadEvent comes from the polling thread, and onError
    * comes from whichever thread called into invokeNative, with errorType 101 or 102.
    */
   public  interface DownloadListener {

        void onError(String contentId, int errorType, int errorCode, String message);

        void onDownLoadEvent(String contentId, int eventId, int eventLevel, String message);
    }
    private final static String TAG = "DownloadManager";
    private final static String EVENT_ID = "EventId";
    private final static String EVENT_LEVEL = "EventLevel";
    private final static String EVENT_CONTENT_ID = "EventContentId";
    private final static String EVENT_INFO = "EventInfo";
    private final static String EVENT_REASON = "EventReason";
    private final static String EVENT_SOURCE = "EventSource";

    private final static String GLOBAL_ID = "00000000-0000-0000-0000-000000000000";

    //error code
    public final static int EPP_TS_DOWNLOAD_OK             = 0;
    public final static int EPP_TS_DOWNLOAD_ABORTED        = 1;
    public final static int EPP_TS_DOWNLOAD_FAILED         = 2;
    public final static int EPP_TS_DOWNLOAD_EXPECTED       = 3;
    public final static int EOP_INVALID_SERVER      = 201002;
    public final static int EOP_NO_SSL_CERTIFICATE  = 201001;
    public final static int EOP_LOCAL_SERVER_INIT_FAILED    = 407;
    public final static int EOP_SEND_DATA_FAILED            = 405;
    public final static int EOP_READ_DATA_FAILED            = 406;
    public final static int EOP_PROTOCOL_PARSE_FAILED       = 404;
    public final static int EOP_CONFIG_READED_FAILED        = 403;
    public final static int EOP_NOT_FONND_PATH              = 402;
    /**
     * Compared with the event id in pollEvents; an event with this id pauses all tasks.
     */
    public final static int EOP_NO_FREE_STORAGE             = 401;
    public final static int EOP_PLAYLIST_DOWNLOAD_FAILED    = 202;
    public final static int EOP_TS_DOWNLOAD_FAILED          = 201;
    public final static int EOP_FILE_WRITE_ERROR            = 200;
    public final static int EOP_ODM_CHECK_FILE_FAIL         = 303;
    public final static int EOP_OSM_FILE_NO_EXIST           = 302;
    public final static int EOP_SOURCE_NONAVAILABLE         = 301;
    public final static int EOP_CA_FAILED                   = 408;
    public final static int EOP_LICENSE_LIMITED             = 200001;

    //download status
    public final static int EOP_DOWNLOAD_STATUS_START       = 101;
    public final static int EOP_DOWNLOAD_STATUS_PAUSE       = 102;
    public final static int EOP_DOWNLOAD_STATUS_WAITING     = 103;
    /**
     * FINISHED (104), FAILED (105) and POST_FINISH (110) double as message types in
     * resumeDownload, deleteDownload and release, so changing these values changes what those
     * calls send.
     */
    public final static int EOP_DOWNLOAD_STATUS_FINISHED    = 104;
    public final static int EOP_DOWNLOAD_STATUS_FAILED      = 105;
    public final static int EOP_DOWNLOAD_POST_FINISH        = 110;


    private DownloadListener listener = null;
    /**
     * Non-null only while polling is scheduled; set by startEventLoop and cleared by
     * stopEventLoop.
     */
    private ScheduledExecutorService eventExecutor = null;
    private ClientBinder binder = null;
    /**
     * Both the initial delay and the period of the event poll, in milliseconds.
     */
    private static final int TICK = 500;

    /**
     * The binder fetched here serves all instance methods; the static helpers fetch their own with
     * a null context.
     */
    public DownloadManager(Context context)
    {
        binder = ClientBinder.getInstance(context);
        String version = "haplayerVer:20.0.25.13";
        DmpLog.i(TAG, "eop  init ref:" + version);
    }

    /**
     * Replaces the listener on every call but starts polling only when none is running, so a
     * second call just changes who receives later events.
     */
    public void setEventCallback(DownloadListener listener)
    {
        this.listener = listener;
        startEventLoop();
    }

    /**
     * Polling stops and the listener is cleared before message 110 is sent, so an error reply to
     * that final call triggers no callback.
     */
    public void release()
    {
        DmpLog.i(TAG, "eop  Release :");
        stopEventLoop();
        invokeNative(EOP_DOWNLOAD_POST_FINISH,0,"","");
    }

    /**
     * Returns the engine's reply to message 102 unchanged, or "-2000" or "-1000" when invokeNative
     * maps a sentinel.
     */
    public String startDownload(String videoPageUrl) {
        DmpLog.i(TAG, "eop  StartDownload url:" + videoPageUrl);
        String ret =
                invokeNative(102, 0, "", videoPageUrl);
        DmpLog.i(TAG, "eop  StartDownload end:");
        return ret;
    }

    public void pauseDownload(String contentId) {
        DmpLog.i(TAG, "begin eop  PauseDownload contentid:" + contentId);
        invokeNative(103, 0, contentId, "");
    }

    public void resumeDownload(String contentId) {
        DmpLog.i(TAG, "begin eop  ResumeDownload contentid:" + contentId);
        invokeNative(EOP_DOWNLOAD_STATUS_FINISHED, 0, contentId, "");
    }

    public void deleteDownload(String contentId) {
        DmpLog.i(TAG, "eop  DeleteDownload contentid:" + contentId);
        invokeNative(EOP_DOWNLOAD_STATUS_FAILED, 0, contentId, "");
    }

    public String getPlayUrl(String contentId) {
        DmpLog.i(TAG, "eop get Play url ");
        return invokeNative(107, 0, contentId, "");
    }

    /**
     * The key puts the height first, e.g. height 720 and id "abc" give "720:abc", the same
     * height-first layout setPosterInfo sends.
     */
    public String getPosterUrl(String contentId, int height)
    {
        String key = String.valueOf(height) + ":" + contentId;
        String posterJson = getOption(DownloadParameter.EOP_DOWNLOAD_POST_LOCAL_URL, key);
        DmpLog.i(TAG, "getPosterUrl:" + posterJson);
        return  posterJson;
    }

    public String getTaskList() {
        String ret = invokeNative(106, 0, "", "");
        DmpLog.d(TAG, "eop  GetTaskList:" + ret);
        return ret;
    }

    public String getTaskByFilter(String jsonFilter) {
        DmpLog.i(TAG, " eopGetTaskByFilter filterJson:" + jsonFilter);
        String ret = invokeNative(113, 0, "", jsonFilter);
        return ret;
    }

    /**
     * Reads go as message 109 and writes in setOption as 108, each carrying the parameter's
     * numeric id; pollEvents also reads events with 109.
     */
    public String getOption(DownloadParameter para, String value) {
        String ret = invokeNative(109, para.getValue(), "", value);
        DmpLog.i(TAG, "eop the " + para.name() + " is:" + ret);
        return ret;
    }

    public void setOption(DownloadParameter para, String value) {
        DmpLog.i(TAG, "eop  setEopOpt " + para + ", value:" + value);
        invokeNative(108, para.getValue(), "", value);
    }

    public void refreshCA() {
        invokeNative(111, 0, "", "");
    }

    public void refreshCAWithId(String id) {
        invokeNative(112, 0, id, "");
    }

    /**
     * At most one event is taken per tick, and an empty reply means there is nothing to report.
     * All five keys must be present, or getInt/getString throws and the event is logged and
     * dropped.
     */
    private void pollEvents(){
        String eventJson = invokeNative(109, DownloadParameter.EOP_EVENT_JSON.getValue(),"","");
        DmpLog.i(TAG, "evnetLoop:"+eventJson);
        if (eventJson.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(eventJson);
                int eventId = jsonObject.getInt(EVENT_ID);
                int eventLevel = jsonObject.getInt(EVENT_LEVEL);
                String eventContentId = jsonObject.getString(EVENT_CONTENT_ID);
                String eventInfo = jsonObject.getString(EVENT_INFO);
                String eventReason = jsonObject.getString(EVENT_REASON);
                // Pausing happens before the listener hears about the event.
                if(eventContentId.equals(GLOBAL_ID) || eventId == EOP_NO_FREE_STORAGE){
                    pauseAllTasks();
                }
                // Copied to a local so that stopEventLoop clearing the field between the check and
                // the call cannot cause a NullPointerException.
                DownloadListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onDownLoadEvent(eventContentId, eventId, eventLevel, eventInfo + ":" + eventReason);
                }
            } catch (JSONException e) {
                DmpLog.w(TAG, "eventLoop() json data parse failed ");
            }
        }
    }

    private void startEventLoop() {
        DmpLog.i(TAG, "player start time tick");
        if (eventExecutor == null) {
            eventExecutor = Executors.newSingleThreadScheduledExecutor();
            eventExecutor.scheduleAtFixedRate(
                    new Runnable() {
                        @Override
                        public void run() {
                            // The executor never runs a scheduled task again once it throws, so
                            // runtime errors are logged here to keep polling alive.
                            try {
                                pollEvents();
                            } catch (RuntimeException e) {
                                DmpLog.e(TAG, e);
                            }
                        }
                    }, TICK, TICK, TimeUnit.MILLISECONDS);

        } else {
            DmpLog.i(TAG, "startDownloadEvent errorn has one service:");
        }
    }

    private void stopEventLoop() {
        DmpLog.i(TAG, "stopDownloadEvent");
        if (null != eventExecutor) {
            DmpLog.i(TAG, "stop download time tick");
            // shutdown lets a poll that is already running finish. That poll may still call the
            // listener it copied before the field is cleared.
            eventExecutor.shutdown();
            eventExecutor = null;
        }
        listener = null;
    }

    /**
     * Any non-empty task list reply, including the "-2000" or "-1000" codes, leads to one pause
     * call with an empty content id.
     */
    private void pauseAllTasks()
    {
        DmpLog.i(TAG, "eopPausAllTask");
        String taskList = getTaskList();
        if ((taskList != null) && !taskList.equals(""))
        {
            pauseDownload("");
        }
    }

    public void saveConfig(String contentId, String configName, String configValue)
    {
        DmpLog.i(TAG, "eopSaveConfig id:"+contentId+" configName:"+configName+" configValue:"+configValue);
        // Parts are joined with colons, e.g. ("c1", "lang", "en") becomes "c1:lang:en"; getConfig
        // builds its key "c1:lang" the same way.
        String setValue = contentId + ":" + configName + ":" + configValue;
        setOption(DownloadParameter.EOP_SAVING_CONFIG,setValue);
    }

    public String getConfig(String contentId, String configName)
    {
        String key = contentId+":"+configName;
        String getValue = getOption(DownloadParameter.EOP_SAVING_CONFIG, key);
        DmpLog.i(TAG, "eopGetConfig id:"+contentId+" configName:"+configName+" getvalue:"+getValue);
        return  getValue;
    }

    public void setStorePath(String path)
    {
        DmpLog.i(TAG, "setStorePath:"+path);
        setOption(DownloadParameter.EOP_SAVING_PATH,path);
    }

    public void setPosterInfo(String posterUrl, int height)
    {
        DmpLog.i(TAG, "eopSetPosterInfo url:"+posterUrl+" height:"+height);
        String value = String.valueOf(height)+":"+posterUrl;
        setOption(DownloadParameter.EOP_DOWNLOAD_POST_INFO, value);
    }

    public void setDownloadBitrate(int bitrate) {
        DmpLog.i(TAG, "eopSetDownloadBitrate:" + bitrate);
        setOption(DownloadParameter.EOP_DOWNLOAD_BITRATE, Integer.toString(bitrate));
    }

    /**
     * Returns "" without contacting the engine when extern is null or empty. Otherwise the reply
     * comes straight from the binder, with no sentinel mapping and no listener call.
     */
    public static String getDownloadParamsJson(String config, String extern) {
        if ((extern == null) || extern.equals("") || (extern.length() <= 0))
        {
            DmpLog.w(TAG, "getDownloadParamsJson is null ");
            return "";
        }
        ClientBinder binder = ClientBinder.getInstance(null);
        String ret = binder.downloadExecute2(116, 0, config, extern);
        return ret;
    }

    public static String getEopSqmInfo() {
        ClientBinder binder = ClientBinder.getInstance(null);
        String ret = binder.downloadExecute2(115, 0, "", "");
        return ret;
    }

    /**
     * Goes through sqmExecute2 with message 226 and type as the parameter id; getResolutionMap
     * makes the same call with type 2.
     */
    public String getDownloadInfo(String contentId, int type) {
        String ret = binder.sqmExecute2(226, type, contentId, "");
        return ret;
    }

    /**
     * Sends message 101 and then 114, and parses the second reply as an int; a non-numeric reply
     * throws NumberFormatException.
     */
    public static int initEopSqm() {
        ClientBinder binder = ClientBinder.getInstance(null);

        binder.downloadExecute2(101, 0, "", "");
        String ret = binder.downloadExecute2(114, 0, "", "");
        return Integer.parseInt(ret);
    }

    /**
     * Replies other than the two sentinel strings pass through untouched. "Library is not
     * initialed" becomes "-2000" with onError type 101, and "Library is crashed" becomes "-1000"
     * with type 102, so callers that parse replies must expect these codes.
     */
    private String invokeNative(int msgType, int msgId, String config, String extern) {

        String ret = binder.downloadExecute2(msgType, msgId, config, extern);

        if (ret.equals("Library is not initialed"))
        {
            DownloadListener currentListener = listener;
            if (currentListener != null) {
                currentListener.onError("",101,0, "");
            }
            ret = -2000 + "";
            return ret;
        }
        if (ret.equals("Library is crashed"))
        {
            DownloadListener currentListener = listener;
            if (currentListener != null) {
                currentListener.onError("", 102, 0, "");
            }
            ret = -1000 + "";
            return ret;
        }
        return ret;
    }
    /**
     * Parses the MediaInfo array into a map from bitrate to (width, height). A StreamResolution of
     * "1920x1080" yields (1920, 1080); a missing one, or one with no "x", yields (0, 0). A
     * repeated bitrate keeps its last entry. On JSONException the entries parsed so far are
     * returned, while a non-numeric bitrate or size throws NumberFormatException to the caller.
     */
    private static Map<Integer, Pair<Integer, Integer>> getResolutionMap(String config) {
        ClientBinder binder = ClientBinder.getInstance(null);
        final String downloadInfo = binder.sqmExecute2(226, 2, config, "");
        Map<Integer, Pair<Integer, Integer>> map = new HashMap<>();
        try {
            if (null != downloadInfo) {
                JSONObject result = new JSONObject(downloadInfo);
                JSONArray mediaInfos = result.getJSONArray("MediaInfo");
                for (int i = 0; i < mediaInfos.length(); ++i) {
                    JSONObject mediaInfo = mediaInfos.getJSONObject(i);
                    String streamBitrate = mediaInfo.getString("StreamBitrate");
                    Pair<Integer, Integer> resolution = new Pair<>(0, 0);
                    if (mediaInfo.has("StreamResolution")) {
                        final String[] split = mediaInfo.getString("StreamResolution").split("x");
                        if (split.length >= 2) {
                            resolution = new Pair<>(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                        }
                    }
                    map.put(Integer.parseInt(streamBitrate), resolution);
                }
            }
        } catch (JSONException e) {
            DmpLog.e(TAG, e);
        }
        return map;
    }

    @Deprecated
    public static int[] getWidthByBitrate(int[] bitrates, String config) {
        final Map<Integer, Pair<Integer, Integer>> resolutionsMap = getResolutionMap(config);
        int[] widths = new int[bitrates.length];
        for (int i = 0; i < bitrates.length; ++i) {
            int bitrate = bitrates[i];
            if (resolutionsMap.containsKey(bitrate)) {
                final Pair<Integer, Integer> resolution = resolutionsMap.get(bitrate);
                widths[i] = resolution.first;
            }
        }
        return widths;
    }

    @Deprecated
    public static int[] getHeightByBitrate(int[] bitrates, String config) {
        final Map<Integer, Pair<Integer, Integer>> resolutionsMap = getResolutionMap(config);
        int[] heights = new int[bitrates.length];
        for (int i = 0; i < bitrates.length; ++i) {
            int bitrate = bitrates[i];
            if (resolutionsMap.containsKey(bitrate)) {
                final Pair<Integer, Integer> resolution = resolutionsMap.get(bitrate);
                heights[i] = resolution.second;
            }
        }
        return heights;
    }
}
