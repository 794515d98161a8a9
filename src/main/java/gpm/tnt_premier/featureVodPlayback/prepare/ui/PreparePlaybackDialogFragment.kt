/*
 * Shows a bottom sheet that gets a video ready for playback. The fragment gets a video id and
 * playback params through its arguments. It binds the params into its injection scope and passes
 * the id to the presenter. The presenter then drives the sheet through the view callbacks,
 * toggling a loading indicator, an error text, an age-confirmation panel and a message-action
 * panel. Taps on those panels flow back to the presenter. When the sheet closes, a listening
 * activity or parent fragment is told, using the fragment's tag.
 */
package gpm.tnt_premier.featureVodPlayback.prepare.ui

import android.animation.LayoutTransition
import android.content.DialogInterface
import android.os.Bundle

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.featureBase.models.action.MessageActionModel
import gpm.tnt_premier.featureBase.ui.BaseBottomSheetDialogFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.interfaces.InteractDialogListener
import gpm.tnt_premier.featureVodPlayback.R
import gpm.tnt_premier.featureVodPlayback.prepare.presenters.PreparePlaybackPresenter
import gpm.tnt_premier.featureVodPlayback.prepare.presenters.PreparePlaybackView
import gpm.tnt_premier.navigation.models.playback.PlaybackPrepareParams
import gpm.tnt_premier.objects.account.AgeConfirmModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.dialog_fragment_prepare.*

import toothpick.config.Module

open class PreparePlaybackDialogFragment : BaseBottomSheetDialogFragment(), PreparePlaybackView {

    companion object {
        /**
         * Both argument-backed properties are set here, and inject reads them later, so a fragment
         * created any other way has neither value when it is injected.
         */
        fun newInstance(
            videoId: String,
            params: PlaybackPrepareParams,
        ) = PreparePlaybackDialogFragment().also {
            it.videoId = videoId
            it.prepareParams = params
        }
    }

    var videoId: String by argumentDelegate()
    var prepareParams: PlaybackPrepareParams by argumentDelegate()

    override val layout: Int = R.layout.dialog_fragment_prepare

    @InjectPresenter
    @Inject
    lateinit var presenter: PreparePlaybackPresenter

    // The given module provider is replaced by one that binds the playback params.
    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        // The incoming moduleProvider is never called, so this scope gets only the
        // PlaybackPrepareParams binding.
        super.inject(target, scopesName, {
            it.bind(PlaybackPrepareParams::class.java)
                .toInstance(prepareParams)
        }, isShouldBeClosed)

        // The presenter field is filled in only by super.inject, so the video id can be handed
        // over only after that call returns.
        presenter.setVideoId(videoId)
    }

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)

        dialog?.setCanceledOnTouchOutside(true)
        // The transition animates child panels as they are shown or hidden, and
        // setAnimateParentHierarchy(false) keeps the panel's ancestors from animating along with
        // them.
        panel.layoutTransition = LayoutTransition().apply {
            setAnimateParentHierarchy(false)
        }
    }

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)

        // Tapping the error text goes to the same hook as startAuth, which does nothing unless a
        // subclass overrides it.
        tvError.setOnClickListener {
            onAuthorizationClicked()
        }
        ageConfirmView.setOnConfirm {
            // A tap before showAgeConfirm has set a model is ignored.
            ageConfirmView.model?.let {
                presenter.onAgeConfirm(it)
            }
        }
        ageConfirmView.setOnDecline {
            ageConfirmView.model?.let {
                presenter.onAgeDecline(it)
            }
        }
        vMessageAction.onActionClick = {
            presenter.onMessageActionClick(it)
        }
    }

    override fun close() {
        // If the view is gone and panel is null, nothing is dismissed; otherwise dismiss runs
        // later from the panel's message queue rather than inside the current call.
        panel?.post { dismiss() }
    }

    /**
     * Moxy asks for the presenter here instead of creating one, so the injected instance is the
     * one that drives this view.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    override fun hideAgeConfirm() {
        ageConfirmView.show(false)
    }

    override fun hideError() {
        tvError.show(false)
    }

    override fun hideMessageAction() {
        vMessageAction.show(false)
    }

    override fun setLoading(isLoading: Boolean) {
        pbLoading.show(isLoading, true)
    }

    override fun showAgeConfirm(model: AgeConfirmModel) {
        ageConfirmView.model = model
        ageConfirmView.show(true)
    }

    override fun showError(message: String) {
        tvError.setText(message)
        tvError.show(true)
    }

    override fun showMessageAction(messageAction: MessageActionModel) {
        vMessageAction.model = messageAction
        vMessageAction.show(true)
    }

    override fun startAuth() {
        onAuthorizationClicked()
    }

    /**
     * Subclasses override this to start authorization; by default both the error tap and startAuth
     * have no effect.
     */
    open fun onAuthorizationClicked() = Unit

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        (lifecycleActivity as? InteractDialogListener)?.onCloseDialog(tag ?: "")
        (parentFragment as? InteractDialogListener)?.onCloseDialog(tag ?: "")
    }
}
