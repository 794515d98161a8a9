/*
 * Shared control core for a streaming player. A dedicated looper thread owns an event Handler;
 * messages posted through postMessage, postEvent and sendDelayedMessage run one at a time in
 * dispatchMessage, which turns them into the listener notifications inherited from PlayerBase. A
 * single-thread scheduler ticks every 100 ms so subclasses can poll player status, run pending and
 * black-out hooks, send trace events and receive Bluetooth output latency. A 40-second buffering
 * watchdog becomes an error if buffering never reaches 100 percent, and once an error is handled
 * playerPara's buffer size is set to 1, which makes dispatchMessage drop later messages.
 * setContext and startLogicThread must run before startPlayer.
 */
package com.huawei.playerinterface;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.huawei.PEPlayerInterface.PEBWSwitchInfo;
import com.huawei.PEPlayerInterface.PECdnInfo;
import com.huawei.PEPlayerInterface.PEHttpDownInfo;
import com.huawei.PEPlayerInterface.PESegDownInfo;
import com.huawei.dmpbase.DmpBase;
import com.huawei.dmpbase.DmpLock;
import com.huawei.dmpbase.PlayerLog;
import com.huawei.playerinterface.outputblocking.MediaRouterCallback;
import com.huawei.playerinterface.outputblocking.PowerCheck;
import com.huawei.playerinterface.parameter.HASetParam;
import com.huawei.playerinterface.parameter.LicenseType;
import com.huawei.playerinterface.parameter.PlayerPara;
import com.huawei.so.PlayerProxyListener;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class PlayerLogic extends PlayerBase implements PlayerProxyListener {
    /* A multiplication factor to convert latency to buffer size */
    private static final float AUDIO_BUFFER_MULTIPLICATION_FACTOR = 3.5f;
    /* Latency threshold in Ms above which a higher buffer cap applies */
    private static final int AUDIO_LATENCY_DURATION_MS = 350;
    /* Buffer cap in Ms used when latency exceeds the latency threshold */
    private static final int AUDIO_MAX_BUFFER_DURATION_MS = 750;
    /* Middle level duration in Ms */
    private static final int AUDIO_MIDDLE_BUFFER_DURATION_MS = 500;
    /* Lowest duration in Ms for audio buffer */
    private static final int AUDIO_MIN_BUFFER_DURATION_MS = 200;
    public static final int AUTO_DECODE = 2;
    public static final String DRM_ERROR = "DRM Error";
    public static final int HARDWARE_DECODE = 1;
    public static final String MEDIA_INTERRUPTION_ERROR = "Media Interruption";
    public static final String MEDIA_START_ERROR = "Media Start Error";
    public static final int SOFTWARE_DECODE = 0;
    private static final String TAG = "HAPlayer_PlayerLogic";
    /**
     * Tick period in ms; it is also the number of ticks between debug checks, so those run about
     * every 10 s. getPlayerSysTick returns it.
     */
    private static final int TICK = 100;
    public static final int UNKNOWN_DECODE = -1;
    /**
     * Static counter used only to give each logic thread a distinct name suffix: 0, 1, 2 and so
     * on.
     */
    private static int threadId = 0;
    public Rect displayRect = null;
    public NetMedia netMediaType = NetMedia.HLS;
    public TimeShiftTimer timeShiftTimer = null;
    public String uuid = null;
    public TraceReporter traceReporter = null;
    public PlayerPara playerPara = new PlayerPara();
    public PlayerProxy playerProxy = null;
    /**
     * Last level pushed by setBufferLevel. getBufferLevel hides it while playerPara has no URL.
     */
    private int bufferLevel = 0;
    private MediaRouterCallback mediaRouterCallback = null;
    private PowerCheck powerCheck = null;
    public boolean started = false;
    public boolean ready = false;
    public boolean active = false;
    /**
     * Guards only the started flag. ready and active are read and written without it.
     */
    private DmpLock lock = new DmpLock();
    /**
     * Cleared by releaseLogic so the tick task stops running periodicDebugCheck.
     */
    private boolean tickRunning = true;
    /**
     * Starts at TICK, so the first tick after a start or reset already reaches the threshold and
     * runs the debug check at once.
     */
    private int tickCounter = TICK;
    /**
     * Created on the logic thread in startLogicThread. Until that thread runs it is null: the post
     * methods then log and drop their message.
     */
    private Handler eventHandler = null;
    private ScheduledExecutorService timeTickExecutor = null;
    private NetworkChangeReceiver networkChangeReceiver = null;
    public BluetoothHeadsetChangeReceiver bluetoothHeadsetReceiver = null;
    /**
     * When true, each tick calls onPendingCheck. It is cleared by releaseLogic and resetState.
     */
    private boolean checkPending = false;
    private boolean blackOutReportEnabled = false;
    /**
     * Counts ticks; at 10 (about 1 s) it resets and buffer plus CPU/memory trace events are sent.
     */
    private int traceCounter = 0;
    public int playbackState = 0;
    public PECdnInfo cdnInfo = null;
    private Context context = null;
    /**
     * Set through setLastError, read by getLastError and by handleError's trace event; resetState
     * clears it to 0.
     */
    private long lastError = 0;
    private AudioManager audioManager = null;
    /**
     * Last latency passed to setOutputLatency. setOutputLatency is called again only when the
     * measured value differs, or with 0 once when the Bluetooth headset disconnects.
     */
    private int outputLatency = 0;
    public boolean handlingError = false;
    /**
     * Each KPI flag makes its connection event post at most one info message until
     * resetConnectionKpi clears it.
     */
    private boolean dnsKpiReported = false;
    private boolean redirectKpiReported = false;
    private boolean hmsKpiReported = false;
    private Surface surface;


    /**
     * Marks the instance active and gives it a random UUID, which is shared with the TraceReporter
     * so trace events can be tied to this player.
     */
    public PlayerLogic() {
        this.active = true;
        this.uuid = UUID.randomUUID().toString();
        this.traceReporter = new TraceReporter(this, this.playerPara, this.uuid);
    }

    /**
     * Called once per tick. Every TICK calls, and only for a live stream under debug, it posts an
     * error message with arg1 111, which handleError treats as a root-check failure when the
     * license allows.
     */
    private void periodicDebugCheck() {
        this.tickCounter++;
        if (this.tickCounter >= TICK) {
            this.tickCounter = 0;
            if (DmpBase.isUnderDebug() && this.playerPara.isLive()) {
                PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " DmpBase.isUnderDebug():" + DmpBase.isUnderDebug());
                postMessage(100, 111, 0, null);
            }
        }
    }

    /**
     * Returns the current value and then increments it, so the first logic thread is named with 0.
     */
    private static int getThreadId() {
        int i = threadId;
        threadId = i + 1;
        return i;
    }

    /**
     * Builds a log line from the type, code, report number and cause. It looks up errorType (not
     * errorCode) in ErrorCodeMapping and stops at the first match. If nothing matches, it returns
     * "unsupported error"; for example, a type with no enum entry logs and returns that text.
     */
    public static String printErrorReason(int errorType, int errorCode, int report, Object object) {
        String errorcause = " ,The cause of the error is :";
        StringBuilder error = new StringBuilder();
        error.append("Error type is:");
        error.append(errorType);
        error.append(", error code is:");
        error.append(errorCode);
        error.append(" ,report number is:");
        error.append(report);
        error.append(errorcause);

        String errorMessage = "unsupported error";
        for (ErrorCodeMapping codeMapping : ErrorCodeMapping.values()) {
            if (codeMapping.getErrorCode() == errorType) {
                errorMessage = codeMapping.getErrorString();
                break;
            }
        }

        if (errorMessage.equals("")) {
            PlayerLog.e(TAG, "Unknown error");
        } else {
            error.append(errorMessage);
            error.append(",error type is :");
            error.append(object);
            PlayerLog.e(TAG, error.toString());
        }
        return errorMessage;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * Returns per-session state to its defaults so the instance can be reused. stopTimeTick
     * unregisters receivers through context, so context must still be set if they were registered.
     */
    public void resetState() {
        this.surface = null;
        this.displayRect = null;
        this.netMediaType = NetMedia.HLS;
        this.playbackState = 0;
        stopPowerCheck();
        this.powerCheck = null;
        this.mediaRouterCallback = null;
        this.started = false;
        // Resetting to TICK means the next session's first tick runs the debug check at once.
        this.tickCounter = TICK;
        this.checkPending = false;
        this.blackOutReportEnabled = false;
        this.traceCounter = 0;
        this.cdnInfo = null;
        stopTimeTick();
        this.lastError = 0;
    }

    public void setReportBlackOutSwitch(boolean bEnabled) {
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " set report black out switch stat is :" + bEnabled);
        this.blackOutReportEnabled = bEnabled;
    }

    public boolean isActive() {
        return this.active;
    }

    public Surface getSurface() {
        return this.surface;
    }

    @Override
    public long getLastError() {
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " getLastError:" + this.lastError);
        return this.lastError;
    }

    public boolean isReady() {
        return this.ready;
    }

    /**
     * Reads under the lock so a value written by setStarted on another thread is seen.
     */
    public boolean isStarted() {
        boolean z;
        synchronized (this.lock) {
            z = this.started;
        }
        return z;
    }

    /**
     * Returns false when no router callback exists yet, meaning initMediaRouter has not run on the
     * logic thread.
     */
    public boolean hasOutputDisplay() {
        if (this.mediaRouterCallback != null) {
            return this.mediaRouterCallback.hasOutputDisplay();
        }
        PlayerLog.i(TAG, "outputCtrl no routerCallback, nomal play,hasOutputDisplay");
        return false;
    }

    /**
     * Creates and registers a new PowerCheck bound to the event handler only when a PowerCheck
     * instance already exists.
     */
    public void startPowerCheck() {
        if (this.powerCheck != null) {
            this.powerCheck = new PowerCheck(getContext(), this.eventHandler);
            this.powerCheck.register();
        }
    }

    public void stopPowerCheck() {
        if (this.powerCheck != null) {
            this.powerCheck.unregister();
        }
    }

    /**
     * Starts a thread that prepares a Looper, creates the Handler bound to it and then loops, so
     * dispatchMessage always runs on this thread. The media router callback is built there so its
     * events go to the same handler. The loop ends when dispatchMessage receives -100.
     */
    public void startLogicThread() {
        new Thread(new Runnable() {
            public void run() {
                Looper.prepare();
                // The no-argument Handler constructor binds to the looper just prepared on this
                // thread.
                PlayerLogic.this.eventHandler = new Handler() {
                    public void handleMessage(Message msg) {
                        PlayerLogic.this.dispatchMessage(msg);
                    }
                };
                PlayerLogic.this.initMediaRouter(PlayerLogic.this.getContext());
                Looper.loop();
                PlayerLog.i(PlayerLogic.TAG, "InstanceId:" + PlayerLogic.this.instanceId + " logicInit thread to exit");
            }
        }, "LogicThread :" + getThreadId()).start();
    }

    /**
     * Both steps need eventHandler and context: startBufferCheck dereferences the handler
     * directly. The buffer check arms the 40-second watchdog for initial buffering.
     */
    public void startPlayer() {
        startTimeTick();
        startBufferCheck(0);
    }

    /**
     * Lets the three connection KPIs be reported again and stops any pending watchdog.
     * eventHandler must already exist.
     */
    public void resetConnectionKpi() {
        this.dnsKpiReported = false;
        this.redirectKpiReported = false;
        this.hmsKpiReported = false;
        cancelBufferCheck();
    }

    /**
     * Maps proxy connection events 200, 201 and 202 to info messages 901, 902 and 903, each posted
     * only on its first occurrence. Other codes are ignored.
     */
    @Override
    public void onProxyCallBack(int cbEvent) {
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " onProxyCallBack eventCode:" + cbEvent);
        switch (cbEvent) {
            case 200:
                if (!this.dnsKpiReported) {
                    this.dnsKpiReported = true;
                    PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " KPI Info : = CONNECTION_DNS_OK");
                    postMessage(200, 901, 0, null);
                    return;
                }
                return;
            case 201:
                if (!this.redirectKpiReported) {
                    this.redirectKpiReported = true;
                    PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " KPI Info : = CONNECTION_REDIRECT_OK");
                    postMessage(200, 902, 0, null);
                    return;
                }
                return;
            case 202:
                if (!this.hmsKpiReported) {
                    this.hmsKpiReported = true;
                    PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " KPI Info : = CONNECTION_RECEIVED_HMS_DATA_OK");
                    postMessage(200, 903, 0, null);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Clears the flags first, so ticks still running stop calling the subclass hooks, then
     * releases the base and resets state. It posts -100 last, and dispatchMessage checks -100
     * before the error gate, so the logic looper quits even after an error.
     */
    public void releaseLogic() {
        this.active = false;
        this.checkPending = false;
        this.blackOutReportEnabled = false;
        this.tickRunning = false;
        super.release();
        resetState();
        postMessage(-100, 0, 0, null);
    }

    /**
     * Base implementation only logs and reports success (0); subclasses override to apply keys.
     */
    @Override
    public int setProperties(HASetParam key, Object value) {
        PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " super setProperties() : key = " + key + ",value :" + value);
        return 0;
    }

    /**
     * Target of the -102 message in dispatchMessage; the base ignores the key and returns 0.
     */
    public int setProperty(HASetParam key, Object value) {
        return 0;
    }

    /**
     * Each piece is created only when absent, so repeated calls register nothing twice. context
     * must be set, or registerReceiver throws. Both receivers report to eventHandler, so it should
     * exist before this call.
     */
    public void startTimeTick() {
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " player start time tick");
        if (this.networkChangeReceiver == null) {
            this.networkChangeReceiver = new NetworkChangeReceiver(this.context, this.eventHandler);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            this.context.registerReceiver(this.networkChangeReceiver, filter);
            PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " register network change receiver. ");
        }
        if (this.bluetoothHeadsetReceiver == null) {
            this.bluetoothHeadsetReceiver = new BluetoothHeadsetChangeReceiver(this.context, this.eventHandler);
            IntentFilter btFilter = new IntentFilter();
            btFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
            this.context.registerReceiver(this.bluetoothHeadsetReceiver, btFilter);
            PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " register bluetooth headset change receiver. ");
        }
        if (this.timeTickExecutor == null) {
            PlayerLog.d("PlayerPara", "startPlayTime:0");
            this.timeTickExecutor = Executors.newSingleThreadScheduledExecutor();
            // Fixed-rate task every 100 ms after a 100 ms delay. The whole body is inside
            // try/catch, because an uncaught exception would cancel later runs of a scheduled
            // executor.
            this.timeTickExecutor.scheduleAtFixedRate(new Runnable() {
                public void run() {
                    try {
                        if (PlayerLogic.this.active) {
                            PlayerLogic.this.checkPlayerStatus();
                        }
                        if (PlayerLogic.this.checkPending) {
                            PlayerLogic.this.onPendingCheck();
                        }
                        if (PlayerLogic.this.blackOutReportEnabled) {
                            PlayerLogic.this.runInParent();
                        }
                        if (PlayerLogic.this.tickRunning) {
                            PlayerLogic.this.periodicDebugCheck();
                        }
                        PlayerLogic.this.traceCounter++;
                        if (PlayerLogic.this.traceCounter >= 10) {
                            PlayerLogic.this.traceCounter = 0;
                            PlayerLogic.this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_TYPE_BUFFER, new Object[]{Integer.valueOf(0)});
                            PlayerLogic.this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_CPU_MEM, new Object[]{Integer.valueOf(0)});
                        }
                        // Latency is only measured while the headset status reads 1. Any other
                        // status resets a nonzero latency to 0 once.
                        int bluetoothStatus = BluetoothHeadsetChangeReceiver.getBluetoothHeadsetConnectStatus();
                        if (bluetoothStatus == 1) {
                            int latency = PlayerLogic.this.getAudioLatency();
                            if (latency != PlayerLogic.this.outputLatency) {
                                PlayerLogic.this.outputLatency = latency;
                                PlayerLogic.this.setOutputLatency(latency);
                            }
                        } else if (PlayerLogic.this.outputLatency != 0) {
                            PlayerLogic.this.outputLatency = 0;
                            PlayerLogic.this.setOutputLatency(PlayerLogic.this.outputLatency);
                        }
                    } catch (Exception e) {
                        PlayerLog.e(PlayerLogic.TAG, e);
                    }
                }
            }, 100, 100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * shutdown lets a tick that is already running finish but schedules no more. Nulling the
     * fields lets startTimeTick create fresh ones. Receivers are unregistered only if registered,
     * avoiding an exception for unknown receivers.
     */
    public void stopTimeTick() {
        if (this.timeTickExecutor != null) {
            PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " stop time tick");
            this.timeTickExecutor.shutdown();
            this.timeTickExecutor = null;
            PlayerLog.d("PlayerPara", "stopPlayTime:0");
        }
        if (this.networkChangeReceiver != null) {
            this.context.unregisterReceiver(this.networkChangeReceiver);
            this.networkChangeReceiver = null;
            PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " unregister network change receiver. ");
        }
        if (this.bluetoothHeadsetReceiver != null) {
            this.context.unregisterReceiver(this.bluetoothHeadsetReceiver);
            this.bluetoothHeadsetReceiver = null;
            PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " unregister bluetooth headset receiver. ");
        }
    }

    /**
     * Removes any queued watchdog message (what 16). Needs a non-null eventHandler.
     */
    public void cancelBufferCheck() {
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " endBufferCheck");
        this.eventHandler.removeMessages(16);
    }

    public int getBufferLevel() {
        if (this.playerPara.getUrl() == null) {
            return 0;
        }
        return this.bufferLevel;
    }

    public Context getContext() {
        return this.context;
    }

    public void runInParent() {
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " run int parent");
    }

    /**
     * Returns 21 ms when there is no AudioManager or the reflective call fails. Otherwise it
     * scales the reported latency by 3.5 and clamps it: the cap is 500, or for latency above 350
     * the greater of 750 and the latency, and the floor is 200. For example, 100 gives 350, 40
     * gives 140 raised to 200, 400 gives 1400 capped at 750, and 900 gives 3150 capped at 900.
     */
    public int getAudioLatency() {
        int latency = 21;
        if (this.audioManager != null) {
            try {
                // Output latency of the music stream, queried through reflection
                latency = (Integer) this.audioManager.getClass().getMethod("getOutputLatency", new Class[]{Integer.TYPE}).invoke(this.audioManager, new Object[]{Integer.valueOf(3)});
                PlayerLog.d(TAG, " reported latency is " + latency);
                int bufferSize = (int) (((float) latency) * 3.5f);
                int upperLimit = 500;
                if (latency > 350) {
                    upperLimit = latency <= 750 ? 750 : latency;
                }
                if (bufferSize < 200) {
                    latency = 200;
                } else if (bufferSize > upperLimit) {
                    latency = upperLimit;
                } else {
                    latency = bufferSize;
                }
            } catch (RuntimeException e) {
                PlayerLog.i(TAG, " could not determine latency exception1");
            } catch (Exception e2) {
                PlayerLog.i(TAG, " could not determine latency exception2");
            }
        }
        return latency;
    }

    /**
     * Acts only while playerPara's buffer size is 0, that is, on the first error. Setting it to 1
     * then makes dispatchMessage drop further messages. arg1 111 without the root-check license
     * and arg1 128 while the proxy is paused leave it at 0, so playback continues. handlingError
     * is cleared on every path.
     */
    private void handleError(Message message) {
        if (this.playerPara.getBufferSize() == 0) {
            String errorType = MEDIA_INTERRUPTION_ERROR;
            // The cause text says whether the failure came before or after playback started; arg1
            // 107 then replaces it with DRM_ERROR.
            if (isStarted()) {
                errorType = MEDIA_INTERRUPTION_ERROR;
            } else {
                errorType = MEDIA_START_ERROR;
            }

            switch (message.arg1) {
                case 107:
                    this.playerPara.setBufferSize(1);
                    errorType = DRM_ERROR;
                    break;
                case 110:
                    setLastError(20005000);
                    PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " onError:" + message.arg1);
                    this.playerPara.setBufferSize(1);
                    break;
                case 111:
                    if (DmpBase.getLicenseBool(LicenseType.ROOT_CHECK.getValue(), true)) {
                        setLastError(20001000);
                        this.playerPara.setBufferSize(1);
                        break;
                    }
                    break;
                case 128:
                    if (!this.playerProxy.isPaused()) {
                        this.playerPara.setBufferSize(1);
                        break;
                    }
                    break;
                // arg1 200 is what the 40-second buffering watchdog produces through
                // dispatchMessage case 16, so the player is closed.
                case 200:
                    closePlayer();
                    this.playerPara.setBufferSize(1);
                    break;
                default:
                    PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " onError:" + message.arg1);
                    this.playerPara.setBufferSize(1);
                    break;
            }
            // Every code except 0 and 128 resets the stream and stops the player before the
            // listeners hear about it.
            if (!(message.arg1 == 0 || message.arg1 == 128)) {
                PlayerLog.d(TAG, "stopPEPlayer InstanceId:" + this.instanceId + " onError:" + message.arg1);
                resetStream();
                stopPlayer();
            }
            this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_ON_EERROR, new Object[]{Integer.valueOf(Integer.parseInt("" + getLastError())), Integer.valueOf(message.arg2)});
            printErrorReason(message.arg1, message.arg2, this.playerPara.getBufferSize(), errorType);
            // Listeners are told of the error unless it is code 128 while the proxy is paused.
            if (message.arg1 != 128 || this.playerProxy == null || !this.playerProxy.isPaused()) {
                notifyError(this, message.arg1, message.arg2, errorType);
            } else {
                PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " onError: INVALID_STREAM_PLAYLIST_NOT_UPDATE is canceld by TSTV pause");
            }
        }
        this.handlingError = false;
    }

    public void processPEPlayerEvent(int playerEvent) {
        PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " processPEPlayerEvent: it should not go to here");
    }

    public void setBufferLevel(int level) {
        this.bufferLevel = level;
    }

    /**
     * Only the first '|' splits the string: for "a|b|c" the two parts are "a" and "b|c". The
     * second part is chosen only for DASH with bWSwitch 2 during a seek; every other case takes
     * the first part. A URL without '|' is returned unchanged. url must not be null.
     */
    public String filterUrl(String url, int bWSwitch, boolean isSeek) {
        // The URL may carry two alternatives separated by '|'
        if (url.indexOf(124) != -1) {
            String destUrl = this.netMediaType == NetMedia.DASH && 2 == bWSwitch && isSeek ? url.substring(url.indexOf(124) + 1) : url.substring(0, url.indexOf(124));
            PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " deal url_src:" + url + " dest_url:" + destUrl);
            return destUrl;
        }
        return url;
    }

    /**
     * Buffering below 100 arms the watchdog if none is pending, without restarting an existing
     * one. At 100 or above the watchdog is cancelled. The base listener is notified in both cases.
     */
    public void onBufferingUpdate(int percent) {
        if (percent < 100) {
            startBufferCheck(percent);
        } else if (percent >= 100) {
            cancelBufferCheck();
        }
        super.notifyBufferingUpdate(this, percent);
    }

    /**
     * Always logs the message, and returns false with an extra error log once releaseLogic has
     * cleared active, so callers can bail out.
     */
    public boolean logIfActive(String tag, String message) {
        PlayerLog.d(tag, message);
        if (this.active) {
            return true;
        }
        PlayerLog.e(tag, message + " : PlayerLogic is released");
        return false;
    }

    /**
     * Keeps the first callback. Later calls only log, so the router stays bound to the first
     * handler.
     */
    public void initMediaRouter(Context context, Handler eventHandler) {
        if (this.mediaRouterCallback == null) {
            this.mediaRouterCallback = new MediaRouterCallback(context, eventHandler);
        } else {
            PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " the  MediaRouterCallback dont is null");
        }
    }

    public void initMediaRouter(Context context) {
        initMediaRouter(context, this.eventHandler);
    }

    /**
     * Only one message per msgCode may be pending: if one is queued, the new one is dropped. The
     * same 107 mapping as postMessage applies.
     */
    public void sendDelayedMessage(int msgCode, int bufferSize, int vv, Object obj, int duration) {
        if (this.eventHandler == null) {
            PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " sendMessageAtPeriod fail eventHandler is null");
            return;
        }
        Message msg = this.eventHandler.obtainMessage(msgCode, bufferSize, vv, obj);
        if (msg.arg1 == 107) {
            msg.obj = DRM_ERROR;
        }
        if (!this.eventHandler.hasMessages(msgCode)) {
            this.eventHandler.sendMessageDelayed(msg, (long) duration);
        }
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setStarted(boolean started) {
        synchronized (this.lock) {
            this.started = started;
        }
    }

    /**
     * Cancels first so that a new buffering phase gets a full 40-second window, then re-arms if
     * not yet full.
     */
    public void onBufferingStart(int percent) {
        cancelBufferCheck();
        if (percent < 100) {
            startBufferCheck(percent);
        }
    }

    public void onPrepared() {
    }

    public void onResume() {
    }

    /**
     * An error message with arg1 107 always carries DRM_ERROR as obj, whatever was passed.
     */
    public void postMessage(int msgCode, int bufferSize, int vv, Object obj) {
        if (this.eventHandler == null) {
            PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " handleSendMessage fail eventHandler is null");
            return;
        }
        Message msg = this.eventHandler.obtainMessage(msgCode, bufferSize, vv, obj);
        if (msg.arg1 == 107) {
            msg.obj = DRM_ERROR;
        }
        this.eventHandler.sendMessage(msg);
    }

    public void postEvent(int msgCode, Object obj) {
        if (this.eventHandler == null) {
            PlayerLog.e(TAG, "InstanceId:" + this.instanceId + " handleSendMessage fail eventHandler is null");
            return;
        }
        Message msg = this.eventHandler.obtainMessage();
        msg.what = msgCode;
        msg.obj = obj;
        this.eventHandler.sendMessage(msg);
    }

    /**
     * Info type 1102 cancels the watchdog and discards queued buffering updates (what 3) before
     * the info itself is posted as message 200.
     */
    public void postInfoMessage(int infoType, int errCode, Object obj) {
        if (this.eventHandler != null && 1102 == infoType) {
            cancelBufferCheck();
            this.eventHandler.removeMessages(3);
        }
        postMessage(200, infoType, errCode, obj);
    }

    public abstract void stopPlayer();

    public abstract void resetStream();

    public abstract void closePlayer();

    public abstract void checkPlayerStatus();

    public abstract int getBufferedDuration();

    public abstract void setOutputLatency(int latency);

    public abstract long getCurrentTime();

    public void onPendingCheck() {
    }

    /**
     * Queues message 16 carrying the buffer percent in arg1, to fire after 40 s unless cancelled.
     * If it fires, dispatchMessage turns it into error 100/200 with arg2 0.
     */
    public void startBufferCheck(int buffer) {
        if (!this.eventHandler.hasMessages(16)) {
            PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " startBufferCheck has no message send:" + buffer);
            this.eventHandler.sendMessageDelayed(this.eventHandler.obtainMessage(16, buffer, 0), 40000);
        }
    }

    /**
     * Runs on the logic thread. -100 quits the looper before any other check. A buffer size above
     * 0 in playerPara (set by handleError) then drops everything else. After release (active
     * false) messages are ignored.
     */
    private void dispatchMessage(Message msg) {
        if (msg.what == -100) {
            Looper.myLooper().quit();
            return;
        }
        if (this.playerPara != null && this.playerPara.getBufferSize() > 0) {
            PlayerLog.i(TAG, "handleMessage but errcnt > 0 so needn't send msg.what:" + msg.what + " arg1:" + msg.arg1 + "arg2: " + msg.arg2);
            return;
        }
        if (this.active) {
            switch (msg.what) {
                case -102:
                    setProperty(HASetParam.valueOf(msg.arg1), msg.obj);
                    return;
                case -101:
                    onResume();
                    return;
                case 0:
                    PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " handleMessage HAInternalMessage.HA_MESSAGE_PREPARING");
                    notifyPreparing(this);
                    return;
                // The looping flag on playerPara gates the prepared notification: only the first
                // such message notifies, then sets the flag so later ones are ignored.
                case 1:
                    if (this.playerPara == null || this.playerPara.isLooping()) {
                        PlayerLog.d(TAG, "handleMessage HAInternalMessage.HA_MESSAGE_PREPARED but internal state, needn't send msg");
                        return;
                    }
                    PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " handleMessage HAInternalMessage.HA_MESSAGE_PREPARED");
                    notifyPrepared(this);
                    this.playerPara.setLooping(true);
                    return;
                case 2:
                    notifyCompletion(this);
                    PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " handleMessage HAInternalMessage.HA_MESSAGE_PLAYBACK_COMPLETE");
                    return;
                case 3:
                    PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " handleMessage HAInternalMessage.HA_MESSAGE_BUFFERING_UPDATE, buffering:" + msg.arg1);
                    onBufferingUpdate(msg.arg1);
                    return;
                case 4:
                    notifySeekComplete(this);
                    PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " handleMessage seek complete");
                    return;
                case 5:
                    PlayerLog.d(TAG, "InstanceId:" + this.instanceId + " videoSizeChange width = " + Integer.valueOf(msg.arg1) + ", height = " + Integer.valueOf(msg.arg2));
                    notifyVideoSizeChanged(this, msg.arg1, msg.arg2);
                    return;
                // Updates the duration only for a positive buffered duration from the subclass; 0
                // or negative leaves it unchanged.
                case 6:
                    if (this.active) {
                        int bufferedDuration = getBufferedDuration();
                        if (bufferedDuration > 0) {
                            this.playerPara.setDuration(bufferedDuration);
                            return;
                        }
                        return;
                    }
                    return;
                case 7:
                    String str = TAG;
                    StringBuilder append = new StringBuilder().append("InstanceId:").append(this.instanceId);
                    append.append(" handleMessage HAInternalMessage.HA_MESSAGE_PLAYBACK_COMPLETE before");
                    PlayerLog.i(str, append.toString());
                    notifyHttpDownInfo(this, 808, msg.arg2, (PEHttpDownInfo) msg.obj);
                    PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " handleMessage HAInternalMessage.HA_MESSAGE_PLAYBACK_COMPLETE end");
                    return;
                case 8:
                    PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " handleMessage HAInternalMessage.HA_MESSAGE_BWSWITCH_INFO before");
                    notifyBWSwitchInfo(this, 810, msg.arg2, (PEBWSwitchInfo) msg.obj);
                    PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " handleMessage HAInternalMessage.HA_MESSAGE_BWSWITCH_INFO end");
                    return;
                case 9:
                    PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " handleMessage HAInternalMessage.HA_MESSAGE_SEGMENT_DOWN_INFO before");
                    notifySegDownInfo(this, 809, msg.arg2, (PESegDownInfo) msg.obj);
                    PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " handleMessage HAInternalMessage.HA_MESSAGE_SEGMENT_DOWN_INFO end");
                    return;
                case 13:
                    processPEPlayerEvent(msg.arg1);
                    return;
                // Forwards the payload as info type 805.
                case 14:
                    postMessage(200, 805, 0, msg.obj);
                    return;
                case 15:
                    notifyPlayerEvent(this);
                    return;
                case 16:
                    postMessage(100, 200, msg.arg2, null);
                    return;
                case 100:
                    handleError(msg);
                    return;
                case 200:
                    PlayerLog.d(TAG, "handleMessage HAInternalMessage.HA_MESSAGE_INFO, InfoType = " + Integer.valueOf(msg.arg1) + ", InfoCode = " + Integer.valueOf(msg.arg2));
                    notifyInfo(this, msg.arg1, msg.arg2, msg.obj);
                    return;
                // Network changes posted by the receiver are only traced, with arg1 as the new
                // state.
                case 300:
                    if (this.traceReporter != null) {
                        this.traceReporter.reportEvent(TraceEventType.TRACE_EVENT_NETWORK_CHANGE, new Object[]{Integer.valueOf(msg.arg1)});
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public static int getPlayerSysTick() {
        return TICK;
    }

    /**
     * Also caches the AudioManager used by getAudioLatency. Must run before startTimeTick, which
     * registers receivers on this context.
     */
    public void setContext(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService("audio");
    }

    public void setLastError(long lastError) {
        PlayerLog.i(TAG, "InstanceId:" + this.instanceId + " setLastError:" + lastError);
        this.lastError = lastError;
    }
}
