/*
 * Overlays a fingerprint message and subtitles on a player's parent view, and feeds playback
 * status to SQM. The constructor starts a single-thread timer that fires every DISPLAY_INTERVAL
 * ms; once createWindow has set windowReady, each tick may report SQM data on the timer thread and
 * posts MSG_LOOP to a main-looper Handler. That Handler refreshes the fingerprint and advances or
 * hides subtitles on the UI thread. releaseDisplay clears windowReady, stops the timer and drops
 * queued ticks, and nothing here restarts the timer afterwards.
 */
package com.huawei.clientplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;

import com.huawei.PEPlayerInterface.PESubtitle;
import com.huawei.dmpbase.DmpLog;
import com.huawei.dmpbase.PlayerLog;
import com.huawei.playerinterface.DmpFactory;
import com.huawei.playerinterface.PlayerLogic;
import com.huawei.playerinterface.fingerprint.FingerPrintPara;
import com.huawei.playerinterface.fingerprint.HAFingerPrint;
import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;
import com.huawei.playerinterface.popupwindow.HAMessageStyle;
import com.huawei.playerinterface.popupwindow.SubtitleTextview;
import com.huawei.sqm.SQMManager;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DisPlayController {
    private static final String TAG = "DisPlayController";

    private static final int DISPLAY_INTERVAL = 100;

    private static final int FINGER_PRINT_ENABLE_IN_DEBUG_VERSION = 1;

    private static final int FINGER_PRINT_DURATION_IN_DEBUG_VERSION = 5;

    private static final int FINGER_PRINT_INTERVAL_IN_DEBUG_VERSION = 0;

    private static String DEBUG_VERSION_FINGER_PRINT_CONTENT = "This version is only for debugging!";

    private static final int MSG_LOOP = 4587001;

    private static final int mSQMParaCycle = 1000;

    private FingerPrintPara fingerPrintPara;

    private HAMessageStyle messageStyle;

    private SubtitleTextview subtitleView;

    private HAFingerPrint fingerPrint;

    private boolean fingerPrintShown;

    private boolean needShowSubtitle;

    private boolean subtitleHidden;

    /**
     * Volatile because the timer thread reads it while the main thread sets it in createWindow and
     * releaseDisplay; while false, every tick and every MSG_LOOP does nothing.
     */
    private volatile boolean windowReady;

    /**
     * Holds the subtitle flag that closeSubtitle saved, so showSubtitle can restore it.
     */
    private boolean lastNeedShowSubtitle;

    /**
     * Sum of player system ticks since the last SQM report; updateSqmPara reports and resets it
     * once it reaches 1000.
     */
    private int sqmElapsed;

    /**
     * Part of sqmElapsed spent in present state 3 while dmpClient says it is playing.
     */
    private int sqmPlayingTicks;

    private DmpClient dmpClient = null;

    private ScheduledExecutorService timerExecutor = null;

    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message openMsg) {
            // Runs on the main looper, so view work happens on the UI thread even though the timer
            // thread sends the message.
            if (openMsg.what == MSG_LOOP) {
                if (!windowReady) {
                    return;
                }
                if (fingerPrintShown && fingerPrint != null) {
                    fingerPrint.refresh();
                }
                if (needShowSubtitle) {
                    // While subtitles are hidden, each tick hides them again instead of advancing
                    // them to the playing time.
                    if (subtitleHidden) {
                        hideSubtitle();
                    } else {
                        updatePlayingTime();
                    }
                }
                DmpLog.iLogcat(TAG, "Loop 1");
            }
        }
    };

    public DisPlayController(DmpClient dmp) {
        fingerPrint = null;
        fingerPrintShown = false;
        needShowSubtitle = false;
        subtitleHidden = false;
        windowReady = false;
        lastNeedShowSubtitle = false;
        sqmElapsed = 0;
        sqmPlayingTicks = 0;
        this.dmpClient = dmp;
        // Runs before fingerPrintPara and messageStyle below are created, and only on debug or
        // prerelease builds, where it pushes fixed fingerprint settings through dmpClient.
        initDebugFingerPrint();
        startTimer();
        if (fingerPrintPara == null) {
            fingerPrintPara = new FingerPrintPara();
        }
        if (messageStyle == null) {
            messageStyle = new HAMessageStyle(-2, -2);
        }
    }

    /**
     * Stores a setting in fingerPrintPara or messageStyle, which createFingerPrint passes to each
     * new HAFingerPrint. The value's class must equal the parameter's declared value type exactly;
     * a null or mismatched value is logged and ignored.
     */
    private void applyFingerPrintParam(HASetParam type, Object value) {
        final Class cls = type.getValueType();
        if (value == null || value.getClass().equals(cls) == false) {
            PlayerLog.e(TAG, " setFingerPrintsetProperties() ->type:" + type + "  value is not " + cls.getName());
            return;
        }
        switch (type) {
            case FINGER_PRINT:
                fingerPrintPara.setFingerPrintEnable(((Integer) value).intValue());
                break;
            case FINGER_PRINT_INTERVAL:
                fingerPrintPara.setFingerPrintInterval(((Integer) value).intValue());
                break;
            case FINGER_PRINT_DURATION:
                // Duration is parsed from the value's text into a float, so the value must be of
                // the type getValueType declares, and its string form must be numeric.
                float duration = Float.valueOf(value.toString());
                fingerPrintPara.setFingerPrintDuration(duration);
                break;
            case FINGER_PRINT_OPACITY:
                messageStyle.setAlpha(((Integer) value).intValue());
                break;
            case FINGER_PRINT_FONTSIZE:
                messageStyle.setTextSize(((Integer) value).intValue());
                break;
            case FINGER_PRINT_BKCOLOR:
                messageStyle.setBackgroundColor((String) value);
                break;
            case FINGER_PRINT_FONTCOLOR:
                messageStyle.setTextColor((String) value);
                break;
            case FINGER_PRINT_CONTENT:
                fingerPrintPara.setFingerPrintUserId((String) value);
                break;
            default:
                break;
        }
    }

    private void initDebugFingerPrint() {
        boolean needFingerPrint = this.isDebugVersion();
        if (needFingerPrint) {
            fingerPrintShown = true;
            dmpClient.setProperties(HASetParam.FINGER_PRINT, FINGER_PRINT_ENABLE_IN_DEBUG_VERSION);
            dmpClient.setProperties(HASetParam.FINGER_PRINT_DURATION, FINGER_PRINT_DURATION_IN_DEBUG_VERSION);
            dmpClient.setProperties(HASetParam.FINGER_PRINT_INTERVAL, FINGER_PRINT_INTERVAL_IN_DEBUG_VERSION);
            dmpClient.setProperties(HASetParam.FINGER_PRINT_CONTENT, DEBUG_VERSION_FINGER_PRINT_CONTENT);
        }
    }

    private boolean isDebugVersion() {
        String ver = DmpFactory.getHAPlayerVersion();
        // The build counts as debug when the player version string contains "debug" or
        // "prerelease".
        boolean needFingerPrint = ver.contains("debug") || ver.contains("prerelease");
        return needFingerPrint;
    }

    private void stopTimer() {
        if (timerExecutor != null) {
            DmpLog.i(TAG, "stop displayController time tick");
            // shutdown lets a task that is already running finish, which is why releaseDisplay
            // clears windowReady first.
            timerExecutor.shutdown();
            timerExecutor = null;
        }
    }

    private void startTimer() {
        // Guard against a second executor; only the constructor calls this, so after stopTimer the
        // timer stays stopped.
        if (timerExecutor != null) {
            return;
        }
        DmpLog.iLogcat(TAG, "startTimer ");
        timerExecutor = Executors.newSingleThreadScheduledExecutor();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (!windowReady) {
                    return;
                }
                // SQM accounting runs on the timer thread, not on the main looper.
                if (SQMManager.isSQMInitedOK()) {
                    updateSqmPara();
                }
                // Messages are posted only when something is visible, so the main thread isn't
                // woken every 100 ms for nothing.
                if (needShowSubtitle || fingerPrintShown) {
                    messageHandler.sendEmptyMessage(MSG_LOOP);
                }
            }
        };
        timerExecutor.scheduleAtFixedRate(task, DISPLAY_INTERVAL, DISPLAY_INTERVAL, TimeUnit.MILLISECONDS);
    }

    public void setSubtitleHidden(boolean hidden) {
        subtitleHidden = hidden;
    }

    public void releaseDisplay() {
        DmpLog.i(TAG, "release");
        // Cleared before the timer stops, so a tick already in flight returns early, and
        // removeMessages drops any MSG_LOOP it has queued.
        windowReady = false;
        stopTimer();
        messageHandler.removeMessages(MSG_LOOP);
        if (subtitleView != null) {
            subtitleView.stopSubtitles();
        }
        if (fingerPrint != null) {
            fingerPrint.release();
        }
    }

    public void showSubtitle() {
        if (subtitleView != null) {
            // Restores the flag that closeSubtitle saved; with no subtitle view this does nothing.
            needShowSubtitle = lastNeedShowSubtitle;
            DmpLog.i(TAG, "showSubtile needShowSubtitle: " + needShowSubtitle + ",lastneedShowSubtitle:" + lastNeedShowSubtitle);
        }
    }

    public void closeSubtitle() {
        if (subtitleView != null) {
            // Saving first means a close followed by a show returns to the earlier state; for
            // example, true is saved, live becomes false, and showSubtitle sets it back to true.
            lastNeedShowSubtitle = needShowSubtitle;
            needShowSubtitle = false;
            DmpLog.i(TAG, "colseSubtile needShowSubtitle: " + needShowSubtitle + ",lastneedShowSubtitle:" + lastNeedShowSubtitle);
            subtitleView.clearAllSubtitles();
        }
    }

    public void onResume() {
        if (fingerPrint != null && fingerPrintShown) {
            // Both overlays are hidden while the parent changes; resetSubtitle shows the subtitles
            // again.
            fingerPrint.hideOnParentChange();
        }
        if (subtitleView != null && needShowSubtitle) {
            subtitleView.hideAllOnParentChange();
        }
    }

    public void resetSubtitle() {
        if (subtitleView != null && needShowSubtitle) {
            subtitleView.showAfterParentViewChange();
            // Re-syncs subtitles to the current position at once instead of waiting for the next
            // 100 ms tick.
            updatePlayingTime();
        }
    }

    public void hideSubtitle() {
        DmpLog.d(TAG, "hideSubtitle!");
        if (subtitleView != null && dmpClient != null) {
            subtitleView.hideAll();
        }
    }

    public void updatePlayingTime() {
        if (subtitleView != null && dmpClient != null) {
            final Integer obj = (Integer) dmpClient.getProperties(HAGetParam.PLAY_TYPE);
            // PLAY_TYPE is read only to check that the player answers; a null result skips this
            // update.
            if (obj == null) {
                DmpLog.e(TAG, "get PLAY_TYPE failed ,got param object is null");
                return;
            }
            // If the playing time is unavailable, subtitles are positioned at timestamp 0.
            Long curTime = 0L;
            final Integer objTime = (Integer) dmpClient.getProperties(HAGetParam.GET_PLAYING_TIME);
            if (objTime != null) {
                curTime = Long.valueOf(objTime.longValue());
            }
            subtitleView.updateForTimestamp(curTime);
        }
    }

    public void updateSqmPara() {
        DmpLog.dLogcat(TAG, "updateSQMPara ");
        // Elapsed time is added before the state check, so ticks still count toward the cycle when
        // PRESENT_STATE is null.
        sqmElapsed += PlayerLogic.getPlayerSysTick();
        Integer statusObj = (Integer) dmpClient.getProperties(HAGetParam.PRESENT_STATE);
        if (statusObj == null) {
            return;
        }
        if (3 == statusObj.intValue() && dmpClient.getPlayStatus()) {
            sqmPlayingTicks += PlayerLogic.getPlayerSysTick();
        }
        // report to SQM once a full cycle has elapsed
        if (sqmElapsed < 1000) {
            // For example, if each call added 100 ticks, the tenth call would reach 1000 and
            // report.
            return;
        }
        Integer bitrateObj = (Integer) dmpClient.getProperties(HAGetParam.PLAY_BITRATE);
        DmpLog.dLogcat(TAG, "use index bitrate:" + bitrateObj);
        // Falls back to the real-time bitrate when the indexed bitrate is missing or zero.
        if (bitrateObj == null || 0 == bitrateObj.intValue()) {
            bitrateObj = (Integer) dmpClient.getProperties(HAGetParam.REAL_TIME_BITRATE);
            DmpLog.dLogcat(TAG, "use real time bitrate:" + bitrateObj);
        }
        if (bitrateObj != null && bitrateObj.intValue() > 0) {
            // State 4 is reported as buffering (flag 1); any other state is reported as 0.
            int bufferingFlag = (4 == statusObj.intValue()) ? 1 : 0;
            SQMManager.notifyPlayStatus(bitrateObj, bufferingFlag, sqmPlayingTicks);
        }
        // Counters reset at the end of each cycle, even when no bitrate was reported.
        sqmElapsed = 0;
        sqmPlayingTicks = 0;
    }

    public void setWindowVisible(WindowType type, boolean shown) {
        switch (type) {
            case FINGER_PRINT:
                fingerPrintShown = shown;
                break;
            case SUBTITLE:
                needShowSubtitle = shown;
                // Sets both flags, so a later closeSubtitle and showSubtitle pair restores this
                // choice.
                lastNeedShowSubtitle = shown;
                break;
            default:
                break;
        }
    }

    public void setProperty(HASetParam type, Object value) {
        if (fingerPrint != null) {
            // Changes the fingerprint already on screen and also keeps the setting for
            // fingerprints created later.
            fingerPrint.setProperty(type, value);
        }
        applyFingerPrintParam(type, value);
    }

    public void createSubtitleView(View parentView) {
        // The old view is stopped before it is replaced, so two subtitle views don't render into
        // the same parent.
        if (subtitleView != null) {
            subtitleView.stopSubtitles();
            subtitleView = null;
        }
        subtitleView = new SubtitleTextview(parentView.getContext(), parentView);
        startDisplay();

    }

    public void createWindow(View parentView) {
        if (parentView == null) {
            DmpLog.e(TAG, "createWindow failed .because view is null");
            return;
        }
        int width = parentView.getWidth();
        int height = parentView.getHeight();
        HAMessageStyle messageStyle = this.messageStyle;

        // Portrait parents (width less than height) get text size 9 and others get 15; this
        // overrides any size set through FINGER_PRINT_FONTSIZE.
        if (width < height) {
            messageStyle.setTextSize(9);
        } else {
            messageStyle.setTextSize(15);
        }
        DmpLog.i(TAG, "createWindow" + "width:" + width + "height" + height);
        // Set before the overlays are created, so the next timer tick starts driving them.
        windowReady = true;
        createFingerPrint(parentView);
        if (needShowSubtitle) {
            createSubtitleView(parentView);
        }
    }

    public void startDisplay() {
        if (fingerPrint != null) {
            fingerPrint.startShowing();
        }
        if (subtitleView != null) {
            subtitleView.startShowing();
        }
    }

    public void createFingerPrint(View parentView) {
        if (fingerPrint != null) {
            // Releases the previous fingerprint before creating a new one with the current style
            // and parameters.
            fingerPrint.release();
            fingerPrint = null;
        }
        fingerPrint = new HAFingerPrint(parentView.getContext(), parentView, messageStyle, fingerPrintPara);
        fingerPrint.show();

    }

    public void setSubtitleOpacity(int alpha) {
        if (subtitleView != null) {
            subtitleView.resetState(alpha);
        }
    }

    public void pauseSubtitle() {
        if (subtitleView != null) {
            subtitleView.stopShowing();
        }
    }

    public void onSubtitleReceived(Parcelable[] dataSet) {
        if (subtitleView != null && needShowSubtitle == true) {
            ArrayList<PESubtitle> subitiles = new ArrayList<PESubtitle>();
            // A first item with a positive start flag resets the view and is dropped; every other
            // item, including later ones with start flags, is queued. An empty array adds an empty
            // list.
            for (int i = 0; i < dataSet.length; ++i) {
                PESubtitle curSubtitle = (PESubtitle) dataSet[i];
                if (0 == i) {
                    if (curSubtitle.getStartFlag() > 0) {
                        subtitleView.resetSubtitles();
                        continue;
                    } else {
                        DmpLog.i(TAG, "onPEPlayerSubtitle: 0 ");
                    }
                }
                subitiles.add(curSubtitle);
            }
            subtitleView.addSubtitles(subitiles);
        } else {
            DmpLog.i(TAG, "onPEPlayerSubtitle: subtitlewindow is null ");
        }
    }
}
