/*
 * Adapts an ExoPlayer shown in a PlayerView to the Yandex InstreamAdPlayer contract, so the ad SDK
 * can drive one ad at a time through prepare, play, volume and stop calls. prepareAd loads the
 * media file URL into a DASH, HLS or progressive source with autoplay off, and playback starts
 * only through playAdVideo. The inner AdPlayerEvents listener turns ExoPlayer state and isPlaying
 * changes into events for both the Yandex listener and the app's AdPlayerCallback. It also starts
 * and stops a one-second main-thread ticker that reports quartiles. The flags isAdPlaying,
 * exoPlayerIsReady, isAdStarted and the quartile flags are shared by these paths and are reset by
 * prepareAd, stopAd and errors.
 */
package nsk.ads.sdk.library.adsmanagment.data.yandex.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerView;

import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayer;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayerListener;
import com.yandex.mobile.ads.instream.player.ad.error.InstreamAdPlayerError;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

public class YandexExoPlayer implements InstreamAdPlayer {

    /**
     * Receives ExoPlayer callbacks for the owning player; mPreviousPlaybackState starts at 0,
     * which no Player.STATE_* constant uses, so the first state reported always counts as new.
     */
    public class AdPlayerEvents implements Player.Listener {

        private int mPreviousPlaybackState;

        private AdPlayerEvents() {}

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            NLog.printAdsLog("YandexExoPlayer onPlaybackStateChanged(), " + getYExoPlayerName(YandexExoPlayer.this) + ": " + playbackState);
            // A changed state is stored and then passed back into this same method, so the second
            // pass finds it equal to the stored value and falls into the READY/ENDED handling;
            // IDLE and BUFFERING only update the stored state.
            if (mPreviousPlaybackState != playbackState) {
                mPreviousPlaybackState = playbackState;
                onPlaybackStateChanged(playbackState);
            } else {
                if (playbackState == Player.STATE_READY) {
                    setExoPlayerIsReady(YandexExoPlayer.this, true);
                    onReadyState();
                } else if (playbackState == Player.STATE_ENDED) {
                    setExoPlayerIsReady(YandexExoPlayer.this, false);
                    onEndedState();
                }
            }
        }

        /**
         * Runs when isPlaying turns false: the playing flag is cleared and the pending tick
         * removed, so no quartile is checked while paused.
         */
        private void onPausePlayback() {
            setAdPlaying(YandexExoPlayer.this, false);
            getAdHandler(YandexExoPlayer.this).removeCallbacks(getAdRunnable(YandexExoPlayer.this));
            NLog.printAdsLog("YandexExoPlayer onPausePlayback(), " + getYExoPlayerName(YandexExoPlayer.this) + ": " + getVideoAd(YandexExoPlayer.this).getMediaFile().getUrl());
            if (getAdPlayerListener(YandexExoPlayer.this) != null) {
                getAdPlayerListener(YandexExoPlayer.this).onAdPaused(getVideoAd(YandexExoPlayer.this));
            }
            if (getAdPlayerCallback(YandexExoPlayer.this) != null) {
                getAdPlayerCallback(YandexExoPlayer.this).onVideoPaused();
            }
        }

        private void onResumePlayback() {
            NLog.printAdsLog("YandexExoPlayer onResumePlayback(), " + getYExoPlayerName(YandexExoPlayer.this) + ": " + getVideoAd(YandexExoPlayer.this).getMediaFile().getUrl());
            // The first switch to playing after prepareAd reports a start, later ones a resume;
            // both the Yandex listener and the callback are told only when the listener is set.
            if (getAdPlayerListener(YandexExoPlayer.this) != null) {
                if (isAdStarted) {
                    getAdPlayerListener(YandexExoPlayer.this).onAdResumed(getVideoAd(YandexExoPlayer.this));
                    if (getAdPlayerCallback(YandexExoPlayer.this) != null) {
                        getAdPlayerCallback(YandexExoPlayer.this).onAdResumed();
                    }
                } else {
                    getAdPlayerListener(YandexExoPlayer.this).onAdStarted(getVideoAd(YandexExoPlayer.this));
                    if (getAdPlayerCallback(YandexExoPlayer.this) != null) {
                        getAdPlayerCallback(YandexExoPlayer.this).onAdStarted();
                    }
                }
            }
            // The ticker checks isAdPlaying on every run and reposts itself only while it is true,
            // so this flag keeps quartile tracking alive; the first check comes one second after
            // playback starts.
            setAdPlaying(YandexExoPlayer.this, true);
            isAdStarted = true;
            getAdHandler(YandexExoPlayer.this).postDelayed(getAdRunnable(YandexExoPlayer.this), 1000);
        }

        /**
         * Reached on STATE_READY through the second pass of onPlaybackStateChanged, after
         * exoPlayerIsReady has been set.
         */
        private void onReadyState() {
            NLog.printAdsLog("YandexExoPlayer onReadyState(), " + getYExoPlayerName(YandexExoPlayer.this) + ": " + getVideoAd(YandexExoPlayer.this).getMediaFile().getUrl());
            if (getAdPlayerListener(YandexExoPlayer.this) != null) {
                getAdPlayerListener(YandexExoPlayer.this).onAdPrepared(getVideoAd(YandexExoPlayer.this));
            }
            if (getAdPlayerCallback(YandexExoPlayer.this) != null) {
                getAdPlayerCallback(YandexExoPlayer.this).onAdPrepared();
            }
        }

        /**
         * Reached on STATE_ENDED; the callback is told before the Yandex listener, and the ticker
         * is cancelled so no quartile fires after completion.
         */
        private void onEndedState() {
            NLog.printAdsLog("YandexExoPlayer onEndedState(), " + getYExoPlayerName(YandexExoPlayer.this) + ": " + getVideoAd(YandexExoPlayer.this).getMediaFile().getUrl());
            setAdPlaying(YandexExoPlayer.this, false);
            if (getAdPlayerCallback(YandexExoPlayer.this) != null) {
                getAdPlayerCallback(YandexExoPlayer.this).onAdCompleted();
            }
            if (getAdPlayerListener(YandexExoPlayer.this) != null) {
                getAdPlayerListener(YandexExoPlayer.this).onAdCompleted(getVideoAd(YandexExoPlayer.this));
            }
            getAdHandler(YandexExoPlayer.this).removeCallbacks(getAdRunnable(YandexExoPlayer.this));
        }

        /**
         * Any playback error clears both flags, so the next prepareAd is accepted, and is reported
         * to the Yandex SDK with reason UNKNOWN wrapping the original exception.
         */
        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            NLog.printAdsLog("YandexExoPlayer onPlayerError(), " + getYExoPlayerName(YandexExoPlayer.this) + ": " + getVideoAd(YandexExoPlayer.this).getMediaFile().getUrl());
            setAdPlaying(YandexExoPlayer.this, false);
            setExoPlayerIsReady(YandexExoPlayer.this, false);
            if (getAdPlayerListener(YandexExoPlayer.this) != null) {
                getAdPlayerListener(YandexExoPlayer.this).onError(getVideoAd(YandexExoPlayer.this), new InstreamAdPlayerError(InstreamAdPlayerError.Reason.UNKNOWN, error));
            }

            if (getAdPlayerCallback(YandexExoPlayer.this) != null) {
                getAdPlayerCallback(YandexExoPlayer.this).onAdSourceError();
            }
            getAdHandler(YandexExoPlayer.this).removeCallbacks(getAdRunnable(YandexExoPlayer.this));
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // Compares against the player's own isAdPlaying flag, not the last callback value; for
            // example after stopAd cleared the flag, ExoPlayer's following isPlaying=false only
            // logs and sends no pause event.
            if (isAdPlaying(YandexExoPlayer.this) == isPlaying) {
                NLog.printAdsLog(">>> YandexExoPlayer onIsPlayingChanged(), " + getYExoPlayerName(YandexExoPlayer.this) + ": THE SAME STATE, " + isPlaying);
            } else {
                if (isPlaying) {
                    onResumePlayback();
                } else {
                    onPausePlayback();
                }
            }
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            NLog.printAdsLog("YandexExoPlayer isLoading? " + getYExoPlayerName(YandexExoPlayer.this) + ": " + isLoading);
        }

    }

    //Yandex Player components
    private final ExoPlayer yandexPlayer;
    private final PlayerView playerView;
    /**
     * App-side event sink; every use below is null-checked, so it may stay unset.
     */
    private AdPlayerCallback adPlayerCallback;

    /**
     * Optional hook that receives the ExoPlayer duration when the SDK calls playAd.
     */
    private AdPlayerGetDurationInterface adPlayerGetDurationInterface;
    //Yandex Player variable
    private boolean isAdPlaying = false;
    /**
     * Quartile flags: each is set by the ticker when its threshold is first crossed and cleared
     * only by prepareAd.
     */
    private boolean isFirstQuartile = false;
    private boolean isMidQuartile = false;
    private boolean isThirdQuartile = false;
    /**
     * False after prepareAd until the first switch to playing; decides between started and resumed
     * events.
     */
    private boolean isAdStarted = false;
    /**
     * True from STATE_READY until STATE_ENDED, a playback error or stopAd. While it is set,
     * prepareAd ignores new ads.
     */
    private boolean exoPlayerIsReady = false;
    /**
     * Set when setVolume applies a mute after its first call, cleared when a later positive volume
     * sends the unmute event.
     */
    private boolean isMuted = false;
    /**
     * True until the first setVolume after construction or after each playAdVideo, so the SDK's
     * initial volume setting is not reported as a mute.
     */
    private boolean isFirstSetVolume = true;
    private final String yExoPlayerName;

    //VideoAd components
    @Nullable
    private InstreamAdPlayerListener mAdPlayerListener;
    /**
     * The ad loaded by prepareAd; the listener and ticker read it for every log line and event.
     */
    private VideoAd videoAd;
    private MediaFile mediaFile;

    /**
     * Static accessors and setters through which the listener and the ticker read and change this
     * player's fields.
     */
    public static Handler getAdHandler(YandexExoPlayer player) {
        return player.adHandler;
    }

    public static Runnable getAdRunnable(YandexExoPlayer player) {
        return player.adRunnable;
    }

    public static boolean isAdPlaying(YandexExoPlayer player) {
        return player.isAdPlaying;
    }

    public static boolean isFirstQuartile(YandexExoPlayer player) {
        return player.isFirstQuartile;
    }


    public static boolean isMidQuartile(YandexExoPlayer player) {
        return player.isMidQuartile;
    }

    public static boolean isThirdQuartile(YandexExoPlayer player) {
        return player.isThirdQuartile;
    }

    public static InstreamAdPlayerListener getAdPlayerListener(YandexExoPlayer player) {
        return player.mAdPlayerListener;
    }

    public static VideoAd getVideoAd(YandexExoPlayer player) {
        return player.videoAd;
    }

    public static String getYExoPlayerName(YandexExoPlayer player) {
        return player.yExoPlayerName;
    }

    public static void setExoPlayerIsReady(YandexExoPlayer player, boolean res) {
        player.exoPlayerIsReady = res;
    }

    public static void setAdPlaying(YandexExoPlayer player, boolean res) {
        player.isAdPlaying = res;
    }

    public static AdPlayerCallback getAdPlayerCallback(YandexExoPlayer player) {
        return player.adPlayerCallback;
    }

    public static void markFirstQuartile(YandexExoPlayer player) {
        player.isFirstQuartile = true;
    }

    public static void markMidQuartile(YandexExoPlayer player) {
        player.isMidQuartile = true;
    }

    public static void markThirdQuartile(YandexExoPlayer player) {
        player.isThirdQuartile = true;
    }

    private final Context context;
    /**
     * Bound to the main looper, so quartile ticks run on the main thread whichever thread posts
     * them.
     */
    private final Handler adHandler = new Handler(Looper.getMainLooper());
    /**
     * Quartile ticker: each run reads position and duration from ExoPlayer and reposts itself
     * every 1000 ms while the ad is playing.
     */
    private final Runnable adRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAdPlaying(YandexExoPlayer.this)) {
                // Example: position 15000 ms of 40000 ms gives 0.375, which fires only the first
                // quartile; the mid quartile waits for position 20000.
                float progress = (float) getAdPosition(getVideoAd(YandexExoPlayer.this)) / (float) getAdDuration(getVideoAd(YandexExoPlayer.this));
                // The checks are nested, so a jump past 0.75 in one tick fires first, mid and
                // third in that order. The flags are cleared only when a new ad is prepared, so
                // each quartile fires at most once per ad.
                if (progress >= 0.25f) {
                    if (!isFirstQuartile(YandexExoPlayer.this)) {
                        if (getAdPlayerCallback(YandexExoPlayer.this) != null) {
                            getAdPlayerCallback(YandexExoPlayer.this).onAdFirstQuatile();
                        }
                        markFirstQuartile(YandexExoPlayer.this);
                    }
                    if (progress >= 0.5f) {
                        if (!isMidQuartile(YandexExoPlayer.this)) {
                            if (getAdPlayerCallback(YandexExoPlayer.this) != null) {
                                getAdPlayerCallback(YandexExoPlayer.this).onAdMidQuartile();
                            }
                            markMidQuartile(YandexExoPlayer.this);
                        }
                        if (progress >= 0.75f) {
                            if (!isThirdQuartile(YandexExoPlayer.this)) {
                                if (getAdPlayerCallback(YandexExoPlayer.this) != null) {
                                    getAdPlayerCallback(YandexExoPlayer.this).onAdThirdQuatile();
                                }
                                markThirdQuartile(YandexExoPlayer.this);

                            }
                        }
                    }
                }
                // Reposting happens only inside the isAdPlaying branch, so a run after pause, end
                // or stop ends the loop even without removeCallbacks.
                getAdHandler(YandexExoPlayer.this).postDelayed(this, 1000);
            }
        }
    };

    /**
     * Builds a player whose renderers fall back to another decoder if one fails to initialize, use
     * extension renderers after the built-in ones, and pick decoders through BuyTariffCoroutine.
     */
    @UnstableApi
    public YandexExoPlayer(@NonNull PlayerView playerView, Context context, String yExoPlayerName) {
        this.yExoPlayerName = yExoPlayerName;

        this.playerView = playerView;
        this.playerView.setUseController(false);

        // Инициализация ExoPlayer
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context)
                .setRenderersFactory(new DefaultRenderersFactory(context)
                        .setEnableDecoderFallback(true)
                        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                        .setMediaCodecSelector(new BuyTariffCoroutine())
                );

        yandexPlayer = builder.build();
        // Autoplay stays off so prepare only buffers; playback starts only through playAdVideo.
        yandexPlayer.setPlayWhenReady(false);
        // Each player gets its own AdPlayerEvents, so the stored previous state starts fresh per
        // instance.
        yandexPlayer.addListener(new AdPlayerEvents());
        this.playerView.setPlayer(yandexPlayer);

        this.context = context;

    }

    // Список декодеров без объявленного проверяемого исключения (оно пробрасывается как есть)
    public static List<MediaCodecInfo> queryDecoderInfos(String mimeType, boolean secureDecoderRequired, boolean tunnelingRequired) {
        // Any Throwable, including the checked DecoderQueryException, is rethrown unchanged
        // through sneakyThrow; its return value is never reached and only satisfies the compiler.
        try {
            return decoderInfosFor(mimeType, secureDecoderRequired, tunnelingRequired);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Вспомогательная функция для получения списка декодеров
    private static List<MediaCodecInfo> decoderInfosFor(String mimeType, boolean secureDecoderRequired, boolean tunnelingRequired) throws MediaCodecUtil.DecoderQueryException {
        // Starts from the default selector's list, whose order ExoPlayer follows when choosing a
        // decoder.
        List<MediaCodecInfo> decoders = MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, secureDecoderRequired, tunnelingRequired);

        // Переставляем декодеры для H264 в обратном порядке
        if ("video/avc".equals(mimeType)) {
            // A copy is reversed rather than the returned list; for H.264 the default's last
            // decoder is tried first, and with decoder fallback on, one that fails to initialize
            // leads to the next.
            ArrayList<MediaCodecInfo> reversedList = new ArrayList<>(decoders);
            Collections.reverse(reversedList);
            decoders = reversedList;
        }
        return decoders;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked, so the original Throwable is thrown without
        // the compiler requiring a throws clause for checked types.
        throw (T) thrown;
    }

    @Override
    public void setInstreamAdPlayerListener(@Nullable InstreamAdPlayerListener adPlayerListener) {
        this.mAdPlayerListener = adPlayerListener;
    }

    @Override
    public long getAdDuration(@NonNull VideoAd videoAd) {
        // Ignores the argument and reports the loaded item's duration in ms, which ExoPlayer gives
        // as C.TIME_UNSET until it is known.
        long duration = yandexPlayer.getDuration();
        return duration;
    }

    @Override
    public long getAdPosition(@NonNull VideoAd videoAd) {
        long position = yandexPlayer.getCurrentPosition();
        return position;
    }

    @Override
    public float getVolume(@NonNull VideoAd videoAd) {
        return yandexPlayer.getVolume();
    }

    @Override
    public boolean isPlayingAd(@NonNull VideoAd videoAd) {
        NLog.printAdsLog("YandexExoPlayer isPlayingAd(): " + videoAd.getMediaFile().getUrl());
        // Reflects ExoPlayer's own isPlaying state, not the isAdPlaying flag.
        return yandexPlayer.isPlaying();
    }

    /**
     * Only logs; actual pausing is done through pauseAdVideo.
     */
    @Override
    public void pauseAd(@NonNull VideoAd videoAd) {
        NLog.printAdsLog("YandexExoPlayer pauseAd(), " + yExoPlayerName + ": " + videoAd.getMediaFile().getUrl());
    }

    /**
     * The pause reaches AdPlayerEvents through onIsPlayingChanged, which sends the pause events
     * and stops the ticker.
     */
    public void pauseAdVideo() {
        if (yandexPlayer != null) {
            yandexPlayer.pause();
        }
    }

    /**
     * Does not start playback; it only passes the current ExoPlayer duration to the duration hook,
     * which may still be C.TIME_UNSET.
     */
    @Override
    public void playAd(@NonNull VideoAd videoAd) {
        NLog.printAdsLog("YandexExoPlayer playAd(), " + yExoPlayerName + ": " + videoAd.getMediaFile().getUrl());
        if (adPlayerGetDurationInterface != null) {
            adPlayerGetDurationInterface.getDurationOnYandexPlayer(yandexPlayer.getDuration());
        }
    }

    /**
     * Starting playback makes AdPlayerEvents report started or resumed and start the ticker;
     * isFirstSetVolume is re-armed so the next setVolume is not taken as a mute.
     */
    public void playAdVideo() {
        if (yandexPlayer != null) {
            yandexPlayer.setPlayWhenReady(true);
            yandexPlayer.play();
            isFirstSetVolume = true;
            playerView.onResume();
        }
    }


    // ПОДГОТОВИТЬ/ОПРЕДЕЛИТЬ ИСТОЧНИК ВИДЕО РОЛИКА
    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void prepareAd(@NonNull VideoAd videoAd) {
        NLog.printAdsLog("YandexExoPlayer prepareAd(), " + yExoPlayerName + ": " + videoAd.getMediaFile().getUrl());
        // A new ad is taken only when nothing is playing and no earlier ad sits at READY;
        // otherwise the call only logs and the current ad stays loaded.
        if (!isAdPlaying) {
            if (!exoPlayerIsReady) {
                this.videoAd = videoAd;
                mediaFile = videoAd.getMediaFile();
                // Resetting these flags makes the next play report a start and lets each quartile
                // fire again for this ad.
                isAdStarted = false;
                isFirstQuartile = false;
                isMidQuartile = false;
                isThirdQuartile = false;
                //Get video url
                DataSource.Factory dataSourceFactory =
                        new DefaultDataSourceFactory(playerView.getContext(), "ad player");

                Uri videoUri = Uri.parse(mediaFile.getUrl());
                MediaItem.Builder mediaItemBuilder = new MediaItem.Builder()
                        .setUri(videoUri);

                MediaItem videoItem = mediaItemBuilder.build();
                MediaSource videoSource = createMediaSourceByTypeUrl(videoUri, videoItem, dataSourceFactory);

                // With playWhenReady false this only buffers; reaching READY then triggers
                // onAdPrepared.
                yandexPlayer.prepare(videoSource);
            } else NLog.printAdsLog(">>> Player is READY and WAITING!!! ");
        } else NLog.printAdsLog(">>> ALREADY PLAYING!!! ");
    }

    @OptIn(markerClass = UnstableApi.class)
    @SuppressLint("SwitchIntDef")
    private MediaSource createMediaSourceByTypeUrl(Uri videoUri, MediaItem videoItem, DataSource.Factory dataSourceFactory) {

        MediaSource videoSource;

        // Infers the type from the URI path, for example a path ending in .m3u8 gives HLS and .mpd
        // gives DASH; anything else, such as .mp4, is played as a progressive stream.
        int type = Util.inferContentType(videoUri, null);

        switch (type) {

            case C.TYPE_DASH:
                videoSource = new DashMediaSource.Factory(dataSourceFactory).createMediaSource(videoItem);
                break;

            case C.TYPE_HLS:
                videoSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(videoItem);
                break;

            default:
                videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoItem);
                break;
        }

        return videoSource;
    }

    @Override
    public void releaseAd(@NonNull VideoAd videoAd) {
        NLog.printAdsLog("YandexExoPlayer releaseAd(), " + yExoPlayerName + ": " + videoAd.getMediaFile().getUrl());
        // Only turns autoplay off; the ExoPlayer itself stays alive until destroyPlayer.
        yandexPlayer.setPlayWhenReady(false);
    }

    /**
     * Only logs; resuming is done through resumeAdVideo.
     */
    @Override
    public void resumeAd(@NonNull VideoAd videoAd) {
        NLog.printAdsLog("YandexExoPlayer resumeAd(), " + yExoPlayerName + ": " + videoAd.getMediaFile().getUrl());
    }

    // FIXME: ПРОВЕРИТЬ
    public void resumeAdVideo() {
        // Unlike playAdVideo, leaves playWhenReady and isFirstSetVolume as they are.
        if (yandexPlayer != null) {
            yandexPlayer.play();
        }
    }

    @Override
    public void setVolume(@NonNull VideoAd videoAd, float volume) {
        // A positive volume with a context depends on device level: stream volume 6 of 15 gives
        // 0.4, above 0.2, so a requested 1.0 is set as 0.5; at 3 of 15 (0.2) it is kept.
        if (context != null && volume > 0f) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int streamType = AudioManager.STREAM_MUSIC;
            float volumeLevel = (float) audioManager.getStreamVolume(streamType) / audioManager.getStreamMaxVolume(streamType);
            if (volumeLevel > 0.2f) {
                volume = volume / 2;
                yandexPlayer.setVolume(volume);
            } else yandexPlayer.setVolume(volume);
            // Only a positive volume following a recorded mute sends the unmute event and
            // dropClick.
            if (isMuted) {
                isMuted = false;
                NskConfiguration.sendEvent(TrackerEnum.CLIENT_AD_UNMUTE, null);
                if (getAdPlayerCallback(YandexExoPlayer.this) != null) {
                    getAdPlayerCallback(YandexExoPlayer.this).dropClick();
                }
            }
        } else {
            // Other cases are applied as given; from the second call on, each one sends the mute
            // event and dropClick, even when already muted.
            yandexPlayer.setVolume(volume);
            if (!isFirstSetVolume) {
                isMuted = true;
                NskConfiguration.sendEvent(TrackerEnum.CLIENT_AD_MUTE, null);
                if (getAdPlayerCallback(YandexExoPlayer.this) != null) {
                    getAdPlayerCallback(YandexExoPlayer.this).dropClick();
                }
            }
        }

        // The first call after construction or playAdVideo only clears the flag here, so its value
        // is never reported as a mute.
        if (isFirstSetVolume) {
            isFirstSetVolume = false;
        }
    }

    @Override
    public void skipAd(@NonNull VideoAd videoAd) {
        NLog.printAdsLog("YandexExoPlayer skipAd(), " + yExoPlayerName + ": " + videoAd.getMediaFile().getUrl());
        // Only forwards the skip to the callback; playback is not stopped here.
        if (getAdPlayerCallback(YandexExoPlayer.this) != null) {
            getAdPlayerCallback(YandexExoPlayer.this).onAdSkipped();
        }
    }

    @Override
    public void stopAd(@NonNull VideoAd videoAd) {
        NLog.printAdsLog("YandexExoPlayer stopAd(), " + yExoPlayerName + ": " + videoAd.getMediaFile().getUrl());
        // Clearing both flags directly makes the next prepareAd accepted; because isAdPlaying is
        // already false, the isPlaying=false change ExoPlayer reports next sends no pause event.
        yandexPlayer.setPlayWhenReady(false);
        isAdPlaying = false;
        exoPlayerIsReady = false;
        adHandler.removeCallbacks(adRunnable);
        if (mAdPlayerListener != null) {
            mAdPlayerListener.onAdStopped(videoAd);
        }
    }

    public void setAdPlayerGetDurationInterface(AdPlayerGetDurationInterface adPlayerGetDurationInterface) {
        this.adPlayerGetDurationInterface = adPlayerGetDurationInterface;
    }

    /**
     * Optional hook receiving the duration in ms that playAd reads from ExoPlayer.
     */
    public interface AdPlayerGetDurationInterface {
        void getDurationOnYandexPlayer(long res);
    }

    public void destroyPlayer() {
        // Pending ticks are removed before release so the ticker never queries a released player;
        // a released ExoPlayer cannot play again.
        adHandler.removeCallbacks(adRunnable);
        yandexPlayer.release();
    }

    public void setAdPlayerCallback(AdPlayerCallback adPlayerCallback) {
        this.adPlayerCallback = adPlayerCallback;
    }

    /**
     * App-side events; methods without default bodies must be implemented. Quartiles come from the
     * ticker, the others from AdPlayerEvents, setVolume and skipAd.
     */
    public interface AdPlayerCallback {

        void onAdStarted();

        void onAdResumed();

        void onAdCompleted();

        void onAdFirstQuatile();

        void onAdMidQuartile();

        void onAdThirdQuatile();

        default void onAdSkipped(){}

        default void onVideoPaused() {

        }

        default void onAdSourceError() {

        }

        /**
         * Sent on each STATE_READY that AdPlayerEvents handles.
         */
        void onAdPrepared();

        /**
         * Sent by setVolume on every reported mute and unmute.
         */
        default void dropClick() {

        }

    }


}
