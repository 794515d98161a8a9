/*
 * Plays a chain of filler stub videos in one VideoView to fill a gap of a given length.
 * setVideoDuration converts the gap to seconds and builds stubLinkList from the StubMap entries
 * for the current quality, in priority passes that run until the seconds are used up.
 * loadFirstStub or loadFirstDumbPrerollStub then points the view at the head link, first building
 * the view on the main thread if needed. The completion and prepare-timeout callbacks drop the
 * head link and prepare the next one, or report the end of the chain to the IStubPlayerInterface;
 * the error callback reports without dropping the link. Pause, background and resume calls save
 * and restore the playback position across these callbacks.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

import nsk.ads.sdk.R;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IStubPlayerInterface;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.data.StubLink;
import nsk.ads.sdk.library.configurator.data.StubMap;
import nsk.ads.sdk.library.configurator.data.StubOnePriorityArray;
import nsk.ads.sdk.library.configurator.data.StubOneQualityMap;
import nsk.ads.sdk.library.configurator.data.StubPriority;

public class StubPlayer {
    /**
     * Milliseconds allowed for a prepare before runInitializationTimeout acts. This longer value
     * applies while isFirstStubPlay is set, and SET_VIDEO_URI_TIMEOUT_STARTED applies once a
     * non-dumb stub has started.
     */
    private static final int SET_URI_TIMEOUT_INITIAL = 8000;
    private static final int SET_VIDEO_URI_TIMEOUT_STARTED = 4000;

    private final Context context;
    private final StubMap stubMap;
    private final String currentVideoQuality;
    private final List<StubLink> stubLinkList;
    private IStubPlayerInterface iStubPlayerInterface;
    private VideoView videoView;
    private Handler timeoutHandler;
    /**
     * Seconds of gap still to fill. setVideoDuration sets it, and createMediaItemsOnePriority
     * subtracts the duration of each link it adds.
     */
    private double stubsVideoDuration;
    /**
     * Set when any priority pass in the current createMediaItems round adds a link; a round that
     * adds nothing ends the loop.
     */
    boolean addedOnesGlobal;

    /**
     * Stays true until a non-dumb stub starts from position 0 in resumeVideoView. It selects the
     * prepare timeout and how a timeout is handled, and releaseStubPlayer sets it back to true.
     */
    private boolean isFirstStubPlay;
    private boolean isAllowPlayStubs = true;
    /**
     * Set by loadFirstDumbPrerollStub and cleared by loadFirstStub. While it is set, per-stub
     * start and end events are skipped and an error does not report chain completion.
     */
    private boolean isSingleDumbStub = false;
    /**
     * Set by handlePrepared and consumed by resumeVideoView, so each prepare allows exactly one
     * resume.
     */
    private boolean isReady = false;
    private boolean isStubPlayerPLaying;
    /**
     * True when the next link was prepared from handleCompletion, so handlePrepared starts it at
     * once instead of leaving it paused.
     */
    private boolean chainMode = false;
    /**
     * These two flags remember a load that was requested before the VideoView existed;
     * createViewsInternal replays it once the view is built.
     */
    private boolean pendingStart = false;
    private boolean pendingStartDumb = false;

    private String currentStubId = "";
    private String currentStubUrl = "";

    /**
     * Position and playing state captured by pauseVideoView or onAppBackground. handlePrepared and
     * resumeVideoView seek to and restart from them.
     */
    private int savedPositionMs = 0;
    private boolean wasPlayingBeforePause = false;

    private Runnable timeoutRunnable;
    /**
     * True while a prepare timeout is armed. runInitializationTimeout does nothing once a prepare,
     * an error or a completion has cleared it.
     */
    private boolean timeoutIsAllow;
    /**
     * Set when a prepare is armed, and cleared on start, on error, on an empty list and by
     * initVideoView; isAvailableStubs counts a pending prepare as available.
     */
    private boolean isWaiting = false;

    public StubPlayer(Context context, StubMap stubMap, String currentVideoQuality) {
        this.stubLinkList = new ArrayList<>();
        this.context = context;
        this.stubMap = stubMap;
        this.isFirstStubPlay = true;
        this.isStubPlayerPLaying = false;
        this.currentVideoQuality = currentVideoQuality;

        // The handler and runnable must exist before canPrepareNextStub removes and posts them, so
        // they are created here in the constructor.
        initializationHandler();
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public void initVideoView() {
        isWaiting = false;
        NLog.printStubLog("StubPlayer.initVideoView() time=" + System.currentTimeMillis());
        if (videoView == null) {
            createVideoView();
        }
    }

    public String getCurrentStubId() {
        return currentStubId;
    }

    public String getCurrentStubUrl() {
        return currentStubUrl;
    }

    public boolean isAllowPlayStubs() {
        return isAllowPlayStubs;
    }

    public void setIsAllowPlayStubs(boolean isAllowPlayStubs) {
        this.isAllowPlayStubs = isAllowPlayStubs;
    }

    private void createVideoView() {
        // The VideoView is built on the main thread. From any other thread the build is posted
        // there, so videoView stays null until that post runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            createViewsInternal();
        } else {
            new Handler(Looper.getMainLooper()).post(this::createViewsInternal);
        }
    }

    private void createViewsInternal() {
        NLog.printStubLog("### STUB Player createViewsInternal");
        if (videoView == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // -1 is RelativeLayout.TRUE, which centres the view in its parent.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            videoView = new VideoView(context);
            videoView.setLayoutParams(params);

            MediaController mediaController = new MediaController(context);
            mediaController.setAnchorView(videoView);
            mediaController.setMediaPlayer(videoView);
            mediaController.setVisibility(View.GONE);
            videoView.setMediaController(mediaController);
            videoView.setId(R.id.stub_container);
            videoView.setTag("videoView - STUB");

            setListeners();

            // A load requested before the view existed runs now. The dumb preroll request takes
            // precedence if both flags are set.
            if (pendingStartDumb) {
                pendingStartDumb = false;
                loadFirstDumbPrerollStub();
            } else if (pendingStart) {
                pendingStart = false;
                loadFirstStub();
            }
        }
    }

    /**
     * Suspends the view and resets playback state, so the next prepare counts as a first play. The
     * view, stubLinkList and isSingleDumbStub are kept.
     */
    public void releaseStubPlayer() {
        if (videoView != null) {
            videoView.suspend();
        }
        isFirstStubPlay = true;
        isStubPlayerPLaying = false;

        isWaiting = false;
        isReady = false;
        chainMode = false;
        savedPositionMs = 0;
        wasPlayingBeforePause = false;

        removeTimeoutTimer();
    }

    private void setListeners() {
        NLog.printStubLog("### STUB Player setListeners");

        videoView.setOnCompletionListener(this::handleCompletion);
        videoView.setOnErrorListener(this::handleError);
        videoView.setOnPreparedListener(this::handlePrepared);
    }

    /**
     * Drops the finished head link and reports its end. It then prepares the next link in chain
     * mode, or reports the whole chain complete when no link is left.
     */
    private void handleCompletion(MediaPlayer mediaPlayer) {
        NLog.printStubLog("### STUB Player onCompletionListener() -> " + videoView.getDuration());
        removeTimeoutTimer();
        if (!stubLinkList.isEmpty()) {
            stubLinkList.remove(0);
        }

        if (timeoutIsAllow) {
            timeoutIsAllow = false;
        }

        // The end event reads currentStubId and currentStubUrl before canPrepareNextStub
        // overwrites them, so it still names the stub that just finished.
        sendEndStubEvent();

        if (canPrepareNextStub()) {
            NLog.printStubLog("### STUB Player links in chain: " + stubLinkList.size());
            chainMode = true;
        } else {
            chainMode = false;
            if (iStubPlayerInterface != null) {
                iStubPlayerInterface.onStubPlayingComplete();
            }
        }
    }

    /**
     * Returning true tells VideoView the error was handled, so it shows no default error dialog
     * and does not call the completion listener.
     */
    private boolean handleError(MediaPlayer mediaPlayer, int what, int extra) {
        NLog.printStubLog("### STUB Player onErrorListener() -> " + videoView.getDuration());
        isWaiting = false;
        iStubPlayerInterface.notifyAboutStubPlayingError(currentStubId, currentStubUrl);
        removeTimeoutTimer();

        if (timeoutIsAllow) {
            timeoutIsAllow = false;
        }
        NLog.printStubLog("### STUB StubPlayer Error");
        // Chain completion is reported only for non-dumb playback with a non-empty StubMap. The
        // failed link stays at the head of the list.
        if (StubMap.stabMapIsNotEmpty(stubMap) && !isSingleDumbStub) {
            sendEndStubEvent();
            if (iStubPlayerInterface != null) {
                iStubPlayerInterface.onStubPlayingComplete();
            }
        }

        return true;
    }

    private void removeTimeoutTimer() {
        if (timeoutHandler != null && timeoutRunnable != null) {
            try {
                timeoutHandler.removeCallbacks(timeoutRunnable);
                NLog.printStubLog("### STUB Player TimeoutTimer removed");
            } catch (Exception e) {
                NLog.printStubLog("### STUB Player ERROR stopRunnable: " + e);
            }
        }
    }

    private void sendEndStubEvent() {
        // Dumb preroll stubs send no per-stub end event.
        if (!isSingleDumbStub && iStubPlayerInterface != null) {
            iStubPlayerInterface.notifyAboutSingleStubEnd(currentStubId, currentStubUrl);
        }
    }

    private static void logBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        NLog.printAdsLog("### STUB Player BufferingUpdate -> " + percent);
    }

    /**
     * Marks the view ready and disarms the timeout, then chooses how playback continues. It
     * restores a saved pause, starts at once for a dumb stub or a chain link, or otherwise stays
     * paused until resumeVideoView is called.
     */
    private void handlePrepared(MediaPlayer mediaPlayer) {
        NLog.printStubLog("### STUB Player onPrepared() -> " + videoView.getDuration());
        isReady = true;
        timeoutIsAllow = false;
        // When stubs are not allowed, the prepared view is left as it is and onStubPrepared is not
        // sent.
        if (!isAllowPlayStubs) {
            NLog.printStubLog("### STUB Player NOT allowed");
            return;
        }
        if (savedPositionMs > 0) {
            try {
                NLog.printStubLog("### STUB Player restoring from pause, position: " + savedPositionMs);
                videoView.seekTo(savedPositionMs);
            } catch (IllegalStateException e) {
                NLog.printAdsLog("### STUB Player resume() - seekTo failed: " + e.getMessage());
            }
        }
        // Playback that was running at pause time starts directly. This bypasses resumeVideoView
        // and its start events, and isReady stays true.
        if (wasPlayingBeforePause) {
            wasPlayingBeforePause = false;
            videoView.start();
        } else if (isSingleDumbStub || chainMode) {
            resumeVideoView();
        } else {
            videoView.pause();
        }
        if (iStubPlayerInterface != null) {
            iStubPlayerInterface.onStubPrepared();
        }
        mediaPlayer.setOnBufferingUpdateListener(StubPlayer::logBufferingUpdate);
    }

    public void pauseVideoView() {
        if (videoView != null) {
            try {
                // If the player throws IllegalStateException, capture stops at that step and the
                // exception is ignored.
                wasPlayingBeforePause = videoView.isPlaying();
                savedPositionMs = videoView.getCurrentPosition();
                NLog.printStubLog("### STUB Player pauseVideoView() saved position: " + savedPositionMs + ", wasPlayingBeforePause ? " + wasPlayingBeforePause);
                videoView.pause();
            } catch (IllegalStateException ignored) {
            }
        }
    }

    public void resumeVideoView() {
        NLog.printStubLog("### STUB Player resumeVideoView() " + (videoView != null ? videoView.getCurrentPosition() : "null") + ", isReady? " + isReady + ", savedPositionMs = " + savedPositionMs + ", wasPlayingBeforePause? " + wasPlayingBeforePause);
        // Only one resume is allowed per prepare: clearing isReady makes any further call do
        // nothing until handlePrepared runs again.
        if (!isReady) return;
        isReady = false;
        if (videoView != null) {
            try {
                // With a saved position (for example 5300 ms), playback continues from there and
                // the saved state is cleared, with no start events. Otherwise it starts from 0,
                // sends onStubPlayingStarted and, for non-dumb stubs, the per-stub start event.
                if (savedPositionMs > 0) {
                    NLog.printStubLog("### STUB Player resumeVideoView() restoring from pause, position: " + savedPositionMs);
                    videoView.seekTo(savedPositionMs);
                    videoView.start();

                    savedPositionMs = 0;
                    wasPlayingBeforePause = false;
                } else {
                    videoView.seekTo(0);
                    videoView.start();

                    if (iStubPlayerInterface != null) {
                        iStubPlayerInterface.onStubPlayingStarted();
                    }
                    if (!isSingleDumbStub) {
                        isFirstStubPlay = false;
                        NLog.printStubLog("### STUB Player STARTED");
                        if (iStubPlayerInterface != null) {
                            iStubPlayerInterface.notifyAboutSingleStubStart(currentStubId, currentStubUrl);
                        }
                    }
                }

                isStubPlayerPLaying = true;
                isWaiting = false;
            } catch (IllegalStateException e) {
                NLog.printStubLog("### STUB Player resumeVideoView() error: " + e.getMessage());
            }
        }
    }

    public void onAppBackground() {
        NLog.printStubLog("### STUB Player onAppBackground()");
        // Records the position and marks the stub as playing, but does not pause the view; a later
        // prepare or resumeVideoView restores from these values.
        if (videoView != null && isStubPlayerPLaying) {
            try {
                savedPositionMs = videoView.getCurrentPosition();
                wasPlayingBeforePause = true;
                NLog.printStubLog("### STUB Player onAppBackground() saved position: " + savedPositionMs);
            } catch (Exception e) {
                NLog.printStubLog("### STUB Player onAppBackground() error: " + e.getMessage());
            }
        }
    }

    public void onAppForeground() {
        NLog.printStubLog("### STUB Player onAppForeground()");
    }

    public boolean isStubPlayerPLaying() {
        return isStubPlayerPLaying;
    }

    private void addMediaItem(StubLink item) {
        stubLinkList.add(item);
    }

    /**
     * Rebuilds the list in rounds. Each round resets the shown marks in the StubMap and runs
     * priorities FIRST to FOURTH. For example, a 30 s gap filled to 25 s in one round leaves 5 s
     * for the next round, and a round that fits nothing stops the loop.
     */
    private void createMediaItems() {
        NLog.printStubLog("StubPlayer.createMediaItems() time=" + System.currentTimeMillis());
        this.stubLinkList.clear();
        do {
            addedOnesGlobal = false;
            this.stubMap.resetShowedInStabMap();
            StubOneQualityMap stubOneQualityMap = this.stubMap.getStubOneQualityMapOrEmpty(this.currentVideoQuality);
            // Добавить 1 -ый приоритет стабов
            createMediaItemsOnePriority(stubOneQualityMap, StubPriority.FIRST);
            // Добавить 2 -ый приоритет стабов
            createMediaItemsOnePriority(stubOneQualityMap, StubPriority.SECOND);
            // Добавить 3 -ый приоритет стабов
            createMediaItemsOnePriority(stubOneQualityMap, StubPriority.THIRD);
            // Добавить 4 -ый приоритет стабов
            createMediaItemsOnePriority(stubOneQualityMap, StubPriority.FOURTH);
        } while (stubsVideoDuration > 0 && addedOnesGlobal);
    }

    /**
     * Within one priority, goes through the show counts in ascending order. For each count it
     * takes the matching links longest first and adds every link that still fits, subtracting its
     * duration.
     */
    private void createMediaItemsOnePriority(StubOneQualityMap stubOneQualityMap, StubPriority stubPriority) {
        boolean addedOnes;
        StubOnePriorityArray stubOnePriorityArray = stubOneQualityMap.getStabOnePriorityArrayOrEmpty(stubPriority);
        do {
            if (stubsVideoDuration <= 0) {
                return;
            }
            addedOnes = false;
            List<Integer> showCountList = stubOnePriorityArray
                    .getShowCountListAscending(stubsVideoDuration, stubPriority == StubPriority.FOURTH ? null : false);
            for (Integer showCount : showCountList) {
                StubOnePriorityArray filteredStubOnePriorityArray = stubOnePriorityArray
                        .filter(stubPriority == StubPriority.FOURTH ? null : false, showCount, null, null,
                                stubsVideoDuration);

                for (StubLink item : filteredStubOnePriorityArray.sortByDurationDescending()) {
                    // For example, with 20 s left and links of 15, 10 and 5 s, it adds 15 (5 s
                    // left), skips 10 and adds 5 (0 s left).
                    if (item.getDuration() <= stubsVideoDuration) {
                        addMediaItem(item);
                        addedOnes = true;
                        addedOnesGlobal = true;
                        stubsVideoDuration -= item.getDuration();
                    }
                }
            }
            // Повтор только для 4-го приоритета, пока тайминг не заполнен и стабы добавляются
            if (stubsVideoDuration <= 0 || stubPriority != StubPriority.FOURTH || !addedOnes) {
                return;
            }
        } while (true);
    }

    public boolean checkConcreteDuration(long duration) {
        NLog.printStubLog("StubPlayer.checkConcreteDuration(" + duration + ") time=" + System.currentTimeMillis());
        // Rounds milliseconds to whole seconds, e.g. 14600 ms gives 14.6, which rounds to 15, then
        // asks the StubMap whether it has a link of that length.
        return StubMap.stabMapContainsDuration(this.stubMap, Math.round((float) duration / 1000.0F));
    }

    public void setStubPlayerInterface(IStubPlayerInterface stubPlayerCallbackInterface) {
        this.iStubPlayerInterface = stubPlayerCallbackInterface;
    }

    public void setVideoDuration(long currentDuration) {
        NLog.printStubLog("StubPlayer.setVideoDuration(" + currentDuration + ") time=" + System.currentTimeMillis());
        // Converts milliseconds to seconds, e.g. 30500 gives 30.5. The chain is rebuilt only when
        // the StubMap has entries, otherwise the old list is kept.
        this.stubsVideoDuration = (float) currentDuration / 1000.0F;
        if (StubMap.stabMapIsNotEmpty(stubMap)) {
            createMediaItems();
        }
    }

    public void loadFirstDumbPrerollStub() {
        isSingleDumbStub = true;
        // Requires a non-empty stubLinkList, because the head link is read here before any check.
        NLog.printStubLog("### Preroll STUB to show: " + stubLinkList.get(0).toString());
        // Without a view, the start is deferred: initVideoView builds the view and
        // createViewsInternal calls this method again.
        if (videoView == null) {
            pendingStartDumb = true;
            initVideoView();
            return;
        }
        if (canPrepareNextStub()) {
            chainMode = false;
        }
    }

    public void loadFirstStub() {
        isSingleDumbStub = false;
        NLog.printStubLog("### STUB first to show: " + stubLinkList.get(0).toString());
        if (videoView == null) {
            pendingStart = true;
            initVideoView();
            return;
        }
        // Cancels a timeout still armed from an earlier prepare before the head link is prepared
        // again.
        if (timeoutIsAllow) {
            timeoutIsAllow = false;
            removeTimeoutTimer();
        }
        // Clearing chainMode makes handlePrepared leave this first link paused until
        // resumeVideoView.
        if (canPrepareNextStub()) {
            chainMode = false;
        }
    }

    /**
     * Points the VideoView at the head link without removing it; links are removed on completion
     * and on a first-play prepare timeout. Arms the prepare timeout and returns true only when a
     * prepare was started.
     */
    private boolean canPrepareNextStub() {
        showReadyStubsDuration();
        if (stubLinkList.isEmpty()) {
            isWaiting = false;
            return false;
        }

        // Without a view, this call only starts building it and returns false without arming a
        // timeout.
        if (videoView == null) {
            initVideoView();
            return false;
        }

        NLog.printStubLog("### STUB Player setVideoURI, " + stubLinkList.get(0).toString());
        StubLink stubLink = stubLinkList.get(0);
        String url = stubLink.getStubUrl();
        Uri uri = Uri.parse(url);
        videoView.setVideoURI(uri);
        currentStubId = String.valueOf(stubLink.getStubId());
        // The id and URL passed to interface callbacks have '&' replaced by '~'; the VideoView
        // itself still gets the unchanged URL.
        currentStubUrl = url.replace('&', '~');

        // Uses 8000 ms before any non-dumb stub has started and 4000 ms after. Any pending timeout
        // is removed first, so only one is ever armed.
        int timeoutDuration = isFirstStubPlay ? SET_URI_TIMEOUT_INITIAL : SET_VIDEO_URI_TIMEOUT_STARTED;
        timeoutHandler.removeCallbacks(timeoutRunnable);
        timeoutHandler.postDelayed(timeoutRunnable, timeoutDuration);
        timeoutIsAllow = true;
        isWaiting = true;
        return true;
    }

    public boolean isAvailableStubs() {
        showReadyStubsDuration();
        // True while links remain or a prepare is still pending.
        return !stubLinkList.isEmpty() || isWaiting;
    }

    private void showReadyStubsDuration() {
        double totalDuration = 0;
        for (StubLink stubLink : stubLinkList) {
            totalDuration += stubLink.getDuration();
        }
        NLog.printStubLog("### Стабы в цепочке готовы на " + totalDuration);
    }

    private void initializationHandler() {
        // The timeout runnable runs on the main looper, the same thread that builds the VideoView.
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutRunnable = this::runInitializationTimeout;
    }

    private void runInitializationTimeout() {
        // A prepare, an error or a completion clears this flag first, so a late timeout does
        // nothing.
        if (!timeoutIsAllow) {
            return;
        }
        NLog.printAdsLog("### STUB Player SetVideoURI timeout error !!!");

        timeoutIsAllow = false;
        iStubPlayerInterface.notifyAboutStubTimeoutError(currentStubId, currentStubUrl);
        removeTimeoutTimer();

        // On first play, playback is stopped, the link that timed out is dropped and preparation
        // moves on to the next link. After a stub has started, a timeout is reported as chain
        // completion.
        if (isFirstStubPlay) {
            videoView.stopPlayback();
            if (!stubLinkList.isEmpty()) {
                stubLinkList.remove(0);
            }
            NLog.printAdsLog("### STUB Player: Try change URI");
            // The next prepare arms a new timeout, so on first play each failing link gets its own
            // full 8000 ms before it is dropped.
            if (canPrepareNextStub()) {
                NLog.printAdsLog("### STUB Player: Changed to next URI");
            } else {
                NLog.printAdsLog("### STUB Player: stubLinkList isEmpty!");
            }
        } else {
            if (iStubPlayerInterface != null) {
                iStubPlayerInterface.onStubPlayingComplete();
            }
        }
    }
}
