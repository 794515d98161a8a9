/*
 * Runs the video detail screen as the passive view of VideoDetailPresenter. The presenter pushes
 * state in through the VideoDetailView setters, and initUx sends every click back to it.
 * Orientation drives the layout: changeDeviceOrientation sets the activity's requested orientation
 * and then calls setPlayerFullScreen, which hides or restores the system UI, app bar and detail
 * panel and reshapes the player container. initUi must run before any fullscreen switch, because
 * it saves the content panel behaviour that leaving fullscreen puts back. The OrientationHandler
 * is enabled only between onResume and onPause.
 */
package gpm.tnt_premier.featureVideoDetail.main.ui

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.UNSET
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.appbar.AppBarLayout
import com.willy.ratingbar.ScaleRatingBar
import gpm.tnt_premier.featureBase.models.innerPlayback.InnerPlaybackEvent
import gpm.tnt_premier.featureBase.models.share.ShareModel
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureBase.ui.IPlayerHost
import gpm.tnt_premier.featureBase.ui.dialogs.InfoBottomDialogFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.replaceFragment
import gpm.tnt_premier.featureBase.ui.extensions.toast
import gpm.tnt_premier.featureBase.ui.extensions.setSystemUiVisible
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.extensions.setTextOrHide
import gpm.tnt_premier.featureBase.ui.extensions.setRatingF
import gpm.tnt_premier.featureBase.ui.extensions.getCoordinatorBehaviour
import gpm.tnt_premier.featureBase.ui.extensions.setCoordinatorBehaviour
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
import gpm.tnt_premier.presentationlayer.handlers.orientation.OrientationHandler
import gpm.tnt_premier.uikit.presentationlayer.handlers.Portrait
import gpm.tnt_premier.uikit.presentationlayer.handlers.PortraitReverse
import toothpick.config.Module
import javax.inject.Inject

open class VideoDetailFragment : BaseFragment(), InfoBottomDialogFragment.InteractListener, InnerPlaybackListener, SectionVideosListener, VideoDetailView, IPlayerHost {
    @InjectPresenter
    @Inject
    @get:ProvidePresenter
    lateinit var presenter: VideoDetailPresenter

    override val layout get() = R.layout.fragment_video_detail

    /**
     * Set by newInstance before the fragment is used, and read by inject and initUi, so it must be
     * present before injection.
     */
    var params by argumentDelegate<VideoDetailParams>()

    private val likesActionButtonWrapper = LikesActionButtonWrapper()

    /**
     * Stays null until initUi runs, so setSectionVideos does nothing before then.
     */
    private var sectionVideosFragment: SectionVideosFragment? = null

    /**
     * Null until initUi runs, so setEmptyState skips the toolbar update if it is called earlier.
     */
    private var toolbarBehaviourController: AppBarBehaviourController? = null

    private var contentBehaviour: CoordinatorLayout.Behavior<View>? = null

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    val orientationHandler by lazy { OrientationHandler(requireContext()) }

    /**
     * Lets onResume skip the profile check on the first resume and apply it only when the user
     * returns to the screen.
     */
    var first = true

    /**
     * Binds this fragment's VideoDetailParams into the injection scope, so the presenter can
     * receive the screen parameters as a dependency.
     */
    override fun <V> inject(target: V, scopesName: List<String>, moduleProvider: (Module) -> Unit, isShouldBeClosed: (String) -> Boolean) = super.inject(target, scopesName, {
        it.bind(VideoDetailParams::class.java).toInstance(params)
    }, isShouldBeClosed)

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        // Kept so setPlayerFullScreen can put this behaviour back after it was removed for
        // fullscreen. Read before the fullscreen switch below, which removes it.
        contentBehaviour = requireView().findViewById<View>(R.id.vContentPanel).getCoordinatorBehaviour()
        // Requesting Landscape also goes through setPlayerFullScreen(true), because Landscape is
        // not vertical, so the screen opens in fullscreen.
        if (params.fullscreen) {
            changeDeviceOrientation(Landscape)
        }
        // Only the toolbar is handed to the controller, and setEmptyState turns its behaviour off
        // while a processing state is shown.
        val collapsedByDefault = arrayOf<View>(requireView().findViewById(R.id.toolbar))
        toolbarBehaviourController = AppBarBehaviourController(*collapsedByDefault)

        // After recreation the child fragment manager already holds the section fragment, so it is
        // reused rather than a second one being added.
        sectionVideosFragment = childFragmentManager.findFragmentById(R.id.vSectionVideosContainer) as? SectionVideosFragment
            ?: SectionVideosFragment.newInstance().also {
                replaceFragment(R.id.vSectionVideosContainer, it)
            }

        requireView().findViewById<ExpandableTextView>(R.id.vDescription).bindControl(requireView().findViewById(R.id.tvDescriptionToggle))

        // view?. passes null when there is no view, so the wrapper then gets no button.
        likesActionButtonWrapper.setActionButton(view?.findViewById(R.id.abLike))

        // Observing with viewLifecycleOwner stops orientation updates once the view is destroyed.
        orientationHandler.state().observe(viewLifecycleOwner, ::changeDeviceOrientation)
    }

    /**
     * Does nothing by default; startAuth routes here so that subclasses can run their own
     * authorization flow.
     */
    open fun onAuthorizationClicked(startAuthFunction: (() -> Unit)?) {}

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { requireActivity().onBackPressed() }
        requireView().findViewById<ProcessingLargeView>(R.id.vProcessing).onActionClick = presenter::onErrorActionClick
        requireView().findViewById<ProcessingBrandView>(R.id.vPlayerProcessing).setOnActionClick(presenter::onPlayerErrorActionClick)
        requireView().findViewById<ActionButtonView>(R.id.abDownload).setOnClick(presenter::onDownloadClick)
        requireView().findViewById<ActionButtonView>(R.id.abNotification).setOnClick(presenter::onNotificationClick)
        requireView().findViewById<ActionButtonView>(R.id.abShare).setOnClick(presenter::onShareClick)
        requireView().findViewById<ActionButtonView>(R.id.abLike).setOnClick(presenter::onLikeClick)
        // The library listener type is fully qualified because the imported ExpandableTextView
        // name refers to the project's view class.
        requireView().findViewById<ExpandableTextView>(R.id.vDescription).addOnExpandListener(object : at.blogc.android.views.ExpandableTextView.SimpleOnExpandListener() {
            override fun onExpand(view: at.blogc.android.views.ExpandableTextView) {
                presenter.onDescriptionExpand()
            }
        })
    }

    /**
     * Closes the whole host activity, not only this fragment.
     */
    override fun finish() {
        activity?.finish()
    }

    override fun showError(message: String) {
        toast(message)
    }

    override fun showVideoDetails(model: VideoDetailModel) {
        requireView().findViewById<AppCompatTextView>(R.id.tvVideoTitle).text = model.videoTitle
        requireView().findViewById<AppCompatTextView>(R.id.tvFilmTitle).text = model.filmTitle
        requireView().findViewById<TextView>(R.id.tvSubtitle).setTextOrHide(model.subtitle)
        requireView().findViewById<ScaleRatingBar>(R.id.rbAverage).setRatingF(model.rating)
        requireView().findViewById<ExpandableTextView>(R.id.vDescription).setTextOrHide(model.description)
    }

    /**
     * A fullscreen request from the player becomes an orientation change, and that change then
     * switches the layout.
     */
    override fun handlePlayerFullscreen(inFullscreen: Boolean) {
        changeDeviceOrientation(if (inFullscreen) Landscape else Portrait)
    }

    /**
     * Always false, so the player never treats fullscreen as locked.
     */
    override fun isFullscreenLocked(): Boolean = false

    override fun setPlayerFullScreen(isFullScreen: Boolean) {
        activity?.setSystemUiVisible(!isFullScreen)
        requireView().findViewById<View>(R.id.appBar).show(!isFullScreen)

        // Cloning the current constraints means applyTo changes only the player container's ratio
        // and bottom anchor.
        val constraintSet = ConstraintSet()
        constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.vContentPanel))
        // In fullscreen the ratio is removed and the bottom is pinned to the parent, so the player
        // fills the panel. The coordinator behaviour is also removed so the panel is no longer
        // laid out against the app bar.
        if (isFullScreen) {
            requireView().findViewById<View>(R.id.vContentPanel).setCoordinatorBehaviour(null)
            constraintSet.setDimensionRatio(R.id.vPlayerContainer, null)
            constraintSet.connect(R.id.vPlayerContainer, BOTTOM, PARENT_ID, BOTTOM)
        } else {
            requireView().findViewById<View>(R.id.vContentPanel).setCoordinatorBehaviour(contentBehaviour)
            constraintSet.setDimensionRatio(R.id.vPlayerContainer, getString(R.string.video_details_player_ratio))
            constraintSet.connect(R.id.vPlayerContainer, BOTTOM, UNSET, BOTTOM)
        }
        constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.vContentPanel))

        requireView().findViewById<View>(R.id.vDetailPanel).show(!isFullScreen)
    }

    override fun setPlayerState(state: ProcessingState) {
        requireView().findViewById<ProcessingBrandView>(R.id.vPlayerProcessing).state = state
    }

    /**
     * Scrolls the detail panel to its top and also expands the app bar, so the whole header is
     * visible again.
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

    override fun setSectionVideos(params: SectionVideosParams) {
        sectionVideosFragment?.update(params)
    }

    /**
     * A null model hides the share button, while a model fills in its title and icon and shows it.
     */
    override fun setShareModel(model: ShareModel?) {
        if (model != null) {
            requireView().findViewById<ActionButtonView>(R.id.abShare).setTitle(model.text)
            requireView().findViewById<ActionButtonView>(R.id.abShare).setIconRes(model.iconRes)
            requireView().findViewById<View>(R.id.abShare).show(true)
        } else {
            requireView().findViewById<View>(R.id.abShare).show(false)
        }
    }

    /**
     * Content is shown and the toolbar behaviour enabled only when the processing view's state is
     * None. For example, any loading or error state hides vContentPanel and turns off the
     * collapsing toolbar until the presenter sets None.
     */
    override fun setEmptyState(state: ProcessingState) {
        requireView().findViewById<ProcessingLargeView>(R.id.vProcessing).state = state
        val hasProcessing = requireView().findViewById<ProcessingLargeView>(R.id.vProcessing).state != ProcessingState.None
        toolbarBehaviourController?.setBehaviourEnabled(!hasProcessing)
        requireView().findViewById<View>(R.id.vContentPanel).show(!hasProcessing)
    }

    /**
     * Uses view?. instead of requireView, so a download update that arrives without a view is
     * ignored rather than throwing.
     */
    override fun setDownloadState(state: DownloadStateModel) {
        view?.findViewById<DownloadStateLightView>(R.id.vDownloadState)?.setState(state)
        view?.findViewById<ActionButtonView>(R.id.abDownload)?.setTitle(state.actionText)
        view?.findViewById<ActionButtonView>(R.id.abDownload)?.setTitleColor(state.actionTextColor)
        // The download button is hidden only for ControlState.Hidden and shown for every other
        // control state.
        view?.findViewById<ActionButtonView>(R.id.abDownload)?.show(state.controlState != DownloadStateModel.ControlState.Hidden)
    }

    override fun setLikesVisible(isVisible: Boolean) {
        requireView().findViewById<View>(R.id.abLike).show(isVisible)
    }

    override fun setNotifyActionState(state: ActionButtonState) {
        requireView().findViewById<ActionButtonView>(R.id.abNotification).setState(state)
    }

    /**
     * The handler is enabled first. On every resume after the first, the activity is closed if the
     * presenter's credential holder reports that the main profile is not chosen.
     */
    override fun onResume() {
        super.onResume()
        orientationHandler.setEnabled(true)
        if (!first && !presenter.credentialHolder.isChosenMainProfile) {
            activity?.finish()
        }
        first = false
    }

    override fun onPause() {
        super.onPause()
        orientationHandler.setEnabled(false)
    }

    /**
     * Maps each of the four orientations to the matching activity constant, and any non-vertical
     * value turns fullscreen on. For example, LandscapeReverse requests
     * SCREEN_ORIENTATION_REVERSE_LANDSCAPE and calls setPlayerFullScreen(true), which hides the
     * system UI, the app bar and the detail panel.
     */
    override fun changeDeviceOrientation(value: DeviceOrientation) {
        logger.message("changeDeviceOrientation($value)")
        activity?.requestedOrientation = when (value) {
            Portrait -> SCREEN_ORIENTATION_PORTRAIT
            PortraitReverse -> SCREEN_ORIENTATION_REVERSE_PORTRAIT
            Landscape -> SCREEN_ORIENTATION_LANDSCAPE
            LandscapeReverse -> SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        }
        setPlayerFullScreen(!value.isVertical)
    }

    /**
     * Forwards a section video click with its episode number and video id to the presenter.
     */
    override fun onVideoClick(episode: Int, videoId: String) {
        presenter.onSectionVideoClick(episode, videoId)
    }

    override fun startAuth(startAuthFunction: (() -> Unit)?) {
        onAuthorizationClicked(startAuthFunction)
    }

    override fun onInnerPlaybackEvent(event: InnerPlaybackEvent) {
        presenter.onInnerPlaybackEvent(event)
    }

    /**
     * Both info dialog callbacks pass the dialog tag and its transit data to the presenter
     * unchanged.
     */
    override fun onClickNegativeInfoDialog(tag: String, transitData: Any?) {
        presenter.onClickNegativeInfoDialog(tag, transitData)
    }

    override fun onClickPositiveInfoDialog(tag: String, transitData: Any?) {
        presenter.onClickPositiveInfoDialog(tag, transitData)
    }

    companion object {
        val logger: AbstractLog = Logger.createLogger(TAG)
        const val TAG = "VideoDetailFragment"

        /**
         * Assigns params straight after construction, so they are in place before the fragment's
         * injection reads them.
         */
        fun newInstance(params: VideoDetailParams): VideoDetailFragment {
            val fragment = VideoDetailFragment()
            fragment.params = params
            return fragment
        }
    }
}
