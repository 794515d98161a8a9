/*
 * Runs the live TV channel screen. It shows a player on top, then the current-program panel, day
 * tabs and a guide list, and it also has a landscape fullscreen mode with quality, aspect-ratio
 * and channel choosers. All input goes to TvDetailPresenter: taps, media-session keys, audio-focus
 * changes and player callbacks. The presenter drives the views back through the TvDetailView
 * methods below. The presenter is injected through the overridden inject, then handed to Moxy via
 * providePresenter. updateListHeightAndOffset keeps the preview area sized to the screen below the
 * video container, and the saved `behavior` lets fullscreen remove and later restore the
 * container's coordinator behavior.
 */
package gpm.tnt_premier.featureTvDetail.ui

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.button.MaterialButton
import gpm.tnt_premier.common.di.Url
import one.premier.uikit.DisplayMetricsUtils
import gpm.tnt_premier.featureBase.headphoneButtonsControl.MediaControllerDelegate
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureBase.ui.IPlayerHost
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.setSystemUiVisible
import gpm.tnt_premier.featureBase.ui.extensions.setTextOrHide
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.interfaces.OnBackPressedListener
import gpm.tnt_premier.featureBase.ui.view.behaviours.AppBarLayoutChildScrollBehavior
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingBrandView
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingSmallView
import gpm.tnt_premier.objects.tab.TabItem
import gpm.tnt_premier.featureBase.ui.view.tabs.TabLayoutFilled
import gpm.tnt_premier.featurePlayback.models.api.TvControlsApi
import gpm.tnt_premier.featurePlayback.models.api.VideoControlsApi
import gpm.tnt_premier.featurePlayback.models.playback.DrmInfo
import gpm.tnt_premier.featurePlayback.models.playback.Quality
import gpm.tnt_premier.featurePlayback.models.uiModel.AvailableAspectRatio
import gpm.tnt_premier.featurePlayback.models.uiModel.QualityViewData
import gpm.tnt_premier.featurePlayback.models.uiModel.VideoAspectRatioViewData
import gpm.tnt_premier.featurePlayback.ui.adapters.ChannelAdapter
import gpm.tnt_premier.featurePlayback.ui.adapters.QualityAdapter
import gpm.tnt_premier.featurePlayback.ui.adapters.RatioAdapter
import gpm.tnt_premier.featurePlayback.ui.view.PlaybackChooseView
import gpm.tnt_premier.featurePlayback.ui.view.TvControlsView
import gpm.tnt_premier.featurePlayback.ui.view.VideoView
import gpm.tnt_premier.featureTvDetail.R
import gpm.tnt_premier.featureTvDetail.models.CurrentProgramInfo
import gpm.tnt_premier.featureTvDetail.models.InitData
import gpm.tnt_premier.featureTvDetail.presenters.TvDetailPresenter
import gpm.tnt_premier.featureTvDetail.presenters.TvDetailView
import gpm.tnt_premier.featureTvDetail.ui.adapters.TvDetailAdapter
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.uikit.presentationlayer.handlers.DeviceOrientation
import gpm.tnt_premier.uikit.presentationlayer.handlers.Landscape
import gpm.tnt_premier.uikit.presentationlayer.handlers.LandscapeReverse
import gpm.tnt_premier.presentationlayer.handlers.orientation.OrientationHandler
import gpm.tnt_premier.uikit.presentationlayer.handlers.Portrait
import gpm.tnt_premier.uikit.presentationlayer.handlers.PortraitReverse
import javax.inject.Inject
import toothpick.config.Module

open class TvDetailFragment : BaseFragment(),
    TvDetailView,
    OnBackPressedListener,
    IPlayerHost {

    companion object {
        const val TAG = "TvDetailFragment"
        /**
         * Shared by all instances and used to log each requested orientation in
         * changeDeviceOrientation.
         */
        val logger: AbstractLog = Logger.createLogger(TAG)

        /**
         * The value is stored through argumentDelegate, so inject can read it when it binds
         * InitData.
         */
        fun newInstance(initData: InitData) = TvDetailFragment().apply { this.initData = initData }
    }

    /**
     * Read in inject and bound as the InitData instance for the presenter's scope.
     */
    var initData: InitData by argumentDelegate()
    /**
     * Bound in inject as the String qualified with Url.
     */
    private var url: String = ""

    /**
     * Created in onAttach from the host activity and made active in onStart. It is made inactive
     * in onPause and released in onDestroy. Its play and pause callbacks are wired in initUx, and
     * the play* methods keep its play state in step with the player.
     */
    private lateinit var mediaControllerDelegate: MediaControllerDelegate
    /**
     * Created in initUi only when a context is available. Because it is lateinit, initUx and
     * showLandscapeControls throw if they run before it is assigned.
     */
    private lateinit var controls: TvControlsView
    /**
     * Shared by the quality, aspect-ratio and channel choosers. Whichever show* method ran last
     * decides which adapter it displays.
     */
    private lateinit var playbackChooseView: PlaybackChooseView

    /**
     * Lazy because it needs requireContext(), so the first access must come after attach. It only
     * emits while enabled, and it is enabled between onResume and onPause.
     */
    val orientationHandler: OrientationHandler by lazy {
        OrientationHandler(requireContext())
    }

    /**
     * The adapter's retry action reloads the TV guide through the presenter.
     */
    private val tvDetailAdapter = TvDetailAdapter {
        presenter.onClickRetryTvGuide()
    }

    private val qualityAdapter: QualityAdapter = QualityAdapter {
        presenter.onSelectQuality(it)
    }

    private val ratioAdapter: RatioAdapter = RatioAdapter {
        presenter.onSelectRatio(it)
    }

    private val channelsAdapter: ChannelAdapter = ChannelAdapter {
        presenter.onChangeChannelItemClick(it)
    }

    /**
     * Hands super a module lambda of its own, which binds InitData to `initData` and the
     * Url-qualified String to `url`. This means initData must already be set when injection runs.
     */
    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        super.inject(target, scopesName, {
            it.bind(InitData::class.java).toInstance(initData)
            it.bind(String::class.java).withName(Url::class.java).toInstance(url)
        }, isShouldBeClosed)
    }

    /**
     * Carries both annotations: the DI container fills the field, and Moxy obtains the same
     * instance through providePresenter, then reassigns it via the binder's bind.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: TvDetailPresenter

    @ProvidePresenter
    fun providePresenter(): TvDetailPresenter {
        return presenter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast is non-null, so a missing lifecycle activity throws here.
        mediaControllerDelegate = MediaControllerDelegate(getLifecycleActivity() as Activity)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_tv_detail
    }

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        // The guide list uses a vertical LinearLayoutManager. setTvGuideListPosition relies on
        // this layout manager to scroll.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = tvDetailAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        (requireView().findViewById<ConstraintLayout>(R.id.videoContainer).layoutParams as? CoordinatorLayout.LayoutParams)?.behavior?.let {
            // Only an AppBarLayoutChildScrollBehavior is given the list and preview container as
            // the views that scroll with the app bar. Any other behavior is left untouched.
            if (it is AppBarLayoutChildScrollBehavior) {
                it.setViewForScroll(
                    listOf(
                        requireView().findViewById<ViewGroup>(R.id.recyclerView),
                        requireView().findViewById<ViewGroup>(R.id.previewContainer)
                    )
                )
            }
        }
        // Sizes the preview area for the first time, once layout has run.
        updateListHeightAndOffset()
        // Tied to viewLifecycleOwner, so orientation updates stop when the view is destroyed.
        orientationHandler.state().observe(viewLifecycleOwner, this::changeDeviceOrientation)
        // Saved so setSystemControlsVisible(true) can put back the behavior that fullscreen sets
        // to null. The cast is unchecked and throws if the container is not a CoordinatorLayout
        // child.
        behavior = (requireView().findViewById<ConstraintLayout>(R.id.videoContainer).layoutParams as CoordinatorLayout.LayoutParams).behavior

        context?.let {
            controls = TvControlsView(it)
            requireView().findViewById<VideoView>(R.id.videoView).setControls(controls)
            playbackChooseView = PlaybackChooseView(it)
            requireView().findViewById<VideoView>(R.id.videoView).setSettingsView(playbackChooseView)
            // isInMultiWindowMode exists only from API 24 (N). Older devices always report false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                getLifecycleActivity()?.let { activity ->
                    requireView().findViewById<VideoView>(R.id.videoView).orientationChange(
                        DisplayMetricsUtils.isPortrait(it), activity.isInMultiWindowMode
                    )
                }
            } else {
                requireView().findViewById<VideoView>(R.id.videoView).orientationChange(
                    DisplayMetricsUtils.isPortrait(it),
                    false
                )
            }
        }

        // Gives the presenter the starting orientation. Later changes arrive through
        // onConfigurationChanged.
        presenter.onOrientationChanged(DisplayMetricsUtils.isPortrait(requireContext()))
    }

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)
        // Each tab selection is passed on with its reselect flag, so the presenter can tell a
        // repeated tap from a real day change.
        requireView().findViewById<View>(R.id.daysItem).findViewById<TabLayoutFilled>(R.id.tabLayout).setOnTabSelectedListener { tabItem, _, isReselect ->
            presenter.onClickTvGuideDay(tabItem, isReselect)
        }

        // Retry on the current-program loader asks the presenter to reload only that panel.
        requireView().findViewById<View>(R.id.currentProgramItem)
            .findViewById<ProcessingSmallView>(R.id.processingView).onActionClick = {
                presenter.onClickRetryCurrentProgram()
            }
        // The watch button goes to the overridable authorization hook, not to the presenter.
        requireView().findViewById<MaterialButton>(R.id.btnWatch).setOnClickListener {
            onAuthorizationClicked()
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            presenter.onClickBack()
        }
        // The touch listener runs once per MotionEvent, so back is handled only on ACTION_UP.
        // Returning true consumes the whole gesture.
        requireView().findViewById<LinearLayout>(R.id.previewContainer).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) presenter.onClickBack()
            return@setOnTouchListener true
        }

        // Play and pause media buttons each request their own state, so a repeated key does not
        // flip it.
        mediaControllerDelegate.setOnPlayActionListener {
            presenter.onClickPlayPause(true)
        }
        mediaControllerDelegate.setOnPauseActionListener {
            presenter.onClickPlayPause(false)
        }

        // Player readiness is reported to the presenter, which decides when to start playback.
        requireView().findViewById<VideoView>(R.id.videoView).setOnPreparedListener {
            presenter.playerPrepared()
        }

        requireView().findViewById<VideoView>(R.id.videoView).setOnErrorRetryListener {
            presenter.onClickPlayerRetry()
        }

        requireView().findViewById<VideoView>(R.id.videoView).setOnErrorListener {
            presenter.onPlayError(it)
        }
        // Any video size change is treated as a finished quality switch. The width and height are
        // ignored.
        requireView().findViewById<VideoView>(R.id.videoView).setOnVideoSizeChangedListener { _, _ ->
            presenter.onChangeVideoQualityCompletion()
        }
        requireView().findViewById<VideoView>(R.id.videoView).setOutsideSettingsClickListener {
            presenter.onOutsideSettingsClick()
        }

        // The presenter's method reference handles the action button on the player's error or
        // processing view.
        requireView().findViewById<ProcessingBrandView>(R.id.vPlayerProcessing).setOnActionClick(
            presenter::onPlayerErrorActionClick
        )

        requireView().findViewById<VideoView>(R.id.videoView).setControlButtonListener(object :
            VideoControlsApi.VideoControlsButtonListener {
            override fun onBackClick() {
                presenter.onClickBack()
            }

            override fun onPlayPauseClick() {
                // Unlike the media keys, this button toggles. It asks for the opposite of the
                // player's current isPlaying state.
                presenter.onClickPlayPause(requireView().findViewById<VideoView>(R.id.videoView).isPlaying.not())
            }

            override fun onQualityClick() {
                // The presenter receives the qualities the player reports as available, together
                // with the quality in use, and builds the chooser from them.
                val availableQuality = requireView().findViewById<VideoView>(R.id.videoView).getMediaQuality()
                presenter.onClickQualityBtn(availableQuality, requireView().findViewById<VideoView>(R.id.videoView).getCurrentVideoQuality())
            }

            override fun onSettingsClick() {
                presenter.onClickSettingsBtn()
            }
        })
        requireView().findViewById<VideoView>(R.id.videoView).setVideoGestureListener(object: VideoControlsApi.VideoGestureListener {
            override fun onDoubleTap() {
                presenter.onDoubleTap()
            }
        })

        requireView().findViewById<VideoView>(R.id.videoView).setAudioFocusListener(object :
            VideoView.AudioFocusListener {
            override fun onFocusLoss(): Boolean {
                // Focus changes can arrive after the view is gone, hence the nullable lookup. Loss
                // only pauses and gain only plays, and both report the event as handled.
                view?.findViewById<VideoView>(R.id.videoView)?.let { videoView ->
                    if (videoView.isPlaying) presenter.onClickPlayPause(false)
                }
                return true
            }

            override fun onFocusGain(): Boolean {
                view?.findViewById<VideoView>(R.id.videoView)?.let { videoView ->
                    if (!videoView.isPlaying) presenter.onClickPlayPause(true)
                }
                return true
            }
        })
        // The TV controls only report button taps. Entering and leaving fullscreen and opening the
        // channel list are all decided by the presenter.
        controls.setTvControlsButtonListener(object : TvControlsApi.TvControlsButtonListener {
            override fun onClickBtnFullScreen() {
                presenter.onClickEnterFullScreen()
            }

            override fun onClickBtnExitFullScreen() {
                presenter.onClickExitFullScreen()
            }

            override fun onClickBtnChangeChannel() {
                presenter.onClickChangeChannelBtn()
            }

        })

    }

    /**
     * Portrait is read from newConfig, not from the display. Multi-window is split by API level in
     * the same way as in initUi.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        presenter.onOrientationChanged(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getLifecycleActivity()?.let { activity ->
                requireView().findViewById<VideoView>(R.id.videoView).orientationChange(
                    newConfig.orientation == Configuration.ORIENTATION_PORTRAIT, activity.isInMultiWindowMode
                )
            }
        } else {
            requireView().findViewById<VideoView>(R.id.videoView).orientationChange(
                newConfig.orientation == Configuration.ORIENTATION_PORTRAIT,
                false
            )
        }
    }

    /**
     * The system back button, toolbar navigation, a tap on the preview and the player's back
     * button all end in presenter.onClickBack.
     */
    override fun onBackPressed() {
        presenter.onClickBack()
    }

    override fun onStart() {
        super.onStart()
        // Media-session buttons are handled only between onStart and onPause.
        mediaControllerDelegate.setActive(true)
    }

    override fun onResume() {
        super.onResume()
        // Sensor-driven orientation changes are only applied while the screen is resumed.
        orientationHandler.setEnabled(true)
        // Both presenter checks run again on every resume, not just once.
        presenter.checkPaid()
        presenter.isItFromAdditional()
    }

    override fun onPause() {
        super.onPause()
        orientationHandler.setEnabled(false)
        mediaControllerDelegate.setActive(false)
    }

    /**
     * The player is released while the view still exists. Resetting to
     * UNSPECIFIED drops any orientation pinned by changeDeviceOrientation, so it does not outlive
     * this screen.
     */
    override fun onDestroyView() {
        requireView().findViewById<VideoView>(R.id.videoView).release()
        getLifecycleActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onDestroyView()
        // Cancels any pending heightListener that was posted to the container.
        requireView().findViewById<ConstraintLayout>(R.id.videoContainer).removeCallbacks(heightListener)
    }

    override fun onDestroy() {
        // The delegate is released in onDestroy, which outlives the view, to match its creation in
        // onAttach.
        mediaControllerDelegate.release()
        super.onDestroy()
    }

    override fun squeezeAppBar() {}

    override fun setQualityTitle(title: String) {
        requireView().findViewById<VideoView>(R.id.videoView).setVideoQualityTitle(title)
    }

    override fun setQuality(quality: Quality, title: String) {
        requireView().findViewById<VideoView>(R.id.videoView).setVideoQuality(quality, title)
    }

    /**
     * isShow means landscape: the controls receive the inverted value as their portrait flag.
     * Quality, back, title and channel buttons are shown only in landscape, and the settings
     * button is always hidden.
     */
    override fun showLandscapeControls(isShow: Boolean) {
        controls.orientationChanged(isShow.not())
        controls.setQualityBtnVisible(isShow)
        controls.setBackBtnVisible(isShow)
        controls.setTitleVisible(isShow)
        controls.setChangeChannelVisible(isShow)
        controls.setSettingsBtnVisible(false)
    }

    /**
     * The media-session play state follows isPrepared, so resuming an unprepared player reports
     * that it is not playing.
     */
    override fun resumePlay(isPrepared: Boolean) {
        requireView().findViewById<VideoView>(R.id.videoView).resume(isPrepared)
        mediaControllerDelegate.setPlay(isPrepared)
    }

    override fun pausePlay() {
        requireView().findViewById<VideoView>(R.id.videoView).pause()
        mediaControllerDelegate.setPlay(false)
    }

    /**
     * Suspend differs from pause in the player's own handling, but both report not playing to the
     * media session.
     */
    override fun suspendPlay() {
        requireView().findViewById<VideoView>(R.id.videoView).suspend()
        mediaControllerDelegate.setPlay(false)
    }

    override fun showControls(withAnimation: Boolean) {
        requireView().findViewById<VideoView>(R.id.videoView).showControls(withAnimation)
    }

    override fun hideControls(delayed: Boolean, withAnimation: Boolean) {
        requireView().findViewById<VideoView>(R.id.videoView).hideControls(delayed, withAnimation)
    }

    /**
     * Hides the settings panel and controls, releases the player and removes it from layout with
     * GONE.
     */
    override fun hideOldPlayer() {
        requireView().findViewById<VideoView>(R.id.videoView).hideSettingPanel()
        requireView().findViewById<VideoView>(R.id.videoView).hideControls()
        requireView().findViewById<VideoView>(R.id.videoView).release()
        requireView().findViewById<VideoView>(R.id.videoView).visibility = View.GONE
    }

    /**
     * Sets PlayReady DRM details (licence URL, custom data, cookie) and then the stream URI on the
     * player.
     */
    override fun initPlayer(playUrl: String, licenceUrl: String, customData: String, cookie: String) {
        requireView().findViewById<VideoView>(R.id.videoView).setDrmInfo(
            DrmInfo.DmpDrmInfo(
                "PlayReady",
                licenceUrl,
                customData,
                cookie,
            )
        )
        requireView().findViewById<VideoView>(R.id.videoView).setVideoUri(playUrl)
    }

    override fun startPlay() {
        requireView().findViewById<VideoView>(R.id.videoView).start()
        mediaControllerDelegate.setPlay(true)
    }

    override fun reset() {
        requireView().findViewById<VideoView>(R.id.videoView).reset()
    }

    override fun showWatchButton(isShow: Boolean) {
        requireView().findViewById<View>(R.id.btnWatch).show(isShow)
    }

    /**
     * Changing the button's visibility or text can change the container's height, so the preview
     * area is resized afterwards.
     */
    override fun showBtnPlaybackRestricted(isShow: Boolean, btnText: String) {
        requireView().findViewById<View>(R.id.btnWatch).show(isShow)
        requireView().findViewById<MaterialButton>(R.id.btnWatch).text = btnText
        updateListHeightAndOffset()
    }

    /**
     * The loader state is always applied. The program panel is filled only when a program is
     * present, and the subtitle hides itself when the description is empty. Otherwise the panel is
     * hidden using the two-argument show.
     */
    override fun showCurrentProgram(state: ProcessingState, program: CurrentProgramInfo?) {
        requireView().findViewById<View>(R.id.currentProgramItem).findViewById<ProcessingSmallView>(R.id.processingView).state = state
        if (program != null) {
            requireView().findViewById<View>(R.id.currentProgramItem).findViewById<LinearLayout>(R.id.panelProgram).show(true)
            requireView().findViewById<View>(R.id.currentProgramItem).findViewById<TextView>(R.id.tvTitle).text = program.title
            requireView().findViewById<View>(R.id.currentProgramItem).findViewById<TextView>(R.id.tvSubtitle).setTextOrHide(
                program.description
            )
        } else {
            requireView().findViewById<View>(R.id.currentProgramItem).findViewById<LinearLayout>(R.id.panelProgram).show(false, false)
        }
        updateListHeightAndOffset()
    }

    override fun showTvGuideItems(items: List<PostModel>) {
        // The list content is replaced as a whole with the given posts.
        tvDetailAdapter.replace(items)
    }

    /**
     * Replaces the tabs and the day header text, then resizes the preview area because the header
     * height may change.
     */
    override fun showTvGuideDays(days: List<TabItem>, selectedDay: String) {
        requireView().findViewById<View>(R.id.daysItem).findViewById<TabLayoutFilled>(R.id.tabLayout).setItems(days)
        requireView().findViewById<View>(R.id.daysItem).findViewById<TextView>(R.id.tvTitle).text = selectedDay
        updateListHeightAndOffset()
    }

    /**
     * Pins the activity to the requested orientation. It stays pinned until another request
     * arrives or onDestroyView resets it to UNSPECIFIED.
     */
    override fun changeDeviceOrientation(orientation: DeviceOrientation) {
        logger.message("changeDeviceOrientation($orientation)")
        getLifecycleActivity()?.requestedOrientation = when (orientation) {
            Landscape -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            LandscapeReverse -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            PortraitReverse -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
        }
    }

    /**
     * Toggles fullscreen: false hides the system UI, the app bar and the list. It removes the
     * scroll behavior, drops the aspect ratio and stretches both the player and vPlayerContainer
     * to the parent's bottom. true restores the saved behavior, sets the ratio from the string
     * resource and unsets the bottom constraint. The ConstraintSet is cloned from the current
     * layout, so only these constraints change.
     */
    override fun setSystemControlsVisible(isVisible: Boolean) {
        getLifecycleActivity()?.setSystemUiVisible(isVisible)
        requireView().findViewById<View>(R.id.appBar).show(isVisible)
        val set = ConstraintSet()
        set.clone(requireView().findViewById<ConstraintLayout>(R.id.videoContainer))
        if (isVisible.not()) {
            (requireView().findViewById<ConstraintLayout>(R.id.videoContainer).layoutParams as CoordinatorLayout.LayoutParams).behavior = null
            set.setDimensionRatio(R.id.videoView, null)
            set.connect(R.id.videoView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            set.setDimensionRatio(R.id.vPlayerContainer, null)
            set.connect(R.id.vPlayerContainer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            context?.let {
                // The touchable area is built from the navigation-bar height, status-bar height
                // and display height, and its bottom edge is Int.MAX_VALUE. Leaving fullscreen
                // clears it with null.
                requireView().findViewById<VideoView>(R.id.videoView).setScreenTouchableArea(
                    Rect(
                        DisplayMetricsUtils.getNavigationBarHeight(it),
                        DisplayMetricsUtils.getStatusBarHeight(it),
                        DisplayMetricsUtils.getDisplayHeight(it),
                        Int.MAX_VALUE
                    )
                )
            }
        } else {
            (requireView().findViewById<ConstraintLayout>(R.id.videoContainer).layoutParams as CoordinatorLayout.LayoutParams).behavior = behavior
            set.setDimensionRatio(R.id.videoView, getString(R.string.video_details_player_ratio))
            set.connect(R.id.videoView, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.BOTTOM)
            set.setDimensionRatio(R.id.vPlayerContainer, getString(R.string.video_details_player_ratio))
            set.connect(R.id.vPlayerContainer, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.BOTTOM)

            requireView().findViewById<VideoView>(R.id.videoView).setScreenTouchableArea(null)
        }
        set.applyTo(requireView().findViewById<ConstraintLayout>(R.id.videoContainer))

        requireView().findViewById<View>(R.id.recyclerView).show(isVisible)
    }

    /**
     * Puts the given guide item at the very top of the list, with a zero offset.
     */
    override fun setTvGuideListPosition(position: Int) {
        (requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    override fun closeActivity() {
        getLifecycleActivity()?.finish()
    }

    override fun setUmaPlayerState(state: ProcessingState.Error) {
        requireView().findViewById<ProcessingBrandView>(R.id.vPlayerProcessing).setState(state)
    }

    /**
     * Does nothing if there is no activity. Orientation comes from the activity's current
     * configuration, and multi-window is split by API level as elsewhere.
     */
    override fun setVideoAspectRatio(ratio: AvailableAspectRatio) {
        getLifecycleActivity()?.let { activity ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                requireView().findViewById<VideoView>(R.id.videoView).setAspectRatio(
                    ratio = ratio,
                    isPortraitOrientation = activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT,
                    isInMultiWindowMode = activity.isInMultiWindowMode
                )
            } else {
                requireView().findViewById<VideoView>(R.id.videoView).setAspectRatio(
                    ratio = ratio,
                    isPortraitOrientation = activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT,
                    isInMultiWindowMode = false
                )
            }
        }
    }

    override fun showPlayerError(isShow: Boolean, errorMessage: String) {
        requireView().findViewById<VideoView>(R.id.videoView).showError(isShow, errorMessage)
    }

    override fun setPlayerState(state: ProcessingState) {
        requireView().findViewById<ProcessingBrandView>(R.id.vPlayerProcessing).setState(state)
    }

    override fun showTitle(title: String) {
        requireView().findViewById<Toolbar>(R.id.toolbar).title = title
    }

    /**
     * The container height seen on the last heightListener run. It starts at -1, so the first run
     * always reposts once.
     */
    private var behaviorOffset = -1
    fun updateListHeightAndOffset() {
        // The pending run is removed before posting, so repeated calls do not queue duplicate
        // runs.
        requireView().findViewById<ConstraintLayout>(R.id.videoContainer).removeCallbacks(heightListener)
        requireView().findViewById<ConstraintLayout>(R.id.videoContainer).post(heightListener)
    }

    /**
     * Example: a display 2000 px tall with a 600 px container gives the preview 1400 px. On the
     * first pass 600 differs from -1, so the offset becomes 600 and the listener reposts. The
     * second pass sees 600 again and stops. A later call with no height change runs only once.
     */
    private val heightListener = Runnable {
        // Leaves quietly if the view is already gone, because posted runs can outlive it.
        val videoContainer = view?.findViewById<ConstraintLayout>(R.id.videoContainer) ?: return@Runnable
        view?.findViewById<View>(R.id.previewContainer)?.updateLayoutParams {
            height = DisplayMetricsUtils.getDisplayHeight(videoContainer.context) - videoContainer.measuredHeight
        }

        // repeat until the measured height of the video container settles
        if (behaviorOffset != videoContainer.measuredHeight) {
            behaviorOffset = videoContainer.measuredHeight
            videoContainer.post(heightListener)
        }
    }
    /**
     * Holds the container's original coordinator behavior, as read in initUi.
     */
    private var behavior: CoordinatorLayout.Behavior<View>? = null

    override fun toast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    override fun handlePlayerFullscreen(isFullscreen: Boolean) {
        // Fullscreen always asks for standard landscape. Leaving it asks for standard portrait,
        // never the reverse variants.
        changeDeviceOrientation(if (isFullscreen) Landscape else Portrait)
    }

    override fun isFullscreenLocked(): Boolean {
        // This host never locks fullscreen.
        return false
    }

    override fun showSettingsPanel(show: Boolean) {
        if (show) {
            requireView().findViewById<VideoView>(R.id.videoView).showSettingPanel()
        } else {
            requireView().findViewById<VideoView>(R.id.videoView).hideSettingPanel()
        }

    }

    /**
     * Each chooser swaps the shared chooser view's adapter, replaces its data without animation
     * and then sets the title.
     */
    override fun showAvailableQuality(string: String, qualities: List<QualityViewData>) {
        playbackChooseView.setAdapter(qualityAdapter)
        qualityAdapter.replaceNoAnim(qualities)
        playbackChooseView.setTitle(string)
    }

    override fun showAvailableVideoAspectRatio(
        string: String,
        viewData: List<VideoAspectRatioViewData>
    ) {
        playbackChooseView.setAdapter(ratioAdapter)
        ratioAdapter.replaceNoAnim(viewData)
        playbackChooseView.setTitle(string)
    }

    override fun showAvailableChannels(title: String, channelsViewData: List<PostModel>) {
        playbackChooseView.setAdapter(channelsAdapter)
        channelsAdapter.replaceNoAnim(channelsViewData)
        playbackChooseView.setTitle(title)
    }

    /**
     * Empty here. Both the watch button and authStart call it, so a subclass decides what
     * authorization does.
     */
    open fun onAuthorizationClicked() {}

    override fun authStart() {
        onAuthorizationClicked()
    }

    override fun showPlayLoader(isShow: Boolean, isAnimated: Boolean) {
        // Showing the loader allows the animation to be chosen. Hiding it always goes through
        // finishLoading.
        if(isShow) {
            requireView().findViewById<VideoView>(R.id.videoView).showLoading(isAnimated)
        } else {
            requireView().findViewById<VideoView>(R.id.videoView).finishLoading()
        }
    }
}
