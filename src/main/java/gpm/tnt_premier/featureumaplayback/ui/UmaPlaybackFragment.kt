/*
 * Hosts the UMA player inside a fragment and serves as the Moxy view for UmaPlaybackPresenter.
 * Injection binds the playback params stored in the fragment arguments. initPlayer, a
 * UmaPlaybackView callback, builds the player config, attaches the player fragment as a child and
 * loads the video. Connectivity changes, player events and lifecycle pauses are passed to the
 * presenter or the player. Fullscreen requests and back presses go to an IPlayerHost, looked up
 * first on the parent fragment and then on the activity.
 */
package gpm.tnt_premier.featureUmaPlayback.ui

import android.content.res.Configuration
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.common.util.NetInterruptListener
import gpm.tnt_premier.featureBase.models.innerPlayback.InnerPlaybackEvent
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureBase.ui.IPlayerHost
import gpm.tnt_premier.featureBase.ui.interfaces.InnerPlaybackListener
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView
import gpm.tnt_premier.featureUmaPlayback.R
import gpm.tnt_premier.featureUmaPlayback.handlers.InternetChecker
import gpm.tnt_premier.featureUmaPlayback.handlers.connectivity.ConnectivityStates
import gpm.tnt_premier.featureUmaPlayback.models.UmaPlaybackParams
import gpm.tnt_premier.featureUmaPlayback.models.UmaPlayerConfig
import gpm.tnt_premier.featureUmaPlayback.presenters.UmaPlaybackPresenter
import gpm.tnt_premier.featureUmaPlayback.presenters.UmaPlaybackView
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.account.Profile

import javax.inject.Inject

import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventListener
import tech.galvatix.player.pub.view.IMobileUmaPlayer
import tech.galvatix.player.pub.view.UmaPlayerFragment

import toothpick.config.Module

class UmaPlaybackFragment : BaseFragment(), UmaPlaybackView {

    companion object {
        const val TAG = "UmaPlaybackFragment"
        val logger = Logger.createLogger(
            TAG,
        )
        var netInterruptListener: NetInterruptListener? = null

        fun newInstance(
            params: UmaPlaybackParams,
            netInterruptListener: NetInterruptListener?,
        ): UmaPlaybackFragment {
            val fragment = UmaPlaybackFragment()
            val bundle = Bundle()
            // The key "extraParams" must match the one moduleProvider reads during injection.
            bundle.putSerializable("extraParams", params)
            // Held on this instance rather than the bundle, so a fragment recreated from arguments
            // has no listener.
            fragment.interruptListener = netInterruptListener
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onPause and cleared in onResume. play() checks it, so a play request from the
     * presenter is ignored while the fragment is paused.
     */
    var activityPaused: Boolean = false

    /**
     * Set only by newInstance, and passed along with every presenter call that handles
     * connectivity or player errors.
     */
    private var interruptListener: NetInterruptListener? = null

    /**
     * Filled by Toothpick injection and also exposed to Moxy through the generated binder, so Moxy
     * reuses the injected instance rather than creating its own.
     */
    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: UmaPlaybackPresenter

    override fun getLayout(): Int {
        return R.layout.fragment_uma_playback
    }

    /**
     * Assigned only in initPlayer, so lifecycle and connectivity callbacks check isInitialized
     * before touching it.
     */
    lateinit var umaPlayer: IMobileUmaPlayer

    override fun handleBackPress(): Boolean {
        // In landscape with fullscreen not locked, back collapses the player and consumes the
        // press. In every other case the base handling runs.
        val iPlayerHost = parentFragment as? IPlayerHost ?: (lifecycleActivity as? IPlayerHost)

        return if (isInLandscape() && iPlayerHost?.isFullscreenLocked() != true) {
            iPlayerHost?.handlePlayerFullscreen(expand = false)
            true
        } else {
            super.handleBackPress()
        }
    }

    // true makes the player container invisible
    override fun hidePlayer(visible: Boolean) {
        view!!.findViewById<FrameLayout>(R.id.umaPlayerContainer).isInvisible = visible
    }

    override fun initPlayer(params: UmaPlaybackParams, headers: Map<String, String>, currentProfile: Profile?) {
        // When the host locks fullscreen, the player is built without fullscreen support and no
        // fullscreen callback is registered.
        val builder = UmaPlayerConfig.builder(headers)

        val iPlayerHost = parentFragment as? IPlayerHost ?: (lifecycleActivity as? IPlayerHost)
        if (iPlayerHost?.isFullscreenLocked() == true) {
            builder.setHasFullscreen(false)
        } else {
            builder.setHasFullscreen(true)
            builder.setFullscreenRequire { isFullscreen: Boolean, duration: Int, callback: Function1<Boolean, Unit> ->
                processFullscreenEvent(isFullscreen, duration, callback)
            }
        }

        // The main profile passes an empty id and any other profile passes its own id. When there
        // is no profile, the id is null and no profile is set on the builder.
        val profileId = if (currentProfile?.isMain == true) {
            ""
        } else {
            currentProfile?.id
        }
        profileId?.let {
            builder.setProfile(tech.galvatix.player.pub.model.Profile(it))
        }

        logger.message(headers.keys.toString())

        umaPlayer = UmaPlayerFragment.newInstance(
            config = builder.build(),
            listeners = listOf(ParentNotifyComponent()),
        )

        // commitNow runs the transaction synchronously, so the player fragment is attached before
        // load is called on its controller below.
        childFragmentManager.beginTransaction()
            .replace(R.id.umaPlayerContainer, (umaPlayer as Fragment))
            .commitNow()

        val videoId = UmaInputContent(params.videoId)
        // Only an explicit zero becomes null. For example, timeMs 0 gives null, timeMs 5000 gives
        // 5000, and null stays null.
        val startPlaybackPosition = if ((params.timeMs == null) || (params.timeMs != 0L)) {
            params.timeMs
        } else {
            null
        }

        umaPlayer.playerController.load(videoId, startPlaybackPosition)

        (internetChecker.state().value)?.let {
            // Pushes the connectivity state once the player exists, because the observer in initUx
            // ignores changes that arrive before then.
            presenter.updateInternetState(it, umaPlayer, interruptListener)
        }
    }

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)

        view!!.findViewById<ProcessingLargeView>(R.id.processingView).setOnActionClick {
            presenter.onClickRetry()
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        internetChecker.state().observe(viewLifecycleOwner, Observer<ConnectivityStates> { state ->
            if (this::umaPlayer.isInitialized) {
                presenter.updateInternetState(state, umaPlayer, interruptListener)
            }
        })
    }

    /**
     * Reads the arguments at injection time. A fragment not created through newInstance has no
     * "extraParams" entry, so requireArguments or the cast throws.
     */
    private val moduleProvider: (Module) -> Unit = { module ->
        module.bind(UmaPlaybackParams::class.java).toInstance(requireArguments().getSerializable("extraParams") as UmaPlaybackParams)
    }

    // Always binds this fragment's playback params instead of the passed provider
    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean,
    ) {
        super.inject(target, scopesName, this.moduleProvider, isShouldBeClosed)
    }

    /**
     * Created on first access. requireContext throws if the fragment is not attached at that
     * point.
     */
    val internetChecker by lazy { InternetChecker(requireContext()) }

    fun isInLandscape() =
        resources.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

    private fun processFullscreenEvent(
        isFullscreen: Boolean,
        duration: Int,
        callback: (Boolean) -> Unit,
    ) {
        // The app bar is squeezed when duration is 1 or in landscape. Orientation is switched only
        // when it differs from the request and duration is not 1. For example, in portrait with
        // isFullscreen true and duration 0, there is no squeeze, handlePlayerFullscreen(true) is
        // called and the callback gets true.
        if ((duration == 1) or isInLandscape()) {
            val iPlayerHost = parentFragment as? IPlayerHost ?: (lifecycleActivity as? IPlayerHost)
            iPlayerHost?.squeezeAppBar()
        }
        if (isInLandscape() != isFullscreen && duration != 1) {
            val iPlayerHost = parentFragment as? IPlayerHost ?: (lifecycleActivity as? IPlayerHost)
            iPlayerHost?.handlePlayerFullscreen(isFullscreen)
        }
        // The player is always told the requested state, even when no host is found.
        callback(isFullscreen)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val isInLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Keeps the player's fullscreen flag in line with the new orientation: landscape means
        // fullscreen and portrait means not fullscreen.
        if (this::umaPlayer.isInitialized == true && umaPlayer.isFullscreen != isInLandscape) {
            umaPlayer.isFullscreen = isInLandscape
        }
    }

    override fun onPause() {
        super.onPause()
        if (this::umaPlayer.isInitialized == true) {
            umaPlayer.playerController.pause()
        }
        activityPaused = true
    }

    override fun onResume() {
        super.onResume()
        activityPaused = false
        // Resumes playback after a connectivity interruption only when the processing view shows
        // no state, and clears the presenter's flag so this happens once.
        if (presenter.wasInternetInterrupt) {
            if (view!!.findViewById<ProcessingLargeView>(R.id.processingView).state == ProcessingState.None) {
                umaPlayer.playerController.play()
                presenter.wasInternetInterrupt = false
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, whether or not the player was initialized.
        presenter.needUpdatePersonalGallery()
    }

    override fun play(umaPlayerView: IMobileUmaPlayer) {
        if (!activityPaused) {
            umaPlayerView.playerController.play()
        }
    }

    override fun setProcessingState(state: ProcessingState) {
        // This state also gates the resume in onResume, which only plays when the state is
        // ProcessingState.None.
        view!!.findViewById<ProcessingLargeView>(R.id.processingView).state = state
    }

    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Given to the player as a listener in initPlayer. It forwards the two handled events to the
     * parent fragment or the presenter.
     */
    inner class ParentNotifyComponent : EventListener, PlayerEventListener {
        // playback completed, player error
        private val playerEvents = intArrayOf(
            13,
            21,
        )

        /**
         * Returns exactly the codes that onEvent handles.
         */
        override fun getPlayerEvents() = playerEvents

        override fun onEvent(event: Int, data: EventBundle?) {
            when (event) {
                13 -> {
                    // Nothing happens if the parent fragment does not implement
                    // InnerPlaybackListener.
                    val listener = parentFragment as? InnerPlaybackListener
                    listener?.onInnerPlaybackEvent(InnerPlaybackEvent.PlaybackFinished)
                }

                21 -> {
                    // The error type is null when the bundle is missing or holds another type, and
                    // it is passed on as null in that case.
                    val umaExceptionType = data?.get(3) as? UmaErrorType
                    presenter.handlePlayerError(umaExceptionType, umaPlayer, interruptListener)
                }

                else -> {
                    // no op
                }
            }
        }
    }
}
