/*
 * Connects a media player to content providers and turns lifecycle and UI events from two event
 * managers into playback actions and volume, quality, caption and background-playback changes.
 * setConfig must run before load, because load reads the lateinit providerConfig. load chooses a
 * provider and starts it with a shared callback; when event 4 arrives, prepareContent resolves the
 * previous and next items and hands the provider's contents to player.prepare. Lifecycle events
 * pick between pausing and binding the notification service, depending on multi-window support,
 * picture-in-picture and advert state.
 */
package tech.galvatix.player.common.presentation.presenter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import kotlin.math.min
import tech.galvatix.player.common.data.quality.InternalQuality
import tech.galvatix.player.common.data.repository.UmaExoPlayer
import tech.galvatix.player.common.domain.EventManager
import tech.galvatix.player.common.domain.content.VideoSwitchButtonGroup
import tech.galvatix.player.common.presentation.service.NotificationService
import tech.galvatix.player.common.presentation.service.NotificationService.LocalBinder
import tech.galvatix.player.common.utils.Utils
import tech.galvatix.player.components.captions.Caption
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.DefaultInputContent
import tech.galvatix.player.pub.provider.model.InputContent
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventListener
import tech.galvatix.player.pub.view.UmaPlayerState
import tech.galvatix.player.uma.DefaultProvider
import tech.galvatix.player.uma.UmaProvider
import tech.galvatix.player.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.uma.model.visitor.ProfileChangeListener

class PlayerPresenter(
    override val player: UmaExoPlayer,
    private val context: Context,
    private val umaProvider: Provider,
    private val eventManager: EventManager,
    private val componentEventManager: ComponentEventManager,
    private val profileChangeListener: ProfileChangeListener,
    playerStateDelegate: PlayerStateDelegate,
) : PlayerPresenterInput {

    /**
     * isBuffering reads this state with key 256.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    override val state: UmaPlayerState by playerStateDelegate

    override var provider: Provider? = null
    /**
     * Set only by setConfig; until then hasBackgroundPlayback is false and the service binder is
     * initialised with a null notification config.
     */
    private var config: BaseUmaConfig? = null
    /**
     * Written by each load and passed to player.prepare in prepareContent.
     */
    private var startPosition: Long? = null
    /**
     * When null, prepareContent falls back to the advert params' shouldAutoStart, then to true;
     * reload forces it to true.
     */
    private var playWhenReady: Boolean? = null
    /**
     * Kept only when the service connects while content is present; unBindPlaybackService stops
     * playback through it.
     */
    private var binder: LocalBinder? = null
    /**
     * load reads this, so calling load before setConfig throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var providerConfig: ProviderConfig

    /**
     * Created on the first load of DefaultInputContent that has no explicit provider.
     */
    private val defaultProvider by lazy { DefaultProvider() }

    /**
     * Keeps bindPlaybackService from binding again and lets release skip unbindService when
     * nothing was bound.
     */
    private var isBound: Boolean = false
    /**
     * Updated by event 10007; while true, onStop pauses instead of binding the service.
     */
    private var isPipEnabled: Boolean = false
    /**
     * Toggled by events 10043 and 10044; while true, onPause and onStop pause instead of starting
     * background playback.
     */
    private var isAdvertShowNow: Boolean = false
    /**
     * Last non-zero volume before muting; unmuting restores it, or 1f if none was saved.
     */
    private var saveMuteVolume: Float? = null

    /**
     * Last content passed to load; reload and prepareContent both start from it.
     */
    private var currentInputContent: InputContent? = null
    private var videoSwitchButtonGroup: VideoSwitchButtonGroup? = null

    class Playable(val inputContent: InputContent, val provider: Provider?)

    /**
     * One listener serves both managers; event codes without a branch here are ignored.
     */
    private val presenterEventListener = object : EventListener {
        override fun onEvent(event: Int, data: EventBundle?) {
            when (event) {
                4 -> prepareContent(data)
                10007 -> onPipModeChanged(data)
                10024 -> onVideoSwitchButtonPressed(data)
                10043 -> {
                    isAdvertShowNow = true
                }
                10044 -> {
                    isAdvertShowNow = false
                }
                10001 -> onResume()
                10002 -> onStart()
                10003 -> onPause()
                10005 -> onStop()
                10004 -> onDestroyView()
            }
        }
    }

    /**
     * One instance is handed to every provider.load call.
     */
    private val providerCallback = CustomProviderLoadDataCallback(eventManager, componentEventManager)

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            (service as? LocalBinder)?.let { binder ->
                binder.init(player, config?.notificationConfig)

                // With no content, onServiceConnected returns here: the binder is not kept, but
                // isBound is set so release() still unbinds.
                provider?.content?.let { content ->
                    binder.setContent(content = content, appearance = provider?.appearance)
                } ?: run {
                    isBound = true
                    return
                }

                this@PlayerPresenter.binder = binder
            }

            isBound = true
        }

        override fun onServiceDisconnected(className: ComponentName?) {
            binder = null
            isBound = false
        }
    }

    /**
     * Reads false until setConfig has stored a config.
     */
    val hasBackgroundPlayback: Boolean
        get() = config?.hasBackgroundPlayback ?: false

    /**
     * Subscriptions are made once and last for the presenter's lifetime.
     */
    init {
        with(eventManager) {
            subscribe(
                presenterEventListener,
                4,
                10,
                16,
                7,
                11,
                12,
                13,
            )
        }

        // Events of the UI components handled by presenterEventListener
        with(componentEventManager) {
            subscribe(
                presenterEventListener,
                10024,
                10007,
                10044,
                10004,
                10043,
                10002,
                10001,
                10003,
                10005,
            )
        }
    }

    @Suppress("RedundantGetter")
    override val volume: Float
        get() = player.audioComponent?.volume ?: VOLUME_DEFAULT_VALUE

    @Suppress("RedundantGetter")
    override val isMuted: Boolean
        get() = player.audioComponent?.volume == 0f

    override val isLive: Boolean
        get() = player.isCurrentWindowLive

    override val time: Long
        get() = player.currentPosition

    override val duration: Long
        get() = player.duration

    override val currentQuality: Quality?
        get() = player.currentQuality

    override val currentCaptions: Caption?
        get() = player.currentCaptions

    override val availableQualities: List<InternalQuality>
        get() {
            // Titles are changed in place on the player's quality objects; a provider name
            // replaces a title only when it is non-null.
            return player.qualities
                .orEmpty()
                .onEach { quality ->
                    val qualityName = provider?.getQualityName(quality)
                    if (qualityName != null) quality.title = qualityName
                }
        }

    override val availableCaptions: List<Caption>
        get() = player.captions.orEmpty()

    override val isPlaying: Boolean
        get() = player.isPlaying && isBuffering.not()

    override val isBuffering: Boolean
        get() = state.get(256)

    override fun load(inputContent: InputContent, position: Long?) {
        load(inputContent, null, position)
    }

    override fun load(inputContent: InputContent, provider: Provider?, position: Long?) {
        // The previous provider is released before it is replaced, and event 3 is sent first. An
        // explicit provider wins; otherwise UmaInputContent uses umaProvider, DefaultInputContent
        // uses defaultProvider, and any other type leaves provider null, so nothing is loaded.
        this.provider?.release()
        eventManager.notify(3)
        startPosition = position

        currentInputContent = inputContent
        this.provider = provider ?: when (inputContent) {
            is UmaInputContent -> umaProvider
            is DefaultInputContent -> defaultProvider
            else -> null
        }

        this.provider?.load(inputContent, providerConfig, providerCallback)
    }

    override fun reload() {
        // Forces autoplay and reloads the same content with the same provider.
        playWhenReady = true
        currentInputContent?.let { load(it, provider) }
    }

    override fun play() {
        if (isPlaying.not()) {
            player.playWhenReady = true
            // Live content is moved to position 0 without sending seek events.
            provider?.content?.let { content ->
                if (content.isLive) {
                    seek(0L, true)
                }
            }
        }
    }

    override fun pause() {
        if (isPlaying || isBuffering) {
            // While buffering the player is not playing, so the one-argument setter would skip
            // the request; the flag is applied explicitly.
            player.setPlayWhenReady(false, true)
        }
    }

    override fun release() {
        player.release()
        provider?.release()

        if (isBound) {
            context.unbindService(serviceConnection)
        }
    }

    override fun seek(time: Long) {
        seek(time, false)
    }

    override fun seek(time: Long, quiet: Boolean) {
        // On live content only a seek to 0 moves the player. Events 7 and 8 are sent unless quiet,
        // and 8 is sent even when the seek was skipped. Example: time 90000 with duration 60000
        // gives 60000; with a negative duration gives 90000; time -5 gives 0.
        if (!isLive || time == 0L) {
            if (!quiet) eventManager.notify(7)
            val position = when {
                time > 0 && duration > 0 -> min(time, duration)
                time > 0 && duration < 0 -> time
                else -> 0L
            }
            player.seekTo(position)
        }
        if (!quiet) eventManager.notify(8)
    }

    override fun seekRelative(deltaTime: Long) {
        // A result below zero reaches seek as non-positive and becomes position 0.
        seek(player.currentPosition + deltaTime)
    }

    override fun setCurrentQuality(value: Quality?) {
        when (value) {
            is InternalQuality -> {
                player.currentQuality = value
            }
            null -> {
                player.currentQuality = null
            }
            else -> {
                val bitrate = value.bitrate
                // A Quality of another type is wrapped as an InternalQuality with Int.MAX_VALUE
                // and the same bitrate.
                player.currentQuality = InternalQuality(Int.MAX_VALUE, bitrate)
            }
        }
    }

    override fun setCurrentCaptions(value: Caption?) {
        player.currentCaptions = value
        // Event 10033 is sent after every change, including a change to null.
        componentEventManager.notify(10033)
    }

    override fun setConfig(config: BaseUmaConfig) {
        playWhenReady = config.playWhenReady
        providerConfig = config.providerConfig
        player.qualityNameVariant = config.qualityNameVariant
        // The profile forwards later changes to the listener, and the listener also gets the
        // current value right away.
        config.profile?.apply {
            onProfileChangeFun = profileChangeListener::onProfileChanged
        }
        profileChangeListener.onProfileChanged(config.profile?.value)
        // A switch-button group is built only when at least one callback is given; otherwise any
        // group from an earlier config stays in place.
        if (config.processPrevButtonEventFun != null || config.processNextButtonEventFun != null) {
            videoSwitchButtonGroup = VideoSwitchButtonGroup().apply {
                prevButton = config.processPrevButtonEventFun?.let { VideoSwitchButtonGroup.VideoSwitchButton(it) }
                nextButton = config.processNextButtonEventFun?.let { VideoSwitchButtonGroup.VideoSwitchButton(it) }
            }
        }

        val bundle = EventBundle()
        // Listeners of event 22 get the new config under key 0.
        bundle.put(0, config)
        eventManager.notify(22, bundle)
        this.config = config
    }

    override fun setVolume(value: Float) {
        // Example: setting 0 mutes first, saving the current volume; setting 0.5 while muted
        // unmutes first, restoring the saved volume, and then the next line writes 0.5.
        if (value == volume) return
        if (value <= 0) {
            setMuted(true)
        } else if (isMuted) {
            setMuted(false)
        }
        player.audioComponent?.volume = value
    }

    override fun setMuted(value: Boolean) {
        // With no audio component, muting changes nothing and sends no event, but unmuting still
        // sends event 15.
        if (value == isMuted) return

        if (value) {
            player.audioComponent?.volume?.let { volume ->
                if (volume > 0) saveMuteVolume = volume
                player.audioComponent?.volume = 0f
                eventManager.notify(14)
            }
        } else {
            player.audioComponent?.volume = saveMuteVolume ?: 1f
            eventManager.notify(15)
        }
    }

    override fun subscribe(eventListener: EventListener, vararg events: Int) {
        eventManager.subscribe(eventListener, *events)
    }

    private fun prepareContent(data: EventBundle?) {
        currentInputContent?.let { content ->
            var prevPlayable: Playable? = null
            var nextPlayable: Playable? = null
            // Only results passed to the callback before invoke returns are used, because
            // prevPlayable and nextPlayable are read right after.
            videoSwitchButtonGroup?.prevButton?.processVideoSwitchEventFun?.invoke(content) { inputContent, provider ->
                prevPlayable = Playable(inputContent, provider)
            }
            videoSwitchButtonGroup?.nextButton?.processVideoSwitchEventFun?.invoke(content) { inputContent, provider ->
                nextPlayable = Playable(inputContent, provider)
            }
            val responsePrev = prevPlayable
            val responseNext = nextPlayable

            videoSwitchButtonGroup?.prevButton?.apply {
                inputContent = responsePrev?.inputContent
                provider = responsePrev?.provider
            }
            videoSwitchButtonGroup?.nextButton?.apply {
                inputContent = responseNext?.inputContent
                provider = responseNext?.provider
            }
            val bundle = EventBundle()
            // Keys 11 and 12 tell the UI whether a previous and a next item exist.
            bundle.put(11, responsePrev != null)
            bundle.put(12, responseNext != null)
            componentEventManager.notify(10023, bundle)
        }

        val advertParams = data?.get(15) as? UmaAdditionalContentParams
        val playWhenReady = playWhenReady ?: advertParams?.shouldAutoStart ?: true
        val captions = advertParams?.captions

        // An UmaProvider supplies its full content list; any other provider supplies its single
        // content; with neither, the list is empty.
        val contents = (provider as? UmaProvider)?.contents
            ?: provider?.content?.let { listOf(it) }
            ?: emptyList()

        // This local comes from the event data under key 29 and hides the field of the same name.
        val providerConfig = data?.get(29) as? ProviderConfig

        player.prepare(context, contents, captions, playWhenReady, startPosition, providerConfig)
    }

    private fun onPause() {
        // Without multi-window support, pause and resume drive background playback; with it, stop
        // and start do.
        if (Utils.isSupportMultiWindow()) return

        if (hasBackgroundPlayback && isAdvertShowNow.not()) {
            bindPlaybackService()
        } else {
            pause()
        }
    }

    private fun onResume() {
        if (Utils.isSupportMultiWindow().not() && hasBackgroundPlayback) {
            unBindPlaybackService()
        }
    }

    private fun onStop() {
        if (!Utils.isSupportMultiWindow()) return

        if (!isPipEnabled && hasBackgroundPlayback && !isAdvertShowNow) {
            bindPlaybackService()
        } else {
            pause()
        }
    }

    private fun onStart() {
        if (Utils.isSupportMultiWindow() && hasBackgroundPlayback) {
            unBindPlaybackService()
        }
    }

    private fun onDestroyView() {
        // Playback is stopped through the binder, but the service stays bound until release.
        unBindPlaybackService()
    }

    private fun onPipModeChanged(data: EventBundle?) {
        val isPipEnabled = data?.get(4)
        // A missing or non-Boolean value counts as disabled.
        this.isPipEnabled = isPipEnabled as? Boolean ?: false
    }

    fun unBindPlaybackService() {
        // Does nothing while unbound or when onServiceConnected did not keep a binder.
        if (isBound) binder?.stop()
    }

    fun bindPlaybackService() {
        // The first call binds asynchronously, and content is passed in onServiceConnected; later
        // calls push the current content to the kept binder.
        if (!isBound) {
            val bindServiceIntent = Intent(context, NotificationService::class.java)
            context.bindService(bindServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        } else {
            binder?.let {
                provider?.content?.let { content -> it.setContent(content, provider?.appearance) }
            }
        }
    }

    @Suppress("VoidFunction", "UNUSED_PARAMETER")
    private fun onVideoSwitchButtonPressed(data: EventBundle?) {
        // Key 11 (previous) is checked before key 12 (next); a missing button or missing content
        // does nothing.
        val processEventFun = when {
            data?.get(11) == true -> {
                videoSwitchButtonGroup?.prevButton
            }
            data?.get(12) == true -> {
                videoSwitchButtonGroup?.nextButton
            }
            else -> return
        } ?: return

        processEventFun.inputContent?.also { inputContent ->
            player.seekTo(0L)
            load(inputContent, processEventFun.provider)
        }
    }

    companion object {
        /**
         * Default volume value.
         */
        @Deprecated("Kept for backward compatibility.")
        const val VOLUME_DEFAULT_VALUE = 0.0f
    }
}
