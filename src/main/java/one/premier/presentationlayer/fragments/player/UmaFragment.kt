/*
 * Hosts a library player fragment in a child container, driven by an UmaPlayerPresenter that
 * reaches this fragment through the PlayerConfig binding. onViewCreated starts the presenter's
 * state observation and wires the processing view's "retry" action to startPlayback. startPlayback
 * then builds a config, swaps in a new player fragment and loads the channel's content.
 * PlayerEventHandler turns library error events into error states on the processing view.
 * Subscription and unavailable-content screens share one result launcher whose code goes back to
 * the presenter. A Compose confirmation dialog lives in composeView and is gated by dialogVisible.
 */
package one.premier.presentationlayer.fragments.player

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import delegates.ArgumentDelegate
import dialogactions.DialogCallbacks
import dialogs.ConfirmationDialog
import gpm.tnt_premier.featureumaplayback.models.ChannelUmaPlayerParams
import gpm.tnt_premier.featureumaplayback.presenters.PlayerConfig
import gpm.tnt_premier.featureumaplayback.presenters.UmaPlayerPresenter
import javax.inject.Inject
import one.premier.R
import one.premier.presentationlayer.activities.SubscriptionHandlerActivity
import one.premier.presentationlayer.activities.UnavailableContentActivity
import one.premier.presentationlayer.fragments.ErrorHandlerImpl
import paths.joinPath
import playeranalytics.PlaybackStartEvent
import playerbinding.UmaBinding
import playerconfig.UmaConfigFactory
import playererrors.PlayerErrorState
import screenanalytics.ScreenViewEvent
import tech.galvatix.player.leanback.pub.AbstractUmaPlayerFragment
import tech.galvatix.player.leanback.pub.PlayerFragmentCreator
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventListener
import tech.galvatix.player.pub.view.PlayerController
import toothpick.config.Module

class UmaFragment : BaseFragment(), PlayerConfig {

    /**
     * Replaced on each startPlayback and lateinit, so it must not be read before the first start.
     */
    private lateinit var playerFragment: AbstractUmaPlayerFragment
    /**
     * Set by onPause whenever a controller exists and cleared by onResume after it resumes
     * playback.
     */
    private var wasPlayingBeforePause = false
    private lateinit var playerController: PlayerController

    @Inject
    lateinit var presenter: UmaPlayerPresenter

    private var params by ArgumentDelegate<ChannelUmaPlayerParams>()

    private val errorHandler by lazy { ErrorHandlerImpl(requireContext()) }
    private val configFactory by lazy { UmaConfigFactory() }
    /**
     * Compose state read inside setContent, so setting it to false recomposes the view without the
     * dialog.
     */
    private val dialogVisible = mutableStateOf(false)

    /**
     * Shared by openUnavailableContent and openSubscription; the presenter gets the raw result
     * code whichever screen returned.
     */
    private val subscriptionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        providePresenter().onResultCode(result.resultCode)
    }

    private fun hideDialog() {
        // Goes through bindingOrNull, so once the view is gone only the state flag changes.
        dialogVisible.value = false
        (bindingOrNull() as UmaBinding?)?.composeView?.visibility = View.GONE
    }

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun openUnavailableContent() {
        // Without a context nothing is launched and the presenter gets no result.
        context?.let { context ->
            val subscriptionIntent = Intent(context, UnavailableContentActivity::class.java)
            subscriptionLauncher.launch(subscriptionIntent)
        }
    }

    override fun installModules(
        modules: List<Module>?,
        shouldBeClosed: (Any) -> Boolean,
        moduleProvider: (Module) -> Unit
    ) {
        // Exposes this fragment as PlayerConfig and the argument params as ChannelUmaPlayerParams
        // to injected classes. Params must already be in the arguments when modules are installed.
        super.installModules(modules, shouldBeClosed) { module ->
            module.bind(PlayerConfig::class.java).toInstance(this)
            module.bind(ChannelUmaPlayerParams::class.java).toInstance(params)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return UmaBinding.inflate(inflater)
    }

    override fun setProcessing(visible: Boolean) {
        if (visible) {
            (requireBinding() as UmaBinding).processingView.show(false)
        } else {
            (requireBinding() as UmaBinding).processingView.hide()
        }
    }

    override fun providePresenter(): UmaPlayerPresenter {
        return presenter
    }

    override fun showSubscriptionDialog(
        title: String,
        description: String,
        positiveButtonText: String,
        negativeButtonText: String,
        contentId: String?,
        marketId: String,
        viewModel: DialogCallbacks?
    ) {
        (bindingOrNull() as UmaBinding?)?.composeView?.run {
            visibility = View.VISIBLE
            dialogVisible.value = true
            setContent {
                if (dialogVisible.value) {
                    ConfirmationDialog(
                        title = title,
                        description = description,
                        positiveButtonText = positiveButtonText,
                        negativeButtonText = negativeButtonText,
                        onPositive = {
                            hideDialog()
                            viewModel?.onPositive(contentId)
                        },
                        onNegative = {
                            hideDialog()
                            viewModel?.onNegative()
                        },
                        onDismiss = {
                            hideDialog()
                            viewModel?.onDismiss()
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only if onPause flagged it and playback was started at least once. The flag is
        // then cleared so a later resume without a pause does not call play again.
        if (wasPlayingBeforePause && ::playerController.isInitialized) {
            playerFragment.playerController.play()
            wasPlayingBeforePause = false // Reset the flag after resuming
        }
    }

    override fun onPause() {
        super.onPause()
        if (::playerController.isInitialized) {
            playerFragment.playerController.pause()
            wasPlayingBeforePause = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle scope, so collection stops when the view is destroyed, not
        // when the fragment is.
        presenter.observeState(viewLifecycleOwner.lifecycleScope)
        (bindingOrNull() as UmaBinding?)?.processingView?.setErrorHandler(errorHandler) { action ->
            when (action.id) {
                "retry" -> {
                    (bindingOrNull() as UmaBinding?)?.overlay?.visibility = View.VISIBLE
                    // The overlay hidden by the error handler is shown again, and a whole new
                    // player fragment is built.
                    startPlayback()
                }
            }
        }
        (bindingOrNull() as UmaBinding?)?.composeView?.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        // Screen path is "tv/" joined with the channel id.
        ScreenViewEvent(joinPath("tv/", params.channelId)).send()
    }

    override fun startPlayback() {
        // No base input; the block turns on the title and seek preview.
        val tvUmaStreamConfig = configFactory.create(null) {
            setShowTitle(true)
            setHasSeekPreview(true)
        }
        // One PlayerEventHandler is registered, so all player errors go through it.
        val fragment = PlayerFragmentCreator(requireContext()).getFragmentInstance(
            tvUmaStreamConfig,
            listOf(PlayerEventHandler())
        )

        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        transaction.replace(R.id.umaVideoPlayer, fragment, null)
        // commit schedules the replace with a fade; the old player fragment in umaVideoPlayer is
        // removed.
        transaction.commit()
        playerFragment = fragment
        playerFragment.setControlsOverlayAutoHideEnabled(true)

        playerController = playerFragment.playerController
        // Loads the channel's content from position 0.
        playerController.load(UmaInputContent(params.contentId), 0L)

        PlaybackStartEvent(params.channelName, params.contentId).send()
    }

    /**
     * Asks for events 13 and 21 through getPlayerEvents, but onEvent acts only on 21. It reads
     * bundle key 3 as UmaErrorType: type 2 shows PlayerErrorState.Specific, and any other type, a
     * missing bundle or a value of another class shows Default. The overlay is hidden in every
     * case.
     */
    inner class PlayerEventHandler : EventListener, PlayerEventListener {
        private val playerEvents = intArrayOf(13, 21)

        override fun onEvent(event: Int, bundle: EventBundle?) {
            when (event) {
                21 -> {
                    when ((bundle?.get(3) as? UmaErrorType)?.type) {
                        2 -> {
                            (bindingOrNull() as UmaBinding?)?.processingView?.showError(PlayerErrorState.Specific)
                        }

                        else -> {
                            (bindingOrNull() as UmaBinding?)?.processingView?.showError(PlayerErrorState.Default)
                        }
                    }
                    (bindingOrNull() as UmaBinding?)?.overlay?.visibility = View.GONE
                }
            }
        }

        override fun getPlayerEvents(): IntArray {
            return playerEvents
        }
    }

    override fun openSubscription(handlerActionId: String?, contentId: String) {
        // Same launcher as unavailable content, so the presenter cannot tell the two results apart
        // by source.
        context?.let { context ->
            val subscriptionIntent = SubscriptionHandlerActivity.createIntent(
                context,
                handlerActionId,
                contentId
            )

            subscriptionLauncher.launch(subscriptionIntent)
        }
    }

    override fun closeScreen() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.finish()
    }
}
