/*
 * Turns ad markers from HLS manifest tags or DASH event data into timed midroll actions. Parsing
 * runs off the main thread, in an AsyncTask or a single-thread executor. Cues it finds go into a
 * CueStorage created with this manager as its listener, and onNewCue decides per cue whether to
 * start a midroll, wait for a closing cue, retime the end, or ask IDurationChecker for a duration.
 * checkCueDelayBeforeStart turns a cue into the delay that remains from now, posts main-looper
 * runnables that show ads, fire scheduled break start and end events and close ads by time, and
 * starts preloading. The shared flag isAllowStartMidrolls keeps a second opening cue out while one
 * is being handled, and the setters must supply the interfaces before cues arrive, since most
 * calls on them are not null-checked.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest;

import static nsk.ads.sdk.library.common.logs.NLog.printAdsLog;
import static nsk.ads.sdk.library.common.logs.NLog.printScte;
import static nsk.ads.sdk.library.common.logs.NLog.printSctePublic;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IAllowMidrolls;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IDurationChecker;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IManifest;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IPreLoader;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IMidrollShow;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastClose;
import nsk.ads.sdk.library.adsmanagment.data.cue.Cue;
import nsk.ads.sdk.library.adsmanagment.data.cue.CueParser;
import nsk.ads.sdk.library.adsmanagment.data.cue.CueStorage;
import nsk.ads.sdk.library.adsmanagment.data.cue.ScteType;
import nsk.ads.sdk.library.configurator.NskConfiguration;

/**
 * Of the ManifestManagerCommandListener callbacks, only onNewCue acts; the other two only log.
 */
public class ManifestManager implements ManifestManagerCommandListener {
    /**
     * Main-looper handler and runnable that start the midroll; both are built lazily in
     * initializationAdsHandlers and cleared in removeManifestManagerCallBacks.
     */
    private Handler attemptShowAdsHandler;
    private Runnable attemptShowAdsRunnable;
    /**
     * Handler and runnable that close ads by time; the runnable captures its duration when built,
     * which is why needChangeFinishingTime nulls it before rebuilding.
     */
    private Handler stopAdsHandler;
    private Runnable stopAdsRunnable;

    /**
     * Separate pair for the scheduled break start and end events, replaced on every
     * scheduleAdBreakCallbacks call that gets past its duration check and cleared by
     * cancelScheduledBreakCallbacks.
     */
    private Handler scheduledBreakStartHandler, scheduledBreakEndHandler;
    private Runnable scheduledBreakStartRunnable, scheduledBreakEndRunnable;

    /**
     * Latest manifest handed in; memoryTagsListManifest holds the one last parsed so
     * TaskCatchingTags can skip an unchanged manifest.
     */
    private ArrayList<String> tagsListManifest;
    private ArrayList<String> memoryTagsListManifest;
    /**
     * Id of the last DASH event handed to TaskDashCatchingTags; 0 until the first task finishes.
     */
    private long memoryMessageId = 0;
    /**
     * Created lazily by whichever parsing path first finds cues and stays null until then, which
     * several methods test for.
     */
    private CueStorage cues;

    /**
     * True after an opening cue without duration was started with DEFAULT_MIDROLL_DURATION in
     * cue-in mode, until a closing cue or an opening cue with a duration arrives.
     */
    private boolean isWaitingClosingCue = false;
    /**
     * Gate for onNewCue: cleared when a cue starts being handled, set again when a duration must
     * be requested, when the duration is negative, or when the storage is missing or runs empty.
     */
    private boolean isAllowStartMidrolls = true;

    private IVastClose IVastClose;
    private IMidrollShow IMidrollShow;

    private IAllowMidrolls iAllowMidrolls;
    private IPreLoader iPreLoader;
    private IManifest iManifest;


    private IDurationChecker iDurationChecker;

    /**
     * Milliseconds (260 s) used in cue-in mode when an opening cue carries duration 0; the closing
     * cue later retimes the end.
     */
    public static final long DEFAULT_MIDROLL_DURATION = 260000;
    /**
     * Added to each cue duration to give the ad duration passed on, e.g. 30000 becomes 31000.
     */
    public static final long EXIT_TIME_ADDITION = 1000;

    /**
     * One worker thread, so newHlsTaskCatchingTags parses manifests one at a time in arrival
     * order.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Moves parsed cues back onto the main thread.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    public ManifestManager() {
    }

    /**
     * Central step for a single cue. Example: startDelay 10000 ms on a cue parsed 3000 ms ago
     * gives delayBeforeAdStart 7000. Break callbacks are scheduled before the branch, so a late
     * cue still gets late start and end events. A past start moves on to the next stored cue, a
     * positive duration starts the midroll, zero asks for a duration and reopens the gate, and a
     * negative duration drops the cue.
     */
    private void checkCueDelayBeforeStart(Cue cue) {
        // Считаем, сколько осталось до старта рекламы с учетом времени, прошедшего с разбора cue
        isAllowStartMidrolls = false;
        long duration = cue.getCueDuration();
        // Subtracting the time since parsing makes the delay relative to now, so a cue that waited
        // in storage or in a background task is not started late.
        long delayBeforeAdStart = cue.getStartDelay() - (System.currentTimeMillis() - cue.getCueParsingTime());

        scheduleAdBreakCallbacks(delayBeforeAdStart, duration);

        printSctePublic(">>> CueId = "+cue.getCueDateRangeId() + "\nStart after delayBeforeAdStart = "
                + delayBeforeAdStart + ", duration " + duration);

        if (delayBeforeAdStart < 0) {
            //Старт рекламы уже прошел
            requestNextCueFromStorage();
        } else if (duration > 0) {
            printSctePublic("IN WORK: Cue = " + cue);
            if (cues != null) cues.markCueAsUsing(cue);
            prepareAndStartMidroll(cue,delayBeforeAdStart, duration);

        } else if (duration == 0) {
            printSctePublic( ">>> Duration is still 0. Requesting duration.");
            iDurationChecker.requestDuration(cue.getScteUpid(), cue.getAvailNumber());
            isAllowStartMidrolls = true;;
        } else {
            printSctePublic( ">>> ALARM!!! Negative Duration: " + duration + ". Nothing to do.");
            requestNextCueFromStorage();
            isAllowStartMidrolls = true;
        }
    }

    /**
     * False when nothing has been parsed yet; otherwise an element-by-element, order-sensitive
     * comparison of the two tag lists.
     */
    private boolean checkMemoryManifestOnEquals() {
        if (memoryTagsListManifest == null) return false;
        return memoryTagsListManifest.equals(tagsListManifest);
    }
    /**
     * Builds the stop runnable for adDuration without posting it, builds the show runnable once,
     * then posts the show after adDelay; closing is posted separately by launchStopAds.
     */
    private void initializationAdsHandlers(long adDelay, long adDuration) {
        printAdsLog( "initializationAdsHandlers(" + adDelay + ", " + adDuration + ")  time=" + System.currentTimeMillis());
        initializeStopAdsHandler(adDuration);
        if (attemptShowAdsHandler == null) {
            attemptShowAdsHandler = new Handler(Looper.getMainLooper());
        }

        if (attemptShowAdsRunnable == null) {
            attemptShowAdsRunnable = new Runnable() {
                @Override
                public void run() {
                    // adDuration is captured at creation, so a reused runnable keeps the value
                    // from the call that built it.
                    runAttemptShowAds(adDuration);
                }
            };
        }
        attemptShowMidrolls(adDelay);
    }

    private void runAttemptShowAds(long adDuration) {
        com.vk.recompose.logger.a_2.n(new StringBuilder("attemptShowAdsRunnable duration =").append(adDuration)
                .append(" time="));
        // The show request comes first and the start event second.
        IMidrollShow.needShowMidrolls(adDuration);
        IMidrollShow.needSendStartEvent();
    }

    private void closeAdsByTime(long adDuration) {
        printAdsLog( "### Closing by time = " + System.currentTimeMillis() + ", duration was " + adDuration);
        IVastClose.needCloseVastAdsByTime();
    }

    /**
     * Runs on the main thread; an empty result leaves the storage untouched and, if none exists
     * yet, uncreated.
     */
    private void addCuesFromList(LinkedList cuesList) {
        if (!cuesList.isEmpty()) {
            if (cues == null)
                cues = new CueStorage(this);
            printScte("Cues = " + cuesList);
            cues.addCues(cuesList);
        }
    }
    private static void doNothing() {

    }
    /**
     * Executor body: copies the tags into the snapshot, parses them with the current time, and
     * posts the result so the storage is filled only on the main thread. Unlike TaskCatchingTags
     * it does not skip an unchanged manifest. On a parse exception it logs and posts a no-op.
     */
    private void parseCuesInBackground(ArrayList tagsListManifest, long liveDuration) {
        try {
            // A copy, so later changes to the caller's list do not alter the snapshot.
            memoryTagsListManifest = new ArrayList<>(tagsListManifest);

            LinkedList<Cue> cuesList = CueParser.findCueInTags(tagsListManifest, liveDuration,
                    System.currentTimeMillis());

            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    addCuesFromList(cuesList);
                }
            });
        } catch (Exception e) {
            printScte(">>> Exception in background task" + e.getMessage());
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    doNothing();
                }
            });
        }
    }
    /**
     * Called on time, so lateBy is always 0.
     */
    private void startScheduledAdBreak(long duration) {
        printSctePublic(">>> SCHEDULED AD BREAK START: duration=" + duration + "ms, lateBy=0ms");
        IMidrollShow.onScheduledAdBreakStart(duration, 0L);
    }

    private void endScheduledAdBreak() {
        printSctePublic(">>> SCHEDULED AD BREAK END");
        IMidrollShow.onScheduledAdBreakEnd();
    }
    /**
     * lateBy is how many ms of the break had already passed when the cue was handled.
     */
    private void startLateScheduledBreak(long duration, long lateBy) {
        printSctePublic(">>> SCHEDULED AD BREAK START (late): duration=" + duration
                + "ms, lateBy=" + lateBy + "ms");
        IMidrollShow.onScheduledAdBreakStart(duration, lateBy);
    }

    private void endLateScheduledBreak(long lateBy) {
        printSctePublic(">>> SCHEDULED AD BREAK END (was late by " + lateBy + "ms)");
        IMidrollShow.onScheduledAdBreakEnd();
    }
    /**
     * Handles a closing cue in cue-in mode. Example: a cue parsed at T with startDelay 4000,
     * handled at T+1000, gives delay 3000, so ads close and the end event fires 3 s from now
     * instead of after DEFAULT_MIDROLL_DURATION.
     */
    private void needChangeFinishingTime(Cue cue) {
        printAdsLog( "RE_initializationAdsHandlers("
                + cue.getStartDelay() + ", " + cue.getCueDuration() + ")");;
        //По закрывающему cue пересчитываем delay до остановки рекламы
        long startDate = cue.getCueParsingTime() + cue.getStartDelay();
        long delay = startDate - System.currentTimeMillis();

        if (stopAdsHandler != null && stopAdsRunnable!=null)
            stopAdsHandler.removeCallbacks(stopAdsRunnable);
        // Nulling forces initializeStopAdsHandler to build a new runnable; otherwise it would keep
        // the old one and its old duration.
        stopAdsRunnable = null;

        initializeStopAdsHandler(delay);
        launchStopAds(delay);
        // Moves an end event only if one is still scheduled; the start event is left alone.
        if (scheduledBreakEndHandler != null && scheduledBreakEndRunnable != null) {
            scheduledBreakEndHandler.removeCallbacks(scheduledBreakEndRunnable);
            scheduledBreakEndHandler.postDelayed(scheduledBreakEndRunnable, delay);
        }


    }
    /**
     * Example: delayBeforeAdStart 7000 with a configured midroll delay of 2000 and duration 30000
     * gives adDelay 5000 and adDuration 31000. The cue data reaches IAllowMidrolls before the
     * handlers are posted, and preloading gets the same adDelay.
     */
    private void prepareAndStartMidroll(Cue cue, long delayBeforeAdStart, long duration) {
        long adDelay = delayBeforeAdStart - NskConfiguration.getMidrollDelay();
        long adDuration = duration + EXIT_TIME_ADDITION;

        iAllowMidrolls.setUpid(cue.getScteUpid());
        iAllowMidrolls.setAvailNumber(cue.getAvailNumber());
        iAllowMidrolls.setDurationMidroll(adDuration);
        initializationAdsHandlers(adDelay, adDuration);
        iPreLoader.loadFirstAds(adDelay);
    }

    /**
     * A duration of 0 or less returns before cancelling, so earlier callbacks stay in place;
     * otherwise any previous pair is cancelled, leaving only one start/end pair pending.
     */
    private void scheduleAdBreakCallbacks(long adStartDelayNow, long duration) {
        if (duration <= 0) return;

        cancelScheduledBreakCallbacks();

        if (adStartDelayNow >= 0) {
            // Start time is still in the future — schedule both callbacks.
            scheduledBreakStartHandler = new Handler(Looper.getMainLooper());
            scheduledBreakStartRunnable = new Runnable() {
                @Override
                public void run() {
                    startScheduledAdBreak(duration);
                }
            };
            scheduledBreakStartHandler.postDelayed(scheduledBreakStartRunnable, adStartDelayNow);

            scheduledBreakEndHandler = new Handler(Looper.getMainLooper());
            scheduledBreakEndRunnable = new Runnable() {
                @Override
                public void run() {
                    endScheduledAdBreak();
                }
            };
            scheduledBreakEndHandler.postDelayed(scheduledBreakEndRunnable,
                    adStartDelayNow + duration);

        } else {
            // Start time has already passed — we are inside the ad break NOW.
            // adStartDelayNow is negative; its absolute value is how late we are.
            long alreadyElapsed = Math.abs(adStartDelayNow);
            // Example: 5000 ms late with duration 30000 leaves 25000, so start is posted at once
            // with lateBy 5000 and the end after 25000; 40000 ms late gives -10000 and the break
            // is skipped.
            long remaining = duration - alreadyElapsed;

            if (remaining <= 0) {
                // Window is fully over — nothing to do.
                printSctePublic(">>> SCHEDULED AD BREAK: window already passed"
                        + " (late=" + alreadyElapsed + "ms, duration=" + duration + "ms). Skipping.");
                return;
            }

            scheduledBreakStartHandler = new Handler(Looper.getMainLooper());
            scheduledBreakStartRunnable = new Runnable() {
                @Override
                public void run() {
                    startLateScheduledBreak(duration, alreadyElapsed);
                }
            };
            scheduledBreakStartHandler.post(scheduledBreakStartRunnable);

            scheduledBreakEndHandler = new Handler(Looper.getMainLooper());
            scheduledBreakEndRunnable = new Runnable() {
                @Override
                public void run() {
                    endLateScheduledBreak(alreadyElapsed);
                }
            };
            scheduledBreakEndHandler.postDelayed(scheduledBreakEndRunnable, remaining);
        }
    }
    /**
     * Removes pending start and end events and drops the references, so a later cancel does
     * nothing.
     */
    private void cancelScheduledBreakCallbacks() {
        if (scheduledBreakStartHandler != null && scheduledBreakStartRunnable != null) {
            scheduledBreakStartHandler.removeCallbacks(scheduledBreakStartRunnable);
        }
        scheduledBreakStartHandler = null;
        scheduledBreakStartRunnable = null;

        if (scheduledBreakEndHandler != null && scheduledBreakEndRunnable != null) {
            scheduledBreakEndHandler.removeCallbacks(scheduledBreakEndRunnable);
        }
        scheduledBreakEndHandler = null;
        scheduledBreakEndRunnable = null;
    }
    /**
     * Only logs, writing the parameter into the log text as a delay.
     */
    @Override
    public void finishMidroll(int exceptionCode) {
        printAdsLog( "ManifestManager: finishMidroll called with delay: " + exceptionCode);
    }

    @Override
    public void startMidrollWithoutDuration(int delayBeforeAdStart) {
        printAdsLog( "ManifestManager: startMidrollWithoutDuration called with delay: " + delayBeforeAdStart);
    }

    /**
     * Closing cues bypass the gate so they can end a running midroll. In cue-in mode an opening
     * cue without duration starts with DEFAULT_MIDROLL_DURATION and waits for a closing cue, which
     * then retimes the end; a closing cue that arrives when nothing is waiting is only removed
     * from storage. Without cue-in, duration 0 requests a duration instead of starting.
     */
    @Override
    public void onNewCue(Cue cue) {
        printAdsLog( "ManifestManager: onUniqueCueAdded called with Cue: " + cue.getCueDateRangeId());
        long duration = cue.getCueDuration();
        if (!isAllowStartMidrolls && cue.getScteType() != ScteType.DATERANGE_CLOSURE) {
            printSctePublic(">>> Midroll already scheduled or running. Cue ignored.");
            return;
        }

        if (NskConfiguration.shouldUseCueIn()) {
            if (cue.isOpening() && duration == 0) {
                printSctePublic(">>> Duration is 0, shouldUseCueIn == true. Starting with default duration and waiting for CUE-IN.");
                isWaitingClosingCue = true;
                checkCueDelayBeforeStart(cue.copyWithNewDuration(DEFAULT_MIDROLL_DURATION));
            }
            else if (cue.isOpening() && duration != 0){
                isWaitingClosingCue = false;
                checkCueDelayBeforeStart(cue);
            }
            else if (cue.getScteType() == ScteType.DATERANGE_CLOSURE && isWaitingClosingCue) {
                isWaitingClosingCue = false;
                cues.removeCueById(cue);
                needChangeFinishingTime(cue);
            }
            else if (cue.getScteType() == ScteType.DATERANGE_CLOSURE && ! isWaitingClosingCue) {
                cues.removeCueById(cue);
            }
            else if (!isWaitingClosingCue && cue.isOpening()) {
                checkCueDelayBeforeStart(cue);
            }
        }

        else {
            if (duration > 0) {
                checkCueDelayBeforeStart(cue);
            } else if (duration == 0) {
                printSctePublic( ">>> Duration is 0, shouldUseCueIn == false. Requesting duration.");
                iDurationChecker.requestDuration(cue.getScteUpid(), cue.getAvailNumber());
            } else {
                printSctePublic( ">>> ALARM!!! Negative Duration: " + duration + ". Nothing to do.");
            }
        }
    }


    /**
     * Does nothing until setAllowMidrolls has been called. The list is stored in the field the
     * task reads, and liveDuration goes to the task as its argument.
     */
    public void hlsTaskCatchingTags(ArrayList<String> newMemoryManifest, long liveDuration) {
        if (iAllowMidrolls != null) {
            tagsListManifest = newMemoryManifest;
            new TaskCatchingTags().execute(liveDuration);
        }
    }

    /**
     * Same guard as above; parsing runs on the single-thread executor, and cues are added on the
     * main thread.
     */
    public void newHlsTaskCatchingTags(ArrayList<String> tags, long positionMs) {
        if (iAllowMidrolls != null) {
            tagsListManifest = tags;
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    parseCuesInBackground(tags, positionMs);
                }
            });
        }
    }

    /**
     * Delay until the event in ms, with a non-positive time shift counted as 0. Example: timeShift
     * 0, presentationTimes 90000000 and timescale 1000 give 90000; subtracting publishTimeMs plus
     * currentPosition of 85000 leaves 5000.
     */
    public void dashTaskCatchingTags(DashDataObject data) {
        if (iAllowMidrolls != null) {
            long delay = (data.timeShiftMs <= 0 ? 0 : data.timeShiftMs)
                    + data.presentationTimes / data.timescale
                    - (data.publishTimeMs + data.currentPosition);

            printScte("### DELAY with timeShift = " + delay + ", timescale = " + data.timescale);
            // An event already handled, one in the past, or one without duration is skipped.
            // memoryMessageId is updated only when the task finishes, so a repeat that arrives
            // meanwhile is parsed again.
            if (data.id != memoryMessageId && delay > 0 && data.duration > 0) {
                printScte(">>> Метка! " + data.id + ", duration = " + data.duration/1000.0 + ", DELAY = " + delay/1000.0);
                new TaskDashCatchingTags().execute(data);
            }
        }
    }

    /**
     * Forcibly requests midroll show with given parameters, bypassing MPD/manifest/SCTE parsing.
     *
     * @param duration duration in ms
     * @param delay delay in ms.
     * @param upid SCTE upid
     * @param availNum avail number
     */
    public void forceShowMidroll(long delay, long duration, int upid, int availNum) {
        // Parsing time is now, so the given delay counts from this call. This path skips onNewCue
        // and its gate and does not put the cue into storage.
        Cue cue = new Cue(
                "test",
                System.currentTimeMillis(),
                delay,
                duration,
                String.valueOf(upid),
                availNum,
                ScteType.UNKNOWN,
                new ArrayList<String>(),
                false);
        checkCueDelayBeforeStart(cue);
    }
    /**
     * Posts only after initializationAdsHandlers has built both; after
     * removeManifestManagerCallBacks it does nothing.
     */
    public void attemptShowMidrolls(long mWaitTimeBeforeAd) {
        com.vk.recompose.logger.a_2.n(new StringBuilder("attemptShowMidrolls(").append(mWaitTimeBeforeAd)
                .append(") time="));
        if (attemptShowAdsHandler != null && attemptShowAdsRunnable != null) {
            attemptShowAdsHandler.postDelayed(attemptShowAdsRunnable, mWaitTimeBeforeAd);
            printAdsLog( "attemptShowAdsHandler.postDelayed(attemptShowAdsRunnable, "
                    + mWaitTimeBeforeAd + ") time=" + System.currentTimeMillis());
        }
    }

    /**
     * Builds the runnable only when none exists, so mAdDuration, which closeAdsByTime only logs,
     * is the value from the first call since the last reset.
     */
    public void initializeStopAdsHandler(long mAdDuration) {
        if (stopAdsHandler == null) {
            stopAdsHandler = new Handler(Looper.getMainLooper());
        }
        if (stopAdsRunnable == null) {
            stopAdsRunnable = new Runnable() {
                @Override
                public void run() {
                    closeAdsByTime(mAdDuration);
                }
            };
        }
    }

    /**
     * Requires initializeStopAdsHandler first, since stopAdsHandler is used without a null check.
     */
    public void launchStopAds(long delayForFinishingAd) {
        com.vk.recompose.logger.a_2.n(new StringBuilder("launchStopAds(").append(delayForFinishingAd)
                .append(") time="));
        stopAdsHandler.postDelayed(stopAdsRunnable, delayForFinishingAd);
    }

    /**
     * Closes ads synchronously on the calling thread; a posted copy, if any, stays queued.
     */
    public void runStopAdsRunnable() {
        com.vk.recompose.logger.a_2.n(new StringBuilder("runStopAdsRunnable() time="));
        if (stopAdsRunnable != null)
            stopAdsRunnable.run();
    }


    /**
     * Drops the head cue, then starts the next one if any remain. This can recurse through
     * checkCueDelayBeforeStart while the following cues are already past.
     */
    public void requestNextCueFromStorage() {
        if (cues == null) {
            // No storage yet, e.g. after a forced midroll: nothing is pending, so starting is
            // allowed again.
            isAllowStartMidrolls = true;
            return;
        }
        cues.removeFirst();
        printScte( ">>> requestNextCueFromStorage!" + " Cue SIZE is " + cues.size());
        if (cues.isEmpty() || checkStorageIsEmptyAfterRemove()) {
            // Если Storage пустой
            isAllowStartMidrolls = true;
            printSctePublic( ">>> CueStorage is empty!");
        } else {
            // Запускаем следующее сообщение из хранилища, если в нем есть сообщения
            printScte( ">>> useCueFromStorage!");
            useCueFromStorage();
        }
    }

    public boolean checkStorageIsEmptyAfterRemove() {
        return cues == null || cues.isEmptyAfterClean();
    }

    /**
     * Re-runs the start decision on the head cue without removing it; requestNextCueFromStorage
     * removes it later.
     */
    public void useCueFromStorage() {
        Cue cue = cues.getFirst();
        if (cue != null) checkCueDelayBeforeStart(cue);
    }

    /**
     * Cancels every pending show, stop and break callback and drops them, so the next
     * initialization builds fresh runnables. It leaves isAllowStartMidrolls, the storage and any
     * running parsing tasks unchanged.
     */
    public void removeManifestManagerCallBacks() {
        try {
            cancelScheduledBreakCallbacks();
            if (attemptShowAdsHandler != null && attemptShowAdsRunnable != null) {
                attemptShowAdsHandler.removeCallbacks(attemptShowAdsRunnable);
            }
            attemptShowAdsHandler = null;
            attemptShowAdsRunnable = null;

            if (stopAdsHandler != null && stopAdsRunnable != null) {
                stopAdsHandler.removeCallbacks(stopAdsRunnable);
            }
            stopAdsHandler = null;
            stopAdsRunnable = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setIsAllowStartMidrolls(boolean isAllowStartMidrolls) {
        this.isAllowStartMidrolls = isAllowStartMidrolls;
    }

    /**
     * Re-runs the start decision on the head cue with the given duration; the stored cue keeps its
     * old duration.
     */
    public void useNewDuration(long newDuration) {
        if (!cues.isNotEmpty()) return;;
        Cue cue = cues.getFirst();
        if (cue != null) {
            cue = cue.copyWithNewDuration(newDuration);
            checkCueDelayBeforeStart(cue);
        }
    }

    public void setDevMidrollInterface(IManifest iMidrollInterface) {
        this.iManifest = iMidrollInterface;
    }

    public void setVastCloseInterface(nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastClose IVastClose) {
        this.IVastClose = IVastClose;
    }

    public void setIPreLoadInterface(nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IPreLoader iPreLoadInterface) {
        this.iPreLoader = iPreLoadInterface;
    }

    public void setAllowMidrolls(nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IAllowMidrolls IAllow) {
        this.iAllowMidrolls = IAllow;
    }

    public void setIDurationChecker(IDurationChecker iDurationChecker) {
        this.iDurationChecker = iDurationChecker;
    }

    public void setMidrollShowInterface(IMidrollShow IMidrollShow) {
        this.IMidrollShow = IMidrollShow;
    }

    /**
     * Compares with the last parsed manifest, parses, and fills the storage from the background
     * thread itself. Its result is not used, since onPostExecute is not overridden.
     */
    @SuppressLint("StaticFieldLeak")
    public class TaskCatchingTags extends AsyncTask<Long, Integer, Boolean> {
        private TaskCatchingTags() {
        }

        @Override
        public Boolean doInBackground(Long... liveDuration) {
            try {
                if (checkMemoryManifestOnEquals()) {
                    printScte(">>> Manifest are equals");
                    return false;
                }

                // Stores the same list object, not a copy.
                memoryTagsListManifest = tagsListManifest;
                LinkedList tagsList = CueParser.findCueInTags(tagsListManifest, liveDuration[0],
                        System.currentTimeMillis());
                if (tagsList.isEmpty()) return false;
                else {
                    if (cues == null)
                        cues = new CueStorage(ManifestManager.this);
                    printSctePublic( "Cues = " + tagsList);
                    cues.addCues(tagsList);
                    return cues.isNotEmpty();
                }
            } catch (Exception e) {
                printScte(">>> Exception in doInBackground"+e.getMessage());

                return false;
            }
        }
    }

    /**
     * Parses one DASH event into at most one cue and adds it to storage from the background
     * thread.
     */
    @SuppressLint("StaticFieldLeak")
    public class TaskDashCatchingTags extends AsyncTask<DashDataObject, Integer, Boolean> {

        private long eventId;

        private TaskDashCatchingTags() {
        }

        @Override
        public Boolean doInBackground(DashDataObject... eventList) {
            DashDataObject event = eventList[0];
            eventId = event.id;

            try {
                Cue cue = CueParser.findCueInDash(event);
                if (cue == null) {
                    return false;
                }

                if (cues == null) {
                    cues = new CueStorage(ManifestManager.this);
                }
                LinkedList<Cue> cuesList = new LinkedList<>();
                cuesList.add(cue);
                printScte("Cues = " + cue);
                cues.addCues(cuesList);
                return cues.isNotEmpty();

            } catch (Exception e) {
                printScte(">>> Exception in doInBackground" + e.getMessage());
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean needShowMidrolls) {
            // Runs on the main thread after any result, so the id is recorded even when no cue was
            // found or parsing failed.
            memoryMessageId = eventId;
        }
    }

}
