/*
 * Coordinates three ad managers (preroll, midroll and pauseroll) that share one set of ad
 * containers built from the initial activity. It relays their callbacks to a single host listener,
 * which is told when to hide or show the external player view. The constructor runs first: it
 * initializes the IMA loader, clears the tracker, builds the managers and starts the mobile ads
 * SDK. Preroll and pauseroll requests start only after setConfigurationDone(true) and while no
 * other such request is in flight; starting one closes and blocks midrolls until its finish
 * callback allows them again. requestPauseAds routes pause and resume to the active ad, and
 * tracker events and a 30-second heartbeat go out through NskConfiguration.
 */
package nsk.ads.sdk.library.adsmanagment;

import static nsk.ads.sdk.library.common.logs.NLog.printAdsLog;
import static nsk.ads.sdk.library.common.logs.NLog.printCommon;
import static nsk.ads.sdk.library.common.logs.NLog.printConfLog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;

import com.yandex.mobile.ads.common.MobileAds;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollAdsManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IPauserollPlaying;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.DashDataObject;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.pauseroll.PauserollAdsManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.preroll.PrerollAdsManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.AdsContainers;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IAdsBlockPlaying;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IPlayerManifestListener;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying;
import nsk.ads.sdk.library.adsmanagment.loader.ImaSdkManager;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.data.DataAds;
import nsk.ads.sdk.library.configurator.data.StubMap;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

/**
 * All flags below are plain fields that the anonymous callbacks and the public methods read and
 * write together, so they act as one shared state machine.
 */
public class MainAdsManager {

	/**
	 * The constructor casts its Context to Activity, so any other Context type throws
	 * ClassCastException. The activity is read through get() only while the object is being
	 * constructed.
	 */
	private final WeakReference<Activity> weakRefToInitialActivity;
	/**
	 * Gate for starting preroll and pauseroll through hasAllowStartAds; it stays false until
	 * setConfigurationDone(true) is called.
	 */
	private boolean isConfigurationDone;
	private IPlayerManifestListener iPlayerManifestListener;
	private IAdsBlockPlaying iAdsBlockPlaying;
	private PrerollAdsManager prerollAdsManager;
	private PauserollAdsManager pauserollAdsManager;
	private MidrollAdsManager midrollAdsManager;
	private AdsContainers adsContainers;
	/**
	 * Set when a preroll load starts and cleared in the preroll finish callback; while true,
	 * hasAllowStartAds refuses new preroll and pauseroll requests.
	 */
	private boolean isPrerollRequestPlaying = false;
	private boolean isPauserollRequestPlaying = false;
	/**
	 * Set by the first prerollVideoStarted of a block and cleared on finish; requestPauseAds uses
	 * it to choose between pausing and closing the preroll.
	 */
	private boolean isPrerollStarted = false;
	private boolean isPauserollStarted = false;
	/**
	 * The three block flags make sure isBlockPlaying(true) and isBlockPlaying(false) are reported
	 * once per block, even when isVastAdsPlaying fires for every ad.
	 */
	private boolean isPrerollBlockPlaying = false;
	private boolean isMidrollBlockPlaying = false;
	private boolean isPauserollBlockPlaying = false;
	/**
	 * Preload handshake: forceStartPreload sets the waiting flag, midrollVideoReadyToPlay turns it
	 * into the prepared flag, and instantShowMidroll consumes the prepared flag.
	 */
	private boolean isFirstMidrollVideoPrepared = false;
	private boolean isWaitingForVideoPrepared = false;
	/**
	 * Guard that lets CONTENT_END go out once; it is cleared only on a content resume in
	 * requestPauseAds(false).
	 */
	private boolean isFinalContendEndSend = false;
	public boolean isVastAdClicked = false;
	/**
	 * Set by the first click-triggered pause so that a second pause request for the same click
	 * returns early.
	 */
	private boolean adClickPauseHandled = false;
	/**
	 * Record which ad was paused in place, so that the next resume resumes that ad instead of
	 * taking the content path.
	 */
	private boolean isPrerollPaused = false;
	private boolean isMidrollPaused = false;
	/**
	 * Wall-clock start in milliseconds and the block duration, captured when a midroll block
	 * starts; both are used to restart the midroll timer on resume.
	 */
	private long midrollStartTime = 0;
	private long midrollDuration = 0;

	RelativeLayout mainView;
	private Handler handlerHeartbeat;
	private Runnable runnableHeartbeat;
	/**
	 * Delay in milliseconds for Handler.postDelayed, so one heartbeat goes out every 30 seconds.
	 */
	private static final int heartbeatRange = 30000;
	/**
	 * True once FIRST_PLAY_OR_AD has been sent for the current configuration; setConfigurationDone
	 * resets it.
	 */
	private boolean isFpoAdSending = false;

	/**
	 * Same load as the three-argument form, with Long.MAX_VALUE as the argument, but no external
	 * cue parameters are set beforehand.
	 */
	@Deprecated
	public void forceStartPreload() {
		if (midrollAdsManager != null) {
			isWaitingForVideoPrepared = true;
			midrollAdsManager.loadFirstAds(Long.MAX_VALUE);
		}
	}

	@Deprecated
	public void instantShowMidroll(long pause, int rollPos, int stubQuantity) {
		// Needs a prepared first midroll and consumes that flag, so each preparation allows one
		// instant show.
		if (midrollAdsManager != null && isFirstMidrollVideoPrepared) {
			isFirstMidrollVideoPrepared = false;
			midrollAdsManager.instantShowMidroll(pause, rollPos, stubQuantity);
		} else {
			printAdsLog("instantShowMidroll impossible");
		}
	}

	/**
	 * Stores the cue parameters before loadFirstAds so that the load can use them. Setting the
	 * waiting flag lets midrollVideoReadyToPlay report readiness to the host.
	 */
	public void forceStartPreload(long duration, int rollPosition, int availNum) {
		printAdsLog("### Duration = " + duration + ", upid = " + rollPosition + ", availNumber = " + availNum);
		if (midrollAdsManager != null) {
			isWaitingForVideoPrepared = true;
			midrollAdsManager.setExternalCueParams(duration, rollPosition, availNum);
			midrollAdsManager.loadFirstAds(Long.MAX_VALUE);
		}
	}

	public void instantShowMidroll() {
		// Clearing the prepared flag means a second call fails until another forceStartPreload and
		// ready callback happen.
		if (midrollAdsManager != null && isFirstMidrollVideoPrepared) {
			isFirstMidrollVideoPrepared = false;
			midrollAdsManager.instantShowMidroll();
		} else {
			printAdsLog("instantShowMidroll impossible");
		}
	}

	/* private methods */

	private boolean hasAllowStartAds() {
		// Example: with configuration done and a preroll still in flight, this returns false, so
		// both showPrerollAds and loadPauserollAds do nothing.
		return isConfigurationDone && !isPrerollRequestPlaying && !isPauserollRequestPlaying;
	}

	/**
	 * Containers must exist before any manager, because every manager constructor takes the vast
	 * container and views from them. Clearing the tracker keeps sendFirstPlayOrAd silent until a
	 * tracker is assigned.
	 */
	public MainAdsManager(Context context) {

		ImaSdkManager.INSTANCE.initialize(context);
		NskConfiguration.tracker = null;
		weakRefToInitialActivity = new WeakReference<>((Activity) context);
		initAdsManagers();
		initYandexMobileAds();
	}

	private void initPrerollManager() {
		prerollAdsManager = new PrerollAdsManager(weakRefToInitialActivity.get(), adsContainers.getVastContainer(), adsContainers.getYandexViews());
		prerollAdsManager.setVastPlayingInterface(new IVastPlaying() {
			@Override
			public void isVastAdsPlaying(boolean played) {
				// isVastAdsPlaying may fire for each ad in the block; the flag reports the block
				// start only once.
				if (!isPrerollBlockPlaying) {
					isPrerollBlockPlaying = true;
					isBlockPlaying(true);
				}
				if (played) {
					setExternalPlayerViewVisibility(View.INVISIBLE);
					printCommon("Playing preroll.");
				}
			}

			@Override
			public void isBlockPlaying(boolean isPlaying) {
				printCommon("Preroll block playing = " + isPlaying);
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.onPrerollBlockPlaying(isPlaying);
				}
			}

			@Override
			public void prerollVideoStarted(AdType adType) {
				// Reports adsVideoPlaying(true) once per preroll; vastAdsPlayingFinish clears the
				// flag for the next block.
				if (isPrerollStarted) {
					printAdsLog(">>> MainAdsManager.PrerollAdsManager prerollVideo ALREADY Started!");
				} else {
					printAdsLog(">>> MainAdsManager.PrerollAdsManager prerollVideo adVideoStarted() 2, " + adType);
					isPrerollStarted = true;
					if (iAdsBlockPlaying != null) {
						iAdsBlockPlaying.adsVideoPlaying(true, AdType.PRE_ROLL);
					}
				}
			}

			@Override
			public void adListEnded(AdType adType) {
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.adListEnded(adType);
				}
			}

			@Override
			public void adBlockFailure(AdType adType) {
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.adBlockFailure(adType);
				}
			}

			@Override
			public void vastAdsPlayingFinish(boolean isNeedSentCloseAd) {
				printCommon(">>> MainAdsManager.PrerollAdsManager vastAdsPlayingFinish(), isNeedSentCloseAd ? " + isNeedSentCloseAd);
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.adsVideoPlaying(false, AdType.PRE_ROLL);
				}
				// Clearing both preroll flags lets hasAllowStartAds pass again. The last step
				// gives midrolls back the permission that showPrerollAds took away.
				isPrerollStarted = false;
				clearPrerollRequestPlaying();
				setExternalPlayerViewVisibility(View.VISIBLE);
				printCommon("Finish preroll.");
				if (isNeedSentCloseAd) {
					prerollAdsManager.setIsBlockPlaying(false);
				}
				if (isPrerollBlockPlaying) {
					isPrerollBlockPlaying = false;
					isBlockPlaying(false);
				}
				// midrollAdsManager is assigned right after this manager in initAdsManagers, so it
				// exists before any callback can run.
				midrollAdsManager.setIsAllowStartMidrolls(true);
			}

			@Override
			public void notAvailableOnDownloadingAds() {
				// Unlike the finish path, this path leaves isPrerollRequestPlaying and the midroll
				// permission unchanged.
				prerollAdsManager.forceCloseAds(true);
				setExternalPlayerViewVisibility(View.VISIBLE);
				if (isPrerollBlockPlaying) {
					isPrerollBlockPlaying = false;
					isBlockPlaying(false);
				}
				printCommon("Close preroll not available ads.");
			}

			@Override
			public void onAdClicked(AdType adType) {
				// The click flag is set before requestPauseAds, so that the pause is logged as
				// click-triggered and a repeated pause is suppressed.
				isVastAdClicked = true;
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.onVastAdClicked(adType);
				}
				printConfLog("PREROLL -- MainAdsManager onPause NSK SDK");
				requestPauseAds(true);
			}

			@Override
			public void vastAdsPaused(AdType adType) {
				if (iAdsBlockPlaying != null) {
					// Always reports PRE_ROLL, whatever adType the manager passes.
					iAdsBlockPlaying.onVastAdPaused(AdType.PRE_ROLL);
				}
			}

			@Override
			public void vastAdsResumed(AdType adType) {
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.onVastAdResumed(AdType.PRE_ROLL);
				}
			}
		});
	}

	private void initMidrollManager() {
		midrollAdsManager = new MidrollAdsManager(weakRefToInitialActivity.get(), adsContainers.getVastContainer(), adsContainers.getYandexViews());
		midrollAdsManager.setVastPlayingInterface(new IVastPlaying() {
			@Override
			public void isVastAdsPlaying(boolean played) {
				// Timing is captured only when the block starts and played is true, so later ads
				// in the same block do not move the start time forward.
				if (!isMidrollBlockPlaying) {
					isMidrollBlockPlaying = true;
					isBlockPlaying(true);

					if (played) {
						midrollStartTime = System.currentTimeMillis();
						// The duration comes from the midroll manager at block start; the resume
						// path subtracts the elapsed time from it.
						midrollDuration = midrollAdsManager.getDurationMidroll();
						printCommon("Midroll started: duration=" + midrollDuration + "ms, start_time=" + midrollStartTime);
					}

					if (iAdsBlockPlaying != null) {
						if (played) {
							iAdsBlockPlaying.adsVideoPlaying(true, AdType.MID_ROLL);
						}
					}
				}

				if (played) {
					setExternalPlayerViewVisibility(View.INVISIBLE);
					printCommon("Playing midroll.");
				}
			}

			@Override
			public void isBlockPlaying(boolean isPlaying) {
				printCommon("Midroll block playing = " + isPlaying);
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.onMidrollBlockPlaying(isPlaying);
				}
			}

			@Override
			public void adListEnded(AdType adType) {
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.adListEnded(adType);
				}
			}

			@Override
			public void adBlockFailure(AdType adType) {
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.adBlockFailure(adType);
				}
			}

			@Override
			public void vastAdsPlayingFinish(boolean isNeedSentCloseAd) {
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.adsVideoPlaying(false, AdType.MID_ROLL);
				}
				// Zeroed timing makes a later resume take the missing-data branch instead of
				// restarting a finished timer.
				midrollStartTime = 0;
				midrollDuration = 0;

				printCommon("Midroll timing data reset");
				setExternalPlayerViewVisibility(View.VISIBLE);
				printCommon("Finish midroll.");
				if (isNeedSentCloseAd) {
					midrollAdsManager.setIsBlockPlaying(false);
				}
				if (isMidrollBlockPlaying) {
					isMidrollBlockPlaying = false;
					isBlockPlaying(false);
				}
				// The cue storage is checked only after the block flag is cleared and the player
				// view is visible again.
				midrollAdsManager.checkCueStorage();
			}

			@Override
			public void notAvailableOnDownloadingAds() {
				midrollAdsManager.forceCloseAds(true);
				setExternalPlayerViewVisibility(View.VISIBLE);
				if (isMidrollBlockPlaying) {
					isMidrollBlockPlaying = false;
					isBlockPlaying(false);
				}
				printCommon("Close midroll not available ads.");
			}

			@Override
			public void midrollVideoReadyToPlay() {
				// Readiness reaches the host only when forceStartPreload asked for it; otherwise
				// the callback does nothing and the prepared flag stays false.
				if (iAdsBlockPlaying != null && isWaitingForVideoPrepared) {
					printCommon("midrollReadyToPlay");
					isWaitingForVideoPrepared = false;
					isFirstMidrollVideoPrepared = true;
					iAdsBlockPlaying.onMidrollVideoReady();
				}
			}

			@Override
			public void onAdClicked(AdType adType) {
				isVastAdClicked = true;
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.onVastAdClicked(AdType.MID_ROLL);
				}
				printConfLog("MIDROLL -- MainAdsManager onPause NSK SDK");
				requestPauseAds(true);
			}

			@Override
			public void vastAdsPaused(AdType adType) {
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.onVastAdPaused(AdType.MID_ROLL);
				}
			}

			@Override
			public void vastAdsResumed(AdType adType) {
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.onVastAdResumed(AdType.MID_ROLL);
				}
			}

			@Override
			public void onScheduledAdBreakStart(long duration, long timeOffset) {
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.onScheduledAdBreakStart(duration, timeOffset);
				}
			}

			@Override
			public void onScheduledAdBreakEnd() {
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.onScheduledAdBreakEnd();
				}
			}
		});
	}

	private void initPauserollManager() {
		pauserollAdsManager = new PauserollAdsManager(weakRefToInitialActivity.get(), adsContainers.getVastContainer(), adsContainers.getYandexViews());
		pauserollAdsManager.setVastPlayingInterface(new IPauserollPlaying() {
			@Override
			public void isVastAdsPlaying(boolean played) {
				// Unlike preroll, pauseroll reports adsVideoPlaying(true) when its block starts,
				// not on a separate video-started callback.
				if (!isPauserollBlockPlaying) {
					isPauserollBlockPlaying = true;
					isBlockPlaying(true);
					if (iAdsBlockPlaying != null) {
						iAdsBlockPlaying.adsVideoPlaying(true, AdType.PAUSE_ROLL);
					}
				}
				if (played) {
					setExternalPlayerViewVisibility(View.INVISIBLE);
					// Marked started only when played is true; requestPauseAds then pauses this
					// pauseroll instead of closing it.
					isPauserollStarted = true;
					printCommon("Playing pauseroll.");
				}
			}

			@Override
			public void isBlockPlaying(boolean isPlaying) {
				printCommon("Pauseroll block playing = " + isPlaying);
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.onPauseRollBlockPlaying(isPlaying);
				}
			}

			@Override
			public void adListEnded(AdType adType) {
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.adListEnded(adType);
				}
			}

			@Override
			public void adBlockFailure(AdType adType) {
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.adBlockFailure(adType);
				}
			}

			@Override
			public void vastAdsPlayingFinish(boolean isNeedSentCloseAd) {
				printCommon(">>> MainAdsManager.PauserollAdsManager vastAdsPlayingFinish(), isNeedSentCloseAd ? " + isNeedSentCloseAd);
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.adsVideoPlaying(false, AdType.PAUSE_ROLL);
				}
				// Clears the started flag and the request flag so that a new request can pass,
				// then gives back the midroll permission that loadPauserollAds took away.
				isPauserollStarted = false;
				clearPauserollRequestPlaying();
				setExternalPlayerViewVisibility(View.VISIBLE);
				printCommon("Finish pauseroll.");
				if (isNeedSentCloseAd) {
					pauserollAdsManager.setIsBlockPlaying(false);
				}
				if (isPauserollBlockPlaying) {
					isPauserollBlockPlaying = false;
					isBlockPlaying(false);
				}
				midrollAdsManager.setIsAllowStartMidrolls(true);
			}

			@Override
			public void notAvailableOnDownloadingAds() {
				pauserollAdsManager.forceCloseAds(true);
				setExternalPlayerViewVisibility(View.VISIBLE);
				if (isPauserollBlockPlaying) {
					isPauserollBlockPlaying = false;
					isBlockPlaying(false);
				}
				printCommon("Close pauseroll not available ads.");
			}

			@Override
			public void pauserollVideoReadyToPlay() {
				printCommon("pauserollVideoReadyToPlay");
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.onPauserollVideoReady();
				}
			}

			@Override
			public void onVastAdReadyToPlay() {
				printCommon("onVastAdReadyToPlay");
			}

			@Override
			public void onAdClicked(AdType adType) {
				// Only sets the click flag and notifies the host, so the host's next
				// requestPauseAds(true) is treated as click-triggered.
				isVastAdClicked = true;
				if (iAdsBlockPlaying != null) {
					iAdsBlockPlaying.onVastAdClicked(adType);
				}
			}
		});
	}

	/**
	 * Order matters: containers come first, and the preroll and pauseroll callbacks use
	 * midrollAdsManager, which is assigned before any ad can play.
	 */
	private void initAdsManagers() {
		adsContainers = new AdsContainers(weakRefToInitialActivity.get());
		initPrerollManager();
		initMidrollManager();
		initPauserollManager();
	}

	/**
	 * A repeated call does nothing until requestPauseAds(false) on the content path clears the
	 * guard.
	 */
	private void sendFinalContendEndEvent() {
		if (!isFinalContendEndSend) {
			isFinalContendEndSend = true;
			NskConfiguration.sendEvent(TrackerEnum.CONTENT_END, null);
		}
	}

	/**
	 * Reschedules itself, so heartbeats repeat until removeHeartbeatHandler removes the pending
	 * runnable.
	 */
	private void onHeartbeat() {
		NskConfiguration.sendEvent(TrackerEnum.HEARTBEAT, null);
		handlerHeartbeat.postDelayed(runnableHeartbeat, heartbeatRange);
	}

	/**
	 * Does nothing when no host listener is set, so visibility changes made before
	 * setIAdsBlockPlaying are lost.
	 */
	private void setExternalPlayerViewVisibility(int visibilityState) {
		if (iAdsBlockPlaying != null) {
			iAdsBlockPlaying.setExternalPlayerViewVisibility(visibilityState);
		}
	}

	private void initYandexMobileAds() {
		// Enables the debug error indicator once initialization completes.
		MobileAds.initialize(
				weakRefToInitialActivity.get().getApplication(), () -> MobileAds.enableDebugErrorIndicator(true));
	}

	private void clearPrerollRequestPlaying() {
		isPrerollRequestPlaying = false;
	}

	private void clearPauserollRequestPlaying() {
		isPauserollRequestPlaying = false;
	}

	/* public methods */

	@SuppressLint("SwitchIntDef")
	public void onMedia3PlaybackStateChangedEx(int state) {
		switch (state) {
			// Sends CONTENT_END on an idle or buffering change through sendFinalContendEndEvent,
			// so it goes out at most once until the resume path clears the guard.
			case Player.STATE_IDLE, Player.STATE_BUFFERING:
				sendFinalContendEndEvent();
				break;
		}
	}

	@SuppressLint("SwitchIntDef")
	public void onPlaybackStateChangedEx(int state) {
		// Same handling for ExoPlayer 2 state constants; the other states do nothing.
		switch (state) {
			case com.google.android.exoplayer2.Player.STATE_IDLE, com.google.android.exoplayer2.Player.STATE_BUFFERING:
				sendFinalContendEndEvent();
				break;
		}
	}

	/**
	 * Adds a listener without removing earlier ones. On every timeline change the manifest and
	 * current position go to the manifest listener, if one is set.
	 */
	public void setMedia3Player(ExoPlayer player) {
		player.addListener(new androidx.media3.common.Player.Listener() {
			@Override
			public void onPlaybackStateChanged(int playbackState) {
				androidx.media3.common.Player.Listener.super.onPlaybackStateChanged(playbackState);
				onMedia3PlaybackStateChangedEx(playbackState);
			}

			@UnstableApi
			@Override
			public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
				androidx.media3.common.Player.Listener.super.onTimelineChanged(timeline, reason);
				if (iPlayerManifestListener != null) {
					iPlayerManifestListener.deliverManifest(player.getCurrentManifest(), player.getCurrentPosition());
				}
			}
		});
	}

	public void setPlayer(com.google.android.exoplayer2.ExoPlayer player) {
		player.addListener(new com.google.android.exoplayer2.Player.Listener() {
			@Override
			public void onPlaybackStateChanged(int playbackState) {
				com.google.android.exoplayer2.Player.Listener.super.onPlaybackStateChanged(playbackState);
				onPlaybackStateChangedEx(playbackState);
			}

			@Override
			public void onTimelineChanged(@NonNull com.google.android.exoplayer2.Timeline timeline, int reason) {
				com.google.android.exoplayer2.Player.Listener.super.onTimelineChanged(timeline, reason);
				if (iPlayerManifestListener != null) {
					iPlayerManifestListener.deliverManifest(player.getCurrentManifest(), player.getCurrentPosition());
				}
			}
		});
	}

	public void sendContentBeginEvent() {
		NskConfiguration.sendEvent(TrackerEnum.CONTENT_BEGIN, null);
	}

	public void sendFirstPlayOrAd(boolean isAfterPause) {
		// With no tracker nothing is sent and the flag stays unchanged. Example after
		// setConfigurationDone: call(false) sends FIRST_PLAY_OR_AD, call(true) sends PAUSE_END,
		// call(false) sends nothing.
		if (NskConfiguration.tracker != null) {
			if (!isFpoAdSending) {
				NskConfiguration.sendEvent(TrackerEnum.FIRST_PLAY_OR_AD, null);
				iAdsBlockPlaying.firstPlayingContent();
				isFpoAdSending = true;
			} else {
				if (isAfterPause) {
					NskConfiguration.sendEvent(TrackerEnum.PAUSE_END, null);
				}
			}
		}
	}

	/**
	 * Resetting the first-play flag makes the next sendFirstPlayOrAd send FIRST_PLAY_OR_AD again.
	 */
	public void setConfigurationDone(boolean isConfigurationDone) {
		this.isConfigurationDone = isConfigurationDone;
		isFpoAdSending = false;
	}

	public void setIPlayerManifestListener(IPlayerManifestListener iPlayerManifestListener) {
		this.iPlayerManifestListener = iPlayerManifestListener;
	}

	public void setIAdsBlockPlaying(IAdsBlockPlaying iAdsBlockPlaying) {
		this.iAdsBlockPlaying = iAdsBlockPlaying;
	}

	/**
	 * Must run before getMainView, which throws while mainView is still null.
	 */
	public RelativeLayout createMainView() {
		mainView = adsContainers.createMainView();
		return mainView;
	}

	public RelativeLayout getMainView() throws IllegalStateException {
		if (mainView == null) {
			throw new IllegalStateException("createMainView first");
		}
		return mainView;
	}

	/**
	 * Only the handler is dropped; the runnable is kept and reused by initHeartbeat.
	 */
	public void removeHeartbeatHandler() {
		if (handlerHeartbeat != null && runnableHeartbeat != null) {
			printAdsLog("### MainAdsManager -- removeHeartbeatHandler");
			handlerHeartbeat.removeCallbacks(runnableHeartbeat);
			handlerHeartbeat = null;
		}
	}

	/**
	 * Each call posts one more pending runnable; the resume path calls removeHeartbeatHandler
	 * first so that only one chain runs.
	 */
	public void initHeartbeat() {
		printAdsLog("### MainAdsManager -- initHeartbeat");
		if (handlerHeartbeat == null) {
			handlerHeartbeat = new Handler(Looper.getMainLooper());
		}
		if (runnableHeartbeat == null) {
			runnableHeartbeat = this::onHeartbeat;
		}
		handlerHeartbeat.postDelayed(runnableHeartbeat, heartbeatRange);
	}

	/**
	 * Clears the pauseroll request flag before dropping, so hasAllowStartAds can pass again.
	 */
	public void dropPauserollAds() {
		isPauserollRequestPlaying = false;
		printAdsLog("Drop show pauseroll.");
		pauserollAdsManager.dropShowAds();
	}

	public void showPrerollAds(int rolId, long timeOffset, int availLength) {
		// The first stub is shown before the gate check, so it appears even when the request is
		// refused.
		prerollAdsManager.showFirstStub(timeOffset);
		if (hasAllowStartAds()) {
			printAdsLog("Load and Show ADS from preroll.");
			// The request flag is set before loading, so a second preroll or pauseroll call is
			// refused until finish. Midrolls are closed and blocked so that they cannot overlap
			// the preroll.
			isPrerollRequestPlaying = true;
			midrollAdsManager.forceCloseAds(false);
			midrollAdsManager.setIsAllowStartMidrolls(false);
			prerollAdsManager.loadAndShowAds(rolId, availLength);
		}
	}

	/**
	 * Closes and blocks midrolls but does not set isPauserollRequestPlaying;
	 * attemptShowPauserollAds sets it and has no gate.
	 */
	public void loadPauserollAds(int rolId, int availLength) {
		if (hasAllowStartAds()) {
			printAdsLog("Load ADS from pauseroll.");
			midrollAdsManager.forceCloseAds(false);
			midrollAdsManager.setIsAllowStartMidrolls(false);
			pauserollAdsManager.loadAds(rolId, availLength);
		}
	}

	public void attemptShowPauserollAds() {
		isPauserollRequestPlaying = true;
		printAdsLog("Attempt show pauseroll.");
		pauserollAdsManager.showAds();
	}

	public void forceShowMidroll(long period, long timeSec, int rolType, int rolVol) {
		if (midrollAdsManager != null) {
			// Refused while a preload is waiting for readiness or its prepared result has not been
			// consumed.
			if (!isWaitingForVideoPrepared && !isFirstMidrollVideoPrepared) {
				midrollAdsManager.forceShowMidroll(period, timeSec, rolType, rolVol);
			} else {
				printAdsLog("Preparations already started!");
			}
		}
	}

	public void parseHlsManifest(ArrayList<String> str, long currentPosition) {
		// A non-positive position is only logged; the manifest is still passed on for parsing.
		if (currentPosition <= 0) {
			printAdsLog(">>> ALARM!!! This tag IGNORED, current position below zero! " + currentPosition);
		}
		if (midrollAdsManager != null) {
			midrollAdsManager.startParsingHlsManifest(str, currentPosition);
		}
	}

	public void parseDashObject(DashDataObject manifest) {
		if (midrollAdsManager != null) {
			midrollAdsManager.startParsingDashObject(manifest);
		}
	}

	/**
	 * All three managers get the same DataAds. Stubs go to preroll and midroll only, and cdnUrl
	 * goes to midroll only.
	 */
	public void prepareDataAds(DataAds dataAds, StubMap stubs, String cdnUrl) {
		prerollAdsManager.prepareDataAds(dataAds);
		prerollAdsManager.prepareDataStub(stubs, "sq");
		midrollAdsManager.prepareDataAds(dataAds);
		midrollAdsManager.prepareDataStub(stubs, "sq");
		midrollAdsManager.prepareAdsAsStub(cdnUrl);
		pauserollAdsManager.prepareDataAds(dataAds);
	}

	/**
	 * Stops the heartbeat, marks each manager for unregistering before closing its VAST ads, and
	 * finally sends CONTENT_END unless it was already sent.
	 */
	public void releaseAllAdsManagers() {
		removeHeartbeatHandler();
		midrollAdsManager.setStartUnregisterProcess();
		midrollAdsManager.closeVastAds();
		prerollAdsManager.setStartUnregisterProcess();
		prerollAdsManager.closeVastAds();
		pauserollAdsManager.setStartUnregisterProcess();
		pauserollAdsManager.closeVastAds();
		sendFinalContendEndEvent();
	}

	/**
	 * Checks in the order preroll, pauseroll, midroll and returns the first that is playing, or
	 * null when none is.
	 */
	public AdType isAdsPlaying() {
		AdType result = null;
		if (prerollAdsManager != null && prerollAdsManager.isAdsPlaying()) {
			result = AdType.PRE_ROLL;
		} else if (pauserollAdsManager != null && pauserollAdsManager.isAdsPlaying()) {
			result = AdType.PAUSE_ROLL;
		} else if (midrollAdsManager != null && midrollAdsManager.isAdsPlaying()) {
			result = AdType.MID_ROLL;
		}
		return result;
	}

	public void requestPauseAds(boolean isPause) {
		// Pause order: a started preroll or a midroll block is paused in place and the method
		// returns. Otherwise CONTENT_END is sent, the heartbeat stops, and pending or started ads
		// are closed or paused.
		if (isPause) {
			// Защита от двойного вызова паузы при клике на рекламе
			if (isVastAdClicked && adClickPauseHandled) {
				printCommon(">>> PAUSED suppressed (already handled by AD CLICK)");
				return;
			}
			if (isVastAdClicked) {
				adClickPauseHandled = true;
				printCommon(">>> PAUSED (by AD CLICK)");
			} else {
				printCommon(">>> PAUSED");
			}

			// The in-place pause returns before CONTENT_END and before the heartbeat stops, so
			// tracking continues through the pause.
			if (isPrerollRequestPlaying && isPrerollStarted) {
				printCommon(">>> PAUSED PREROLL");
				isPrerollPaused = true;
				prerollAdsManager.pauseCurrentAd();
				return;
			}
			if (isMidrollBlockPlaying) {
				printCommon(">>> PAUSED MIDROLL");
				isMidrollPaused = true;
				midrollAdsManager.pauseCurrentAd();
				return;
			}
			printConfLog("isFinalContendEndSend = " + isFinalContendEndSend);
			sendFinalContendEndEvent();
			removeHeartbeatHandler();
			printAdsLog("MainAdsManager.requestPauseAds(), isPrerollRequestPlaying ? " + isPrerollRequestPlaying +
					", isPrerollStarted ? " + isPrerollStarted);
			// Because of the earlier return, this is reached with a started preroll only when its
			// request flag is already cleared; that case is paused and the method returns.
			if (isPrerollRequestPlaying && !isPrerollStarted) {
				prerollAdsManager.forceCloseAds(false);
			} else if (isPrerollStarted) {
				printCommon(">>> SEND EVENT? " + true);
				prerollAdsManager.pauseAds(true);
				return;
			}
			// Here isPrerollStarted is always false, so this runs only for a requested but
			// unstarted preroll, which gets forceCloseAds(false) and then forceCloseAds(true).
			if (isPrerollRequestPlaying || isPrerollStarted) {
				prerollAdsManager.forceCloseAds(true);
			}
			// No return here, so a paused or closed pauseroll still lets the midroll check below
			// run.
			if (isPauserollRequestPlaying && !isPauserollStarted) {
				pauserollAdsManager.forceCloseAds(false);
			} else if (isPauserollStarted) {
				printCommon(">>> SEND EVENT? " + true);
				pauserollAdsManager.pauseAds(true);
			}
			if (midrollAdsManager.isMidrollPlaying()) {
				printCommon(">>> FORCE_CLOSE_ADS");
				midrollAdsManager.forceCloseAds(true);
			}
		} else {
			printCommon(">>> RESUMED");
			// Resume clears both click flags, so the next click pauses again.
			isVastAdClicked = false;
			adClickPauseHandled = false;
			if (isPrerollPaused) {
				printCommon(">>> RESUME PREROLL FROM PAUSE");
				isPrerollPaused = false;
				prerollAdsManager.resumeCurrentAd();
				return;
			}
			if (isMidrollPaused) {
				printCommon(">>> RESUME MIDROLL FROM PAUSE");
				isMidrollPaused = false;

				// Динамически вычисляем оставшееся время от момента старта рекламы
				if (midrollStartTime > 0 && midrollDuration > 0) {
					// Example: started at 10000, duration 30000, resumed at 22000 gives elapsed
					// 12000 and remaining 18000. The paused time counts as elapsed.
					long elapsedTime = System.currentTimeMillis() - midrollStartTime;
					long remainingTime = midrollDuration - elapsedTime;

					printCommon("Midroll resume: total=" + midrollDuration + "ms, " +
							"elapsed=" + elapsedTime + "ms, remaining=" + remainingTime + "ms");

					if (remainingTime > 0) {
						midrollAdsManager.restartMidrollTimer(remainingTime);
					} else {
						printCommon(">>> WARNING: Midroll remaining time is negative or zero (" +
								remainingTime + "ms), timer not restarted");
					}
				} else {
					printCommon(">>> WARNING: Missing midroll timing data (start_time=" + midrollStartTime +
							", duration=" + midrollDuration + ")");
				}

				midrollAdsManager.resumeCurrentAd();
				return;
			}
			// On a content resume the CONTENT_END guard is cleared and the heartbeat restarts;
			// removing it first keeps a single chain.
			isFinalContendEndSend = false;
			removeHeartbeatHandler();
			initHeartbeat();
			// Resumes the first active ad in the order preroll, midroll block, pauseroll. With
			// none active the stream is starting, so CONTENT_BEGIN is sent.
			if (isPrerollStarted) {
				prerollAdsManager.resumeAds(true);
			} else if (isMidrollBlockPlaying) {
				midrollAdsManager.resumeAds(true);
			} else if (isPauserollStarted) {
				pauserollAdsManager.resumeAds(true);
			} else {
				printCommon(">>> Just starting stream");
				sendContentBeginEvent();
			}
		}
	}

}
