/*
 * Connects an UmaExoPlayer to content providers, two event managers and a media3 MediaController.
 * A single listener built in init reacts to events from both managers. It prepares loaded content,
 * pauses and resumes for ads, tracks background and picture-in-picture state, and switches to
 * neighbouring videos. Every load stops the player, picks a provider and hands it a shared
 * callback. Content params arriving with event 4 are turned into a MediaItem for the controller
 * and a player.prepare call. setConfig must run before any load, because load reads the lateinit
 * providerConfig; with background playback enabled, setConfig also connects the controller
 * asynchronously.
 */
package tech.galvatix.player.internal.core.presentation.presenter

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionToken

import com.google.common.util.concurrent.MoreExecutors

import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.extension.getDefault
import tech.galvatix.player.internal.feature.caption.Caption
import tech.galvatix.player.internal.feature.content.uma.DefaultProvider
import tech.galvatix.player.internal.feature.content.uma.UmaProvider
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.internal.feature.content.uma.model.visitor.ProfileChangeListener
import tech.galvatix.player.internal.feature.notification.MediaService
import tech.galvatix.player.internal.feature.notification.PendingIntents
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer
import tech.galvatix.player.internal.feature.quality.data.InternalQuality
import tech.galvatix.player.internal.feature.switching.VideoSwitchButtonGroup
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.AppDeviceDataStatistic
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.DefaultInputContent
import tech.galvatix.player.pub.provider.model.DrmContent
import tech.galvatix.player.pub.provider.model.InputContent
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventListener
import tech.galvatix.player.pub.view.UmaPlayerState

/**
 * Keeps per-load state between calls: the current input content and provider, a start position,
 * prev/next flags consumed by the next prepare, and the last audible volume for unmuting.
 */
@Suppress("TooManyFunctions")
internal class PlayerPresenter(
    override val player: UmaExoPlayer,
    private val context: Context,
    private val umaProvider: Provider,
    private val eventManager: EventManager,
    private val componentEventManager: ComponentEventManager,
    private val profileChangeListener: ProfileChangeListener,
    private val playerStateDelegate: PlayerStateDelegate,
) : PlayerPresenterInput {

    /**
     * Registered on umaProvider only, yet the same instance is passed to every provider's load,
     * including explicit and default providers.
     */
    private val providerLoadCallback: CustomProviderLoadDataCallback

    /**
     * Built only when DefaultInputContent is first loaded without an explicit provider, then
     * reused for later such loads.
     */
    private val lazyProvider = lazy(::DefaultProvider)

    /**
     * Starts true and is cleared by event 18; while false, prepareContent and
     * updatePrevNextButtonsLegacy push no prev/next button state.
     */
    private var isReady: Boolean

    // Released player handed to the media session while playback is paused by an ad
    private val dummyPlayer: Player

    /**
     * Subscriptions come last, so the listener cannot receive an event before isReady, dummyPlayer
     * and providerLoadCallback are assigned.
     */
    init {
        val eventListener = object : EventListener {
            override fun onEvent(event: Int, data: EventBundle?) {
                when (event) {
                    4 -> {
                        updatePrevNextButtonsLegacy()
                        prepareContent(data)
                        // Resetting to the config value after preparing makes a one-off true, set
                        // by reload or updateAudioTrack, apply to this prepare only.
                        playWhenReady = config?.playWhenReady
                    }

                    9, 26 -> {
                        val mediaController = mediaController ?: return

                        // The stored item is put back only when a controller exists and its
                        // current item has no title; a titled item is left untouched.
                        if (!mediaController.currentMediaItem?.mediaMetadata?.title.isNullOrEmpty()) {
                            return
                        }

                        currentMediaItem?.let { mediaController.setMediaItem(it, false) }
                    }

                    18 -> isReady = false

                    44 -> updateAudioTrack()

                    10002 -> onStart()

                    10005 -> onStop()

                    10007 -> onPipModeChanged(data)

                    10066 -> onVideoSwitchButtonPressed(data)

                    10077 -> setMuteFromAd(data)

                    // Pointing the session at dummyPlayer keeps session controls away from the
                    // real player; pausedByAd also blocks requestPip and forces a pause in onStop.
                    10043 -> {
                        pausedByAd = true
                        player.setPlayWhenReady(false, true)
                        mediaSession?.player = dummyPlayer
                    }

                    10044 -> {
                        pausedByAd = false
                        player.setPlayWhenReady(true, true)
                        // The session player is restored only if servicePlayer was set, which
                        // setConfig does only with background playback enabled.
                        servicePlayer?.let { mediaSession?.player = it }
                    }

                    10088 -> pause()

                    10089 -> reload()
                }
            }
        }

        val callback = CustomProviderLoadDataCallback(eventManager, componentEventManager)
        umaProvider.addCallback(callback)
        providerLoadCallback = callback

        isReady = true
        // Released immediately, so it frees its resources but still serves as a Player instance.
        dummyPlayer = ExoPlayer.Builder(context).build().apply { release() }

        eventManager.subscribe(eventListener, 4, 26, 16, 7, 12, 18, 44, 9)
        componentEventManager.subscribe(
            eventListener,
            10066,
            10077,
            10007,
            10044,
            10004,
            10043,
            10002,
            10005,
            10088,
            100130,
            10089,
        )
    }

    override var pipMode: Boolean = false
    override var isRequestPip: Boolean = false
    override var isInBackground: Boolean = false
    private var isDrmContent: Boolean = false
    /**
     * Set by updateAudioTrack and passed to player.prepare; any load that is not a track change
     * clears it.
     */
    private var isResumeAfterUpdate: Boolean = false

    override val state: UmaPlayerState by playerStateDelegate

    /**
     * Null means no override, and prepareContent then falls back to the params' shouldAutoStart,
     * then false.
     */
    private var playWhenReady: Boolean? = null

    /**
     * The flags are only stored; prepareContent sends them as event 10023 on the next prepare and
     * then clears them, so each call affects one prepare.
     */
    override fun enablePrevNextButtonsOnPrepare(shouldEnablePrev: Boolean, shouldEnableNext: Boolean) {
        this.prevButtonEnabled = shouldEnablePrev
        this.nextButtonEnabled = shouldEnableNext
    }

    /**
     * Muted means the wrapped ExoPlayer's volume equals VOLUME_DEFAULT_VALUE; a wrapped player of
     * another type reads as not muted.
     */
    override var isMuted: Boolean
        get() = (player.wrappedPlayer as? ExoPlayer)?.volume == VOLUME_DEFAULT_VALUE
        set(value) {
            // The early return stops a repeated value from sending event 14 or 15 again.
            if (value == isMuted) return

            if (!value) {
                (player.wrappedPlayer as? ExoPlayer)?.volume = volumeBeforeMute ?: 1f
                eventManager.notify(15)
            } else {
                (player.wrappedPlayer as? ExoPlayer)?.apply {
                    // Only positive volumes are remembered, so unmuting never restores silence.
                    if (volume > 0f) volumeBeforeMute = volume
                    volume = VOLUME_DEFAULT_VALUE
                    eventManager.notify(14)
                }
            }
        }

    override val time: Long
        get() = player.currentPosition

    override fun forcePause() {
        player.playWhenReady = false
    }

    override var currentQuality: Quality?
        get() = player.currentQuality
        set(value) {
            // Type 0 maps to the shared InternalQuality.auto. Another Quality class is wrapped
            // with Int.MAX_VALUE and its bitrate, e.g. bitrate 800 becomes
            // InternalQuality(Int.MAX_VALUE, 800).
            when (value) {
                is InternalQuality -> if (value.type == 0) {
                    player.currentQuality = InternalQuality.auto
                } else {
                    player.currentQuality = value
                }

                null -> player.currentQuality = null

                else -> player.currentQuality = InternalQuality(Int.MAX_VALUE, value.bitrate)
            }
        }

    override var volume: Float
        get() {
            val exoPlayer = player.wrappedPlayer as? ExoPlayer
            return exoPlayer?.volume ?: VOLUME_DEFAULT_VALUE
        }
        set(value) {
            if (value == volume) return

            // Values at or below 0f go through isMuted, which stores the prior level and notifies.
            // A positive value while muted unmutes first, and the assignment below then overrides
            // the restored level; e.g. muted with 0.4 stored, volume = 0.7 sends 15 and ends at
            // 0.7.
            if (value <= VOLUME_DEFAULT_VALUE) {
                isMuted = true
            } else if (isMuted) {
                isMuted = false
            }

            val exoPlayer = (player.wrappedPlayer as? ExoPlayer) ?: return
            exoPlayer.volume = value
        }

    override val duration: Long
        get() {
            // media3 reports an unknown duration as negative. The duration from content params is
            // used then, if known; otherwise the negative value is returned.
            if (player.duration < 0L) {
                contentDuration?.let { return it }
            }
            return player.duration
        }

    override val availableTracks: List<AudioTrack>?
        get() = provider?.audioTracks as? MutableList<AudioTrack>

    override var currentTrack: AudioTrack?
        get() = player.currentTrack
        set(value) {
            player.currentTrack = value

            val bundle = EventBundle()
            bundle.put(7, value?.title)
            bundle.put(9, value == availableTracks?.getDefault())
            // The bundle holds the title and whether the track equals the list default. The
            // listener also subscribes to 44, so this notify can reach updateAudioTrack and reload
            // the content.
            eventManager.notify(44, bundle)
        }

    /**
     * When state bit 256 (isBuffering) is set, this reads false even if the player reports
     * playing.
     */
    override val isPlaying: Boolean get() = player.isPlaying && !isBuffering

    override val isBuffering: Boolean get() = state.get(256)

    override val isLive: Boolean get() = player.isCurrentMediaItemLive

    override var currentCaptions: Caption?
        get() = player.currentCaptions
        set(value) {
            player.currentCaptions = value

            val bundle = EventBundle()
            bundle.put(8, value?.title)
            bundle.put(9, value == availableCaptions.getDefault())
            // Sends event 45 with the caption title and whether it equals the default of
            // availableCaptions.
            eventManager.notify(45, bundle)
        }

    override val availableCaptions: List<Caption>
        get() = player.captions ?: emptyList()

    override val availableQualities: List<InternalQuality>
        get() {
            val qualities = player.qualities ?: emptyList()

            // Renames the player's own quality objects in place whenever the provider has a name
            // for them, on every read.
            qualities.forEach { quality ->
                provider?.getQualityName(quality)?.let {
                    quality.title = it
                }
            }

            return qualities
        }

    override fun setAppDeviceInfoForStat(appDeviceDataStatistic: AppDeviceDataStatistic) {
        val bundle = EventBundle()
        bundle.put(6, appDeviceDataStatistic)
        eventManager.notify(34, bundle)
    }

    private var currentMediaItem: MediaItem? = null
    private var prevButtonEnabled: Boolean? = null
    private var nextButtonEnabled: Boolean? = null
    override var provider: Provider? = null

    private var volumeBeforeMute: Float? = null

    private var position: Long? = null

    private var contentDuration: Long? = null

    private var videoSwitchButtonGroup: VideoSwitchButtonGroup? = null

    private var inputContent: InputContent? = null

    private fun onPipModeChanged(data: EventBundle?) {
        isRequestPip = false
        // Any PiP change clears the pending request; a missing or non-Boolean value at key 11
        // counts as leaving PiP.
        pipMode = data?.get<Any>(11) as? Boolean ?: false
    }

    private fun onStart() {
        isInBackground = false
    }

    private fun onStop() {
        isInBackground = true
        // Pauses when there is no config, background playback is off, or an ad holds playback.
        if (config?.hasBackgroundPlayback != true || pausedByAd) {
            pause()
        }
    }

    private fun onVideoSwitchButtonPressed(data: EventBundle?) {
        // Prev is taken when key 4 is true; otherwise key 5 must be true for next, else the method
        // returns.
        val isPrev = data?.get<Any>(4) as? Boolean == true

        val switchButton = if (isPrev) {
            videoSwitchButtonGroup?.prevButton
        } else {
            if (data?.get<Any>(5) as? Boolean != true) return
            videoSwitchButtonGroup?.nextButton
        }

        if (switchButton != null) {
            // Loads only if updatePrevNextButtonsLegacy stored content on the button, starting
            // from position 0.
            switchButton.inputContent?.let {
                player.seekTo(0L)
                load(it, switchButton.provider)
            }
        }
    }

    private fun prepareContent(data: EventBundle?) {
        // Read first because a DRM item below gets no URI.
        isDrmContent = data?.get<Any>(1) is DrmContent

        // Pending flags are sent once, with a null flag sent as false.
        if (isReady && (prevButtonEnabled != null || nextButtonEnabled != null)) {
            val configEventBundle = EventBundle()
            configEventBundle.put(4, prevButtonEnabled == true)
            configEventBundle.put(5, nextButtonEnabled == true)
            componentEventManager.notify(10023, configEventBundle)

            prevButtonEnabled = null
            nextButtonEnabled = null
        }

        val contentParams = data?.get<Any>(19) as? UmaAdditionalContentParams
        contentDuration = contentParams?.duration
        val showTitle = contentParams?.showTitle == true || contentParams?.showTitleOnFullScreen == true

        val content = provider?.content
        if (content != null && contentParams != null) {
            // The title takes tv's name when present, else the params title.
            content.title = contentParams.tv?.name ?: contentParams.title
            content.subtitle = contentParams.titleForPlayer
            val mediaItemUri = content.uri
            val castTitle = contentParams.tv?.name
            val castSubtitle = contentParams.title
            val artworkUri = provider?.appearance?.thumbnailImageUrl

            player.onSetMediaItem()

            // The media ID is the URI string even for DRM content, whose item carries no URI.
            val mediaItem = MediaItem.Builder()
                .setMediaId(mediaItemUri.toString())
                .setUri(mediaItemUri.takeIf { !isDrmContent })
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .apply {
                            if (castTitle != null) {
                                setTitle(castTitle)
                                setSubtitle(castSubtitle)
                            } else {
                                setTitle(castSubtitle)
                            }
                        }
                        .apply {
                            if (artworkUri != null) {
                                setArtworkUri(Uri.parse(artworkUri))
                            }
                        }
                        .build(),
                )
                .build()

            // The item is kept so events 9 and 26 can restore it on the controller later.
            mediaController?.setMediaItem(mediaItem, false)
            currentMediaItem = mediaItem
        }

        // Playback never starts automatically in the background, and an explicit playWhenReady
        // wins over shouldAutoStart; e.g. a null override with shouldAutoStart true starts
        // playback in the foreground.
        val needPlay = !isInBackground &&
            (
                playWhenReady ?: contentParams?.shouldAutoStart ?: false
                )
        val captions = contentParams?.captions
        // An UmaProvider supplies its full contents list; any other provider supplies its single
        // content, or an empty list if it has none.
        val contents = (provider as? UmaProvider)?.contents ?: listOfNotNull(provider?.content)
        val availableProfiles = data?.get<Any>(33) as? ProviderConfig

        player.prepare(
            context,
            contents,
            captions,
            needPlay,
            isResumeAfterUpdate,
            position,
            availableProfiles,
            config?.processPrevButtonEventFun != null ||
                config?.processNextButtonEventFun != null,
        )
    }

    private fun setMuteFromAd(data: EventBundle?) {
        // Only an explicit false at key 47 unmutes; true, null or a non-Boolean leaves mute
        // unchanged.
        if (data?.get<Any>(47) as? Boolean == false) {
            isMuted = false
        }
    }

    private fun updateAudioTrack() {
        // Captured before reloading, so it records whether playback was stopped when the track
        // changed; the trackChanged load keeps it.
        isResumeAfterUpdate = !isPlaying
        inputContent?.let {
            load(it, provider, trackChanged = true)
        }
        // If the player was set to play, the override forces the re-prepare to start.
        if (player.playWhenReady) {
            playWhenReady = true
        }
    }

    /**
     * Asks each configured switch callback for the neighbours of the current content. Only results
     * reported through the lambda before invoke returns are seen. Because this runs on event 4
     * before prepareContent, the flags set here are sent in the same prepare.
     */
    private fun updatePrevNextButtonsLegacy() {
        val content = inputContent
        if (content != null) {
            var prevVideoSwitchInfo: ContentProviderPair? = null
            var nextVideoSwitchInfo: ContentProviderPair? = null

            videoSwitchButtonGroup?.prevButton?.processVideoSwitchEventFun
                ?.invoke(content) { switchContent, switchProvider ->
                    prevVideoSwitchInfo = ContentProviderPair(switchContent, switchProvider)
                }

            videoSwitchButtonGroup?.nextButton?.processVideoSwitchEventFun
                ?.invoke(content) { switchContent, switchProvider ->
                    nextVideoSwitchInfo = ContentProviderPair(switchContent, switchProvider)
                }

            if (isReady && (prevVideoSwitchInfo != null || nextVideoSwitchInfo != null)) {
                enablePrevNextButtonsOnPrepare(
                    prevVideoSwitchInfo != null,
                    nextVideoSwitchInfo != null,
                )
                // When only one side reports, the other button's content becomes null, so pressing
                // it loads nothing.
                videoSwitchButtonGroup?.prevButton?.let { prev ->
                    prev.inputContent = prevVideoSwitchInfo?.content
                    prev.provider = prevVideoSwitchInfo?.provider
                }
                videoSwitchButtonGroup?.nextButton?.let { next ->
                    next.inputContent = nextVideoSwitchInfo?.content
                    next.provider = nextVideoSwitchInfo?.provider
                }
            }
        }
    }

    /**
     * Passes no provider, so load chooses one from the content type.
     */
    override fun load(inputContent: InputContent, position: Long?) {
        player.stop()
        load(inputContent, null, position)
    }

    override fun setConfig(config: BaseUmaConfig) {
        // providerConfig must be set here before any load reads it; the profile listener is wired
        // for later changes and also called once with the current value.
        playWhenReady = config.playWhenReady
        providerConfig = config.providerConfig
        player.setQualityNameVariant(config.qualityNameVariant)
        config.profile?.onProfileChangeFun = profileChangeListener::onProfileChanged
        profileChangeListener.onProfileChanged(config.profile?.value)
        enablePrevNextButtonsOnPrepare(
            config.enablePrevButton == true,
            config.enableNextButton == true,
        )
        // The group is rebuilt only when at least one callback exists; otherwise a group from an
        // earlier setConfig stays.
        if (config.processPrevButtonEventFun != null || config.processNextButtonEventFun != null) {
            videoSwitchButtonGroup = VideoSwitchButtonGroup().apply {
                prevButton = config.processPrevButtonEventFun?.let {
                    VideoSwitchButtonGroup.VideoSwitchButton(it)
                }
                nextButton = config.processNextButtonEventFun?.let {
                    VideoSwitchButtonGroup.VideoSwitchButton(it)
                }
            }
        }
        val configBundle = EventBundle()
        configBundle.put(0, config)
        eventManager.notify(22, configBundle)
        this.config = config

        if (config.hasBackgroundPlayback) {
            config.notificationActivityClass?.let {
                sessionActivityIntent = PendingIntent.getActivity(
                    context,
                    0,
                    Intent(context, it),
                    PendingIntents.defaultFlags,
                )
            }

            // servicePlayer and sessionActivityIntent live in the companion, so they are shared by
            // every instance.
            servicePlayer = this.player

            val sessionToken =
                SessionToken(context, ComponentName(context, MediaService::class.java))

            val controllerFuture = MediaController.Builder(
                context,
                sessionToken,
            ).buildAsync()
            // The listener runs on the completing thread; any earlier controller is released
            // first. get() does not block on a finished future, but throws if building the
            // controller failed.
            controllerFuture.addListener(
                {
                    mediaController?.release()
                    mediaController = controllerFuture.get()
                },
                MoreExecutors.directExecutor(),
            )
        }
    }

    override fun requestPip() {
        // Sends event 100130 only while playing and not held by an ad.
        if (isPlaying && !pausedByAd) {
            componentEventManager.notify(100130)
        }
    }

    /**
     * Stops playback and releases the old provider before choosing a new one. An explicit provider
     * wins, then umaProvider for UmaInputContent, then lazyProvider for DefaultInputContent;
     * otherwise nothing loads.
     */
    override fun load(inputContent: InputContent, provider: Provider?, position: Long?, trackChanged: Boolean) {
        player.stop()
        this.provider?.release()

        eventManager.notify(3)

        this.position = position
        // A track change keeps the flag set by updateAudioTrack, and any other load clears it.
        if (!trackChanged) isResumeAfterUpdate = false

        this.inputContent = inputContent

        this.provider = when {
            provider != null -> provider
            inputContent is UmaInputContent -> umaProvider
            inputContent is DefaultInputContent -> lazyProvider.value
            else -> null
        }

        (this.provider as? UmaProvider)?.let { umaContentProvider ->
            umaContentProvider.updateProvider = !trackChanged
            // For a track change, updateProvider is false and the current track's id becomes
            // langIndex for the reload.
            umaContentProvider.langIndex = currentTrack?.id
        }

        this.provider?.load(inputContent, providerConfig, providerLoadCallback)
    }

    /**
     * Sends 10050, then restarts the current content from 0 with playback forced on; with no
     * content, only the flag changes.
     */
    override fun reload() {
        componentEventManager.notify(10050)
        playWhenReady = true
        inputContent?.let {
            load(it, provider, 0L)
        }
    }

    /**
     * The controller is cleared after release, so a later setConfig has nothing stale to release.
     */
    override fun release() {
        provider?.release()
        forcePause()
        player.release()
        mediaController?.release()
        mediaController = null
    }

    private var config: BaseUmaConfig? = null
    /**
     * Reading it before setConfig throws UninitializedPropertyAccessException, which every
     * provider load would do.
     */
    private lateinit var providerConfig: ProviderConfig
    /**
     * True between events 10043 and 10044.
     */
    private var pausedByAd = false

    override fun pause() {
        // Does nothing unless playing or buffering, or when state bit 16384 is set.
        if ((isPlaying || isBuffering) && !state.get(16384)) {
            player.playWhenReady = false
        }
    }

    override fun seek(time: Long) {
        seek(time, false)
    }

    override fun seek(time: Long, quiet: Boolean, isSeekFromRepeat: Boolean) {
        // Live streams accept only seeks to 0; other times skip the seek but still send event 8
        // unless quiet.
        if (!isLive || time == 0L) {
            if (!quiet) {
                eventManager.notify(7)
            }
            var seekPosition = 0L
            // A positive time is clamped to a known duration, used as is when the duration is
            // negative, and anything else seeks to 0. E.g. 90000 with duration 60000 seeks to
            // 60000, and -5 seeks to 0.
            if (time > 0L && duration > 0L) {
                seekPosition = minOf(time, duration)
            } else if (time > 0L && duration < 0L) {
                seekPosition = time
            }
            player.seekTo(seekPosition)
        }
        if (!quiet) {
            val bundle = EventBundle()
            bundle.put(43, isSeekFromRepeat)
            // True only when the config asks for the next video and the time reached the duration,
            // e.g. 60000 of 60000.
            bundle.put(50, config?.isNeedLoadNextVideoAfterEnd == true && time >= duration)
            eventManager.notify(8, bundle)
        }
    }

    /**
     * Not quiet, and clamped by seek; a negative result seeks to 0.
     */
    override fun seekRelative(deltaTime: Long) = seek(player.currentPosition + deltaTime)

    override fun play() {
        if (!isPlaying && !state.get(16384)) {
            // At or past the end, rewinds first with a seek flagged as a repeat; a negative
            // duration skips this.
            if (duration >= 0L && player.playerPosition >= duration) {
                seek(0L, false, true)
            }
            player.playWhenReady = true
            // Live content is also moved quietly to position 0 once playback is set to start.
            if (provider?.content?.isLive == true) seek(0L, true)
        }
    }

    companion object {
        /**
         * Serves as the muted volume level in isMuted and volume.
         */
        internal const val VOLUME_DEFAULT_VALUE = 0f
        internal const val RANDOM_VIDEO_ID = "2b902448f8e47aa8d86faf6d715c8b70"
        /**
         * Set by setConfig and read on ad resume to restore the session player.
         */
        var servicePlayer: UmaExoPlayer? = null
        var mediaSession: MediaSession? = null
        var sessionActivityIntent: PendingIntent? = null
    }

    /**
     * Assigned only when the async build in setConfig completes; until then prepareContent and
     * events 9 and 26 skip controller updates.
     */
    private var mediaController: MediaController? = null

    /**
     * Информация о контенте и его поставщике.
     *
     * @property content контент (медиафайл или набор медиафайлов для одного видео)
     * @property provider источник данных для воспроизведения контента
     */
    private class ContentProviderPair(
        val content: InputContent,
        val provider: Provider? = null,
    )
}
