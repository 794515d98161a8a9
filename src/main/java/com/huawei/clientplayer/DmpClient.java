/*
 * Wraps one player instance held behind ClientBinder. Playback calls and parameter queries go to
 * that binder's remote player, keyed by the playerId from createDmpPlayer, and the remote side's
 * callbacks are passed on to whatever listeners the caller set. A DisPlayController draws the
 * subtitle and fingerprint windows over the attached SurfaceView or TextureView. setProperties
 * lets that controller, the head tracker and the one-key popup react first, then forwards the
 * value to the remote player. The flags started, playStatus and suspended are set by the control
 * methods and by onStartPlaying; they decide which SQMManager buffering events are sent and
 * whether sensor rotation is passed on. The static methods send process-wide actions through the
 * same binder, each under a numeric action code.
 */
package com.huawei.clientplayer;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.huawei.dmpbase.DmpBase;
import com.huawei.dmpbase.DmpLog;
import com.huawei.oneKey.OneKeyPopWindow;
import com.huawei.playerinterface.DmpPlayer;
import com.huawei.playerinterface.entity.CloudLienseInitParam;
import com.huawei.playerinterface.entity.DRMInfo;
import com.huawei.playerinterface.entity.DrmCertReq;
import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;
import com.huawei.playerinterface.version.PlayerVersion;
import com.huawei.remoteplayer.RemoteParameter;
import com.huawei.sqm.SQMManager;
import com.huawei.vr.HeadTracker;
import com.huawei.vr.VRPosition;

public class DmpClient implements DmpPlayer, DmpListener, HeadTracker.OnSensorDataUpdatedListener {
    private static final String TAG = "Haplayer_DmpClient";
    public OneKeyPopWindow oneKeyPopWindow;
    /**
     * -1 means the one-key popup is off; 0 or 1 is kept so resetOneKeyPop can rebuild the popup
     * with the same mode after the view changes.
     */
    private int oneKeyMode = -1;
    /**
     * Id that the binder returned for this instance; every remote call is keyed by it, and it
     * stays 0 if createDmpPlayer threw.
     */
    private int playerId = 0;
    private ClientBinder dmpPlayer = null;
    private SurfaceView surfaceView = null;
    private TextureView textureView = null;
    private SurfaceHolder surfaceHolder = null;
    private DisPlayController displayController = null;
    private Context context = null;
    /**
     * True only between suspend() and the next resume(), stop() or release(); while true,
     * onSensorDataUpdated drops head-tracker rotations.
     */
    private boolean suspended = false;
    private HeadTracker headTracker = null;
    public OnInfoListener infoListener = null;
    public OnErrorListener errorListener = null;
    public OnVideoSizeChangedListener videoSizeChangedListener = null;
    public OnSeekListener seekListener = null;
    public OnBufferingUpdateListener bufferingUpdateListener = null;
    public OnCompletionListener completionListener = null;
    public OnPreparedListener preparedListener = null;
    public onPreparingListener preparingListener = null;
    /**
     * Set by start() and resume(), cleared by pause() and suspend() but not by stop();
     * onSqmBufferUpdate requires it before reporting buffering.
     */
    public boolean playStatus = false;
    /**
     * True from the onStartPlaying callback until prepare, pause, suspend or seekTo clears it, so
     * buffering is reported to SQMManager only after playback has really begun.
     */
    private boolean started = false;

    /**
     * Any exception from the binder is caught and only logged, so construction never fails; if
     * createDmpPlayer throws, playerId stays 0 and displayController stays null, which is why
     * every method checks the controller for null.
     */
    public DmpClient(Context context, int playmode, String url) {
        DmpLog.i(TAG, "DmpClient new Instance kpi_ui_create_dmpplayer,upTime=" + DmpBase.getUpTime());
        this.dmpPlayer = ClientBinder.getInstance(context);
        this.context = context;
        try {
            this.playerId = this.dmpPlayer.createDmpPlayer(this, playmode, url);
            SQMManager.notifyCreate();
            this.displayController = new DisPlayController(this);
            this.displayController.startDisplay();
            // The subtitle window starts visible for playmode 0 or 2 and hidden for any other
            // mode; the soft-codec info event and SET_SHOW_HARD_SUBTITLE can change this later.
            if (playmode == 0 || 2 == playmode) {
                this.displayController.setWindowVisible(WindowType.SUBTITLE, true);
            } else {
                this.displayController.setWindowVisible(WindowType.SUBTITLE, false);
            }
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "DmpClient new Instance:", e);
        }
        DmpLog.iLogcat(TAG, "DmpClient new Instance:" + this.playerId);
    }

    /**
     * cancel and close run before the field is cleared, so the next createOneKeyPop builds a fresh
     * window instead of returning this one.
     */
    private void releaseOneKeyPop() {
        if (this.oneKeyPopWindow != null) {
            this.oneKeyPopWindow.cancel();
            this.oneKeyPopWindow.close();
            this.oneKeyPopWindow = null;
        }
    }

    /**
     * Sends action 1106 with no parameter; unlike most static helpers below, a failure here is not
     * caught.
     */
    public static void loadDmpLibrary() {
        ClientBinder.getInstance(null).dmpExecute2(1106, null);
    }

    public static String getDmpPlayerVersion() {
        String mVersion = PlayerVersion.getVersion();
        DmpLog.iLogcat(TAG, "dmp player version is " + mVersion);
        return mVersion;
    }

    /**
     * The static helpers share one pattern: take the binder singleton, wrap the argument in a
     * RemoteParameter, send it under an action code, and log and swallow any exception.
     */
    public static void setCaCertPath(String fullPath) {
        ClientBinder binder = ClientBinder.getInstance(null);
        try {
            binder.dmpExecute2(1107, new RemoteParameter(fullPath));
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "ACTION_SET_CERT_PATH :", e);
        }
    }

    public static void cloudLicenseInit(String FLKeyId, String LPTicket) {
        ClientBinder binder = ClientBinder.getInstance(null);
        try {
            // Both strings travel in one CloudLienseInitParam object, because dmpExecute2 takes a
            // single RemoteParameter.
            CloudLienseInitParam param = new CloudLienseInitParam(FLKeyId, LPTicket);
            binder.dmpExecute2(1108, new RemoteParameter(param));
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "ACTION_CLOUD_LICENSE_INIT :", e);
        }
    }

    public static void setAlgPara(String ott) {
        ClientBinder binder = ClientBinder.getInstance(null);
        try {
            binder.dmpExecute2(1110, new RemoteParameter(ott));
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "ACTION_SET_ALG_PARA :", e);
        }
    }

    public static void setDrmCertReqParam(DrmCertReq para) {
        ClientBinder binder = ClientBinder.getInstance(null);
        try {
            binder.dmpExecute2(1109, new RemoteParameter(para));
        } catch (Exception e) {
            Log.e(TAG, "setDrmCertReqParam :", e);
        }
    }

    public static int getPlayerCPU() {
        // The binder answers with a string; Integer.parseInt throws NumberFormatException to the
        // caller when that string is null or not a number.
        return Integer.parseInt(ClientBinder.getInstance(null).dmpExecute2(1105, null));
    }

    public static void registVeriMatrix(DRMInfo parameters) {
        ClientBinder binder = ClientBinder.getInstance(null);
        try {
            binder.dmpExecute2(1102, new RemoteParameter(parameters));
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "registVeriMatrix", e);
        }
    }

    public static int startDebugAgent(String appName) {
        // Same string-to-int path as getPlayerCPU, with the app name as the parameter.
        return Integer.parseInt(ClientBinder.getInstance(null).dmpExecute2(1103, new RemoteParameter(appName)));
    }

    public static void stopDebugAgent() {
        ClientBinder.getInstance(null).dmpExecute2(1104, null);
    }

    /**
     * A SurfaceView wins when both views have been set; the result is null when neither is set, so
     * callers check it.
     */
    private View getDisplayView() {
        if (this.surfaceView != null) {
            return this.surfaceView;
        }
        return this.textureView;
    }

    @Override
    public void onStartPlaying(DmpPlayer mp) {
        DmpLog.dLogcat(TAG, "onStartPlaying:");
        // Opens the window in which onSqmBufferUpdate may report buffering starts and ends.
        this.started = true;
        if (this.bufferingUpdateListener != null) {
            this.bufferingUpdateListener.onStartPlaying(mp);
        }
    }

    @Override
    public void onBufferingUpdate(DmpPlayer mp, int percent) {
        // Only logs and forwards to the listener; SQM buffering reports arrive separately through
        // onSqmBufferUpdate.
        DmpLog.dLogcat(TAG, "_onBufferingUpdate_:" + percent + "  isPlayStatus:" + this.playStatus);
        if (this.bufferingUpdateListener != null) {
            this.bufferingUpdateListener.onBufferingUpdate(mp, percent);
        }
    }

    @Override
    public void onSeekStart(DmpPlayer mp) {
        DmpLog.dLogcat(TAG, "onSeekStart:");
        if (this.seekListener != null) {
            this.seekListener.onSeekStart(mp);
        }
    }

    @Override
    public void onVideoSizeChanged(DmpPlayer mp, int width, int height) {
        DmpLog.dLogcat(TAG, "onVideoSizeChanged:");
        if (this.videoSizeChangedListener != null) {
            this.videoSizeChangedListener.onVideoSizeChanged(mp, width, height);
        }
    }

    @Override
    public void onPreparing(DmpPlayer mp) {
        DmpLog.dLogcat(TAG, "onPreparing");
        if (this.preparingListener != null) {
            this.preparingListener.onPreparing(mp);
        }
    }

    @Override
    public void onPrepared(DmpPlayer mp) {
        DmpLog.dLogcat(TAG, "onPrepared:");
        if (this.preparedListener != null) {
            this.preparedListener.onPrepared(mp);
        }
    }

    @Override
    public void onCompletion(DmpPlayer mp) {
        DmpLog.dLogcat(TAG, "onCompletion:");
        // SQMManager is told first, then the subtitle is closed so no cue stays on screen, then
        // the listener is called.
        SQMManager.notifyComplete();
        if (this.displayController != null) {
            this.displayController.closeSubtitle();
        }
        if (this.completionListener != null) {
            this.completionListener.onCompletion(mp);
        }
    }

    @Override
    public void onSeekComplete(DmpPlayer mp) {
        DmpLog.dLogcat(TAG, "onSeekComplete:");
        if (this.seekListener != null) {
            this.seekListener.onSeekComplete(mp);
        }
    }

    @Override
    public boolean onInfo(DmpPlayer mp, int what, int extra, Object obj) {
        DmpLog.iLogcat(TAG, "onInfo what:" + what + " extra:" + extra + " obj:" + obj);
        switch (what) {
            // turn the surface black, not passed on to the listener
            case 803:
                setSurfaceBlack(true);
                return false;
            // make the surface transparent, not passed on to the listener
            case 804:
                setSurfaceBlack(false);
                return false;
            // subtitle data for the display controller
            case 805:
                if (this.displayController != null) {
                    this.displayController.onSubtitleReceived((Parcelable[]) obj);
                }
                return false;
            // software decoding: hardware subtitle window is closed
            case 814:
                if (this.displayController != null) {
                    DmpLog.i(TAG, "onInfo  MEDIA_CODEC_SOFT  close subtitle");
                    this.displayController.setWindowVisible(WindowType.SUBTITLE, false);
                }
                // Falls through to the listener, so the app still sees the soft-codec notice.
                break;
            // black screen status
            case 820:
                // extra 1 paints the view opaque black and extra 0 clears it; any other extra
                // leaves it as it is. Unlike setSurfaceBlack, this also applies to a TextureView.
                View view = getDisplayView();
                if (view != null) {
                    if (extra == 1) {
                        DmpLog.dLogcat(TAG, "handleMessage black out ");
                        // -16777216 is 0xFF000000, the int value of Color.BLACK; 0 below is
                        // Color.TRANSPARENT.
                        view.setBackgroundColor(-16777216);
                    } else if (extra == 0) {
                        DmpLog.dLogcat(TAG, "handleMessage black in ");
                        view.setBackgroundColor(0);
                    }
                }
                break;
            default:
                break;
        }
        if (this.infoListener != null) {
            return this.infoListener.onInfo(mp, what, extra, obj);
        }
        return false;
    }

    @Override
    public boolean onError(DmpPlayer mp, int what, int extra, Object obj) {
        DmpLog.dLogcat(TAG, "onError:" + what + " extra:" + extra);
        // Like onCompletion, this reports to SQMManager and closes the subtitle before the
        // listener sees the error.
        SQMManager.notifyError();
        if (this.displayController != null) {
            this.displayController.closeSubtitle();
        }
        if (this.errorListener != null) {
            return this.errorListener.onError(mp, what, extra, obj);
        }
        return false;
    }

    @Override
    public DmpPlayer getDmpPlayer() {
        DmpLog.dLogcat(TAG, "getDmpPlayer:");
        return this;
    }

    @Override
    public void setDataSource(String uri) {
        DmpLog.i(TAG, "kpi_ui_setdatasource,upTime=" + DmpBase.getUpTime());
        try {
            this.dmpPlayer.getRemotePlayer().setMediaUrl(this.playerId, uri);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "setDataSource", e);
        }
    }

    @Override
    public void prepare() {
        try {
            DmpLog.iLogcat(TAG, "prepare:kpi_ui_prepare,upTime=" + DmpBase.getUpTime());
            // Clearing started means a preparing-time buffer update cannot trigger
            // notifyStartBuffer or notifyBufferFinish until onStartPlaying runs.
            this.started = false;
            SQMManager.notifyPrepare();
            this.dmpPlayer.getRemotePlayer().prepare(this.playerId);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "prepare", e);
        }
    }

    @Override
    public void start() {
        this.playStatus = true;
        if (this.displayController != null) {
            // Display is restarted here because pause, suspend and stop only paused the subtitle.
            this.displayController.startDisplay();
        }
        // The tracker exists only after SET_VR_USE_GYROSCOPE with a value of 0 or more, and stop()
        // discards it, so after a stop a new gyroscope setting is needed before tracking resumes.
        if (this.headTracker != null) {
            DmpLog.iLogcat(TAG, "start Tracking");
            this.headTracker.startTracking();
        }
        try {
            DmpLog.iLogcat(TAG, "start: kpi_ui_start,upTime=" + DmpBase.getUpTime());
            this.dmpPlayer.getRemotePlayer().start(this.playerId);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "start", e);
        }
    }

    @Override
    public void pause() {
        // Both flags drop so buffering during the pause is not reported as a playback stall start.
        this.started = false;
        this.playStatus = false;
        if (this.displayController != null) {
            this.displayController.pauseSubtitle();
        }
        try {
            DmpLog.iLogcat(TAG, "pause:");
            this.dmpPlayer.getRemotePlayer().pause(this.playerId);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "pause", e);
        }
    }

    @Override
    public void resume(int seekTime) {
        // Clears suspended so sensor rotations flow again; seekTime is passed unchanged to the
        // remote resume.
        this.playStatus = true;
        this.suspended = false;
        if (this.displayController != null) {
            this.displayController.startDisplay();
        }
        try {
            DmpLog.iLogcat(TAG, "resume:");
            this.dmpPlayer.getRemotePlayer().resume(this.playerId, seekTime);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "resume", e);
        }
    }

    @Override
    public void stop() {
        // playStatus is left as it was; only suspended is reset here.
        this.suspended = false;
        if (this.displayController != null) {
            this.displayController.pauseSubtitle();
        }
        if (this.headTracker != null) {
            DmpLog.iLogcat(TAG, "stop Tracking");
            this.headTracker.stopTracking();
            // Dropping the tracker means start() will not track again until gyroscope use is set
            // again.
            this.headTracker = null;
        }
        try {
            DmpLog.iLogcat(TAG, "stop:");
            this.dmpPlayer.getRemotePlayer().stop(this.playerId);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "stop", e);
        }
    }

    @Override
    public void suspend() {
        this.started = false;
        this.playStatus = false;
        // While suspended, onSensorDataUpdated stops forwarding rotations to the remote player.
        this.suspended = true;
        if (this.displayController != null) {
            this.displayController.pauseSubtitle();
        }
        try {
            DmpLog.iLogcat(TAG, "suspend:");
            this.dmpPlayer.getRemotePlayer().suspend(this.playerId);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "suspend", e);
        }
    }

    /**
     * Local helpers are torn down before the remote player is released; all steps share one try,
     * so an exception in an earlier step skips releaseDmpPlayer. Afterward displayController is
     * null, which disables the controller branches in setProperties and the callbacks.
     */
    @Override
    public void release() {
        this.suspended = false;
        SQMManager.notifyRelease();
        try {
            DmpLog.iLogcat(TAG, "_release_ begin");
            if (this.surfaceHolder != null) {
                this.surfaceHolder = null;
            }
            if (this.displayController != null) {
                this.displayController.releaseDisplay();
                this.displayController = null;
            }
            if (this.headTracker != null) {
                DmpLog.iLogcat(TAG, " stop Tracking 1");
                this.headTracker.stopTracking();
                this.headTracker = null;
            }
            releaseOneKeyPop();
            this.dmpPlayer.releaseDmpPlayer(this.playerId);
            DmpLog.iLogcat(TAG, "_release_ end");
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "_release_", e);
        }
    }

    @Override
    public int getDuration() {
        try {
            RemoteParameter paras = this.dmpPlayer.getRemotePlayer().getParameter(this.playerId, HAGetParam.MEDIA_DURATION.getValue());
            if (paras != null) {
                int duration = ((Integer) paras.getValue()).intValue();
                DmpLog.dLogcat(TAG, "getDuration:" + duration);
                return duration;
            }
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "getDuration", e);
        }
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        try {
            RemoteParameter paras = this.dmpPlayer.getRemotePlayer().getParameter(this.playerId, HAGetParam.CURRENT_POSITION.getValue());
            if (paras != null) {
                int duration = ((Integer) paras.getValue()).intValue();
                DmpLog.dLogcat(TAG, "getCurrentPosition:" + duration);
                return duration;
            }
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "getCurrentPosition", e);
        }
        return 0;
    }

    @Override
    public long getLastError() {
        // Stays 0 if the remote call throws, so a failed query looks like no error.
        long lastError = 0L;
        try {
            DmpLog.iLogcat(TAG, "getLastError:");
            lastError = this.dmpPlayer.getRemotePlayer().getLastError(this.playerId);
            DmpLog.iLogcat(TAG, "getLastError:" + lastError);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "stop", e);
        }
        return lastError;
    }

    @Override
    public int getVideoWidth() {
        try {
            DmpLog.dLogcat(TAG, "getVideoWidth:");
            RemoteParameter paras = this.dmpPlayer.getRemotePlayer().getParameter(this.playerId, HAGetParam.MEDIA_WIDTH.getValue());
            if (paras != null) {
                return ((Integer) paras.getValue()).intValue();
            }
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "getVideoWidth", e);
        }
        return 0;
    }

    @Override
    public int getVideoHeight() {
        try {
            DmpLog.dLogcat(TAG, "getVideoHeight:");
            RemoteParameter paras = this.dmpPlayer.getRemotePlayer().getParameter(this.playerId, HAGetParam.MEDIA_HEIGHT.getValue());
            if (paras != null) {
                return ((Integer) paras.getValue()).intValue();
            }
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "getVideoHeight", e);
        }
        return 0;
    }

    @Override
    public int getVideoWidthByBitrate(int bitrate) {
        try {
            DmpLog.dLogcat(TAG, "getVideoWidthByBitrate:");
            return this.dmpPlayer.getRemotePlayer().getVideoWidthByBitrate(this.playerId, bitrate);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "getVideoWidthByBitrate", e);
            return 0;
        }
    }

    @Override
    public int getVideoHeightByBitrate(int bitrate) {
        try {
            DmpLog.dLogcat(TAG, "getVideoHeightByBitrate:");
            return this.dmpPlayer.getRemotePlayer().getVideoHeightByBitrate(this.playerId, bitrate);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "getVideoHeightByBitrate", e);
            return 0;
        }
    }

    @Override
    public boolean isPlaying() {
        try {
            DmpLog.dLogcat(TAG, "isPlaying:");
            RemoteParameter paras = this.dmpPlayer.getRemotePlayer().getParameter(this.playerId, HAGetParam.IS_PLAYING.getValue());
            if (paras != null) {
                return ((Boolean) paras.getValue()).booleanValue();
            }
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "isPlaying", e);
        }
        return false;
    }

    @Override
    public void seekTo(int type, int seekTime) {
        try {
            if (this.displayController != null) {
                this.displayController.setSubtitleOpacity(seekTime);
            }
            DmpLog.iLogcat(TAG, "seekTo:" + seekTime);
            // Clearing started before the seek means buffering caused by it is not reported to
            // SQMManager until playback starts again.
            this.started = false;
            this.dmpPlayer.getRemotePlayer().seek(this.playerId, type, seekTime);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "seekTo", e);
        }
    }

    @Override
    public Object getProperties(HAGetParam key) {
        try {
            RemoteParameter paras = this.dmpPlayer.getRemotePlayer().getParameter(this.playerId, key.getValue());
            if (paras != null) {
                DmpLog.dLogcat(TAG, "getProperties:" + key + " value:" + paras.getValue());
                return paras.getValue();
            }
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "getProperties", e);
        }
        return null;
    }

    @Override
    public int setProperties(HASetParam key, Object value) {
        DmpLog.dLogcat(TAG, "setProperties:" + key + " value:" + value);
        RemoteParameter paras = new RemoteParameter(value);
        if (this.displayController != null) {
            this.displayController.setProperty(key, value);
            switch (key) {
                case FINGER_PRINT:
                    // Only Integer 1 shows the fingerprint window; any other value, including Long
                    // 1, hides it.
                    this.displayController.setWindowVisible(WindowType.FINGER_PRINT, value.equals(Integer.valueOf(1)));
                    DmpLog.dLogcat(TAG, "set FingerPrint switch");
                    return 0;
                case SWITCH_SUBTITLES_TRACK:
                    // A null or empty track name closes the subtitle, and any other name shows it;
                    // the value must be a String or the cast throws.
                    if (TextUtils.isEmpty((String) paras.getValue())) {
                        DmpLog.iLogcat(TAG, "close subtitle when hardware");
                        this.displayController.closeSubtitle();
                        break;
                    } else {
                        DmpLog.iLogcat(TAG, "show subtitle when hardware");
                        this.displayController.showSubtitle();
                        break;
                    }
                case SET_SHOW_HARD_SUBTITLE:
                    DmpLog.iLogcat(TAG, "enable subtitle when hardware");
                    this.displayController.setWindowVisible(WindowType.SUBTITLE, value.equals(Integer.valueOf(1)));
                    return 0;
                case SET_BLACK_SWITCH:
                    // The value 1 hides the subtitle; any other value shows it.
                    if (!value.equals(Integer.valueOf(1))) {
                        this.displayController.setSubtitleHidden(false);
                        break;
                    } else {
                        this.displayController.setSubtitleHidden(true);
                        break;
                    }
                case ONE_KEY_SWITCH:
                    // Example: value 2 sets oneKeyMode to -1, closes any popup and is still
                    // forwarded. Value 1 keeps mode 1, creates the popup if a view exists, and
                    // starts it only when its mode is valid.
                    if (value instanceof Integer) {
                        int mode = ((Integer) value).intValue();
                        if (!(mode == 0 || mode == 1)) {
                            this.oneKeyMode = -1;
                            releaseOneKeyPop();
                            break;
                        }
                        this.oneKeyMode = mode;
                        createOneKeyPop(mode);
                        if (this.oneKeyPopWindow != null && this.oneKeyPopWindow.isValidMode()) {
                            this.oneKeyPopWindow.start();
                        }
                        break;
                    }
                    DmpLog.eLogcat(TAG, "value not instance of Integer");
                    return 0;
                case SET_VR_USE_GYROSCOPE:
                    if (value instanceof Integer) {
                        int value3 = ((Integer) value).intValue();
                        // A negative value leaves the current tracker running. Otherwise the old
                        // tracker is stopped and replaced, and it starts tracking only at the next
                        // start().
                        if (value3 >= 0) {
                            if (this.headTracker != null) {
                                this.headTracker.stopTracking();
                            }
                            this.headTracker = HeadTracker.createFromContext(this.context, value3);
                            // Registers this client, so sensor samples come back through
                            // onSensorDataUpdated.
                            this.headTracker.setOnSensorDataUpdatedListener(this);
                        }
                    }
                    break;
                case SWITCH_VR_ROTATION:
                    if (value instanceof Integer) {
                        View view = getDisplayView();
                        int value2 = ((Integer) value).intValue();
                        // Restart happens only when both a display view and a tracker exist;
                        // otherwise only the remote player gets the value.
                        if (!(view == null || this.headTracker == null)) {
                            this.headTracker.restart(value2);
                        }
                    }
                    break;
                case SET_SURFACE_SIZE:
                    // The subtitle is reset before the remote resize, and onSurfaceSizeChanged
                    // runs after it, so the controller lays out against the new size.
                    this.displayController.resetSubtitle();
                    break;
                default:
                    break;
            }
        }
        try {
            this.dmpPlayer.getRemotePlayer().setParameter(this.playerId, key.getValue(), paras);
            if (this.displayController != null) {
                switch (key) {
                    case SET_SURFACE_SIZE:
                        this.displayController.onSurfaceSizeChanged();
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "setProperties", e);
        }
        // Returns 0 whether or not the remote call succeeded.
        return 0;
    }

    @Override
    public void setDisplay(SurfaceView sv) {
        DmpLog.iLogcat(TAG, "setDisplay:" + sv);
        this.surfaceView = sv;
        if (this.displayController != null) {
            this.displayController.createWindow(sv);
            this.displayController.startDisplay();
        }
        // Called with the new view in place, this either closes an existing popup or, when
        // oneKeyMode is 0 or 1, builds one over the new view.
        resetOneKeyPop(this.textureView, sv);
        if (sv != null) {
            this.surfaceHolder = sv.getHolder();
            Surface surface = this.surfaceHolder.getSurface();
            // Passes the holder's current frame, so a surface that is not yet created may report
            // an empty rect; a later SET_SURFACE_SIZE can correct it.
            Rect rect = this.surfaceHolder.getSurfaceFrame();
            setSurfaceSize(surface, rect);
            return;
        }
        throw new RuntimeException("setDisplay  surfaceView is null!!!");
    }

    @Override
    public int setMultiMediaDataSource(String jsonString) {
        DmpLog.i(TAG, "kpi_ui_setMultiMediaDataSource,upTime=" + DmpBase.getUpTime());
        try {
            return this.dmpPlayer.getRemotePlayer().setMultiMediaJsonString(this.playerId, jsonString);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "setMultiMediaDataSource", e);
            // -1 marks a failed remote call; otherwise the remote player's own return code is
            // passed back.
            return -1;
        }
    }

    @Override
    public void setSurfaceSize(Surface surface, Rect rect) {
        try {
            DmpLog.iLogcat(TAG, "setSurfaceSize surface:" + surface + " rect:" + rect);
            this.dmpPlayer.getRemotePlayer().setSurfaceSize(this.playerId, surface, rect);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "setSurfaceSize", e);
        }
    }

    @Override
    public void setTextureView(TextureView tv, Surface surface) {
        DmpLog.iLogcat(TAG, "setTextureView:" + tv);
        this.textureView = tv;
        if (this.displayController != null) {
            this.displayController.createWindow(tv);
            this.displayController.startDisplay();
        }
        resetOneKeyPop(this.surfaceView, tv);
        if (surface == null || tv == null) {
            throw new RuntimeException("setTextureView  textureView  or surface is null!!!");
        }
        // The rect comes from the view's current size, which is 0 by 0 before layout.
        setSurfaceSize(surface, new Rect(0, 0, tv.getWidth(), tv.getHeight()));
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        this.infoListener = listener;
    }

    @Override
    public void setOnSeekListener(OnSeekListener listener) {
        this.seekListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.videoSizeChangedListener = listener;
    }

    @Override
    public void setOnPreparingListener(onPreparingListener listener) {
        this.preparingListener = listener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        this.bufferingUpdateListener = listener;
    }

    @Override
    public void onSensorDataUpdated(float[] vrPosition) {
        // Each sample is wrapped in a VRPosition and goes through setProperties, so it reaches the
        // remote player as SET_VR_ROTATE; null samples and samples while suspended are dropped.
        if (vrPosition != null && !this.suspended) {
            setProperties(HASetParam.SET_VR_ROTATE, new VRPosition(vrPosition));
        }
    }

    /**
     * Example: 40 while playing and started calls notifyStartBuffer. 100 in the same state calls
     * notifyBufferFinish then notifyPlay. 100 before onStartPlaying calls only notifyPlay. 40
     * before it does nothing.
     */
    public void onSqmBufferUpdate(int percent) {
        DmpLog.dLogcat(TAG, "onSQMBufferUpdate:" + percent + "  isPlayStatus:" + this.playStatus);
        if (percent < 100 && this.playStatus && this.started) {
            SQMManager.notifyStartBuffer();
        } else if (percent >= 100) {
            if (this.playStatus && this.started) {
                SQMManager.notifyBufferFinish();
            }
            SQMManager.notifyPlay();
        }
    }

    /**
     * Only a SurfaceView is recolored here; a TextureView is left unchanged for info codes 803 and
     * 804.
     */
    private void setSurfaceBlack(boolean isBlack) {
        View view = getDisplayView();
        if (view != null) {
            if (isBlack) {
                if (view instanceof SurfaceView) {
                    view.setBackgroundColor(-16777216);
                }
            } else if (view instanceof SurfaceView) {
                view.setBackgroundColor(0);
            }
        }
    }

    public boolean getPlayStatus() {
        return this.playStatus;
    }

    /**
     * The two view parameters are not read; the choice rests on the popup field and oneKeyMode.
     * When a popup exists this call only closes it, and a later call rebuilds it.
     */
    private void resetOneKeyPop(View surfaceView, View textureview) {
        DmpLog.dLogcat(TAG, "resetOnekeyPop 1");
        if (this.oneKeyPopWindow != null) {
            releaseOneKeyPop();
        } else if (this.oneKeyMode == 0 || this.oneKeyMode == 1) {
            OneKeyPopWindow pop = createOneKeyPop(this.oneKeyMode);
            if (pop.isValidMode()) {
                pop.start();
            }
        }
    }

    /**
     * Returns the existing popup if there is one, whatever mode is passed. Otherwise it builds one
     * over the SurfaceView, or the TextureView if no SurfaceView is set, and returns null when
     * neither view is set.
     */
    public OneKeyPopWindow createOneKeyPop(int mode) {
        DmpLog.dLogcat(TAG, "createOneKeyPop 1");
        if (this.oneKeyPopWindow != null) {
            return this.oneKeyPopWindow;
        }
        if (this.surfaceView != null) {
            this.oneKeyPopWindow = new OneKeyPopWindow(this.surfaceView.getContext(), this.surfaceView, this.dmpPlayer, this.playerId, mode);
        } else if (this.textureView != null) {
            this.oneKeyPopWindow = new OneKeyPopWindow(this.textureView.getContext(), this.textureView, this.dmpPlayer, this.playerId, mode);
        }
        return this.oneKeyPopWindow;
    }
}
