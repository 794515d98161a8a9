/*
 * Shows one video's detail screen with an embedded player, built on Moxy. VideoDetailPresenter
 * drives it through the VideoDetailView methods, and user actions go back to the presenter through
 * click callbacks set in initUx. initUi finds the views, saves the content panel's coordinator
 * behaviour and attaches a SectionVideosFragment child. setPlayerFullScreen then switches between
 * a full-screen player and the normal layout by swapping that behaviour and rewriting the player's
 * constraints, and orientation and player fullscreen requests both pass through
 * changeDeviceOrientation. On later resumes the activity closes if the chosen profile is not the
 * main one.
 */
package gpm.tnt_premier.featureVideoDetail.main.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.appbar.AppBarLayout
import com.willy.ratingbar.ScaleRatingBar
import one.premier.uikit.DisplayMetricsUtils
import gpm.tnt_premier.featureBase.models.innerPlayback.InnerPlaybackEvent
import gpm.tnt_premier.featureBase.models.share.ShareModel
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureBase.ui.IPlayerHost
import gpm.tnt_premier.featureBase.ui.dialogs.InfoBottomDialogFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.replaceFragment
import gpm.tnt_premier.featureBase.ui.extensions.setSystemUiVisible
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.extensions.toast
import gpm.tnt_premier.featureBase.ui.extensions.coordinatorBehaviour
import gpm.tnt_premier.featureBase.ui.extensions.setTextOrHide
import gpm.tnt_premier.featureBase.ui.extensions.setRatingF
import gpm.tnt_premier.featureBase.ui.interfaces.InnerPlaybackListener
import gpm.tnt_premier.featureBase.ui.view.ActionButtonState
import gpm.tnt_premier.featureBase.ui.view.ActionButtonView
import gpm.tnt_premier.featureBase.ui.view.AppBarBehaviourController
import gpm.tnt_premier.featureBase.ui.view.ExpandableTextView
import gpm.tnt_premier.featureBase.ui.view.ScrollPostsNestedScrollView
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingBrandView
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView
import gpm.tnt_premier.featureDownloads.downloads.presentation.DownloadStateLightView
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel
import gpm.tnt_premier.featureVideoDetail.R
import gpm.tnt_premier.featureVideoDetail.main.models.VideoDetailModel
import gpm.tnt_premier.featureVideoDetail.main.models.VideoDetailParams
import gpm.tnt_premier.featureVideoDetail.main.presenters.VideoDetailPresenter
import gpm.tnt_premier.featureVideoDetail.main.presenters.VideoDetailView
import gpm.tnt_premier.featureVideoDetail.sectionVideos.interfaces.SectionVideosListener
import gpm.tnt_premier.featureVideoDetail.sectionVideos.models.SectionVideosParams
import gpm.tnt_premier.featureVideoDetail.sectionVideos.ui.SectionVideosFragment
import gpm.tnt_premier.featurelikes.models.LikesModel
import gpm.tnt_premier.featurelikes.ui.LikesActionButtonWrapper
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.uikit.presentationlayer.handlers.DeviceOrientation
import gpm.tnt_premier.uikit.presentationlayer.handlers.Landscape
import gpm.tnt_premier.uikit.presentationlayer.handlers.LandscapeReverse
import gpm.tnt_premier.uikit.presentationlayer.handlers.Portrait
import gpm.tnt_premier.uikit.presentationlayer.handlers.PortraitReverse
import javax.inject.Inject
import toothpick.config.Module

/**
 * Implements the info-dialog, inner-playback and section-videos listeners by forwarding each
 * callback unchanged to the presenter, and IPlayerHost by turning fullscreen requests into
 * orientation changes.
 */
open class VideoDetailFragmentFull : BaseFragment(), InfoBottomDialogFragment.InteractListener,
    InnerPlaybackListener, SectionVideosListener, VideoDetailView, IPlayerHost {

    @field:[InjectPresenter Inject]
    @get:ProvidePresenter
    lateinit var presenter: VideoDetailPresenter

    /**
     * Must be set before injection, as newInstance does, because inject binds this value as the
     * VideoDetailParams instance.
     */
    var params: VideoDetailParams by argumentDelegate()

    override val layout: Int
        get() = R.layout.fragment_video_detail_full

    /**
     * Created in initUi on the toolbar; setEmptyState turns its behaviour off while a processing
     * state is showing.
     */
    private var toolbarBehaviourController: AppBarBehaviourController? = null

    /**
     * The content panel's own coordinator behaviour, saved in initUi so setPlayerFullScreen can
     * put it back after removing it for fullscreen.
     */
    private var contentBehaviour: CoordinatorLayout.Behavior<View>? = null

    private var sectionVideosFragment: SectionVideosFragment? = null

    /**
     * Bound to the like button in initUi and refreshed from setLikesModel.
     */
    private val likesActionButtonWrapper = LikesActionButtonWrapper()

    // true until the first onResume, so the profile check is skipped on the initial start
    var first: Boolean = true

    override fun onStart() {
        // Every start matches fullscreen to the current orientation, landscape being fullscreen.
        // This needs the view, so it relies on the view already existing at onStart.
        super.onStart()
        setPlayerFullScreen(!DisplayMetricsUtils.isPortrait(requireContext()))
    }

    override fun onResume() {
        super.onResume()
        // On any resume after the first, if the credential holder no longer reports the main
        // profile as chosen, the whole activity closes.
        if (!first && !presenter.credentialHolder.isChosenMainProfile) {
            lifecycleActivity?.finish()
        }
        first = false
    }

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)

        //Scroll behaviour
        toolbarBehaviourController = AppBarBehaviourController(requireView().findViewById<View>(R.id.toolbar))

        //SectionVideos
        val vSectionVideosContainer = R.id.vSectionVideosContainer
        // Reuses a section-videos fragment already in the container, as after recreation, and
        // creates and places a new one only when none exists, so no second copy is added.
        sectionVideosFragment = childFragmentManager.findFragmentById(vSectionVideosContainer) as? SectionVideosFragment
            ?: SectionVideosFragment.newInstance().also {
                replaceFragment(vSectionVideosContainer, it)
            }

        //Content panel behaviour
        contentBehaviour = requireView().findViewById<View>(R.id.vContentPanel).coordinatorBehaviour

        //Description toggle
        requireView().findViewById<ExpandableTextView>(R.id.vDescription)
            .bindControl(requireView().findViewById<TextView>(R.id.tvDescriptionToggle))

        // Like
        likesActionButtonWrapper.setActionButton(requireView().findViewById<ActionButtonView>(R.id.abLike))
    }

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        // Error actions of the page-wide processing view and of the player's processing view go to
        // separate presenter handlers.
        requireView().findViewById<ProcessingLargeView>(R.id.vProcessing).onActionClick = presenter::onErrorActionClick
        requireView().findViewById<ProcessingBrandView>(R.id.vPlayerProcessing).onActionClick = presenter::onPlayerErrorActionClick

        requireView().findViewById<ActionButtonView>(R.id.abDownload).onClick = presenter::onDownloadClick
        requireView().findViewById<ActionButtonView>(R.id.abNotification).onClick = presenter::onNotificationClick
        requireView().findViewById<ActionButtonView>(R.id.abShare).onClick = presenter::onShareClick
        requireView().findViewById<ActionButtonView>(R.id.abLike).onClick = presenter::onLikeClick

        // Only expansion is reported to the presenter; collapsing the description calls nothing.
        requireView().findViewById<ExpandableTextView>(R.id.vDescription)
            .addOnExpandListener(object : at.blogc.android.views.ExpandableTextView.SimpleOnExpandListener() {
                override fun onExpand(view: at.blogc.android.views.ExpandableTextView) {
                    presenter.onDescriptionExpand()
                }
            })

        // Reports the orientation at setup so the presenter starts from the current layout mode.
        presenter.onOrientationChange(DisplayMetricsUtils.isPortrait(requireContext()))
    }

    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        // The caller's module provider is replaced by one that binds this fragment's params, so
        // injected classes asking for VideoDetailParams receive them; target, scopes and the close
        // check pass through unchanged.
        super.inject(target, scopesName, {
            it.bind(VideoDetailParams::class.java).toInstance(params)
        }, isShouldBeClosed)
    }

    /**
     * Maps each of the four orientations to the matching ActivityInfo constant and requests it
     * from the activity; with no activity attached nothing is requested, but the layout mode still
     * changes.
     */
    override fun changeDeviceOrientation(value: DeviceOrientation) {
        logger.message("changeDeviceOrientation($value)")
        lifecycleActivity?.apply {
            requestedOrientation = when (value) {
                Portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                PortraitReverse -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                Landscape -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                LandscapeReverse -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            }
        }
        // An orientation whose isVertical is false switches to fullscreen, a vertical one back to
        // the normal layout.
        setPlayerFullScreen(!value.isVertical)
    }

    override fun handlePlayerFullscreen(inFullscreen: Boolean) {
        // The player's fullscreen request forces landscape, and its exit request forces portrait,
        // which then applies fullscreen through changeDeviceOrientation.
        changeDeviceOrientation(if (inFullscreen) Landscape else Portrait)
    }

    override fun onClickNegativeInfoDialog(tag: String, transitData: Any?) {
        presenter.onClickNegativeInfoDialog(tag, transitData)
    }

    override fun onClickPositiveInfoDialog(tag: String, transitData: Any?) {
        presenter.onClickPositiveInfoDialog(tag, transitData)
    }

    /**
     * Returns the detail panel to its top and reopens a collapsed app bar so the header is visible
     * again.
     */
    override fun scrollToTop() {
        requireView().findViewById<ScrollPostsNestedScrollView>(R.id.vDetailPanel).smoothScrollTo(0, 0)
        requireView().findViewById<AppBarLayout>(R.id.appBar).setExpanded(true)
    }

    override fun squeezeAppBar() {
        requireView().findViewById<AppBarLayout>(R.id.appBar).setExpanded(false)
    }

    override fun setLikesModel(model: LikesModel) {
        likesActionButtonWrapper.update(model)
    }

    override fun setLikesVisible(isVisible: Boolean) {
        requireView().findViewById<View>(R.id.abLike).show(isVisible)
    }

    override fun setNotifyActionState(state: ActionButtonState) {
        requireView().findViewById<ActionButtonView>(R.id.abNotification).setState(state)
    }

    /**
     * Fullscreen hides the system UI, the app bar and the detail panel; leaving it shows all three
     * again.
     */
    override fun setPlayerFullScreen(isFullScreen: Boolean) {
        lifecycleActivity?.setSystemUiVisible(!isFullScreen)

        requireView().findViewById<View>(R.id.appBar).show(!isFullScreen)

        // Without the behaviour the content panel stops following app bar scrolling while full
        // screen; the saved one is restored on exit.
        requireView().findViewById<View>(R.id.vContentPanel).coordinatorBehaviour =
            if (isFullScreen.not()) contentBehaviour else null

        requireView().findViewById<ConstraintLayout>(R.id.vContentPanel).run {
            // Cloning the current constraints first keeps every other constraint in the panel as
            // it is, so only the player's ratio and bottom change.
            ConstraintSet()
                .also { it.clone(this) }
                .apply {
                    // Fullscreen drops the aspect ratio and pins the player's bottom to the parent
                    // so it fills the panel; the normal mode restores the ratio from a string
                    // resource and points the bottom at UNSET instead of the parent, leaving
                    // height to the ratio.
                    if (isFullScreen) {
                        val vPlayerContainer = R.id.vPlayerContainer
                        setDimensionRatio(vPlayerContainer, null)
                        connect(vPlayerContainer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    } else {
                        val vPlayerContainer = R.id.vPlayerContainer
                        setDimensionRatio(
                            vPlayerContainer,
                            getString(R.string.video_details_player_ratio)
                        )
                        connect(vPlayerContainer, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.BOTTOM)
                    }
                }.applyTo(this)
        }
        requireView().findViewById<View>(R.id.vDetailPanel).show(!isFullScreen)
    }

    override fun setPlayerState(state: ProcessingState) {
        requireView().findViewById<ProcessingBrandView>(R.id.vPlayerProcessing).setState(state)
    }

    override fun setEmptyState(state: ProcessingState) {
        requireView().findViewById<ProcessingLargeView>(R.id.vProcessing).state = state

        // Any state other than None counts as showing: the toolbar behaviour is turned off and the
        // content panel hidden, and None reverses both.
        val processingShowing = requireView().findViewById<ProcessingLargeView>(R.id.vProcessing).state != ProcessingState.None
        toolbarBehaviourController?.setBehaviourEnabled(!processingShowing)
        requireView().findViewById<View>(R.id.vContentPanel).show(processingShowing.not())
    }

    override fun setSectionVideos(params: SectionVideosParams) {
        sectionVideosFragment?.update(params)
    }

    override fun setShareModel(model: ShareModel?) {
        // A null model hides the share button; otherwise its title and icon are filled from the
        // model before it is shown.
        if (model != null) {
            requireView().findViewById<ActionButtonView>(R.id.abShare).title = model.text
            requireView().findViewById<ActionButtonView>(R.id.abShare).setIconRes(model.iconRes)
            requireView().findViewById<View>(R.id.abShare).show(true)
        } else {
            requireView().findViewById<View>(R.id.abShare).show(false)
        }
    }

    override fun showError(message: String) {
        toast(message)
    }

    override fun isFullscreenLocked() = true

    override fun showVideoDetails(model: VideoDetailModel) {
        requireView().findViewById<AppCompatTextView>(R.id.tvVideoTitle).text = model.videoTitle
        requireView().findViewById<AppCompatTextView>(R.id.tvFilmTitle).text = model.filmTitle
        requireView().findViewById<TextView>(R.id.tvSubtitle).setTextOrHide(model.subtitle)
        requireView().findViewById<ScaleRatingBar>(R.id.rbAverage).setRatingF(model.rating)
        requireView().findViewById<ExpandableTextView>(R.id.vDescription).setTextOrHide(model.description)
    }

    override fun setDownloadState(state: DownloadStateModel) {
        // Unlike the other setters these use view?, so a call arriving without a view does
        // nothing; the download button is hidden only when the control state is Hidden.
        view?.findViewById<DownloadStateLightView>(R.id.vDownloadState)?.setState(state)
        view?.findViewById<ActionButtonView>(R.id.abDownload)?.title = state.actionText
        view?.findViewById<ActionButtonView>(R.id.abDownload)?.setTitleColor(state.actionTextColor)
        view?.findViewById<ActionButtonView>(R.id.abDownload)?.show(state.controlState != DownloadStateModel.ControlState.Hidden)
    }

    override fun onVideoClick(episode: Int, videoId: String) {
        presenter.onSectionVideoClick(episode, videoId)
    }

    override fun onInnerPlaybackEvent(event: InnerPlaybackEvent) {
        presenter.onInnerPlaybackEvent(event)
    }

    override fun startAuth(startFun: (() -> Unit)?) {
        onAuthorizationClicked(startFun)
    }

    /**
     * Does nothing in this class; subclasses override it to start authorization and receive
     * startFun unchanged from startAuth.
     */
    open fun onAuthorizationClicked(startFun: (() -> Unit)?) {}

    override fun finish() {
        lifecycleActivity?.finish()
    }

    companion object {
        const val TAG = "VideoDetailFragmentFull"

        /**
         * Shared by every instance; changeDeviceOrientation logs each requested orientation
         * through it.
         */
        val logger: AbstractLog = Logger.createLogger(TAG)

        /**
         * Setting params here, before the fragment is attached, gives inject the value it later
         * binds.
         */
        fun newInstance(params: VideoDetailParams): VideoDetailFragmentFull = VideoDetailFragmentFull().also {
            it.params = params
        }
    }

}
