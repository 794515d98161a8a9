/*
 * Connects a native playback engine (PEPlayer) and a local download proxy (PlayerProxy) to the
 * PlayerLogic player interface, covering VOD-style content (types 0 and 3), live TV (type 1) and
 * time-shift TV (type 2). Engine callbacks queue their event ids as messages, and
 * processPEPlayerEvent later dispatches those ids to the buffering, error, prepared and track
 * handlers. Public calls such as prepare, seekTo, pause, suspend and resume record what the caller
 * wants in playerPara (userPlay, suspend, position, media duration) and then drive the engine.
 * Playback itself starts only when buffering reaches 100 percent or a buffer-finish event arrives.
 * For time-shift, a TimeShiftTimer holds the distance back from now, and seeks, pauses and
 * restarts turn that distance into engine or proxy offsets. setProperty stores every value in
 * playerPara so that setPeParams and applyTrackParams can send it again after a restart or a
 * prepared event.
 */
package com.huawei.playerinterface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.huawei.MCRender.MCRenderInterface;
import com.huawei.PEPlayerInterface.PEAspectRatio;
import com.huawei.PEPlayerInterface.PEBWSwitchInfo;
import com.huawei.PEPlayerInterface.PECCMulLangs;
import com.huawei.PEPlayerInterface.PECdnInfo;
import com.huawei.PEPlayerInterface.PEDataType;
import com.huawei.PEPlayerInterface.PEDisplay;
import com.huawei.PEPlayerInterface.PEError;
import com.huawei.PEPlayerInterface.PEFontStyle;
import com.huawei.PEPlayerInterface.PEHttpDownInfo;
import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.PEPlayerInterface.PEPlayerListener;
import com.huawei.PEPlayerInterface.PESegDownInfo;
import com.huawei.PEPlayerInterface.PESubtitle;
import com.huawei.PEPlayerInterface.PEVideoFrame;
import com.huawei.PEPlayerInterface.PEVideoInfo;
import com.huawei.clientplayer.DmpListener;
import com.huawei.dmpbase.DmpBase;
import com.huawei.dmpbase.PlayerLog;
import com.huawei.playerinterface.dteit.DtEit;
import com.huawei.playerinterface.entity.DRMInfo;
import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;
import com.huawei.playerinterface.parameter.PlayerPara;
import com.huawei.util.StringUtil;
import com.huawei.vr.VRPosition;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class PowerPlayer extends PlayerLogic implements PEPlayerListener, TimeShiftTimer.TimeProvider {
    /**
     * JSON keys that parseOutputControl reads from the engine's output-control string. Each value
     * goes through String.valueOf and then Boolean.valueOf, so only text equal to true, ignoring
     * case, counts as enabled. A missing key makes JSONObject.get throw; handleOutputControl
     * catches and logs that, and changes nothing.
     */
    private static final String BEST_EFFPRT_ENABLE = "best_effort_enabled";
    private static final String CIT_DIGITAL_ENABLED = "cit_digital_enabled";
    /**
     * Public names for the codes that parseOutputControl returns (4, 1, 0 and 3). That method and
     * handleOutputControl compare against the literal numbers, so these constants must stay in
     * step with them.
     */
    public static final int DEVICE_ERROR_ROOTED = 4;
    public static final int DROP_BITRATE = 1;
    private static final String HDCP = "hdcp_enabled";
    public static final int NORMAL_PLAY = 0;
    public static final int OUTPUT_BLOCKING = 3;
    private static final String TAG = "HAPlayer_PowerPlayer";
    /**
     * DRM settings kept after setProperty applies them, so that setPeParams can give them to the
     * engine again on every restart. Cleared by release and resetPlayerState.
     */
    private DRMInfo drmInfo = null;
    /**
     * Set by the engine's buffer-finish event. While true, onBufferingUpdate reports 100 and the
     * start routines play even if the engine percentage is lower. Cleared on every seek and every
     * non-zero designated bitrate switch or audio switch, so playback waits for fresh buffering.
     */
    public boolean bufferFinished = false;
    /**
     * EIT state, fed by runInParent and checked by reportEit. resetPlayerState resets it and then
     * replaces it with a new instance.
     */
    public DtEit dtEit = new DtEit();
    /**
     * Native engine, created in initPePlayer and set to null by release. Only onPEPlayerEvent,
     * getAbsoluteTime, getPlayPosition, setOutputLatency, startPlayback, startPlaybackSimple and
     * release check it for null before use.
     */
    public PEPlayer pePlayer = null;
    /**
     * Stops prepare from running twice in one session. prepare, stop and resetPlayerState read and
     * write it only while holding the instance lock.
     */
    private boolean hasPrepared = false;
    /**
     * Maps each subtitle track name to its kind: 1 for names from the engine's first subtitle
     * list, 2 for names only in the second. Insertion order follows engine order, so
     * getSubtitleTracks returns the names in that order.
     */
    private Map<String, Integer> subtitleTrackMap = new LinkedHashMap<>();
    /**
     * Last percentage computed by onBufferingUpdate. The start routines compare it with 100 before
     * calling the engine's play.
     */
    public int bufferPercent = 0;
    /**
     * Keys that applyTrackParams sends again on the prepared event. restartPlayer refills it with
     * only SWITCH_SUBTITLES_TRACK, so the chosen subtitle is selected again on the restarted
     * stream.
     */
    private List<HASetParam> pendingSetParams = new ArrayList<>();
    /**
     * Surface around the VR renderer's texture, present only after createRenderSurface ran in VR
     * mode (vrMode above -1). Its presence tells stopPlayer, resetPlayerState and
     * createRenderSurface that MCRenderInterface must be destroyed.
     */
    private Surface renderSurface = null;
    /**
     * Counts checkPlayerStatus calls so that the DASH duration refresh runs only on every eleventh
     * call.
     */
    private int callCounter = 0;
    /**
     * True while blackout hides the video. While it is set, setProperties refuses every key except
     * SET_BLACK_SWITCH and returns 803.
     */
    private boolean blackOut = false;
    /**
     * First positive duration that getDuration read for VOD-style content. It is returned when
     * later engine reads are missing or non-positive. prepare and release reset it to 0.
     */
    private int vodDuration = 0;
    /**
     * Set when a seek reaches the engine. The next 100 percent buffering update or buffer-finish
     * event clears it and posts message 4 once.
     */
    private boolean seekPending = false;
    /**
     * Last positive program time from the engine. getPlayPosition returns it when the engine gives
     * null or a non-positive value.
     */
    private long lastProgramTime = 0L;
    /**
     * Last percentage posted as message 3. -1 means nothing has been posted since the last play,
     * seek or stop, which forces the next value out and adds a buffer trace report.
     */
    private int lastNotifiedBufferPercent = -1;

    /**
     * Registers one DmpListener for every callback kind. The decode type is stored both as the
     * current decode type and as the extra mode; resetPlayerState rebuilds playerPara from the
     * extra mode, so the first choice comes back even after the decoder-switch event has set
     * decode type 0. The logic thread starts before initPePlayer, which reports failures through
     * delayed messages.
     */
    public PowerPlayer(Context context, int decodeType, DmpListener dmpListener) {
        setOnPreparingListener(dmpListener);
        setOnPreparedListener(dmpListener);
        setOnBufferingUpdateListener(dmpListener);
        setOnCompletionListener(dmpListener);
        setOnErrorListener(dmpListener);
        setOnInfoListener(dmpListener);
        setOnSeekListener(dmpListener);
        setOnVideoSizeChangedListener(dmpListener);
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " Startup_KPI PowerPlayer init: decodeType = " + decodeType);
        this.playerPara.setDecodeType(decodeType);
        this.playerPara.setExtraMode(decodeType);
        setContext(context);
        startLogicThread();
        // The proxy filter state is reset only when initPePlayer returned 1, meaning both the
        // engine and the proxy initialised.
        if (initPePlayer() > 0) {
            this.playerProxy.setFilterState(0);
        }
    }

    /**
     * Creates the engine and the proxy and links them. Returns 1 on success, -1 when engine init
     * fails and -2 when proxy init fails. Each failure posts message 100 with code 116 and detail
     * 1 or 2 after 50 ms instead of throwing, so the constructor always completes.
     */
    private int initPePlayer() {
        this.pePlayer = new PEPlayer();
        this.playerProxy = new PlayerProxy();
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " Startup_KPI pePlayer_Init ");
        if (this.pePlayer.pePlayer_Init(this, this) < 0) {
            sendDelayedMessage(100, 116, 1, null, 50);
            return -1;
        }
        // Registers this object for bandwidth-switch and segment monitoring, which arrive through
        // onPEPlayerBWSwitchMonitor and onPEPlayerSegMonitor.
        this.pePlayer.setPEPlayerSetBWSwitchMonitorListener(this);
        this.pePlayer.setPEPlayerSetSegMonitorListener(this);
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " Startup_KPI initProxy ");
        if (!this.playerProxy.initProxy(this)) {
            sendDelayedMessage(100, 116, 2, null, 50);
            return -2;
        }
        // Gives the proxy's player id to the engine. restartPlayer sends it again before each new
        // URL so the engine stays tied to the same proxy.
        this.pePlayer.pePlayer_SetParam(258582178, Long.valueOf(this.playerProxy.getPlayerId()));
        this.playerProxy.setTimeZone(this.timeZone);
        return 1;
    }

    /**
     * Rebuilds subtitleTrackMap from the engine's two subtitle lists and returns the names. The
     * first list wins on duplicates. Example: first list [en, fr] and second list [fr, de] give
     * en→1, fr→1, de→2 and return [en, fr, de]. A null list is skipped, so two nulls give an empty
     * array. switchSubtitle calls this before every lookup, so the map always reflects the current
     * stream.
     */
    private String[] getSubtitleTracks() {
        String[] webvttArray = (String[]) this.pePlayer.pePlayer_GetInfo(494716318);
        String[] smpteArray = (String[]) this.pePlayer.pePlayer_GetInfo(292910742);
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " webvttArray:" + StringUtil.objectToString(webvttArray));
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " smpteArray:" + StringUtil.objectToString(smpteArray));
        this.subtitleTrackMap.clear();
        if (webvttArray != null) {
            for (int webvttIndex = 0; webvttIndex < webvttArray.length; webvttIndex++) {
                if (!this.subtitleTrackMap.containsKey(webvttArray[webvttIndex])) {
                    this.subtitleTrackMap.put(webvttArray[webvttIndex], 1);
                }
            }
        }
        if (smpteArray != null) {
            for (int smpteIndex = 0; smpteIndex < smpteArray.length; smpteIndex++) {
                if (!this.subtitleTrackMap.containsKey(smpteArray[smpteIndex])) {
                    this.subtitleTrackMap.put(smpteArray[smpteIndex], 2);
                }
            }
        }
        return this.subtitleTrackMap.keySet().toArray(new String[this.subtitleTrackMap.size()]);
    }

    /**
     * Returns the current subtitle from the engine's first source. If that is null or empty, it
     * asks the second source instead, whose answer may itself be null or empty.
     */
    private String getCurrentSubtitle() {
        String subtitle = (String) this.pePlayer.pePlayer_GetInfo(442120030);
        if (!TextUtils.isEmpty(subtitle)) {
            PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " getCurrentSubtitle webvttSubtitle:" + subtitle);
        } else {
            subtitle = (String) this.pePlayer.pePlayer_GetInfo(292910733);
            PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " getCurrentSubtitle smpteSubtitle:" + subtitle);
        }
        return subtitle;
    }

    /**
     * Returns per-session state to its defaults after stop or release. It does not call the
     * engine, so release can run it after the engine is gone.
     */
    private void resetPlayerState() {
        this.drmInfo = null;
        this.bufferFinished = false;
        // Cleared under the instance lock, the same lock prepare holds when it tests and sets this
        // flag.
        synchronized (this) {
            this.hasPrepared = false;
        }
        this.bufferPercent = 0;
        Map<String, Integer> subtitleTracks = this.subtitleTrackMap;
        if (subtitleTracks != null) {
            subtitleTracks.clear();
        }
        List<HASetParam> list = this.pendingSetParams;
        if (list != null) {
            list.clear();
        }
        this.callCounter = 0;
        this.blackOut = false;
        TimeShiftTimer timeShift = this.timeShiftTimer;
        if (timeShift != null) {
            timeShift.stop();
            this.timeShiftTimer = null;
        }
        // The VR renderer is destroyed only when one was created and VR mode is still on;
        // renderSurface is then set to null so it is not destroyed again.
        if (this.renderSurface != null && this.playerPara.getVrMode() > -1) {
            PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " MCRenderInterface.destroy");
            MCRenderInterface.destroy();
            this.renderSurface = null;
        }
        DtEit eit = this.dtEit;
        if (eit != null) {
            eit.reset();
        }
        // A fresh PlayerPara keeps only the original decode choice from extraMode. URL, content
        // type, stored parameters, position and history point are all dropped, so a caller must
        // set the data source again before the next prepare.
        PlayerPara para = new PlayerPara();
        para.setDecodeType(this.playerPara.getExtraMode());
        para.setExtraMode(this.playerPara.getExtraMode());
        this.playerPara = para;
        this.dtEit = new DtEit();
        this.traceReporter.reset();
    }

    /**
     * Reads the engine's current buffering percentage and passes it to onBufferingStart.
     * seekToTime and restartPlayer call this right after commanding the engine, so listeners see
     * buffering begin at once.
     */
    private void syncBufferPercent() {
        onBufferingStart(((Integer) this.pePlayer.pePlayer_GetInfo(209520269)).intValue());
    }

    /**
     * Resumes after suspend. With hardware decoding (decode type 1 or 2), suspend called
     * stopPlayer, so this always rebuilds the stream through restartPlayer. With software
     * decoding, the engine is reused where its state allows.
     */
    private void resumeOnly() {
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " resumeOnly()");
        this.playerPara.setSuspend(false);
        int contentType;
        if (1 == this.playerPara.getDecodeType() || 2 == this.playerPara.getDecodeType()) {
            PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " resumeOnly(): restart in hard decode");
            PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " #&#resumeOnly");
            postInfoMessage(1102, 0, null);
            if (this.playerPara.getContentType() == 2) {
                TimeShiftTimer timeShift = this.timeShiftTimer;
                // Before a hardware restart of time-shift, a timer offset further back than the
                // window is pulled in to the window length, so the restart never begins before the
                // oldest available point.
                if (timeShift != null && timeShift.getTsRelativeTimeFromNow() > this.playerPara.getMediaDuration()) {
                    this.timeShiftTimer.start(this.netMediaType);
                    this.timeShiftTimer.setTsRelativeTimeFromNow(this.playerPara.getMediaDuration());
                }
            }
            restartPlayer();
            return;
        }
        // Software decoding: live TV (1) restarts; time-shift (2) restarts the timer and proxy and
        // plays only when the user wants play; VOD-style (0 and 3) falls through to the state
        // check below; any other type does nothing.
        contentType = this.playerPara.getContentType();
        if (contentType != 0) {
            if (contentType != 1) {
                if (contentType == 2) {
                    if (this.playerPara.isUserPlay()) {
                        this.timeShiftTimer.start(this.netMediaType);
                    }
                    // DASH time-shift does not resume the proxy; only the engine is played.
                    if (this.netMediaType != NetMedia.DASH) {
                        this.playerProxy.resume();
                    } else {
                        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " resume(): tstv dash do play");
                    }
                    if (this.playerPara.isUserPlay()) {
                        // The engine is told to play only from state 5. The queued
                        // buffering-update event then decides, through onBufferingUpdate, whether
                        // playback proceeds.
                        if (this.pePlayer.pePlayer_GetState() == 5) {
                            this.pePlayer.pePlayer_Play();
                        }
                        postMessage(13, 205649550, 0, null);
                        return;
                    }
                    return;
                } else if (contentType != 3) {
                    return;
                }
            } else {
                PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " resumeOnly(): restart in tv");
                restartPlayer();
                return;
            }
        }
        // VOD-style content reuses the engine in state 5 or 3 and, in user play, queues a
        // buffering update. Any other state means the engine was stopped, so the stream restarts
        // from the stored position.
        if (this.pePlayer.pePlayer_GetState() == 5 || this.pePlayer.pePlayer_GetState() == 3) {
            PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " resumeOnly(): in vod");
            if (this.playerPara.isUserPlay()) {
                postMessage(13, 205649550, 0, null);
                return;
            }
            return;
        }
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " resumeOnly():restart in vod :" + this.pePlayer.pePlayer_GetState());
        restartPlayer();
    }

    /**
     * Handles the engine's buffer-finish event. In state 4 or 5 it only sets bufferFinished.
     * Otherwise it posts 100 percent if the state is 3, completes a pending seek with message 4,
     * and plays when the user wants play. Unlike onBufferingUpdate, it does not check suspend.
     */
    private void onBufferFinish() {
        this.bufferFinished = true;
        int playState = this.pePlayer.pePlayer_GetState();
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " PE_EVENT_BUFFER_FINISH statuts:" + playState);
        if (playState != 4 && playState != 5) {
            if (playState == 3) {
                postMessage(3, 100, 0, null);
            }
            if (this.seekPending) {
                this.seekPending = false;
                postMessage(4, 0, 0, null);
            }
            if (this.playerPara.isUserPlay()) {
                startPePlayer();
            }
        }
    }

    /**
     * Works out the buffering percentage, reports changes, and starts playback when buffering is
     * full. States 4 and 9 return early without touching bufferPercent.
     */
    private void onBufferingUpdate() {
        int playState = this.pePlayer.pePlayer_GetState();
        int peBufferSize = (Integer) this.pePlayer.pePlayer_GetInfo(209520535);
        int percentage;
        int currentBufferSize;
        // A negative engine buffer size is shown as 0; the value is used only in the log line.
        if (peBufferSize < 0) {
            currentBufferSize = 0;
        } else {
            currentBufferSize = peBufferSize;
        }
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " pe currentBufferSize is :" + currentBufferSize + "  playState:" + playState);
        if (playState == 4 || playState == 9) {
            PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " pe event buffer return playState is :" + playState);
            return;
        }
        // For time-shift, a positive program date from the engine is passed to the timer so that
        // it follows what is actually playing.
        if (this.timeShiftTimer != null) {
            Long programTime = (Long) this.pePlayer.pePlayer_GetInfo(442119822);
            PlayerLog.d(TAG, "PE_CONFIG_GET_PLAYING_PROGRAM_DATE:" + programTime);
            if (programTime != null && programTime > 0L) {
                this.timeShiftTimer.updateProgramDate(programTime.longValue());
            }
        }
        int percentage2 = (Integer) this.pePlayer.pePlayer_GetInfo(209520269);
        PlayerLog.d(TAG, "PE_CONFIG_GET_BUFFERING_PERCENT origen percentage :" + percentage2);
        if (this.bufferFinished) {
            percentage = 100;
        } else {
            percentage = percentage2;
        }
        // When play is not wanted (userPlay false or suspended) and the player is ready, the value
        // is forced to 100. Example: a paused session with the engine at 40 reports 100.
        if ((!this.playerPara.isUserPlay() || this.playerPara.isSuspend()) && isReady()) {
            PlayerLog.d(TAG, "modify  percentage to 100 ");
            percentage = 100;
        }
        PlayerLog.i(TAG, "PE_EVENT_BUFFERING_UPDATE currentPercent :" + percentage + ",last_notify_player_buffer_pct:" + this.lastNotifiedBufferPercent + ",status:" + this.playerPara.isUserPlay() + ",isSuspend" + this.playerPara.isSuspend() + ",peStatus:" + playState);
        // Messages go out only in states 3, 2 and 5, and only when the value changed, so repeated
        // 100s are posted once. The first report after a reset (-1) also records a buffer trace
        // event.
        if (playState == 3 || playState == 2 || playState == 5) {
            if (this.lastNotifiedBufferPercent == -1) {
                this.traceReporter.report(TraceEventType.TRACE_EVENT_TYPE_BUFFER, new Object[]{Integer.valueOf(1)});
            }
            if (this.lastNotifiedBufferPercent != percentage) {
                postMessage(3, percentage, 0, null);
                this.lastNotifiedBufferPercent = percentage;
            }
        }
        // bufferPercent is updated even when the state allowed no message, so the start routines
        // see the latest value.
        this.bufferPercent = percentage;
        // At 100 percent a pending seek is completed first. Playback then starts only with user
        // play and no suspend; time-shift also restarts its timer, and HLS time-shift resumes the
        // proxy.
        if (percentage >= 100) {
            if (this.seekPending) {
                this.seekPending = false;
                postMessage(4, 0, 0, null);
            }
            if (this.playerPara.isUserPlay() && !this.playerPara.isSuspend()) {
                PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " Startup_KPI startPEPlayer:");
                if (this.playerPara.getContentType() == 2) {
                    if (this.playerPara.isUserPlay()) {
                        this.timeShiftTimer.start(this.netMediaType);
                    }
                    if (this.netMediaType == NetMedia.HLS) {
                        this.playerProxy.resume();
                    }
                }
                startPePlayer();
            }
        }
    }

    /**
     * Gives the engine the current surface, or the VR render surface in VR mode, and then applies
     * the stored displayRect. redrawSurface skips the size update if the surface or rect is null.
     */
    @SuppressLint("NewApi")
    private void setPeSurface() {
        Surface surface = getSurface();
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " set PE Surface: " + surface);
        this.pePlayer.pePlayer_SetParam(558728097, createRenderSurface(surface));
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " set surface: ");
        redrawSurface(this.displayRect);
    }

    /**
     * While playing, checks the EIT data against a time: the play position for VOD-style content,
     * the absolute playing time otherwise. A valid result sets blackout on or off, posts event 820
     * with the blackout flag and the info, and may seek. switchBlackOut ignores requests that
     * match the current state, so calling it on every check changes something only on a
     * transition.
     */
    private void reportEit() {
        DtEit.EitInfo info;
        Long properties;
        if (isPlaying()) {
            if (this.playerPara.getContentType() == 0 || this.playerPara.getContentType() == 3) {
                properties = (long) getBufferedDuration();
            } else {
                properties = (Long) getProperties(HAGetParam.PLAYING_ABSOLUTE_TIME);
            }
            info = this.dtEit.check(properties.longValue());
            if (info.valid) {
                if (info.blackOut) {
                    switchBlackOut(1);
                } else {
                    switchBlackOut(0);
                }
                postMessage(200, 820, info.blackOut ? 1 : 0, info.info);
                PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " report the EIT info is :" + info.info);
                long seekSeconds = info.seekTime;
                // A non-negative seekTime is in seconds; it is multiplied by 1000 for seekTo, and
                // play -1 leaves userPlay as it is.
                if (seekSeconds >= 0L) {
                    PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " internal seek:" + (1000L * seekSeconds));
                    seekTo((int) seekSeconds * 1000, -1);
                }
                // The check time is recorded only for valid results, so invalid checks do not move
                // it forward.
                this.dtEit.setLastCheckTime(properties);
            }
        }
    }

    /**
     * For DASH time-shift only, takes the media duration from the engine. A known positive value
     * is replaced only by a different positive value. Example: old 7200000 and new 7190000 update
     * it; an old value of 0 or a new value of -1 leaves it unchanged. checkPlayerStatus calls this
     * periodically, and the prepared event calls it once.
     */
    private void updateDashDuration() {
        if (this.playerPara.getContentType() == 2 && this.netMediaType == NetMedia.DASH) {
            Object durationObject = this.pePlayer.pePlayer_GetInfo(243122910);
            if (durationObject == null) {
                PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " getDuration() object null ");
                return;
            }
            int newDuration = ((Integer) durationObject).intValue();
            int oldDuration = this.playerPara.getMediaDuration();
            PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " getDuration_1:newDuration = " + newDuration + " oldDuration:" + oldDuration);
            if (oldDuration > 0 && newDuration > 0 && oldDuration != newDuration) {
                this.playerPara.setMediaDuration(((Integer) durationObject).intValue());
            }
        }
    }

    private boolean checkUrlValid(String path) {
        if (TextUtils.isEmpty(path) || path.length() > 4095) {
            setLastError(30001001L);
            return false;
        }
        String trimPath = path.trim();
        if (trimPath.startsWith("offline://") || trimPath.startsWith("file://") || trimPath.startsWith("https://") || trimPath.startsWith("http://")) {
            return true;
        }
        setLastError(30001002L);
        return false;
    }

    /**
     * Valid only when the object has a non-empty videoAssets array and every entry has an http or
     * https url of at most 2048 characters and a bandwidth that is a positive whole number written
     * only in digits. Any parse error, missing key or wrong type is caught and gives false.
     * Example: bandwidth "800000" passes; 800000.5 and -1 fail.
     */
    private boolean isValidMultiMediaJson(String mediasJsonStr) {
        if (TextUtils.isEmpty(mediasJsonStr)) {
            return false;
        }
        try {
            JSONArray jsonArray = new JSONObject(mediasJsonStr).getJSONArray("videoAssets");
            if (jsonArray != null) {
                if (jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonItem = jsonArray.getJSONObject(i);
                        String url = jsonItem.getString("url");
                        int bandwidthValue = jsonItem.getInt("bandwidth");
                        if (!TextUtils.isDigitsOnly(jsonItem.getString("bandwidth")) || bandwidthValue <= 0 || url.length() > 2048 || (!url.startsWith("http://") && !url.startsWith("https://"))) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            PlayerLog.e(TAG, e);
            return false;
        }
    }

    /**
     * Turns a frame of width*height luma bytes followed by chroma bytes into packed ARGB ints, one
     * per pixel. For each 2x2 block, the first chroma value is read at frameSize plus the block
     * offset and used as v; the second is read a quarter frame further on and used as u. Width and
     * height must be even, and yuv needs at least 1.5 * frameSize bytes, or indexing throws.
     */
    public static int[] convertYUV420_NV21toARGB8888(byte[] yuv, int width, int height) {
        int frameSize = height * width;
        int[] rgb = new int[frameSize];
        int index = 0;
        int chromaOffset = 0;
        // each step converts a 2x2 block of luma samples sharing one chroma pair
        while (index < frameSize) {
            int y0 = yuv[index] & 0xff;
            int nextIndex = index + 1;
            int y1 = yuv[nextIndex] & 0xff;
            int belowIndex = width + index;
            int y2 = yuv[belowIndex] & 0xff;
            int belowNextIndex = belowIndex + 1;
            int y3 = yuv[belowNextIndex] & 0xff;
            int chromaIndex = frameSize + chromaOffset;
            int firstChroma = yuv[chromaIndex] & 0xff;
            int u = (yuv[frameSize / 4 + chromaIndex] & 0xff) - 128;
            int v = firstChroma - 128;
            rgb[index] = convertYUVtoARGB(y0, v, u);
            rgb[nextIndex] = convertYUVtoARGB(y1, v, u);
            rgb[belowIndex] = convertYUVtoARGB(y2, v, u);
            rgb[belowNextIndex] = convertYUVtoARGB(y3, v, u);
            // Example with width 4 and height 2: blocks start at 0 and at 2. After the block at 2,
            // (2+2) % 4 is 0, so index becomes 6 and then 8, which ends the loop. Chroma is read
            // from bytes 8, 9 and then 10, 11.
            if (index != 0 && (index + 2) % width == 0) {
                index = belowIndex;
            }
            index += 2;
            chromaOffset++;
        }
        return rgb;
    }

    /**
     * Uses fixed weights on one luma value and two chroma values, each already reduced by 128: b =
     * y + 1.772u, g = y − (0.714v + 0.344u), r = y + 1.402v, each cut off to 0..255. Example: y
     * 100, u 0, v 50 give r 170, g 65, b 100.
     */
    private static int convertYUVtoARGB(int y, int v, int u) {
        float uValue = u;
        int b = (int) (1.772F * uValue) + y;
        float vValue = v;
        int g = y - (int) (0.714F * vValue + uValue * 0.344F);
        int r = y + (int) (vValue * 1.402F);
        if (b > 255) {
            b = 255;
        } else if (b < 0) {
            b = 0;
        }
        if (g > 255) {
            g = 255;
        } else if (g < 0) {
            g = 0;
        }
        if (r > 255) {
            r = 255;
        } else if (r < 0) {
            r = 0;
        }
        // Packs alpha 0xff in the top byte, red in bits 16-23, green in bits 8-15 and blue in the
        // low byte.
        return b | (0xff000000 | r << 16 | g << 8);
    }

    /**
     * Wraps the caller's string as a quoted JSON string value, under a live key for content types
     * 1 and 2 or under a VOD key otherwise, and passes the document to DmpBase.setJsonConfig.
     * JSONObject.quote escapes quotes and backslashes, so the text always arrives as one string
     * value, never as nested JSON.
     */
    private void setInitialBufferConfig(String jsonStr) {
        String config;
        int contentType = this.playerPara.getContentType();
        if (contentType == 1 || contentType == 2) {
            config = "{\"INITIIAL_BUFFER_START_UP_PARA\": { \"INITIIAL_BUFFER_LIVE_TV\":" + JSONObject.quote(jsonStr) + "}}";
        } else {
            config = "{\"INITIIAL_BUFFER_START_UP_PARA\": { \"INITIIAL_BUFFER_VOD\":" + JSONObject.quote(jsonStr) + "}}";
        }
        if (config.length() > 0) {
            PlayerLog.i(TAG, "setAlgPara:" + config);
            DmpBase.setJsonConfig(config);
        }
    }

    /**
     * An empty or null name turns subtitles off: the first switch target is cleared and parameter
     * 492677017 is set to 0. Otherwise the track list is refreshed and the name is looked up. Kind
     * 1 switches the first path and sets the parameter to 0; kind 2 sets it to 1, passes the name,
     * and clears the first path. An unknown name changes nothing, including the stored subtitle
     * track.
     */
    private void switchSubtitle(String textTrack) {
        Integer disabled = 0;
        if (TextUtils.isEmpty(textTrack)) {
            this.pePlayer.pePlayer_Switch(494716828, "");
            this.pePlayer.pePlayer_SetParam(492677017, disabled);
            return;
        }
        getSubtitleTracks();
        if (this.subtitleTrackMap.containsKey(textTrack)) {
            Integer subtitleType = this.subtitleTrackMap.get(textTrack);
            if (subtitleType.intValue() == 1) {
                PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " switch to webvtt:" + textTrack);
                this.pePlayer.pePlayer_Switch(494716828, textTrack);
                this.pePlayer.pePlayer_SetParam(492677017, disabled);
            } else if (subtitleType.intValue() == 2) {
                PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " switch to smpte:" + textTrack);
                this.pePlayer.pePlayer_SetParam(492677017, Integer.valueOf(1));
                this.pePlayer.pePlayer_SetParam(492677014, textTrack);
                this.pePlayer.pePlayer_Switch(494716828, "");
            }
            this.playerPara.setSubtitleTrack(textTrack);
        }
    }

    /**
     * Seeks to timeStamp, in the same unit reportEit uses (seconds × 1000). Live TV ignores seeks.
     * VOD-style content clamps the position to one second before the engine duration; time-shift
     * turns the position into an engine offset that depends on the media kind. Each path except
     * the failure branch sets seekPending, so the next full-buffer event posts message 4.
     */
    private void seekToTime(int timeStamp) {
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " seekToTime  timeStamp = " + timeStamp);
        int contentType = this.playerPara.getContentType();
        if (contentType == 1) {
            PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " TV  player not support seek");
            return;
        }
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " #&#seekToTime");
        postInfoMessage(1102, 0, null);
        // Cleared so that a buffer-finish from before the seek cannot let playback start before
        // new data arrives.
        this.bufferFinished = false;
        int newSeekPosition = timeStamp;
        // Example: 5000 becomes 4999, while 2 stays 2.
        if (newSeekPosition > 2) {
            newSeekPosition--;
        }
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " seekToTime contentType: " + this.playerPara.getContentType());
        beforeSeek(this);
        if (contentType != 0 && contentType != 3) {
            if (contentType == 2) {
                this.seekPending = true;
                switch (PowerPlayer$1.$SwitchMap$com$huawei$playerinterface$NetMedia[this.netMediaType.ordinal()]) {
                    case 1:
                        // Case 1 raises a request under 100 to 100, so the engine offset is at
                        // most the duration minus 100.
                        if (timeStamp < 100) {
                            newSeekPosition = 100;
                        }
                        // The engine offset is counted back from the end of the window. Example:
                        // duration 3600000 and request 600001 give position 600000 and an engine
                        // seek to 3000000, and the timer holds that same distance from now.
                        if (this.pePlayer.pePlayer_SeekTo(this.playerPara.getMediaDuration() - newSeekPosition) == 0) {
                            syncBufferPercent();
                            this.timeShiftTimer.setTsRelativeTimeFromNow(this.playerPara.getMediaDuration() - newSeekPosition);
                            this.timeShiftTimer.pause();
                            this.playerPara.setPosition(newSeekPosition);
                            break;
                        }
                        // When the engine refuses the seek, the pending flag is cleared and
                        // listeners receive 100 percent and message 4 at once, so for the caller
                        // the seek still completes.
                        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " seekToTime failed");
                        this.seekPending = false;
                        notifyBufferingPercent(100);
                        postMessage(4, 0, 0, null);
                        break;
                    case 2: {
                        // Case 2 offsets from the engine's current DVR length: offset =
                        // dvrDuration − mediaDuration − 1 + position. Example: DVR 7200000, media
                        // 3600000 and position 599999 give 4199998.
                        int dvrDuration = (Integer) this.pePlayer.pePlayer_GetInfo(243122910);
                        this.timeShiftTimer.setTsRelativeTimeFromNow(this.playerPara.getMediaDuration() - newSeekPosition);
                        this.timeShiftTimer.pause();
                        int offset = dvrDuration - this.playerPara.getMediaDuration() - 1 + newSeekPosition;
                        this.seekPending = true;
                        this.pePlayer.pePlayer_SeekTo(offset);
                        syncBufferPercent();
                        break;
                    }
                    // Other kinds clamp the position to the duration, store the distance from now
                    // in the timer, pass the timer's first segment program date to the proxy, and
                    // then seek the engine to 0.
                    default: {
                        if (newSeekPosition > this.playerPara.getMediaDuration()) {
                            newSeekPosition = this.playerPara.getMediaDuration();
                        }
                        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " seekToTime: playPara.getMediaDuration: " + this.playerPara.getMediaDuration() + ",seekTime:" + newSeekPosition);
                        this.timeShiftTimer.setTsRelativeTimeFromNow(this.playerPara.getMediaDuration() - newSeekPosition);
                        this.timeShiftTimer.pause();
                        this.seekPending = true;
                        // The timer is paused and, in user play, started again at once, so it
                        // keeps counting from the new offset.
                        if (this.playerPara.isUserPlay()) {
                            this.timeShiftTimer.start(this.netMediaType);
                        }
                        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " set pe play seek time:" + this.timeShiftTimer.getTsRelativeTimeFromNow());
                        this.playerProxy.setFirstSegmentPdt(this.timeShiftTimer.getFirstSegmentPdt());
                        this.pePlayer.pePlayer_SeekTo(0);
                        break;
                    }
                }
            }
            return;
        }
        // VOD-style content takes the duration from the engine before clamping. Example: duration
        // 100000 and request 99500 give 99000; request 5000 gives 4999.
        this.playerPara.setMediaDuration(((Integer) this.pePlayer.pePlayer_GetInfo(243122910)).intValue());
        if (timeStamp > this.playerPara.getMediaDuration() - 1000) {
            newSeekPosition = this.playerPara.getMediaDuration() - 1000;
        }
        this.seekPending = true;
        this.pePlayer.pePlayer_SeekTo(newSeekPosition);
        this.playerPara.setPosition(newSeekPosition);
        syncBufferPercent();
    }

    /**
     * Mode 0 or 1 selects aspect type 0 or 1 with zero ratios under software decoding. Under
     * hardware decoding (type 1 or 2), both go to setVideoScaleHardCode, which only logs. Other
     * modes are ignored.
     */
    private void setVideoScalingMode(int mode) {
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " setVideoScalingMode : mode = " + mode);
        if (mode != 0) {
            if (mode == 1) {
                if (1 == this.playerPara.getDecodeType() || 2 == this.playerPara.getDecodeType()) {
                    setVideoScaleHardCode(1, 0, 0);
                } else {
                    setVideoAspectRatio(1, 0, 0);
                }
            }
        } else if (1 == this.playerPara.getDecodeType() || 2 == this.playerPara.getDecodeType()) {
            setVideoScaleHardCode(0, 0, 0);
        } else {
            setVideoAspectRatio(0, 0, 0);
        }
    }

    /**
     * Turns blackout on with 1 (event 803) or off with 0 (event 804). A request that matches the
     * current state, or any other value, returns -1 and does not touch the engine. Example:
     * blackOut false and status 1 sets both engine parameters to 1, redraws, sets the flag, posts
     * 803 and returns 803; sending 1 again returns -1.
     */
    private int switchBlackOut(int blackStatus) {
        int eventCode;
        if (blackStatus == 1) {
            eventCode = 803;
        } else if (blackStatus != 0) {
            return -1;
        } else {
            eventCode = 804;
        }
        if ((!this.blackOut || blackStatus != 0) && (this.blackOut || blackStatus != 1)) {
            return -1;
        }
        this.pePlayer.pePlayer_SetParam(187785933, Integer.valueOf(blackStatus));
        this.pePlayer.pePlayer_SetParam(540107469, Integer.valueOf(blackStatus));
        this.pePlayer.pePlayer_RedrawFrame();
        this.blackOut = !this.blackOut;
        postMessage(200, eventCode, 0, null);
        return eventCode;
    }

    /**
     * Sets the same two engine parameters that the blackout-on path uses to 1 and redraws, without
     * changing blackOut, so setProperties keeps accepting keys.
     */
    @Override
    public void closePlayer() {
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " removeFrame");
        Integer muted = 1;
        this.pePlayer.pePlayer_SetParam(187785933, muted);
        this.pePlayer.pePlayer_SetParam(540107469, muted);
        this.pePlayer.pePlayer_RedrawFrame();
    }

    /**
     * Stops the engine but keeps session settings. The buffering counters are reset, the VR
     * renderer is destroyed, and the time-shift timer is paused rather than dropped, so a later
     * restartPlayer can use its offset. Any pending seek is dropped.
     */
    @Override
    public void stopPlayer() {
        this.bufferPercent = 0;
        this.lastNotifiedBufferPercent = -1;
        if (this.renderSurface != null && this.playerPara.getVrMode() > -1) {
            PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " MCRenderInterface.destroy");
            MCRenderInterface.destroy();
            this.renderSurface = null;
        }
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " before pePlayer_Stop");
        this.pePlayer.pePlayer_Stop();
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " end pePlayer_Stop");
        TimeShiftTimer timeShiftTimer = this.timeShiftTimer;
        if (timeShiftTimer != null) {
            timeShiftTimer.pause();
        }
        this.seekPending = false;
    }

    /**
     * Reads the engine's buffering error detail. A positive value becomes the last error, 0 sets
     * 90004000, and a negative value leaves the last error as it was.
     */
    @Override
    public void resetStream() {
        int vmxInfo = (Integer) this.pePlayer.pePlayer_GetInfo(288424924);
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " getBufferCheckError():  PE_CONFIG_GET_BUFFERRING_ERROR_INFO:" + vmxInfo);
        if (vmxInfo > 0) {
            setLastError((long) vmxInfo);
        }
        if (vmxInfo == 0) {
            setLastError(90004000L);
        }
    }

    /**
     * Start routine used by onResume's default branch. It marks user play and ready, does nothing
     * in state 4, and acts only once buffering is full or finished. States 3 and 2 instead run
     * onBufferingUpdate, which starts playback itself.
     */
    public void periodicDebugCheck() {
        if (logIfActive(TAG, "InstanceId:" + this.instanceId + " start()")) {
            this.playerPara.setUserPlay(true);
            setReady(true);
            int status = this.pePlayer.pePlayer_GetState();
            PlayerLog.i(TAG, "Startup_KPI start():playerState = " + status + " percentage:" + this.bufferPercent + " bufferFinish:" + this.bufferFinished);
            if (status != 4) {
                if (this.bufferPercent >= 100 || this.bufferFinished) {
                    if (status != 3 && status != 2) {
                        status = this.pePlayer.pePlayer_GetState();
                        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " Startup_KPI start():playerState = " + status);
                        int contentType = this.playerPara.getContentType();
                        if (contentType != 0) {
                            if (contentType == 1) {
                                PlayerLog.d(TAG, "InstanceId:" + this.instanceId + "  start():" + 1);
                                startPePlayer();
                                return;
                            }
                            // Time-shift always restarts the timer in user play, but only HLS
                            // plays here. Example: window 3600000 and timer 3700000 from now call
                            // seekTo(0, 1) instead of playing; a timer within the window resumes
                            // the proxy and plays.
                            if (contentType == 2) {
                                if (this.playerPara.isUserPlay()) {
                                    this.timeShiftTimer.start(this.netMediaType);
                                }
                                if (this.netMediaType == NetMedia.HLS) {
                                    if (this.timeShiftTimer.getTsRelativeTimeFromNow() > this.playerPara.getMediaDuration()) {
                                        seekTo(0, 1);
                                        return;
                                    }
                                    this.playerProxy.resume();
                                    startPePlayer();
                                }
                                return;
                            } else if (contentType != 3) {
                                return;
                            }
                        }
                        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + "  start():playerstate is PEState.PE_STATE_PAUSE,call ->startPEPlayer;");
                        startPePlayer();
                        return;
                    }
                    PlayerLog.i(TAG, "onPeBufferUpdate in start  ");
                    onBufferingUpdate();
                }
            }
        }
    }

    /**
     * Plays the engine. Setting lastNotifiedBufferPercent to -1 makes the next buffering update
     * post its value, the time-shift timer restarts if there is one, and message 15 is posted.
     */
    public void startPePlayer() {
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " startPEPlayer pePlayer_Play kpi_sdk_play,upTime=" + DmpBase.getUpTime());
        this.lastNotifiedBufferPercent = -1;
        this.pePlayer.pePlayer_Play();
        TimeShiftTimer timeShift = this.timeShiftTimer;
        if (timeShift != null) {
            timeShift.start(this.netMediaType);
        }
        postMessage(15, 0, 0, null);
    }

    /**
     * Sends stored parameters again after a restart. Only the listed keys that have a stored value
     * are sent, each through setProperties so the type check and side effects run again. While
     * blackOut is set, setProperties refuses these keys.
     */
    public void setPeParams() {
        for (HASetParam hv : new HASetParam[]{HASetParam.HLS_LIVE_PLAYLIST_SIZE_LIMIT, HASetParam.SET_BUFFERING_TIME, HASetParam.DEFAULT_BITRATE, HASetParam.DEFAULT_BUFFER_SIZE, HASetParam.MAX_PLAYER_BITRATE, HASetParam.MIN_PLAYER_BITRATE, HASetParam.MAX_BITRATE, HASetParam.MIN_BITRATE, HASetParam.SET_CC_ONOFF, HASetParam.SUBTITLE_FONT_FILE_PATH, HASetParam.SET_PLAY_BUFFER_PARA, HASetParam.SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD, HASetParam.VIDEO_TYPE, HASetParam.SET_PLAY_SPEED, HASetParam.SET_LOW_LATENCY_CONTENT}) {
            if (this.playerPara.getParam(hv) != null) {
                setProperties(hv, this.playerPara.getParam(hv));
            }
        }
        // Audio and subtitle tracks and DRM settings go straight to the engine, since the new URL
        // needs them before start.
        this.pePlayer.pePlayer_SetParam(238880145, this.playerPara.getAudioTrack());
        this.pePlayer.pePlayer_SetParam(238880606, this.playerPara.getSubtitleTrack());
        DRMInfo dRMInfo = this.drmInfo;
        if (dRMInfo != null) {
            dRMInfo.setDRMInfo(this.pePlayer);
        }
        // A stored designated bitrate and then a stored smooth-switch bitrate are each written as
        // the default bitrate. The smooth one is written last, so it takes effect if both are
        // stored.
        Object designatedBitrate = this.playerPara.getParam(HASetParam.DESIGNATED_BITRATE);
        if (designatedBitrate != null) {
            this.pePlayer.pePlayer_SetParam(HASetParam.DEFAULT_BITRATE.getPeKey(), designatedBitrate);
        }
        if (this.playerPara.getParam(HASetParam.SWITCH_BANDWIDTH_SMOOTH) != null) {
            this.pePlayer.pePlayer_SetParam(HASetParam.DEFAULT_BITRATE.getPeKey(), this.playerPara.getParam(HASetParam.SWITCH_BANDWIDTH_SMOOTH));
        }
    }

    /**
     * Runs on the prepared event. It sends each pending key that has a stored value through
     * setProperties; after a restart this is the subtitle track, so switchSubtitle runs against
     * the new stream's track list.
     */
    public void applyTrackParams() {
        for (HASetParam param : this.pendingSetParams) {
            if (this.playerPara.getParam(param) != null) {
                setProperties(param, this.playerPara.getParam(param));
            }
        }
    }

    /**
     * Rebuilds playback on the existing engine: restart count reset, player id and URL sent again,
     * surface attached again, then the start point set. VOD-style content starts from the stored
     * position. DASH time-shift starts from the timer offset. Other time-shift kinds give the
     * first segment program date to both the proxy and the engine.
     */
    public void restartPlayer() {
        int contentType = this.playerPara.getContentType();
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " restartPlayer content type:" + contentType);
        this.playerPara.setRestartCount(0);
        this.pePlayer.pePlayer_SetParam(258582178, Long.valueOf(this.playerProxy.getPlayerId()));
        this.pePlayer.pePlayer_SetUrl(this.playerPara.getPlayUrl());
        setPeSurface();
        if (contentType == 0 || contentType == 3) {
            this.pePlayer.pePlayer_SetParam(208754334, Integer.valueOf(this.playerPara.getPosition()));
            PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " restartPlayer play position:" + this.playerPara.getPosition());
        } else if (contentType == 2) {
            if (this.playerPara.isUserPlay()) {
                this.timeShiftTimer.start(this.netMediaType);
            }
            if (this.netMediaType == NetMedia.DASH) {
                PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " getTsRelativeTimeFromNow PE_CONFIG_SET_BREAKPOINT:" + this.timeShiftTimer.getTsRelativeTimeFromNow());
                this.pePlayer.pePlayer_SetParam(208754334, Integer.valueOf(this.timeShiftTimer.getTsRelativeTimeFromNow()));
            } else {
                this.playerProxy.setFirstSegmentPdt(this.timeShiftTimer.getFirstSegmentPdt());
                PlayerLog.d(TAG, "set pe PE_CONFIG_SET_LIVE_FIRST_SEGMENT_PDT: " + this.timeShiftTimer.getFirstSegmentPdt());
                this.pePlayer.pePlayer_SetParam(373413534, Long.valueOf(this.timeShiftTimer.getFirstSegmentPdt()));
            }
        }
        // Stored parameters must reach the engine before pePlayer_Start. Parameter 490543002 is
        // set to 1 just before start, as prepare also does.
        setPeParams();
        this.pePlayer.pePlayer_SetParam(490543002, Integer.valueOf(1));
        this.pePlayer.pePlayer_Start();
        syncBufferPercent();
        // Cleared after start, so only SWITCH_SUBTITLES_TRACK is replayed when this restart
        // reports prepared.
        this.pendingSetParams.clear();
        this.pendingSetParams.add(HASetParam.SWITCH_SUBTITLES_TRACK);
    }

    /**
     * Returns the engine's program time only in state 4. With no engine, any other state, or a
     * null answer, it returns -1.
     */
    @Override
    public long getAbsoluteTime() {
        Long realTime = -1L;
        PEPlayer pEPlayer = this.pePlayer;
        if (!(pEPlayer == null || pEPlayer.pePlayer_GetState() != 4)) {
            realTime = (Long) this.pePlayer.pePlayer_GetInfo(442119822);
        }
        return realTime != null ? realTime.longValue() : -1L;
    }

    /**
     * Start routine for the first media kind in onResume. It works like periodicDebugCheck, except
     * that time-shift always plays after adjusting the offset: a negative offset seeks the engine
     * to 0, and an offset beyond the window is reset to the window and seeks to duration − 1.
     * Example: window 3600000 and timer 3700000 set the timer to 3600000 and seek to 3599999.
     */
    public void startPlayback() {
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + "  start()");
        if (!logIfActive(TAG, "InstanceId:" + this.instanceId + " start()")) {
            return;
        }
        if (this.pePlayer != null) {
            this.playerPara.setUserPlay(true);
            setReady(true);
            int status = this.pePlayer.pePlayer_GetState();
            PlayerLog.i(TAG, "Startup_KPI start():playerState = " + status + " percentage:" + this.bufferPercent + " bufferFinish:" + this.bufferFinished);
            if (status != 4) {
                if (this.bufferPercent >= 100 || this.bufferFinished) {
                    if (status != 3 && status != 2) {
                        status = this.pePlayer.pePlayer_GetState();
                        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " Startup_KPI start():playerState = " + status);
                        int contentType = this.playerPara.getContentType();
                        if (contentType != 0) {
                            if (contentType == 1) {
                                startPePlayer();
                                return;
                            }
                            if (contentType == 2) {
                                if (this.playerPara.isUserPlay()) {
                                    this.timeShiftTimer.start(this.netMediaType);
                                }
                                if (this.timeShiftTimer.getTsRelativeTimeFromNow() < 0) {
                                    this.pePlayer.pePlayer_SeekTo(0);
                                } else if (this.timeShiftTimer.getTsRelativeTimeFromNow() > this.playerPara.getMediaDuration()) {
                                    this.timeShiftTimer.setTsRelativeTimeFromNow(this.playerPara.getMediaDuration());
                                    this.pePlayer.pePlayer_SeekTo(this.playerPara.getMediaDuration() - 1);
                                }
                                startPePlayer();
                                return;
                            } else if (contentType != 3) {
                                return;
                            }
                        }
                        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + "  start():playerstate is PEState.PE_STATE_PAUSE,call -> startPEPlayer;");
                        startPePlayer();
                        return;
                    }
                    PlayerLog.i(TAG, "onPeBufferUpdate in start  ");
                    onBufferingUpdate();
                }
            }
        } else {
            PlayerLog.e(TAG, "InstanceId:" + this.instanceId + "  start() :failed, pePlayer is null");
        }
    }

    /**
     * Start routine for the second media kind in onResume. In states 3 and 2 it leaves the start
     * to onBufferingUpdate. Otherwise it plays directly for content types 0, 2 and 3; live TV does
     * not start here. status is reused to hold the content type.
     */
    public void startPlaybackSimple() {
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + "  start()");
        if (!logIfActive(TAG, "InstanceId:" + this.instanceId + " start()")) {
            return;
        }
        if (this.pePlayer != null) {
            this.playerPara.setUserPlay(true);
            setReady(true);
            int status = this.pePlayer.pePlayer_GetState();
            PlayerLog.i(TAG, "Startup_KPI start():playerState = " + status + " percentage:" + this.bufferPercent + " bufferFinish:" + this.bufferFinished);
            if (status != 4) {
                if (this.bufferPercent >= 100 || this.bufferFinished) {
                    if (status == 3 || status == 2) {
                        PlayerLog.i(TAG, "onPeBufferUpdate in start  ");
                        onBufferingUpdate();
                        return;
                    }
                    status = this.playerPara.getContentType();
                    if (status == 0 || status == 2 || status == 3) {
                        startPePlayer();
                    }
                }
            }
        } else {
            PlayerLog.e(TAG, "InstanceId:" + this.instanceId + "  start() :failed, pePlayer is null");
        }
    }

    public void setNetMedia(NetMedia mediaType) {
        this.netMediaType = mediaType;
    }

    /**
     * Serves getCurrentPosition and reportEit as the play position. Live TV gives the media
     * duration. Time-shift gives duration minus timer offset, never below 0. VOD-style content
     * reads engine progress in states 4 or 6 and stores it, using the stored position when
     * progress is negative. Other types give 0. Example: duration 3600000 and offset 600000 give
     * 3000000; offset 3700000 gives 0.
     */
    @Override
    public int getBufferedDuration() {
        int mediaDuration;
        int contentType = this.playerPara.getContentType();
        int i = 0;
        if (contentType != 0) {
            if (contentType == 1) {
                return this.playerPara.getMediaDuration();
            }
            if (contentType == 2) {
                PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " getMediaDuration:" + this.playerPara.getMediaDuration() + ",getTsRelativeTimeFromNow:" + this.timeShiftTimer.getTsRelativeTimeFromNow());
                mediaDuration = this.playerPara.getMediaDuration() - this.timeShiftTimer.getTsRelativeTimeFromNow();
                if (mediaDuration < 0) {
                    return i;
                }
                return mediaDuration;
            } else if (contentType != 3) {
                return i;
            }
        }
        if (4 == this.pePlayer.pePlayer_GetState() || 6 == this.pePlayer.pePlayer_GetState()) {
            int progress = (Integer) this.pePlayer.pePlayer_GetInfo(442120087);
            if (progress < 0) {
                int position = this.playerPara.getPosition();
                PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " getPlayerPosition:" + position);
                return position;
            }
            this.playerPara.setPosition(progress);
        }
        i = this.playerPara.getPosition();
        return i;
    }

    /**
     * Passes the value to the proxy as its time zone; setProperty routes the DVR time key here for
     * every kind except DASH.
     */
    public void setProxyParam(int time) {
        this.playerProxy.setTimeZone(time);
    }

    /**
     * Returns 0 when logIfActive reports false, otherwise the position from getBufferedDuration.
     */
    @Override
    public int getCurrentPosition() {
        if (!logIfActive(TAG, "InstanceId:" + this.instanceId + " getCurrentPosition()")) {
            return 0;
        }
        int bugTime = getBufferedDuration();
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " getCurrentPosition() :" + bugTime);
        return bugTime;
    }

    /**
     * For VOD and content type 3 the first positive duration the engine reports is cached in vodDuration.
     * If the engine later returns null or a non-positive value, that cached figure is returned
     * instead. State 7 skips the engine query. Content type 1 always reports 0.
     */
    @Override
    public int getDuration() {
        if (!logIfActive(TAG, "InstanceId:" + this.instanceId + " getDuration()")) {
            return 0;
        }
        int contentType = this.playerPara.getContentType();
        if (contentType != 0 && contentType != 3) {
            // Live TV forces the stored duration to 0. Time-shift and other types return the
            // stored duration without asking the engine.
            if ((contentType != 2 || this.netMediaType == NetMedia.DASH) && contentType == 1) {
                this.playerPara.setMediaDuration(0);
            }
        } else if (this.pePlayer.pePlayer_GetState() != 7) {
            Object durationObject = this.pePlayer.pePlayer_GetInfo(243122910);
            if (durationObject == null) {
                PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " getDuration() object null ");
            } else {
                this.playerPara.setMediaDuration(((Integer) durationObject).intValue());
            }
            if (this.vodDuration > 0 && (durationObject == null || ((Integer) durationObject).intValue() <= 0)) {
                PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " getDuration() :contentType = " + contentType + " vodDuration:" + this.vodDuration);
                return this.vodDuration;
            }
            if (this.vodDuration == 0 && durationObject != null && ((Integer) durationObject).intValue() > 0) {
                this.vodDuration = (Integer) durationObject;
            }
        }
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " getDuration() :contentType = " + contentType + " mediaDuration:" + this.playerPara.getMediaDuration());
        return this.playerPara.getMediaDuration();
    }

    /**
     * Answers each HAGetParam from an engine query, a proxy call or a stored value; keys without a
     * case here go to the parent. Returns null when logIfActive reports false. Engine-backed
     * branches may leave null, except the current bitrate, which falls back to -1.
     */
    @Override
    public Object getProperties(HAGetParam key) {
        int i = 0;
        if (!logIfActive(TAG, "InstanceId:" + this.instanceId + " getProperties():" + key)) {
            return null;
        }
        Object obj = null;
        switch (PowerPlayer$1.$SwitchMap$com$huawei$playerinterface$parameter$HAGetParam[key.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                obj = this.pePlayer.pePlayer_GetInfo(key.getPeKey());
                break;
            case 18:
                obj = getCurrentSubtitle();
                break;
            case 19:
                obj = getSubtitleTracks();
                break;
            case 20:
                obj = "";
                break;
            case 21:
                obj = new String[0];
                break;
            case 22: {
                // Closed-caption names with duplicates removed by buildSubtitleMap, in engine
                // order. The result is null when the engine has no list.
                PECCMulLangs infos = (PECCMulLangs) this.pePlayer.pePlayer_GetInfo(288675286);
                if (infos != null) {
                    Map<String, Integer> cc = buildSubtitleMap(infos);
                    obj = new ArrayList<>(cc.keySet());
                }
                break;
            }
            case 23: {
                PEVideoInfo videoInfo = (PEVideoInfo) this.pePlayer.pePlayer_GetInfo(541951001);
                obj = videoInfo != null ? Integer.valueOf(videoInfo.getBitrate()) : Integer.valueOf(-1);
                break;
            }
            case 24: {
                PEVideoInfo videoInfo2 = (PEVideoInfo) this.pePlayer.pePlayer_GetInfo(541951001);
                if (videoInfo2 != null) {
                    obj = videoInfo2.getVmosCodecType();
                }
                break;
            }
            case 25:
                obj = PEPlayer.pePlayer_GetVersion();
                break;
            case 26:
                obj = this.playerProxy.getBitrates();
                break;
            case 27:
                obj = (int) this.playerProxy.getDownloadSpeed();
                break;
            case 28:
            case 29:
                obj = this.playerProxy.getPlaylistInfo();
                break;
            case 30:
                obj = this.pePlayer.pePlayer_GetState();
                break;
            case 31:
                obj = this.playerProxy.getBitrates().length;
                break;
            case 32:
                obj = this.playerPara.getPlayUrl();
                break;
            case 33:
                obj = this.playerProxy.getSegmentCount();
                break;
            case 34:
                obj = this.playerPara.getContentType();
                break;
            case 35: {
                // Turns the engine's current bitrate into its index in the proxy's bitrate list.
                // Example: list [500000, 1000000, 2000000] and bitrate 1000000 give 1. A null
                // bitrate or no match gives 0, the same answer as the first entry.
                Integer bitrate = (Integer) this.pePlayer.pePlayer_GetInfo(442118945);
                obj = 0;
                if (bitrate != null) {
                    int[] trackBitrateList = this.playerProxy.getBitrates();
                    for (; i < trackBitrateList.length; i++) {
                        if (trackBitrateList[i] == bitrate.intValue()) {
                            obj = i;
                            break;
                        }
                    }
                }
                break;
            }
            case 36:
                obj = this.playerProxy.getStreamInfo();
                break;
            case 37:
                obj = this.playerProxy.getBufferInfo();
                break;
            case 38:
                obj = this.playerProxy.getNetworkInfo();
                break;
            case 39:
                obj = this.playerPara.isUserPlay();
                break;
            case 40:
                obj = getPlaybackInfo();
                break;
            case 41:
                obj = this.playerProxy.getDownloadInfo();
                break;
            case 42: {
                PEVideoFrame frame;
                // A frame is fetched only under software decoding (type 0). Otherwise the result
                // stays null.
                if (this.playerPara.getDecodeType() == 0) {
                    frame = (PEVideoFrame) this.pePlayer.pePlayer_GetData(PEDataType.PE_DATA_TYPE_VIDEO_FRAME);
                } else {
                    frame = null;
                }
                if (frame != null) {
                    obj = frameToBitmap("/sdcard/dmp_video.jpg", frame);
                }
                break;
            }
            case 43:
                obj = this.playerPara.getDecodeType();
                break;
            case 44:
                obj = this.timeZone;
                break;
            default:
                obj = super.getProperties(key);
                break;
        }
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " getProperties:" + key + "  value:" + StringUtil.objectToString(obj));
        return obj;
    }

    @Override
    public int getVideoHeight() {
        if (!logIfActive(TAG, "InstanceId:" + this.instanceId + " getVideoHeight()")) {
            return 0;
        }
        // Width and height come from the engine's current video info; each getter returns 0 when
        // inactive or when the info is null.
        PEVideoInfo videoInfo = (PEVideoInfo) this.pePlayer.pePlayer_GetInfo(541951001);
        if (videoInfo != null) {
            return videoInfo.getHeight();
        }
        PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " getVideoHeight():failed,videoInfo is null");
        return 0;
    }

    @Override
    public int getVideoHeightByBitrate(int bitrate) {
        // Asks the proxy for the size at a given bitrate. After release has set the proxy to null,
        // the result is 0.
        PlayerProxy playerProxy2 = this.playerProxy;
        if (playerProxy2 != null) {
            return playerProxy2.getVideoHeight(bitrate);
        }
        PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " getVideoHeightByBitrate ,playProxy is null");
        return 0;
    }

    @Override
    public int getVideoWidth() {
        if (!logIfActive(TAG, "InstanceId:" + this.instanceId + " getVideoWidth()")) {
            return 0;
        }
        PEVideoInfo videoInfo = (PEVideoInfo) this.pePlayer.pePlayer_GetInfo(541951001);
        if (videoInfo != null) {
            return videoInfo.getWidth();
        }
        PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " getVideoWidth(): failed,videoInfo is null");
        return 0;
    }

    @Override
    public int getVideoWidthByBitrate(int bitrate) {
        PlayerProxy playerProxy2 = this.playerProxy;
        if (playerProxy2 != null) {
            return playerProxy2.getVideoWidth(bitrate);
        }
        PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " getVideoWidthByBitrate ,playProxy is null");
        return 0;
    }

    /**
     * Seeks by distance from the end of the window: through the engine for DASH and through the
     * proxy for other kinds. prepare uses it to place a history play point for non-DASH
     * time-shift. Example: duration 3600000 and time 600000 seek to 3000000.
     */
    public void seekToNative(int time) {
        if (this.netMediaType == NetMedia.DASH) {
            int ret = this.pePlayer.pePlayer_SeekTo(this.playerPara.getMediaDuration() - time);
            PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " seekToNative dash ret =" + ret);
            return;
        }
        this.playerProxy.seekTo(this.playerPara.getMediaDuration() - time);
    }

    /**
     * Sends the value to the engine. setProperty routes the DVR time key here only for DASH.
     */
    public void setTimeZoneSecond(int sencond) {
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " setPe PE_CONFIG_SET_TIME_ZONE_SECOND:" + sencond);
        this.pePlayer.pePlayer_SetParam(512873421, Integer.valueOf(sencond));
    }

    /**
     * Only engine state 4 counts as playing. reportEit and the pause paths compare against that
     * same state.
     */
    @Override
    public boolean isPlaying() {
        if (!logIfActive(TAG, "InstanceId:" + this.instanceId + " isPlaying()")) {
            return false;
        }
        if (4 == this.pePlayer.pePlayer_GetState()) {
            PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " isPlaying():isplaying = true");
            return true;
        }
        PlayerLog.d(TAG, "isPlaying():isplaying = false,playerClient.PEPlayer_GetState() = " + this.pePlayer.pePlayer_GetState());
        return false;
    }

    /**
     * The monitor callbacks only log and forward their data as events 8 (bandwidth switch), 7
     * (HTTP download) and 9 (segment download).
     */
    @Override
    public void onPEPlayerBWSwitchMonitor(PEBWSwitchInfo peBWInfo) {
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " onPEPlayerBWSwitchMonitor: PEBWSwitchInfo=" + peBWInfo);
        postEvent(8, peBWInfo);
    }

    /**
     * Queues engine events for processPEPlayerEvent instead of handling them here. Event 443864209
     * is delayed 250 ms; processPEPlayerEvent handles it by marking the player started and posting
     * message 6.
     */
    @Override
    public void onPEPlayerEvent(int eventID) {
        if (this.pePlayer == null) {
            PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " OnPEPlayerEvent(): pelayer is null");
            return;
        }
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " OnPEPlayerEvent() event:" + eventID);
        if (443864209 == eventID) {
            sendDelayedMessage(13, eventID, 0, null, 250);
        } else {
            postMessage(13, eventID, 0, null);
        }
    }

    @Override
    public void onPEPlayerHttpMonitor(PEHttpDownInfo peHttpInfo) {
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " OnPEPlayerHttpMonitor: PEHttpDownInfo=" + peHttpInfo);
        postEvent(7, peHttpInfo);
    }

    @Override
    public void onPEPlayerSegMonitor(PESegDownInfo seginfo) {
        postEvent(9, seginfo);
    }

    /**
     * Logs each subtitle without its image data and forwards the whole array as event 14; num is
     * used only in the log.
     */
    @Override
    public void onPEPlayerSubtitle(PESubtitle[] pesubtitles, int num) {
        for (PESubtitle pESubtitle : pesubtitles) {
            PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " onPEPlayerSubtitle: subtitle=" + pESubtitle.toStringNoImage() + ",num:" + num);
        }
        postEvent(14, pesubtitles);
    }

    /**
     * Pauses VOD-style and time-shift content; live TV ignores it. Clearing userPlay stops later
     * buffering updates from starting playback again.
     */
    @Override
    public void pause() {
        if (!logIfActive(TAG, "InstanceId:" + this.instanceId + "  pause()")) {
            return;
        }
        this.traceReporter.report(TraceEventType.TRACE_EVENT_PAUSE, null);
        int contentType = this.playerPara.getContentType();
        if (contentType == 0 || contentType == 3) {
            this.playerPara.setUserPlay(false);
            this.pePlayer.pePlayer_Pause();
        } else if (contentType == 2) {
            // Time-shift first saves a positive engine program date in the timer and pauses the
            // timer, so a later resume or restart continues from that point. HLS also pauses the
            // proxy.
            Long programTime = (Long) this.pePlayer.pePlayer_GetInfo(442119822);
            if (programTime != null && programTime > 0L) {
                this.timeShiftTimer.setProgramDate(programTime.longValue());
            }
            this.timeShiftTimer.pause();
            if (this.netMediaType == NetMedia.HLS) {
                this.playerProxy.pause();
                this.playerPara.setUserPlay(false);
                this.pePlayer.pePlayer_Pause();
                return;
            }
            this.playerPara.setUserPlay(false);
            this.pePlayer.pePlayer_Pause();
        }
    }

    /**
     * Starts loading the source once per session. The instance lock keeps two callers from both
     * passing the hasPrepared check.
     */
    @Override
    public void prepare() {
        synchronized (this) {
            if (logIfActive(TAG, "InstanceId:" + this.instanceId + " prepare()")) {
                if (this.hasPrepared) {
                    PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " prepare hasPrepared ,just return");
                } else {
                    this.hasPrepared = true;
                    this.traceReporter.report(TraceEventType.TRACE_EVENT_TYPE_BEGIN, null);
                    this.pePlayer.pePlayer_SetParam(490591438, this.timeZone);
                    if (this.playerPara.getContentType() == 2) {
                        // Time-shift gets a new timer started from the current wall-clock time
                        // before any history point is turned into an offset.
                        this.timeShiftTimer = new TimeShiftTimer(this.playerPara.getContentType(), this);
                        this.timeShiftTimer.setStartTime(System.currentTimeMillis());
                    }
                    // Buffer level 1 loads through the proxy. The proxy is loaded and started, and
                    // multi-media info, connection settings, low latency and content type are set
                    // before the engine receives the URL. Level 0 gives the URL straight to the
                    // engine.
                    if (getBufferLevel() == 1) {
                        if (!this.playerProxy.load()) {
                            PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " prepare fail playProxy load(false)");
                            postMessage(100, 116, 2, null);
                            return;
                        }
                        this.playerProxy.startProxy();
                        if (this.playerPara.getMultiMediaMode() == 1) {
                            this.playerProxy.setMultiMediaInfo(this.playerPara.getMultiMediaInfo());
                            PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " playProxy setMultiMediaInfo" + this.playerPara.getMultiMediaInfo());
                        }
                        for (HASetParam param : new HASetParam[]{HASetParam.SET_HTTP_LONG_CONNECTION, HASetParam.SET_THREE_TCP_THREADS, HASetParam.SET_THREE_TCP_SLICE_SIZE}) {
                            if (this.playerPara.getParam(param) != null) {
                                setProperties(param, this.playerPara.getParam(param));
                            }
                        }
                        if (this.playerPara.getParam(HASetParam.SET_LOW_LATENCY_CONTENT) != null) {
                            this.playerProxy.setLowLatency(((Integer) this.playerPara.getParam(HASetParam.SET_LOW_LATENCY_CONTENT)).intValue());
                        }
                        this.playerProxy.setContentType(this.playerPara.getContentType());
                        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " Startup_KPI  pePlayer_SetUrl" + this.playerPara.getPlayUrl());
                        int ret = this.pePlayer.pePlayer_SetUrl(this.playerPara.getPlayUrl());
                        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " Startup_KPI  pePlayer_SetUrl result:" + ret);
                        // URL result -2 posts error 116 with detail 1. On the proxy path, any
                        // other non-zero result posts error 2. On the direct path, only -2 stops
                        // prepare.
                        if (ret == -2) {
                            postMessage(100, 116, 1, null);
                            PlayerLog.e(TAG, " prepare() -> playerClient.PEPlayer_SetUrl() : failed with type :" + this.playerPara.getContentType());
                            return;
                        } else if (ret != 0) {
                            postMessage(100, 2, 0, null);
                            PlayerLog.e(TAG, " prepare() -> playerClient.PEPlayer_SetUrl() : failed with type :" + this.playerPara.getContentType());
                            return;
                        }
                    } else if (TextUtils.isEmpty(this.playerPara.getPlayUrl())) {
                        PlayerLog.e(TAG, "InstanceId:" + this.instanceId + "  prepare: url is null");
                        postMessage(100, 2, 0, null);
                        return;
                    } else if (this.pePlayer.pePlayer_SetUrl(this.playerPara.getPlayUrl()) == -2) {
                        postMessage(100, 116, 1, null);
                        PlayerLog.e(TAG, " prepare() -> playerClient.PEPlayer_SetUrl() : failed with type :" + this.playerPara.getContentType());
                        return;
                    }
                    // prepare only buffers. onBufferingUpdate does not start the engine until a
                    // later call sets userPlay.
                    this.playerPara.setUserPlay(false);
                    // A stored history point is used once and then set to -1. VOD-style content
                    // uses it as the engine start point only when positive. DASH time-shift turns
                    // it into a timer offset and gives the engine that offset minus 100; for
                    // example, duration 3600000 and point 600000 give offset 3000000 and engine
                    // value 2999900. Other time-shift seeks through the proxy. Live TV ignores it.
                    if (this.playerPara.getHistoryPlayPoint() >= 0) {
                        if (this.playerPara.getContentType() != 1) {
                            PlayerLog.i(TAG, "InstanceId:" + this.instanceId + "  prepare() historyPlayPoint:" + this.playerPara.getHistoryPlayPoint());
                            if (this.playerPara.getContentType() != 2) {
                                if (this.playerPara.getHistoryPlayPoint() > 0) {
                                    this.pePlayer.pePlayer_SetParam(208754334, Integer.valueOf(this.playerPara.getHistoryPlayPoint()));
                                    this.playerPara.setHistoryPlayPoint(-1);
                                }
                            } else if (this.netMediaType == NetMedia.DASH) {
                                this.timeShiftTimer.setTsRelativeTimeFromNow(this.playerPara.getMediaDuration() - this.playerPara.getHistoryPlayPoint());
                                this.pePlayer.pePlayer_SetParam(208754334, Integer.valueOf(this.timeShiftTimer.getTsRelativeTimeFromNow() - 100));
                                this.playerPara.setHistoryPlayPoint(-1);
                            } else {
                                this.timeShiftTimer.setTsRelativeTimeFromNow(this.playerPara.getMediaDuration() - this.playerPara.getHistoryPlayPoint());
                                seekToNative(this.playerPara.getHistoryPlayPoint());
                                this.playerPara.setHistoryPlayPoint(-1);
                            }
                        }
                    }
                    this.pePlayer.pePlayer_SetParam(490543002, Integer.valueOf(1));
                    PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " Startup_KPI  prepare-> playerClient.PEPlayer_Start()");
                    this.pePlayer.pePlayer_Start();
                    startPlayer();
                    // Reset so getDuration caches the new stream's first positive duration.
                    this.vodDuration = 0;
                }
            }
        }
    }

    /**
     * Chooses the start routine by media kind: case 1 goes to startPlayback, case 2 to
     * startPlaybackSimple, and every other kind to periodicDebugCheck.
     */
    @Override
    public void onResume() {
        switch (PowerPlayer$1.$SwitchMap$com$huawei$playerinterface$NetMedia[this.netMediaType.ordinal()]) {
            case 1:
                startPlayback();
                break;
            case 2:
                startPlaybackSimple();
                break;
            default:
                periodicDebugCheck();
                break;
        }
    }

    /**
     * Tears down once, under the instance lock: final trace reports, parent release, engine
     * release and proxy close, each set to null, and then resetPlayerState, which needs neither.
     * Later calls that check for null see a released player.
     */
    @Override
    public void release() {
        synchronized (this) {
            if (logIfActive(TAG, "InstanceId:" + this.instanceId + " _release_" + this)) {
                this.traceReporter.report(TraceEventType.TRACE_EVENT_TYPE_BUFFER, new Object[]{Integer.valueOf(1)});
                this.traceReporter.report(TraceEventType.TRACE_EVENT_CPU_MEM, new Object[]{Integer.valueOf(1)});
                this.traceReporter.report(TraceEventType.TRACE_EVENT_TYPE_END, null);
                super.releaseLogic();
                if (this.pePlayer != null) {
                    PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " before release PE");
                    this.pePlayer.pePlayer_Release();
                    PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " end release PE");
                    this.pePlayer = null;
                    this.drmInfo = null;
                } else {
                    PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " release(): failed, peplayer is null");
                }
                if (this.playerProxy != null) {
                    PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " before release Proxy");
                    this.playerProxy.close();
                    this.playerProxy = null;
                } else {
                    PlayerLog.w(TAG, "InstanceId:" + this.instanceId + " release():  playProxy is null,not close proxy");
                }
                PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " end release Proxy");
                resetPlayerState();
                this.vodDuration = 0;
                this.seekPending = false;
                PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " HAPlayer release end" + this);
            }
        }
    }

    /**
     * play of 0 or more sets userPlay (0 false, anything else true); a negative value keeps it.
     * resumeOnly then decides between resuming and restarting.
     */
    @Override
    public void resume(int play) {
        if (logIfActive(TAG, "InstanceId:" + this.instanceId + " resume():" + play)) {
            super.resumeConnectionKpi();
            PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " resume play:" + play);
            if (play >= 0) {
                this.playerPara.setUserPlay(play != 0);
            }
            this.traceReporter.report(TraceEventType.TRACE_EVENT_RESUME, null);
            resumeOnly();
        }
    }

    /**
     * Uses the same play rule as resume. lastNotifiedBufferPercent is reset so post-seek buffering
     * progress is reported from the start.
     */
    @Override
    public void seekTo(int time, int play) {
        if (logIfActive(TAG, "InstanceId:" + this.instanceId + " seekto play:" + play)) {
            if (play >= 0) {
                this.playerPara.setUserPlay(play != 0);
            }
            this.traceReporter.report(TraceEventType.TRACE_EVENT_SEEK, new Object[]{Integer.valueOf(time)});
            this.lastNotifiedBufferPercent = -1;
            seekToTime(time);
        }
    }

    /**
     * Checks the path and the license, picks media kind and buffer level from
     * DmpFactory.parserUrl, and stores the URL. Multi-media fields are cleared first;
     * setMultiMediaDataSource sets them again after this returns. A bad path posts error 2, and a
     * license failure posts 200001 and stores the license code.
     */
    @Override
    public void setDataSource(String path) {
        this.playerPara.setMultiMediaMode(0);
        this.playerPara.setMultiMediaInfo((String) null);
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + "  setDataSource:" + path);
        if (!checkUrlValid(path)) {
            PlayerLog.e(TAG, "InstanceId:" + this.instanceId + "  setDataSource() : path is empty:" + path);
            postMessage(100, 2, 0, null);
            return;
        }
        int ret = DmpBase.cloudLicenseGet();
        if (ret != 0) {
            PlayerLog.e(TAG, "InstanceId:" + this.instanceId + "  setDataSource() : license is INVALID");
            postMessage(100, 200001, 0, null);
            setLastError((long) ret);
            return;
        }
        if (path.startsWith("offline://")) {
            PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " ,offline SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD is 0");
            setProperties(HASetParam.SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD, 0);
        }
        // 101 gives HSS, 102 gives DASH, and 105 gives HLS with buffer level 0, so prepare gives
        // the URL straight to the engine. Any other result gives HLS with level 1, loaded through
        // the proxy.
        int parsedUrl = DmpFactory.parserUrl(path);
        if (parsedUrl != 101) {
            if (parsedUrl != 102) {
                if (parsedUrl != 105) {
                    setNetMedia(NetMedia.HLS);
                    setBufferLevel(1);
                } else {
                    setNetMedia(NetMedia.HLS);
                    setBufferLevel(0);
                }
            } else {
                setNetMedia(NetMedia.DASH);
                setBufferLevel(1);
            }
        } else {
            setNetMedia(NetMedia.HSS);
            setBufferLevel(1);
        }
        switch (PowerPlayer$1.$SwitchMap$com$huawei$playerinterface$NetMedia[this.netMediaType.ordinal()]) {
            case 1:
            case 2:
                // The first two media kinds pass the URL through filterUrl with the content type
                // and filter mode; the others use it as given.
                setDataSourceInternal(filterUrl(path, this.playerPara.getContentType(), this.playerPara.getFilterMode()));
                break;
            default:
                setDataSourceInternal(path);
                break;
        }
        this.pePlayer.setPEPara(this.playerPara.getDecodeType());
    }

    /**
     * Only logs. The surface reaches the engine through setSurfaceSize.
     */
    @Override
    public void setDisplay(SurfaceView surfaceView) {
        PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " setDisplay(),should not be involk ");
    }

    /**
     * After validation, the data source becomes the proxy's local URL. The JSON is stored with
     * multi-media mode 1 afterwards, because setDataSource clears both. prepare then gives the
     * JSON to the proxy. Invalid JSON posts error 2 and returns -1.
     */
    @Override
    public int setMultiMediaDataSource(String mediasJsonStr) {
        if (!isValidMultiMediaJson(mediasJsonStr)) {
            PlayerLog.e(TAG, "InstanceId:" + this.instanceId + "  setMultiMediaDataSource() : mediasJsonStr is INVALID  " + mediasJsonStr);
            postMessage(100, 2, 0, null);
            return -1;
        }
        PlayerLog.i(TAG, " setMultiMediaDataSource() :" + mediasJsonStr);
        setDataSource(this.playerProxy.getLocalUrl());
        this.playerPara.setMultiMediaMode(1);
        this.playerPara.setMultiMediaInfo(mediasJsonStr);
        return 0;
    }

    /**
     * Public way to set a parameter. It rejects a null key, refuses every key except
     * SET_BLACK_SWITCH with 803 during blackout, and requires the value's class to equal the key's
     * declared type exactly; a Long for an Integer key or a subclass fails with -1. Accepted
     * values go to setProperty.
     */
    @Override
    public int setProperties(HASetParam key, Object obj) {
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " setProperties");
        if (!logIfActive(TAG, "InstanceId:" + this.instanceId + " setProperties():" + key + " value:" + obj)) {
            return -1;
        }
        if (key == null) {
            PlayerLog.e(TAG, "InstanceId:" + this.instanceId + "  setProperties() : key is null ");
            return -1;
        } else if (!this.blackOut || key == HASetParam.SET_BLACK_SWITCH) {
            PlayerLog.d(TAG, "InstanceId:" + this.instanceId + "  setProperties() : key = " + key + ",value is :" + obj);
            Class valPeClass = key.getValueType();
            if (obj == null || !obj.getClass().equals(valPeClass)) {
                PlayerLog.e(TAG, "InstanceId:" + this.instanceId + "  setProperties() ->type:" + key + "  value is not " + valPeClass.getName());
                return -1;
            }
            return setProperty(key, obj);
        } else {
            PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " setProperties unExcute: status: BlackOut");
            return 803;
        }
    }

    /**
     * Stores the surface and rect before calling setPeSurface, which redraws using displayRect.
     */
    @Override
    public void setSurfaceSize(Surface sHolder, Rect rect) {
        PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " setSurfaceSize()");
        setSurface(sHolder);
        this.displayRect = rect;
        setPeSurface();
    }

    @Override
    @SuppressLint("NewApi")
    public void setTextureView(TextureView tHolder, Surface surface) {
        PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " setTextureView ,should not be invoke");
    }

    /**
     * Only queues message -101 and records a play trace; the engine is not called here.
     */
    @Override
    public void start() {
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " start");
        postMessage(-101, 0, 0, null);
        this.traceReporter.report(TraceEventType.TRACE_EVENT_PLAY, null);
    }

    /**
     * Clears hasPrepared under the lock so prepare can run again, resets the parent state, stops
     * the engine, and then drops session state including playerPara.
     */
    @Override
    public void stop() {
        if (!logIfActive(TAG, "InstanceId:" + this.instanceId + " stop()")) {
            return;
        }
        synchronized (this) {
            this.hasPrepared = false;
        }
        super.resetState();
        stopPlayer();
        resetPlayerState();
    }

    /**
     * Marks the player suspended. State 6 resets the stored position to 0.
     */
    @Override
    public void suspend() {
        if (logIfActive(TAG, "InstanceId:" + this.instanceId + " suspend()")) {
            this.playerPara.setSuspend(true);
            super.resetConnectionKpi();
            this.traceReporter.report(TraceEventType.TRACE_EVENT_SUSPEND, null);
            if (6 == this.pePlayer.pePlayer_GetState()) {
                this.playerPara.setPosition(0);
            }
            // Hardware decoding: time-shift in user play saves the program date and pauses the
            // timer, and then the engine is stopped for every content type, so resumeOnly always
            // restarts it.
            if (1 == this.playerPara.getDecodeType() || 2 == this.playerPara.getDecodeType()) {
                if (this.playerPara.getContentType() == 2) {
                    if (this.playerPara.isUserPlay()) {
                        Long programTime = (Long) this.pePlayer.pePlayer_GetInfo(442119822);
                        if (programTime != null && programTime > 0L) {
                            this.timeShiftTimer.setProgramDate(programTime.longValue());
                        }
                        this.timeShiftTimer.pause();
                        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " suspend():tstv in user play");
                    } else {
                        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " suspend(): do nothing when no in playing of TSTV");
                    }
                }
                postInfoMessage(1102, 0, null);
                stopPlayer();
                return;
            }
            // Software decoding: live TV stops. Time-shift in user play saves the date, pauses the
            // timer and, except for DASH, the proxy, and pauses the engine in state 4. VOD-style
            // content in user play pauses the engine in state 4. Other cases only log.
            int contentType = this.playerPara.getContentType();
            if (!(contentType == 0 || contentType == 3)) {
                if (contentType != 2) {
                    if (contentType != 1) {
                        return;
                    }
                    stopPlayer();
                    return;
                } else if (this.playerPara.isUserPlay()) {
                    Long programTime2 = (Long) this.pePlayer.pePlayer_GetInfo(442119822);
                    if (programTime2 != null && programTime2 > 0L) {
                        this.timeShiftTimer.setProgramDate(programTime2.longValue());
                    }
                    this.timeShiftTimer.pause();
                    if (this.netMediaType != NetMedia.DASH) {
                        this.playerProxy.pause();
                    }
                    if (this.pePlayer.pePlayer_GetState() == 4) {
                        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " suspend():PEPlayer_Pause() in TSTV");
                        this.pePlayer.pePlayer_Pause();
                    }
                    PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " suspend():tstv in user play");
                    return;
                } else {
                    PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " suspend(): do nothing when no in playing of TSTV");
                    return;
                }
            } else if (this.playerPara.isUserPlay()) {
                if (this.pePlayer.pePlayer_GetState() == 4) {
                    PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " suspend():PEPlayer_Pause() in VOD/AD");
                    this.pePlayer.pePlayer_Pause();
                    return;
                }
                PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " suspend():do nothing :" + this.pePlayer.pePlayer_GetState());
            } else {
                PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " suspend():do nothing when no in playing of VOD/AD");
            }
        }
    }

    /**
     * Gives the proxy's EIT string to dtEit and reports any result. Runs on the prepared event,
     * and does nothing once release has set the proxy to null.
     */
    @Override
    public void runInParent() {
        PlayerProxy playerProxy2 = this.playerProxy;
        if (playerProxy2 != null) {
            String eitInfo = playerProxy2.getEitInfo();
            this.dtEit.parse(eitInfo);
            reportEit();
        }
    }

    /**
     * Acts on parseOutputControl's code. 1 sets engine parameter 388900630 to 520000. 3 posts 110,
     * stops and clears the frame, and sets error 20005000. 4 posts 111 and does the same with
     * 20001000. 0 lets playback continue. Malformed JSON is logged and ignored.
     */
    private void handleOutputControl(String jsonVMX) {
        try {
            int state = parseOutputControl(jsonVMX);
            if (state == 1) {
                this.pePlayer.pePlayer_SetParam(388900630, Integer.valueOf(520000));
            } else if (state == 3) {
                postMessage(100, 110, 0, null);
                stopPlayer();
                closePlayer();
                setLastError(20005000L);
            } else if (state == 4) {
                postMessage(100, 111, 0, null);
                stopPlayer();
                closePlayer();
                setLastError(20001000L);
            }
        } catch (JSONException e) {
            PlayerLog.e(TAG, e);
        }
    }

    /**
     * Runs only when logIfActive reports true. It stores the trimmed URL, marks the source as not
     * loaded, gives the engine the app's lib directory, turns on PERFORMANCE_ADAPTIVE and resets
     * the proxy for the new source.
     */
    public void setDataSourceInternal(String value) {
        if (logIfActive(TAG, "InstanceId:" + this.instanceId + " setDataSource()")) {
            String s = value.trim();
            this.playerPara.setSourceLoaded(false);
            String pathLib = getContext().getApplicationInfo().dataDir + "/lib/";
            this.pePlayer.pePlayer_SetParam(442045340, pathLib);
            PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " setDataSource() plugin path " + pathLib + " playrul: " + s);
            this.playerPara.setPlayUrl(s);
            setProperties(HASetParam.PERFORMANCE_ADAPTIVE, 1);
            this.playerProxy.resetProxy();
        }
    }

    /**
     * Looks the name up in the engine's closed-caption list and sends its sequence number. An
     * empty name is ignored, and the language is stored only when the engine returned a list.
     */
    private void setCcSubtitle(String name) {
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " setCCSubtitle :" + name);
        if (!TextUtils.isEmpty(name)) {
            PECCMulLangs peCCMulLangs = (PECCMulLangs) this.pePlayer.pePlayer_GetInfo(288675286);
            if (peCCMulLangs != null) {
                PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " peCCMulLangs:" + peCCMulLangs);
                Integer seq = buildSubtitleMap(peCCMulLangs).get(name);
                this.pePlayer.pePlayer_SetParam(490595158, seq);
                this.playerPara.setCcLanguage(name);
                PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " successed to switched cc subtitle :" + seq);
                return;
            }
            PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " switched cc subtitle failed,peCCMulLangs is null");
        }
    }

    private void setVideoScaleHardCode(int mode, int height, int weight) {
        PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " setVideoScale(): not support VideoScale on HardCode ");
    }

    /**
     * Handles queued engine event ids. After the player becomes inactive, it only logs.
     */
    @Override
    public void processPEPlayerEvent(int event) {
        if (!this.active) {
            PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " onPEPlayerEvent : PlayerLogic is released");
            return;
        }
        switch (event) {
            case 205587672:
                onBufferFinish();
                break;
            case 205649550:
                onBufferingUpdate();
                break;
            case 210098257:
                postMessage(200, 812, 0, this.pePlayer.pePlayer_GetInfo(495264545));
                break;
            case 210105998: {
                // A bitrate change is reported only when it differs from currentBitrate, as event
                // 811, info 1101 and a trace.
                Integer bitrate = (Integer) this.pePlayer.pePlayer_GetInfo(442118945);
                if (bitrate != null && bitrate.intValue() != this.currentBitrate) {
                    this.currentBitrate = bitrate;
                    postMessage(200, 811, 0, bitrate);
                    postInfoMessage(1101, bitrate.intValue(), null);
                    this.traceReporter.report(TraceEventType.TRACE_EVENT_BANDWIDTH_CHANGE, new Object[]{bitrate});
                }
                break;
            }
            case 221095705:
                // On a rooted device this posts error 111 and sets 20001000, the same as
                // output-control code 4.
                if (DmpBase.isRooted()) {
                    postMessage(100, 111, 0, null);
                    setLastError(20001000L);
                }
                break;
            case 221112224:
                postMessage(200, 816, 0, Integer.valueOf(0));
                break;
            case 221570014:
                // On closed-caption data, the stored on/off switch and language are applied again
                // through setProperties. A missing stored value fails the type check and leaves
                // the engine unchanged. Then event 807 is posted.
                PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " report cc data ,switch is " + this.playerPara.getParam(HASetParam.SET_CC_ONOFF));
                setProperties(HASetParam.SET_CC_ONOFF, this.playerPara.getParam(HASetParam.SET_CC_ONOFF));
                setProperties(HASetParam.SET_CC_SUBITITLE, this.playerPara.getCcLanguage());
                postMessage(200, 807, 0, null);
                break;
            case 223183897: {
                PECdnInfo cdnInfo = (PECdnInfo) this.pePlayer.pePlayer_GetInfo(223183897);
                PlayerLog.d(TAG, " PE_EVENT_CDN_INFO , PECdnInfo:" + cdnInfo);
                // CDN info is posted only when it is not equal to the last one, so repeated events
                // do not post again.
                if (cdnInfo != null && !cdnInfo.equals(this.lastCdnInfo)) {
                    this.lastCdnInfo = cdnInfo;
                    postMessage(200, 1200, 0, cdnInfo);
                    break;
                }
                PlayerLog.d(TAG, " PE_EVENT_CDN_INFO , redundent CDNInfo !");
                break;
            }
            case 259114588: {
                PEError peError = (PEError) this.pePlayer.pePlayer_GetLastError();
                if (peError != null) {
                    PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " OnPEPlayerEvent(): PEEvent.PE_EVENT_ERROR peError.spec:" + peError.getSpec() + " peErrorCode:" + peError.getCode());
                    // While handlingError is set, later engine errors are only logged. The first
                    // error is posted with its code converted by HSSPlayer.switchPEcode2Hacode,
                    // and a positive engine detail value becomes the last error.
                    if (this.handlingError) {
                        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " OnPEPlayerEvent(): PEEvent.PE_EVENT_ERROR  NOT HANDLE ERROR peError.spec:" + peError.getSpec() + " peErrorCode:" + peError.getCode());
                        break;
                    }
                    this.handlingError = true;
                    postMessage(100, HSSPlayer.switchPEcode2Hacode(peError.getCode(), peError.getSpec()), peError.getSpec(), null);
                    int vmxInfo = (Integer) this.pePlayer.pePlayer_GetInfo(288945948);
                    PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " OnPEPlayerEvent(): PEEvent.PE_EVENT_ERROR PE_CONFIG_GET_DETAIL_ERROR_INFO:" + vmxInfo);
                    if (vmxInfo > 0) {
                        setLastError((long) vmxInfo);
                    }
                    break;
                }
                PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " OnPEPlayerEvent(): PEEvent.PE_EVENT_ERROR peError is Null");
                break;
            }
            case 259396495:
                // Decoder switch: decode type becomes 0 (software), the render mode becomes
                // OPENGLES, and the surface is attached again. extraMode is unchanged, so
                // resetPlayerState restores the original decode type.
                PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " PE_EVENT_SWITCH_DECODER:" + 1);
                this.playerPara.setDecodeType(0);
                this.pePlayer.pePlayer_SetParam(540639959, "OPENGLES");
                this.pePlayer.pePlayer_SetParam(494715799, Integer.valueOf(0));
                setPeSurface();
                postMessage(200, 814, 0, Integer.valueOf(0));
                break;
            case 427349782: {
                String vmxControl = (String) this.pePlayer.pePlayer_GetInfo(422945500);
                handleOutputControl(vmxControl);
                PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " PE EVENT OUTPUT CONTROL vmx control info is :" + vmxControl);
                break;
            }
            case 442041560:
                this.playerPara.setCompleted(true);
                postMessage(2, 0, 0, null);
                break;
            case 443610766:
                // Prepared: refresh the DASH duration, cache the VOD duration, set the engine
                // flag, read EIT, enable blackout reporting, post message 1, and then replay
                // pending track parameters.
                PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " Startup_KPI OnPEPlayerEvent() prepared message");
                updateDashDuration();
                getDuration();
                this.pePlayer.pePlayer_SetParam(543802960, Integer.valueOf(1));
                runInParent();
                setReportBlackOutSwitch(true);
                postMessage(1, 0, 0, null);
                applyTrackParams();
                return;
            case 443610771:
                PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " Startup_KPI OnPEPlayerEvent() preparing message");
                postMessage(0, 0, 0, null);
                break;
            case 443864209:
                setStarted(true);
                postMessage(6, 0, 0, null);
                break;
            case 444192730: {
                // The engine's new range value is stored as the media duration used by time-shift
                // offsets.
                Integer start = (Integer) this.pePlayer.pePlayer_GetInfo(288745119);
                PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " newTSRange:" + start);
                this.playerPara.setMediaDuration(start.intValue());
                break;
            }
            case 460675022:
                PlayerLog.d(TAG, "getProxyCodeThread rcv code EVENT_SEEK_FINSH , proxyGetNewQuickSeek = " + this.playerProxy.getNewQuickSeek());
                // When the proxy finishes a quick seek, its seek time is multiplied by 1000 and
                // set as the timer's program date.
                this.timeShiftTimer.setProgramDate(this.playerProxy.getQuickSeekTime() * 1000L);
                break;
            case 492692446:
                PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " report SMPTE ok :" + this.playerPara.getVideoMode());
                postMessage(200, 813, 0, null);
                break;
            case 511009569:
                postMessage(200, 815, 0, Integer.valueOf(0));
                break;
            case 541951001: {
                // A video size change posts message 5 with width and height and traces the codec;
                // a null info only logs.
                PEVideoInfo videoInfo = (PEVideoInfo) this.pePlayer.pePlayer_GetInfo(541951001);
                if (videoInfo != null) {
                    postMessage(5, videoInfo.getWidth(), videoInfo.getHeight(), null);
                    this.traceReporter.report(TraceEventType.TRACE_EVENT_MEDIA_INFO, new Object[]{videoInfo.getCodec()});
                    break;
                }
                PlayerLog.w(TAG, "InstanceId:" + this.instanceId + " video info is null");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Outside VR mode, returns the given surface unchanged. In VR mode, it destroys any earlier
     * renderer, creates one on the given surface, selects control type 1 when SET_VR_USE_GYROSCOPE
     * is stored and at least 0 (else 0), and returns a new Surface around the renderer's texture
     * for the engine to draw into.
     */
    private Surface createRenderSurface(Surface handle) {
        if (this.playerPara.getVrMode() > -1) {
            if (this.renderSurface != null) {
                MCRenderInterface.destroy();
                this.renderSurface = null;
            }
            MCRenderInterface.create(handle);
            Object obj = this.playerPara.getParam(HASetParam.SET_VR_USE_GYROSCOPE);
            int mode = 0;
            if (!(obj == null || ((Integer) obj).intValue() <= -1)) {
                mode = 1;
            }
            MCRenderInterface.setRenderType(1);
            MCRenderInterface.setVRControlType(mode);
            this.renderSurface = new Surface((SurfaceTexture) MCRenderInterface.addCallbackAndStart());
            handle = this.renderSurface;
        }
        return handle;
    }

    /**
     * Converts the engine frame with convertYUV420_NV21toARGB8888 and wraps the pixels in an
     * ARGB_8888 Bitmap of the frame's size.
     */
    public Bitmap frameToBitmap(String imageName, PEVideoFrame pixelBuffer) {
        int[] rgb = convertYUV420_NV21toARGB8888(pixelBuffer.getPixel(), pixelBuffer.getWidth(), pixelBuffer.getHeight());
        return Bitmap.createBitmap(rgb, pixelBuffer.getWidth(), pixelBuffer.getHeight(), Bitmap.Config.ARGB_8888);
    }

    @Override
    public void checkPlayerStatus() {
        // The old count is compared after incrementing. Calls 1 to 10 see 0 to 9, and the 11th
        // sees 10, refreshes the DASH duration and sets the count back to 0.
        int i = this.callCounter;
        this.callCounter = i + 1;
        if (i >= 10) {
            this.callCounter = 0;
            updateDashDuration();
        }
    }

    /**
     * Stores every value in playerPara before applying it, so setPeParams and applyTrackParams can
     * replay it later. Several cases cast without checking; callers other than setProperties must
     * pass the key's declared type.
     */
    @Override
    public int setProperty(HASetParam key, Object value) {
        Integer unset = -1;
        if (key == null) {
            PlayerLog.e(TAG, "InstanceId:" + this.instanceId + "  setProperties() : key is null transform error ");
            return -1;
        }
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " setPropertiesOnly key:" + key + " value:" + value);
        this.playerPara.putParam(key, value);
        switch (PowerPlayer$1.$SwitchMap$com$huawei$playerinterface$parameter$HASetParam[key.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                // Keys passed straight through to the engine under their own engine id. Max and
                // min player bitrate also trace a bitrate range, with -1 for the bound not being
                // set.
                if (key == HASetParam.MAX_PLAYER_BITRATE) {
                    this.traceReporter.report(TraceEventType.TRACE_EVENT_BITRATE_RANGE, new Object[]{value, unset});
                }
                if (key == HASetParam.MIN_PLAYER_BITRATE) {
                    this.traceReporter.report(TraceEventType.TRACE_EVENT_BITRATE_RANGE, new Object[]{unset, value});
                }
                this.pePlayer.pePlayer_SetParam(key.getPeKey(), value);
                break;
            case 22:
                this.playerProxy.setDownloadTimeout(((Integer) value).intValue());
                break;
            case 23:
                this.playerProxy.setRetryCount(((Integer) value).intValue());
                break;
            case 24:
                // A smooth-switch value of 0 is traced before being passed to the engine.
                if (((Integer) value).intValue() == 0) {
                    this.traceReporter.report(TraceEventType.TRACE_EVENT_SMOOTH_SWITCH_BANDWIDTH, new Object[]{Integer.valueOf(0)});
                }
                this.pePlayer.pePlayer_SetParam(key.getPeKey(), value);
                break;
            case 25: {
                // The duration goes both to dtEit and to the engine, so EIT checks and the engine
                // use the same value.
                DtEit dtEit2 = this.dtEit;
                Integer num = (Integer) value;
                dtEit2.setDuration(num.intValue());
                if (value instanceof Integer) {
                    int intValue = num;
                    this.pePlayer.pePlayer_SetParam(389592986, Integer.valueOf(intValue));
                }
                break;
            }
            case 26:
                if (value instanceof Double) {
                    Double speed = (Double) value;
                    PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " PE_CONFIG_SET_PLAY_SPEED:" + speed);
                    this.pePlayer.pePlayer_SetParam(188848606, speed);
                    this.traceReporter.report(TraceEventType.TRACE_EVENT_PLAY_SPEED, new Object[]{speed});
                }
                break;
            case 27:
                if (value instanceof Integer) {
                    int lowLatency = (Integer) value;
                    PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " PE_CONFIG_SET_LLT:" + lowLatency);
                    // Any value above 0 marks low latency on in playerPara; the raw value goes to
                    // the engine.
                    this.playerPara.setLowLatency(lowLatency > 0);
                    this.pePlayer.pePlayer_SetParam(374989645, Integer.valueOf(lowLatency));
                }
                break;
            case 28:
                if (value instanceof Integer) {
                    int destMaxOutChannel = (Integer) value;
                    PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " PE_CONFIG_SET_AAC_MAX_OUT_CHANNEL:" + destMaxOutChannel);
                    this.pePlayer.pePlayer_SetParam(190683021, Integer.valueOf(destMaxOutChannel));
                }
                break;
            case 29:
                this.playerPara.setMediaDuration(((Integer) value).intValue());
                break;
            case 30:
                this.playerProxy.setMaxBitrate(((Integer) value).intValue());
                this.traceReporter.report(TraceEventType.TRACE_EVENT_BITRATE_RANGE, new Object[]{value, unset});
                break;
            case 31:
                this.playerProxy.setMinBitrate(((Integer) value).intValue());
                this.traceReporter.report(TraceEventType.TRACE_EVENT_BITRATE_RANGE, new Object[]{unset, value});
                break;
            case 32:
                // Applied at once and kept in drmInfo so setPeParams can apply it again after a
                // restart.
                this.drmInfo = (DRMInfo) value;
                this.drmInfo.setDRMInfo(this.pePlayer);
                break;
            case 33:
                setVideoScalingMode(((Integer) value).intValue());
                break;
            case 34:
                PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " #&#DESIGNATED_BITRATE");
                postInfoMessage(1102, 0, null);
                if (value instanceof Integer) {
                    this.traceReporter.report(TraceEventType.TRACE_EVENT_SWITCH_BANDWIDTH, null);
                    // A non-zero bitrate clears bufferFinished, sets engine flag 210073166 to 1
                    // and switches to that bitrate; 0 only sets the flag to 0. In both cases the
                    // stored smooth-switch value is removed so setPeParams does not override the
                    // choice.
                    if (((Integer) value).intValue() != 0) {
                        this.bufferFinished = false;
                        this.pePlayer.pePlayer_SetParam(210073166, Integer.valueOf(1));
                        this.pePlayer.pePlayer_Switch(204309409, value);
                        if (this.playerPara.getContentType() == 2 && this.pePlayer.pePlayer_GetState() == 5) {
                            PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " switch bitrate  when pause tstv ,so do not send 0% !!!");
                        }
                    } else {
                        this.pePlayer.pePlayer_SetParam(210073166, Integer.valueOf(0));
                        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " switch bitrate value is :" + value);
                    }
                    this.playerPara.removeParam(HASetParam.SWITCH_BANDWIDTH_SMOOTH);
                }
                break;
            case 35:
                if (value instanceof Integer) {
                    this.traceReporter.report(TraceEventType.TRACE_EVENT_SMOOTH_SWITCH_BANDWIDTH, new Object[]{value});
                    int smoothBitrate = (Integer) value;
                    this.pePlayer.pePlayer_Switch(210098066, smoothBitrate);
                    // A smooth switch removes the stored designated bitrate, the reverse of the
                    // designated case.
                    this.playerPara.removeParam(HASetParam.DESIGNATED_BITRATE);
                }
                break;
            case 36:
                // A non-empty name traces the change from the current audio, clears bufferFinished
                // and switches. An empty name does nothing except storage.
                if (((String) value).length() > 0) {
                    this.traceReporter.report(TraceEventType.TRACE_EVENT_SWITCH_AUDIO, new Object[]{getProperties(HAGetParam.PRESENT_AUDIO), value});
                    this.bufferFinished = false;
                    switchAudio(value);
                }
                if (this.playerPara.getContentType() == 2 && this.pePlayer.pePlayer_GetState() == 5) {
                    PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " switch bitrate  when pause tstv ,so do not send 0% !!!");
                }
                break;
            case 37:
                this.traceReporter.report(TraceEventType.TRACE_EVENT_SWITCH_SBUTITLE, new Object[]{getProperties(HAGetParam.PRESENT_SUBTITLE), value});
                switchSubtitle((String) value);
                break;
            case 38: {
                int cc = (Integer) value;
                this.pePlayer.pePlayer_SetParam(490595149, Integer.valueOf(cc));
                PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " set CC ON:" + cc);
                // Turning closed captions off also clears the stored language, so the next
                // closed-caption data event does not select one again.
                if (cc == 0) {
                    this.playerPara.setCcLanguage("");
                }
                break;
            }
            case 39: {
                Long dvrTime = (Long) value;
                // The DVR time goes to the engine as seconds of time zone for DASH and to the
                // proxy for every other kind.
                if (this.netMediaType == NetMedia.DASH) {
                    setTimeZoneSecond(dvrTime.intValue());
                    break;
                }
                setProxyParam(dvrTime.intValue());
                break;
            }
            case 40:
                setBufferLevel(((Integer) value).intValue());
                break;
            case 41: {
                Integer playPoint = (Integer) value;
                // Stored both as history point and as position, so getBufferedDuration reports it
                // before playback; prepare uses the history point once.
                this.playerPara.setHistoryPlayPoint(playPoint.intValue());
                this.playerPara.setPosition(playPoint.intValue());
                break;
            }
            case 42: {
                String audioTrack = (String) value;
                // Empty track names are stored but not sent; non-empty ones go to the engine and
                // are recorded as the current track.
                if (audioTrack.length() > 0) {
                    this.pePlayer.pePlayer_SetParam(238880145, value);
                    this.playerPara.setAudioTrack(audioTrack);
                }
                break;
            }
            case 43: {
                String subtitleTrack = (String) value;
                if (subtitleTrack.length() > 0) {
                    this.pePlayer.pePlayer_SetParam(238880606, value);
                    this.playerPara.setSubtitleTrack(subtitleTrack);
                }
                break;
            }
            case 44: {
                String str = (String) value;
                if (str.length() > 0) {
                    setInitialBufferConfig(str);
                }
                break;
            }
            case 45:
                if (value instanceof Integer) {
                    int hubbleFactor = (Integer) value;
                    this.pePlayer.pePlayer_SetParam(391713686, Integer.valueOf(hubbleFactor));
                }
                break;
            case 46: {
                Double speed3 = (Double) value;
                Double rewindValue = Math.abs(speed3.doubleValue());
                // The sign picks one of two engine switch targets and the magnitude is the speed.
                // Example: -4.0 uses the second target with 4.0, and 2.0 uses the first with 2.0.
                int rewindKey = speed3.doubleValue() >= 0.0 ? 510751772 : 510752545;
                this.pePlayer.pePlayer_Switch(rewindKey, rewindValue);
                PlayerLog.i(TAG, "InstanceId:" + this.instanceId + "  setProperties() ->SWITCH_TRICK_MODE_REWIND:" + value);
                break;
            }
            case 47: {
                PEFontStyle peFontStyle = this.playerPara.getFontStyle((String) value);
                if (peFontStyle != null) {
                    this.pePlayer.pePlayer_SetParam(490837534, peFontStyle);
                }
                break;
            }
            case 48:
                setCcSubtitle((String) value);
                break;
            // These keys are only stored in playerPara, for use elsewhere.
            case 49:
            case 50:
            case 65:
            case 69:
            case 70:
            case 71:
            case 72:
                break;
            case 51:
                // Returns switchBlackOut's result directly, so a request that changes nothing
                // returns -1 and skips the closing log.
                return switchBlackOut(((Integer) value).intValue());
            case 52:
                // The float ratio times 100 becomes the width ratio over a height of 100. Example:
                // 1.5 sends width 150 and height 100 with aspect type 2.
                return setVideoAspectRatio(2, 100, (int) (((Float) value).floatValue() * 100.0F));
            case 53:
                this.playerPara.setPlayUrl((String) value);
                this.pePlayer.pePlayer_SetParam(406710045, this.playerPara.getPlayUrl());
                break;
            case 54:
                // The proxy filter state is reset before the value goes to the engine.
                this.playerProxy.setFilterState(0);
                this.pePlayer.pePlayer_SetParam(376006110, value);
                break;
            case 55:
                this.pePlayer.pePlayer_SetParam(540639959, "PEVISUAL");
                this.pePlayer.pePlayer_SetParam(541972438, value);
                break;
            case 56:
                this.pePlayer.pePlayer_SetParam(490595102, value);
                break;
            case 57:
                this.pePlayer.pePlayer_Select((String) value);
                break;
            case 58:
                this.playerProxy.setBufferSize(((Integer) value).intValue());
                break;
            case 59:
                this.playerProxy.setRequestHeader((String) value);
                break;
            case 60:
                this.playerProxy.setRequestCookie((String) value);
                break;
            case 61:
                this.playerProxy.setThreadCount(((Integer) value).intValue());
                break;
            case 62:
                this.playerProxy.setDownloadPath((String) value);
                break;
            case 63:
                this.playerPara.setPlayMode(((Integer) value).intValue());
                break;
            case 64: {
                VRPosition position = (VRPosition) value;
                float[] matrixData = position.getMatrixData();
                // A non-empty rotation matrix takes priority; otherwise the x and y increments
                // rotate the VR view.
                if (matrixData != null && matrixData.length > 0) {
                    MCRenderInterface.setRotateMatrix(matrixData);
                    break;
                }
                MCRenderInterface.setRotate(position.getxIncrease(), position.getyIncrease());
                break;
            }
            case 66:
                this.playerProxy.setSliceSize(((Integer) value).intValue());
                break;
            case 67:
                this.playerProxy.setLongConnection(((Integer) value).intValue());
                break;
            case 68:
                redrawSurface((Rect) value);
                break;
            case 73: {
                Integer state = (Integer) value;
                // 1 enables the proxy cache and 0 disables it; other values are stored but change
                // nothing.
                if (state.intValue() == 1) {
                    this.playerProxy.enableCache();
                    break;
                }
                if (state.intValue() == 0) {
                    this.playerProxy.disableCache();
                }
                break;
            }
            default:
                return super.setProperties(key, value);
        }
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " setPropertiesOnly end key:" + key + " value:" + value);
        return 0;
    }

    @Override
    public void setOutputLatency(int outlatency) {
        PEPlayer pEPlayer = this.pePlayer;
        if (pEPlayer != null) {
            pEPlayer.pePlayer_SetParam(188310238, Integer.valueOf(outlatency));
        }
    }

    /**
     * Returns the engine's program time when it is positive and remembers it; otherwise returns
     * the last positive value seen, or 0 if there was none.
     */
    @Override
    public long getPlayPosition() {
        Long pdtTime = 0L;
        PEPlayer pEPlayer = this.pePlayer;
        if (pEPlayer != null) {
            pdtTime = (Long) pEPlayer.pePlayer_GetInfo(442119822);
        }
        if (pdtTime != null && pdtTime > 0L) {
            this.lastProgramTime = pdtTime;
        } else {
            pdtTime = this.lastProgramTime;
        }
        PlayerLog.d(TAG, "getPlayProgramTime  pdtTime: " + pdtTime + ", mLastProgramTime: " + this.lastProgramTime);
        return pdtTime;
    }

    /**
     * Returns 0 to play, 1 to drop bitrate, 3 to block, and 4 for a rooted device. Empty input
     * gives 0. For a non-empty object, rooted is checked first; then HDCP off gives 0, no output
     * display after the power check gives 0, the digital flag gives 1, and best effort gives 0.
     * Anything else, including an empty object, gives 3. Example: HDCP on, both other flags off,
     * display present, not rooted gives 3.
     */
    private int parseOutputControl(String vmxJson) throws JSONException {
        PlayerLog.d(TAG, "outputCtrl jsonVMX:" + vmxJson);
        if (TextUtils.isEmpty(vmxJson)) {
            return 0;
        }
        JSONObject value = new JSONObject(vmxJson);
        if (value.length() > 0) {
            boolean hdcpEnabled = Boolean.valueOf(String.valueOf(value.get(HDCP)));
            boolean bestEffortEnabled = Boolean.valueOf(String.valueOf(value.get(BEST_EFFPRT_ENABLE)));
            boolean citDigitalEnabled = Boolean.valueOf(String.valueOf(value.get(CIT_DIGITAL_ENABLED)));
            if (DmpBase.isRooted()) {
                PlayerLog.i(TAG, "outputCtrl device is rooted");
                return 4;
            }
            if (!hdcpEnabled) {
                return 0;
            }
            super.startPowerCheck();
            if (!super.hasOutputDisplay()) {
                return 0;
            }
            if (citDigitalEnabled) {
                PlayerLog.i(TAG, "outputCtrl drop bitrate");
                return 1;
            }
            if (bestEffortEnabled) {
                return 0;
            }
        }
        PlayerLog.i(TAG, "outputCtrl PLAY ERROR");
        return 3;
    }

    /**
     * Switches the engine's audio and records the name; value must be a String.
     */
    public void switchAudio(Object value) {
        this.pePlayer.pePlayer_Switch(192735132, value);
        this.playerPara.setAudioTrack((String) value);
    }

    /**
     * Maps closed-caption names to their sequence numbers, and the first occurrence wins. Example:
     * names [eng, spa, eng] with sequences [1, 2, 3] give eng→1 and spa→2. Both arrays must hold
     * at least getAmount entries.
     */
    private Map<String, Integer> buildSubtitleMap(PECCMulLangs infos) {
        Map<String, Integer> ccMap = new LinkedHashMap<>();
        for (int i = 0; i < infos.getAmount(); i++) {
            String name = infos.getName()[i];
            int seq = infos.getSeq()[i];
            if (!ccMap.containsKey(name)) {
                ccMap.put(name, seq);
            }
        }
        return ccMap;
    }

    /**
     * Acts only with a surface and a non-null rect. It stores the rect, sends its width and height
     * with a fixed pixel format, and redraws. setPeSurface and the redraw key both rely on this
     * stored rect.
     */
    public void redrawSurface(Rect rect) {
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " redrawSurface handle:" + this);
        if (getSurface() == null) {
            PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " redrawSurface: surfaceHolder is null");
        } else if (rect == null) {
            PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " redrawSurface: rect is null");
        } else {
            this.displayRect = rect;
            PEDisplay peDisplay = new PEDisplay();
            peDisplay.setWidth(rect.width());
            peDisplay.setHeight(rect.height());
            peDisplay.setPixFormat(474268352);
            PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " setConfigInfo(): =" + peDisplay);
            PlayerLog.d(TAG, "setConfigInfo():PESetConfig.PE_CONFIG_SET_VIDEO_DISPLAY, width:" + peDisplay.getWidth() + " height:" + peDisplay.getHeight());
            this.pePlayer.pePlayer_SetParam(239982230, peDisplay);
            this.pePlayer.pePlayer_RedrawFrame();
        }
    }

    /**
     * Sends mode and ratios as one aspect setting and always redraws the frame, returning the
     * engine's result from setting the parameter.
     */
    private int setVideoAspectRatio(int type, int height, int width) {
        PlayerLog.d(TAG, "PowerPlayer - > setVideoAspectRatio(): type = " + type + "height==" + height + "; width==" + width);
        PEAspectRatio assept = new PEAspectRatio();
        assept.mode = type;
        assept.heightRatio = height;
        assept.widthRatio = width;
        int result = this.pePlayer.pePlayer_SetParam(192259021, assept);
        this.pePlayer.pePlayer_RedrawFrame();
        return result;
    }
}
