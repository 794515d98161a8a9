/*
 * Hosts the player screen as a fragment. It inflates the player layout, binds the views to a
 * ValvoroTVPlayerViewModel, and renders the UI events and state that the view model emits, while
 * the host app configures it through setter methods. Listeners set before the fragment is added
 * are buffered in externalListeners and handed to the view model in onCreate; after that, each
 * setter forwards straight to the view model. onResume and onPause register and unregister the
 * Wi-Fi and clock receivers. The Wi-Fi receiver and the cafSender flow both feed
 * handleCastAvailability, which owns the multicast lock and the ChromeCastService. onDestroyView
 * ends with release, which cancels the fragment's jobs and its own scope and resets the static
 * flags.
 */
package ru.welsavia.channelone.tv1player.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.ad.AdClickListener
import ru.welsavia.channelone.tv1player.api.entries.CafSender
import ru.welsavia.channelone.tv1player.api.entries.Watermark
import ru.welsavia.channelone.tv1player.cast.ChromeCastDeviceViewModel
import ru.welsavia.channelone.tv1player.cast.ChromeCastIsAvailableListener
import ru.welsavia.channelone.tv1player.cast.ChromeCastService
import ru.welsavia.channelone.tv1player.cast.ChromeCastStreamListener
import ru.welsavia.channelone.tv1player.di.DIManager
import ru.welsavia.channelone.tv1player.di.component.AppComponent
import ru.welsavia.channelone.tv1player.di.component.ValvoroDIAppComponent
import ru.welsavia.channelone.tv1player.dialog.ErrorDialogBuilder
import ru.welsavia.channelone.tv1player.dialog.FeedbackDialogBuilder
import ru.welsavia.channelone.tv1player.dialog.SelectCafDeviceDialogBuilder
import ru.welsavia.channelone.tv1player.dialog.SelectQualityDialogBuilder
import ru.welsavia.channelone.tv1player.dialog.WarningDialogBuilder
import ru.welsavia.channelone.tv1player.entities.DeviceType
import ru.welsavia.channelone.tv1player.entities.FeedbackData
import ru.welsavia.channelone.tv1player.entities.FeedbackOption
import ru.welsavia.channelone.tv1player.epg.EpgListener
import ru.welsavia.channelone.tv1player.epg.model.ClientProgram
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.listeners.FeedbackUIListener
import ru.welsavia.channelone.tv1player.player.listeners.OnBufferingPlayerListener
import ru.welsavia.channelone.tv1player.player.listeners.OnFetchAvailableQualitiesListener
import ru.welsavia.channelone.tv1player.player.listeners.OnStateChangedListener
import ru.welsavia.channelone.tv1player.player.listeners.OnSubtitlesAvailableListener
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.player.model.WarningId
import ru.welsavia.channelone.tv1player.tracker.TrackerSettings
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils
import ru.welsavia.channelone.tv1player.ui.ContentMode
import ru.welsavia.channelone.tv1player.ui.RecordedBroadcastsView
import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel
import ru.welsavia.channelone.tv1player.ui.listeners.VisibilityChangeListener
import ru.welsavia.channelone.tv1player.util.DeviceUtils
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.NetworkUtils
import ru.welsavia.channelone.tv1player.util.ResolutionStateBus
import ru.welsavia.channelone.tv1player.util.ScreenResolutionUtils
import ru.welsavia.channelone.tv1player.util.VodStateBus
import ru.welsavia.channelone.tv1player.util.collectOnMain
import ru.welsavia.channelone.tv1player.util.show
import ru.welsavia.channelone.tv1player.widget.FragmentContainerLayout
import ru.welsavia.channelone.tv1player.widget.LiveStreamControlsView
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay
import ru.valvoro.tvis.views.TvisContainerView

/**
 * UnstableApi is a media3 opt-in marker, so code that uses this class must opt in to it as well.
 */
@UnstableApi
class ValvoroTVPlayerFragment : BaseFragment() {

    /**
     * These flags are static, so they are shared by every instance in the process. release resets
     * both to false, so the next player starts with them cleared even if an earlier one set them.
     */
    companion object {
        var playerInitCompleted = false
        var firstPlayOrAdTracked = false

        /**
         * The bundle becomes the fragment arguments, which onCreate passes to
         * viewModel.setupConfiguration; a null bundle is stored as is.
         */
        @JvmStatic
        fun createNewInstance(bundle: Bundle?) = ValvoroTVPlayerFragment().apply {
            arguments = bundle
        }
    }

    /**
     * Looked up in onCreateView. Every use below goes through a safe call, so a layout without
     * this view just skips those steps.
     */
    var recordedBroadcastsView: RecordedBroadcastsView? = null

    /**
     * Wall-clock milliseconds, set at the start of every onResume.
     */
    private var lastResumeTimeMillis: Long = 0

    /**
     * Lazy, so the first read fixes the value for the life of the fragment. If it is first read
     * after an onResume at time T, it stays T on later resumes; if it is read before any onResume,
     * it stays 0.
     */
    internal val playerInitStartTime: Long by lazy { lastResumeTimeMillis }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var playerContainer: ViewGroup

    /**
     * Scoped to this fragment and built by NewInstanceFactory, which calls the view model's
     * no-argument constructor.
     */
    internal val viewModel: ValvoroTVPlayerViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    /**
     * Held only while cast discovery runs. handleCastAvailability releases a held lock before it
     * acquires a new one, and onPause releases it and clears the field.
     */
    private var multicastLock: WifiManager.MulticastLock? = null

    private lateinit var valvoroLogo: ImageView
    internal lateinit var logoProgressBar: ProgressBar
    internal lateinit var largeProgressBar: ProgressBar
    internal lateinit var liveStreamVideoPanel: LiveStreamControlsView
    private lateinit var defaultBlackoutMessage: TextView

    /**
     * Collects viewModel.uiEvents. It is cancelled before each relaunch in onViewCreated, so a
     * recreated view does not get a second collector, and it is cancelled again in release.
     */
    private var viewJob: Job? = null

    /**
     * A scope separate from both lifecycle scopes: it runs on the main thread, and its
     * SupervisorJob keeps one failing child from cancelling the others. release cancels it, and
     * once it is cancelled, any later launch in it is cancelled at once.
     */
    internal val coroutineScope = object : CoroutineScope {
        private val supervisorJob = SupervisorJob()

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + supervisorJob
    }

    /**
     * The default buffering callbacks show and hide the large progress bar. setOnBufferTimeout
     * replaces both, and passing null removes either one. They touch largeProgressBar, so they may
     * only run after onViewCreated.
     */
    internal var onBufferingTimeout: (() -> Unit)? = { largeProgressBar.visibility = VISIBLE }
    internal var onBufferingResume: (() -> Unit)? = { largeProgressBar.visibility = GONE }

    /**
     * Receives exit and cancel actions from the error dialog, together with the error id; while it
     * is null, those calls are skipped.
     */
    private var dialogButtonListener: DialogButtonListener? = null

    /**
     * The handleCastAvailability run started by the Wi-Fi receiver, including its 2-second retry
     * loop. Each broadcast cancels it before starting a new one.
     */
    internal var wifiJob: Job? = null
    /**
     * Replaced on each handleCastAvailability pass that finds a Wi-Fi address; the previous
     * service is stopped first.
     */
    private var chromeCastService: ChromeCastService? = null
    /**
     * The latest sender from viewModel.cafSender, kept so the Wi-Fi receiver can rerun
     * handleCastAvailability with it.
     */
    internal var cafSender: CafSender? = null
    var playerView: PlayerView? = null
    var tvisContainer: TvisContainerView? = null
    /**
     * Null until onViewCreated detects it. The resolution collector set up in onCreateView passes
     * it along with each stream resolution.
     */
    var screenResolution: ScreenResolutionUtils.ScreenResolution? = null

    /**
     * Shows a retry dialog for the loading-timeout warning. It uses the configured text when
     * present and the built-in string otherwise, and does nothing once the fragment is detached or
     * has no context.
     */
    private val valvoroTVPlayerWarningHandlerDefault = object : ValvoroTVPlayerWarningHandler {
        override fun handleWarning(warningId: WarningId) {
            if (!isAdded) return
            val context = context ?: return
            when (warningId) {
                WarningId.WARNTO -> {
                    val message = viewModel.playerConfiguration.messageIfNoFirstPlayOrAdText
                        ?: context.getString(R.string.loading_timeout_message)
                    val buttonText = context.getString(R.string.video_retry_button)

                    val dialog = WarningDialogBuilder(context, message, buttonText)
                        .setOnClickButton {
                            retry()
                        }
                        .build()
                    showDialogSafely(dialog)
                }
            }
        }
    }

    /**
     * Buffers listeners set before the fragment is added. Each setter replaces it with a copy that
     * changes one field, and onCreate hands the whole set to the view model.
     */
    private var externalListeners = ValvoroTVPlayerFragmentListeners()
    /**
     * Both start as the Empty objects, and the setters fall back to Empty on null, so the calls on
     * them need no null checks.
     */
    private var chromeCastIsAvailableListener: ChromeCastIsAvailableListener = ChromeCastIsAvailableListener.Empty
    private var chromeCastStreamListener: ChromeCastStreamListener = ChromeCastStreamListener.Empty

    /**
     * Reports cast availability on every player state change. With no service it reports false.
     * Otherwise it reports true only when the state is STARTED, PREPARED or PAUSED and the service
     * reports available devices; any other state gives false even when devices are found.
     */
    internal val chromeCastStateChangedListener = object : OnChromeCastStateChangedListener {
        override fun onStateChanged(state: VideoPlayer.State) {
            val service = chromeCastService
            if (service == null) {
                chromeCastIsAvailableListener.onChromeCastIsAvailableListener(false)
                return
            }
            chromeCastIsAvailableListener.onChromeCastIsAvailableListener(
                isStateCorrectForChromeCast(state) &&
                        chromeCastService?.isAvailableDevices() == true
            )
        }
    }

    @Deprecated("Use `setVastViewOverlayProducer(vastViewOverlayProducer: (() -> VastViewOverlay))`")
    fun setVastViewOverlayProducer(vastViewOverlay: VastViewOverlay?) {
        if (vastViewOverlay == null) {
            return
        }
        setVastViewOverlayProducer { vastViewOverlay }
    }

    fun setVastViewOverlayProducer(vastViewOverlayProducer: () -> VastViewOverlay) {
        // Before the fragment is added, the producer is kept in externalListeners and applied in
        // onCreate; once the fragment is added, it goes to the view model at once.
        when (isAdded) {
            true -> viewModel.setVastViewOverlayProducer(vastViewOverlayProducer)
            false -> externalListeners =
                externalListeners.copy(vastViewOverlayProducer = vastViewOverlayProducer)
        }
    }

    fun getCurrentProgram(): Program {
        // While the fragment is not added, this returns an empty program without touching the view
        // model.
        return if (isAdded.not()) Program.emptyProgram()
        else viewModel.getCurrentProgram()
    }

    /**
     * Unlike getCurrentProgram, this does not check isAdded before calling the view model.
     */
    fun getEpgPrograms(): List<ClientProgram> = viewModel.getEpgPrograms()


    /**
     * Cancelling the previous job first stops a pending 2-second retry from an earlier broadcast,
     * so only the newest availability check keeps running.
     */
    private val wifiStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            wifiJob?.cancel()
            wifiJob = coroutineScope.launch(Dispatchers.Main) {
                handleCastAvailability(cafSender)
            }
        }
    }

    /**
     * Registered in onResume for clock, date and time-zone changes, and forwards each of them to
     * the view model.
     */
    private val timeChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.timeCountsTimeChanged()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails fast when the DI registry holds no AppComponent. The cast to ValvoroDIAppComponent
        // throws if a different implementation was registered.
        val component = DIManager.components[AppComponent::class.java] as? AppComponent
            ?: throw IllegalStateException("Component ${AppComponent::class.java.name} not initialized")
        (component as ValvoroDIAppComponent).inject(this)
        Loggi.d("VALVORO_FRAGMENT", "onAttach")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // On phones, orientation decides whether the watch-from-beginning button shows, so the
        // button is recomputed after each configuration change.
        updateWatchFromBeginningButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands over the listeners that setters buffered before the fragment was added, then the
        // stream listener field, which the setter keeps non-null by falling back to Empty.
        viewModel.setExternalListeners(externalListeners)
        viewModel.setExternalChromeCastStreamListener(chromeCastStreamListener)
        viewModel.setupConfiguration(arguments)
        // Tells the view model whether the fragment is being recreated from saved state rather
        // than started fresh.
        viewModel.notifyRestorationState(savedInstanceState != null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_valvoro_player, container, false)
        // The layout root must be a FragmentContainerLayout; the cast throws otherwise. Its
        // size-change callback recomputes the watch-from-beginning button.
        val fragmentContainerLayout = view as FragmentContainerLayout
        fragmentContainerLayout.setChangeSizeListener {
            updateWatchFromBeginningButton()
        }
        // The controls layout resource comes from the configuration. The container is cleared
        // first, so only the chosen controls end up inside it.
        val resLiveStreamControls: Int = viewModel.playerConfiguration.resLiveStreamControls
        val controlsLayout = fragmentContainerLayout.findViewById<FrameLayout>(R.id.controls_layout)
        controlsLayout.removeAllViews()
        inflater.inflate(resLiveStreamControls, controlsLayout, true)

        recordedBroadcastsView = fragmentContainerLayout.findViewById(R.id.recordedBroadcastsView)
        // The live controls and the recorded broadcasts list are mutually exclusive: showing the
        // list hides the panel, and hiding the list brings the panel back.
        recordedBroadcastsView?.setVisibilityChangeListener(object : VisibilityChangeListener {
            override fun onChanged(isVisible: Boolean) {
                if (isVisible) {
                    liveStreamVideoPanel.setVisibility(GONE)
                } else {
                    liveStreamVideoPanel.setVisibility(VISIBLE)
                }
            }
        })
        // Both collectors run in the fragment's lifecycleScope rather than the view's, and both
        // act on the layout created here.
        VodStateBus.vodState.collectOnMain(lifecycleScope) { _ ->
            updateWatchFromBeginningButton()
        }
        // Each new stream resolution is applied together with the screen resolution detected in
        // onViewCreated, which is null until then.
        ResolutionStateBus.resolutionState.collectOnMain(lifecycleScope) { streamResolution ->
            fragmentContainerLayout.changeResolution(streamResolution, screenResolution)
        }
        return fragmentContainerLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Loggi.d("VALVORO_FRAGMENT", "onDestroyView")
        // The clock receiver is unregistered here because onPause keeps it when background
        // playback is on. unregisterReceiver throws if the receiver is not registered, and that
        // exception is ignored.
        try {
            context?.unregisterReceiver(timeChangedReceiver)
        } catch (_: Exception) {
        }
        // Runs after the view is gone, so it tears down playback, cast and coroutines together
        // with the view.
        release()
    }

    override fun onPause() {
        super.onPause()
        // Marks the player hidden before the Wi-Fi side is torn down.
        viewModel.setPlayerHiddenState(true)
        // Releases the multicast lock so discovery does not keep holding it while paused.
        multicastLock?.apply {
            if (isHeld) {
                release()
                multicastLock = null
            }
        }
        try {
            context?.unregisterReceiver(wifiStateReceiver)
            // When background playback is enabled, this return leaves the clock receiver
            // registered so time changes still reach the view model; onDestroyView removes it
            // later. For example, with isPlayingInBackground true, only the Wi-Fi receiver is
            // unregistered.
            if (viewModel.playerConfiguration.isPlayingInBackground) return
            context?.unregisterReceiver(timeChangedReceiver)
        } catch (e: Exception) {
            Loggi.w("RECEIVER_WIFI", "Error on unregister wifi receiver: ${e.message}")
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // Forwards picture-in-picture changes so the view model can adapt playback to the mode.
        viewModel.pipModeChanged(isInPictureInPictureMode)
    }

    override fun onResume() {
        super.onResume()
        // The lazy playerInitStartTime takes this value on its first read.
        lastResumeTimeMillis = System.currentTimeMillis()
        viewModel.setPlayerHiddenState(false)
        // Runs after the hidden flag is cleared, so the view model sees the player as visible when
        // it resumes.
        viewModel.resumePlayerFromBackground()
        val filter = IntentFilter().apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        }
        val timeChangedFilter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_DATE_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }

        // Failures are logged and skipped. Because both calls share one try block, a failure
        // registering the Wi-Fi receiver also skips the clock receiver until the next resume.
        try {
            context?.registerReceiver(wifiStateReceiver, filter)
            context?.registerReceiver(
                timeChangedReceiver,
                timeChangedFilter,
                Context.RECEIVER_EXPORTED
            )
        } catch (e: Exception) {
            Loggi.w("RECEIVER_WIFI", "Error on register wifi receiver: ${e.message}")
        }
    }

    override fun onStop() {
        super.onStop()
        Loggi.d("VALVORO_FRAGMENT", "onStop")
        // The view model's background hiding runs on stop, after onPause has already marked the
        // player hidden.
        viewModel.hidePlayerForBackground()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs the activity; the result is stored for the resolution collector from onCreateView.
        screenResolution = ScreenResolutionUtils.detectScreenResolution(activity)

        viewJob?.cancel()
        // Dispatchers.Main without immediate dispatch posts the collector. It therefore starts
        // only after onViewCreated returns, and the lateinit views assigned below are set before
        // any event is handled.
        viewJob = coroutineScope.launch(Dispatchers.Main) {
            viewModel.uiEvents.collect { event ->
                handlePlayerUiEvent(event)
            }
        }
        playerContainer = view.findViewById(R.id.ad_container)
        // The configured background colour is also applied to the player view and its shutter
        // below, so every layer shows the same colour before video appears.
        playerContainer.setBackgroundColor(viewModel.playerConfiguration.backgroundColor)
        tvisContainer = view.findViewById(R.id.tvis_container)

        valvoroLogo = view.findViewById(R.id.logo_valvoro)
        logoProgressBar = view.findViewById(R.id.progress_bar)
        largeProgressBar = view.findViewById(R.id.large_progress_bar)

        // With the logo visible, the small progress bar follows isProgressBarVisible and the large
        // one starts hidden. With the logo hidden, both logo views are removed and the large bar
        // keeps the visibility set in the layout.
        when {
            viewModel.playerConfiguration.isLogoVisible -> {
                valvoroLogo.visibility = VISIBLE
                if (viewModel.playerConfiguration.isProgressBarVisible) {
                    logoProgressBar.visibility = VISIBLE
                } else {
                    logoProgressBar.visibility = GONE
                }
                largeProgressBar.visibility = GONE
            }
            else -> {
                valvoroLogo.visibility = GONE
                logoProgressBar.visibility = GONE
            }
        }
        defaultBlackoutMessage = view.findViewById(R.id.blackout_default_message)
        // INVISIBLE rather than GONE keeps the message's space in the layout. BlackoutStart and
        // BlackoutFinish events toggle it.
        defaultBlackoutMessage.visibility = INVISIBLE
        liveStreamVideoPanel = view.findViewById(R.id.live_stream_controls)
        liveStreamVideoPanel.setIsTvPlayer(viewModel.playerConfiguration.isTvPlayer)
        // This writes a process-wide flag in DeviceUtils, so the fragment whose view was created
        // most recently decides its value.
        DeviceUtils.isTvModeEnabled = viewModel.playerConfiguration.isTvPlayer
        liveStreamVideoPanel.setProgressBarVisibility(viewModel.playerConfiguration.isProgressBarVisible)
        liveStreamVideoPanel.setProgramTitleIsVisible(viewModel.playerConfiguration.isProgramTitleVisible)
        liveStreamVideoPanel.setIsEnabledRequestFocus(viewModel.playerConfiguration.isEnabledRequestFocus)
        liveStreamVideoPanel.setSeekbarListener { position -> viewModel.onTimelineSeek(position) }
        playerView = view.findViewById(R.id.player_view)
        // The built-in controller is turned off because LiveStreamControlsView provides the
        // controls. requestFocus gives the player view focus for key navigation.
        playerView?.apply {
            setResizeMode(resizeMode)
            setUseController(false)
            requestFocus()
            setBackgroundColor(viewModel.playerConfiguration.backgroundColor)
            setShutterBackgroundColor(viewModel.playerConfiguration.backgroundColor)
        }
        // The posted layout pass runs after the view is attached; the isAdded check skips it if
        // the fragment was removed in the meantime.
        view.post {
            if (isAdded) view.requestLayout()
        }
        // getConfiguration is called before state collection starts.
        viewModel.getConfiguration()
        // ViewModelStateCollector receives every state for as long as the view lifecycle lasts.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect(ViewModelStateCollector(this@ValvoroTVPlayerFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each new sender is stored for the Wi-Fi receiver and triggers a fresh availability
            // check in the view lifecycle scope.
            viewModel.cafSender.collect { sender ->
                cafSender = sender
                handleCastAvailability(sender)
            }
        }

        // Sets the button's first state from the current mode and orientation.
        updateWatchFromBeginningButton()
    }

    /**
     * Returns at once when the fragment is detached, so the branches below can touch views and
     * resources. Dialogs are shown through showDialogSafely.
     */
    internal fun handlePlayerUiEvent(event: PlayerUiEvent) {
        if (!isAdded) return
        when (event) {
            is PlayerUiEvent.ShowQualityDialog -> {
                if (activity == null || !isAdded) return
                val context = context ?: return
                showDialogSafely(
                    SelectQualityDialogBuilder(context, event.availableQualities)
                        .setSelectedQuality(event.currentQuality)
                        .setOnClickOkButton { quality -> viewModel.userSelectedNewQuality(quality) }
                        .setOnClickCancelButton { }
                        .build()
                )
            }

            is PlayerUiEvent.ShowErrorDialog -> {
                val context = context ?: return
                // Retry reruns the player setup. Exit and cancel go to the host's
                // dialogButtonListener together with the error id.
                showDialogSafely(
                    ErrorDialogBuilder(context, event.errorId, event.individualErrorCode)
                        .setOnRetryClickButton { retry() }
                        .setOnExitClickButton { dialogButtonListener?.onExitClick(event.errorId) }
                        .setOnCancelListener { dialogButtonListener?.onCancel(event.errorId) }
                        .build()
                )
            }

            is PlayerUiEvent.ShowWarningDialog -> {
                val context = context ?: return
                // The event's own text wins; otherwise the built-in loading-timeout message is
                // used. The button runs the event's primaryAction.
                val message = event.messageIfNoFirstPlayOrAdText
                    ?: context.getString(R.string.loading_timeout_message)
                val buttonText = context.getString(R.string.video_retry_button)
                showDialogSafely(
                    WarningDialogBuilder(context, message, buttonText)
                        .setOnClickButton { event.primaryAction() }
                        .build()
                )
            }

            is PlayerUiEvent.ShowFeedbackDialog -> {
                val context = context ?: return
                val header = context.getString(R.string.feedback_header_message)
                val hint = context.getString(R.string.feedback_hint_message)
                val buttonText = context.getString(R.string.feedback_btn_message)
                // Without a feedback configuration the option list is empty. Options missing an id
                // get 0, and a missing text becomes an empty string.
                val feedbackOptions =
                    viewModel.playerConfiguration.feedback?.feedbackOptions ?: emptyList()
                val data = FeedbackData(header, buttonText, hint, feedbackOptions.map { FeedbackOption(it.id ?: 0, it.value.orEmpty()) })
                val feedbackUIListener = viewModel.listeners.feedbackUIListener
                // A host-supplied feedback UI replaces the built-in dialog, and its result reaches
                // the same primaryAction callback.
                if (feedbackUIListener != null) {
                    feedbackUIListener.onShowDialog(feedbackOptions) { result -> event.primaryAction(result) }
                    return
                }
                showDialogSafely(
                    FeedbackDialogBuilder(context, data)
                        .setOnClickButton { result -> event.primaryAction(result) }
                        .build()
                )
            }

            is PlayerUiEvent.ShowFeedbackResultInfo -> {
                val context = context ?: return
                val feedbackUIListener = viewModel.listeners.feedbackUIListener
                // Without a host listener, the result is shown as a long Toast. With one, the
                // listener's success or error callback runs, and any exception it throws is logged
                // so the event collector does not end.
                if (feedbackUIListener == null) {
                    val message = if (event.isSuccess) {
                        context.getString(R.string.feedback_result_success)
                    } else {
                        context.getString(R.string.feedback_result_fail)
                    }
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    return
                }
                try {
                    if (event.isSuccess) {
                        feedbackUIListener.onSendSuccess()
                    } else {
                        feedbackUIListener.onSendError(event.extras)
                    }
                } catch (e: Exception) {
                    Loggi.e("VALVORO_FRAGMENT", e.toString())
                }
            }

            is PlayerUiEvent.ShowProgressBar -> {
                // ShowProgressBar can still hide the bar: when the configuration turns progress
                // bars off, it sets the bar to GONE.
                largeProgressBar.visibility =
                    if (viewModel.playerConfiguration.isProgressBarVisible) VISIBLE else GONE
            }

            is PlayerUiEvent.HideValvoroWelcomeMessage -> hideWelcomeMessage()

            is PlayerUiEvent.EnableStreamPlayerUi -> hideProgressBars()

            is PlayerUiEvent.DisableStreamPlayerUi -> {
                // This branch only ever shows the large bar; hiding it is left to
                // EnableStreamPlayerUi.
                if (event.showProgressBar) {
                    largeProgressBar.visibility = VISIBLE
                }
            }

            is PlayerUiEvent.BlackoutStart -> {
                // Only when a default message is requested: the progress bars and logo are cleared
                // first, so the message is the only thing shown.
                if (event.isNeedDefaultBlackoutMessage) {
                    hideProgressBars()
                    hideWelcomeMessage()
                    defaultBlackoutMessage.visibility = VISIBLE
                }
            }

            is PlayerUiEvent.BlackoutFinish -> {
                // The message is hidden only when the event asks for it; otherwise it stays as it
                // was.
                if (event.isNeedHideBlackoutMessage) {
                    defaultBlackoutMessage.visibility = INVISIBLE
                }
            }

            is PlayerUiEvent.FinishActivity -> activity?.finish()

            is PlayerUiEvent.UpdateMuteState -> liveStreamVideoPanel.showMuteState(!event.isMuted)

            is PlayerUiEvent.DismissDialog -> dismissDialogIfExist()

            is PlayerUiEvent.AdClick -> runInMainThread {
                // The ad URL goes to the host's click listener, if one is set, via
                // runInMainThread.
                viewModel.listeners.adClickListener?.onAdClicked(event.url)
            }

            // Focus moves to the list right after it is shown, so key navigation lands in it.
            PlayerUiEvent.ShowRecordedBroadcasts -> {
                recordedBroadcastsView?.show()
                recordedBroadcastsView?.requestFocus()
            }

            is PlayerUiEvent.UpdatePrograms -> recordedBroadcastsView?.setPrograms(viewModel.getVodPrograms())

            is PlayerUiEvent.NexVodProgram -> Unit

            is PlayerUiEvent.CatchupIsUnAvailable -> {
                // Marks the program as disabled before the list is shown.
                recordedBroadcastsView?.setProgramIsDisabled()
                recordedBroadcastsView?.show()
            }

            is PlayerUiEvent.ContentModeChanged -> updateContentMode(event.contentMode)

            is PlayerUiEvent.FeedbackButtonDisable -> liveStreamVideoPanel.setFeedbackActivation(true)

            is PlayerUiEvent.FeedbackButtonEnable -> liveStreamVideoPanel.setFeedbackActivation(false)
        }
    }

    internal fun initWatermark(watermark: Watermark?) {
        // Returns without showing anything when there is no watermark or the watermark has no uid
        // token.
        val uidToken = watermark?.uidToken ?: return
        val watermarkContainer = view?.findViewById<LinearLayout>(R.id.watermark_container)
        // The container becomes visible for any token, even when the label below stays empty.
        watermarkContainer?.visibility = VISIBLE
        val userId = TrackerSettings.userId
        Loggi.d(userId)
        // The uid label is shown only for the current user's token
        if (TrackerSettings.userId == uidToken) {
            // For example, when userId and the token are both abc, the label reads abc followed by
            // a colon and the SDK version.
            watermarkContainer?.findViewById<TextView>(R.id.txt_uid)?.text =
                "$uidToken:${MustacheUtils.sdkVersion}"
        }
    }

    /**
     * Only these three states count as ready for casting; the chromeCastStateChangedListener uses
     * this check.
     */
    private fun isStateCorrectForChromeCast(state: VideoPlayer.State): Boolean {
        return state == VideoPlayer.State.STARTED ||
                state == VideoPlayer.State.PREPARED ||
                state == VideoPlayer.State.PAUSED
    }

    /**
     * Hide all progress bars and logo
     */
    fun hideWelcomeMessage() {
        valvoroLogo.visibility = GONE
        logoProgressBar.visibility = GONE
        largeProgressBar.visibility = GONE
    }

    /**
     * Release used resources and finish all jobs
     */
    fun release() {
        // The view model is released first, then cast is stopped and the jobs are cancelled. After
        // coroutineScope.cancel, new launches from wifiStateReceiver no longer run.
        viewModel.release()
        chromeCastService?.stop()
        wifiJob?.cancel()
        viewJob?.cancel()
        coroutineScope.cancel()
        // Resetting the shared static flags lets the next instance start initialisation and
        // first-play tracking from scratch.
        playerInitCompleted = false
        firstPlayOrAdTracked = false
    }

    fun retry() {
        // Used by both the warning and the error dialog retry buttons.
        viewModel.retryPlayerSetup()
    }

    /**
     * Hide all progress bars
     */
    fun hideProgressBars() {
        logoProgressBar.visibility = GONE
        largeProgressBar.visibility = GONE
    }

    /**
     * Follows the same rule as the other listener setters: the value is buffered in
     * externalListeners before the fragment is added and passed to the view model afterwards.
     */
    fun setAdClickListener(adClickListener: AdClickListener?) {
        when (isAdded) {
            true -> viewModel.setExternalAdClickListener(adClickListener)
            false -> externalListeners = externalListeners.copy(adClickListener = adClickListener)
        }
    }

    fun setAdEventsListener(adEventsListener: AdEventsListener) {
        when (isAdded) {
            true -> viewModel.setExternalAdEventsListener(adEventsListener)
            false -> externalListeners = externalListeners.copy(adEventsListener = adEventsListener)
        }
    }

    fun setBufferingPlayerListener(bufferingPlayerListener: OnBufferingPlayerListener?) {
        when (isAdded) {
            true -> viewModel.setExternalBufferingPlayerListener(bufferingPlayerListener)
            false -> externalListeners =
                externalListeners.copy(bufferingPlayerListener = bufferingPlayerListener)
        }
    }

    /**
     * Kept only in this fragment, not passed to the view model; it is read whenever cast
     * availability changes. null resets it to Empty.
     */
    fun setChromeCastIsAvailableListener(chromeCastIsAvailableListener: ChromeCastIsAvailableListener?) {
        this.chromeCastIsAvailableListener =
            chromeCastIsAvailableListener ?: ChromeCastIsAvailableListener.Empty
    }

    /**
     * The field serves the cast dialog's callbacks and is handed to the view model in onCreate.
     * When the fragment is already added, the argument is also forwarded to the view model at
     * once.
     */
    fun setChromeCastStreamListener(chromeCastStreamListener: ChromeCastStreamListener?) {
        this.chromeCastStreamListener = chromeCastStreamListener ?: ChromeCastStreamListener.Empty
        if (isAdded) {
            viewModel.setExternalChromeCastStreamListener(chromeCastStreamListener)
        }
    }

    @Deprecated("No longer used")
    fun setCloseActivityOnRelease(close: Boolean) {
        // Do nothing
    }

    /**
     * Read only when an error dialog button is pressed, so it can be set at any time.
     */
    fun setDialogButtonListener(dialogButtonListener: DialogButtonListener?) {
        this.dialogButtonListener = dialogButtonListener
    }

    fun setEpgListener(epgListener: EpgListener?) {
        // null is replaced with EpgListener.Empty before it is stored or forwarded.
        val listener = epgListener ?: EpgListener.Empty
        when (isAdded) {
            true -> viewModel.setExternalEpgListener(listener)
            false -> externalListeners = externalListeners.copy(epgListener = listener)
        }
    }

    fun setFeedbackUIListener(feedbackUIListener: FeedbackUIListener) {
        when (isAdded) {
            true -> viewModel.setExternalFeedbackUIListener(feedbackUIListener)
            false -> externalListeners = externalListeners.copy(feedbackUIListener = feedbackUIListener)
        }
    }

    /**
     * Set listeners for buffering
     */
    fun setOnBufferTimeout(
        onBufferingTimeout: (() -> Unit)?,
        onBufferingResume: (() -> Unit)?
    ) {
        // Either callback can be set to null on its own; this also replaces the progress-bar
        // defaults.
        this.onBufferingTimeout = onBufferingTimeout
        this.onBufferingResume = onBufferingResume
    }

    fun setOnFetchAvailableQualityListener(fetchAvailableQualitiesListener: OnFetchAvailableQualitiesListener?) {
        when (isAdded) {
            true -> viewModel.setExternalOnFetchAvailableQualitiesListener(fetchAvailableQualitiesListener)
            false -> externalListeners =
                externalListeners.copy(fetchAvailableQualitiesListener = fetchAvailableQualitiesListener)
        }
    }

    fun setOnSubtitlesAvailableListener(onSubtitlesAvailableListener: OnSubtitlesAvailableListener) {
        when (isAdded) {
            true -> viewModel.setExternalOnSubtitlesAvailableListener(onSubtitlesAvailableListener)
            false -> externalListeners =
                externalListeners.copy(onSubtitlesAvailableListener = onSubtitlesAvailableListener)
        }
    }

    fun setPlayerStateListener(playerStateListener: OnStateChangedListener) {
        when (isAdded) {
            true -> viewModel.setExternalPlayerStateListener(playerStateListener)
            false -> externalListeners = externalListeners.copy(playerStateListener = playerStateListener)
        }
    }

    fun setPlayerViewFillType(resizeMode: Int) {
        // Has no effect before onViewCreated, because playerView is null until then, and the mode
        // is not stored for later.
        playerView?.apply {
            setResizeMode(resizeMode)
        }
    }

    fun setValvoroTVPlayerErrorHandler(valvoroTVPlayerErrorHandler: ValvoroTVPlayerErrorHandler?) {
        when (isAdded) {
            true -> viewModel.setExternalValvoroTVPlayerErrorHandler(valvoroTVPlayerErrorHandler)
            false -> externalListeners =
                externalListeners.copy(errorHandler = valvoroTVPlayerErrorHandler)
        }
    }

    /**
     * Set [ValvoroTVPlayerListener]
     * @param listener listener
     */
    fun setValvoroTVPlayerListener(listener: ValvoroTVPlayerListener?) {
        // A null listener is ignored, so the previously set listener stays in place.
        if (listener == null) return
        when (isAdded) {
            true -> viewModel.setExternalValvoroTVPlayerListener(listener)
            false -> externalListeners =
                externalListeners.copy(valvoroTVPlayerListener = listener)
        }
    }

    fun showAvailableChromeCastDevicesDialog() {
        // Nothing happens while there is no cast service, which is the case until
        // handleCastAvailability finds a Wi-Fi address.
        val service = chromeCastService ?: return
        val availableDevices = service.getDevices()

        // Copies each device's name, title and address into view models for the picker; a null
        // device list gives an empty dialog.
        val devices = arrayListOf<ChromeCastDeviceViewModel>()
        availableDevices?.forEach {
            val name = it.getName()
            val title = it.getTitle()
            val address = it.getAddress()

            devices.add(
                ChromeCastDeviceViewModel(
                    name = name,
                    title = title,
                    address = address,
                )
            )
        }

        val context = context ?: return
        val alertDialog = SelectCafDeviceDialogBuilder(context)
            .setDevices(devices)
            .setOnItemSelect { device ->
                val chromeCast = service.getDevices().firstOrNull { it.getAddress() == device.address }
                if (chromeCast != null) {
                    service.startStream(chromeCast, { chromeCastStreamListener.onStreamStart() }, { chromeCastStreamListener.onStreamStop() })
                }
            }
            .build()
        showDialogSafely(alertDialog)
    }

    /**
     * Runs on the main thread, started either by the Wi-Fi receiver or by the cafSender collector.
     * A null sender does nothing. Otherwise a held lock is released first, and the Wi-Fi state
     * leads to one of three outcomes: off, on but not yet connected, or connected with an address,
     * in which case a new discovery starts.
     */
    private suspend fun handleCastAvailability(caf: CafSender?) {
        if (caf == null) {
            return
        }
        if (multicastLock?.isHeld == true) {
            multicastLock?.release()
        }
        val wifiManager =
            context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val connectivityManager =
            context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val wifiInfo = connectivityManager?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // When Wi-Fi is off or there is no WifiManager, an active cast is torn down and the player
        // restarts locally. The stream-stop and unavailable notices are then sent even if nothing
        // was streaming.
        if (wifiManager == null || !wifiManager.isWifiEnabled) {
            if (chromeCastService?.isStreaming() == true) {
                playerContainer.findViewById<View>(R.id.cast_layout)?.visibility = GONE
                viewModel.restartPlayer(true)
                chromeCastService?.stop()
            }

            chromeCastStreamListener.onStreamStop()
            chromeCastIsAvailableListener.onChromeCastIsAvailableListener(false)
            return
        }
        // Wi-Fi is on but not connected yet: check again after a pause
        if (wifiInfo == null || !wifiInfo.isConnected) {
            // The check repeats every 2 seconds until Wi-Fi connects or turns off. Cancelling
            // wifiJob or the enclosing scope interrupts the delay and ends the loop.
            delay(2_000)
            handleCastAvailability(caf)
            return
        }
        // Without an IP address the pass ends here, before a new lock is acquired or the service
        // is replaced.
        val ipAddress = NetworkUtils.getDeviceIpAddress(wifiManager) ?: return
        // A multicast lock lets the device receive multicast packets that Wi-Fi would otherwise
        // filter. It is acquired before discovery starts.
        multicastLock = wifiManager.createMulticastLock(ValvoroTVPlayerFragment::class.java.name)?.apply {
            setReferenceCounted(true)
            acquire()
        }
        // Stops the previous service before replacing it, so the old discovery does not keep
        // running.
        chromeCastService?.stop()
        chromeCastService = ChromeCastService(caf).apply {
            startDiscovery(ipAddress)
            // The callback reads the field rather than this instance, so it reports on whichever
            // service is current when the device list changes.
            onDeviceListChanged {
                chromeCastIsAvailableListener.onChromeCastIsAvailableListener(
                    chromeCastService?.isAvailableDevices() == true
                )
            }
        }
    }


    fun updateContentMode(
        contentMode: ContentMode,
    ) {
        liveStreamVideoPanel.setSeekBarInteractive(viewModel.isSeekBarInteractiveEnable())
        // For example, Live mode with DVR enabled in both the configuration and the current
        // program shows the Live button; Dvr or Vod mode, or either flag set to false, hides it.
        val shouldShowLiveButton = (contentMode is ContentMode.Live &&
                viewModel.playerConfiguration.isDvrEnabled &&
                getCurrentProgram().isDvrEnabled)
        liveStreamVideoPanel.showLiveButton(shouldShowLiveButton)
        updateWatchFromBeginningButton()
    }

    /**
     * Returns early when the fragment is detached, because the rest reads resources and the
     * current program.
     */
    private fun updateWatchFromBeginningButton() {
        if (!isAdded) return

        // Live and Dvr modes need DVR enabled in both the configuration and the current program,
        // Vod mode needs isVodEnabled, and any other mode hides the button.
        val isVod = when (viewModel.getCurrentContentMode()) {
            is ContentMode.Live,
            is ContentMode.Dvr,
                -> viewModel.playerConfiguration.isDvrEnabled && getCurrentProgram().isDvrEnabled

            is ContentMode.Vod -> viewModel.playerConfiguration.isVodEnabled

            else -> false
        }
        val context = context
        val deviceType = DeviceUtils.getType(context)
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // For example, a DVR-capable Live stream on a MOBILE device in portrait gives false;
        // rotating to landscape gives true through onConfigurationChanged. On a device that is not
        // MOBILE, orientation does not matter.
        val visible = isVod && (deviceType != DeviceType.MOBILE || isLandscape)
        liveStreamVideoPanel.setWatchFromBeginningButtonVisible(visible)
    }
}
