/*
 * Bottom-sheet dialog that renders the states AddDownloadPresenter asks for: a list of streams to
 * choose from, an age confirmation, a message with an action, an error text and a loading
 * indicator. The params given to newInstance are kept through argumentDelegate and bound into the
 * Toothpick scope during inject. The injected presenter is then handed to Moxy through
 * providePresenter. Clicks on streams, the error text, the message action and the age prompt go
 * back to the presenter, and dismissal notifies the hosting activity and parent fragment.
 */
package gpm.tnt_premier.featureDownloads.add.ui

import android.animation.LayoutTransition
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.featureBase.models.action.MessageActionModel
import gpm.tnt_premier.featureBase.ui.BaseViewBindingBottomSheetDialogFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.interfaces.InteractDialogListener
import gpm.tnt_premier.featureDownloads.add.models.AddDownloadParams
import gpm.tnt_premier.featureDownloads.add.models.StreamsItem
import gpm.tnt_premier.featureDownloads.add.presenters.AddDownloadPresenter
import gpm.tnt_premier.featureDownloads.add.presenters.AddDownloadView
import gpm.tnt_premier.featureDownloads.add.ui.adapters.StreamsAdapter
import gpm.tnt_premier.featureDownloads.databinding.DialogFragmentAddBinding
import gpm.tnt_premier.objects.account.AgeConfirmModel
import javax.inject.Inject
import toothpick.config.Module

@Deprecated("not use")
class AddDownloadDialogFragment : BaseViewBindingBottomSheetDialogFragment<DialogFragmentAddBinding>(), AddDownloadView {

    /**
     * providePresenter returns this field, so Toothpick must inject it before Moxy asks for the
     * presenter; otherwise reading the lateinit property throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: AddDownloadPresenter

    /**
     * Must be set before inject runs, because inject binds this value into the scope.
     */
    private var addParams: AddDownloadParams by argumentDelegate()

    /**
     * The lambda reads presenter only when a stream is clicked, so the adapter can be built before
     * injection.
     */
    private val streamsAdapter = StreamsAdapter { item -> presenter.onStreamSelected(item) }

    companion object {
        fun newInstance(downloadAddParams: AddDownloadParams) = AddDownloadDialogFragment().apply {
            addParams = downloadAddParams
        }
    }

    override fun close() {
        dismiss()
    }

    override fun hideAgeConfirm() {
        requireBinder().ageConfirmView.show(false)
    }

    override fun hideError() {
        requireBinder().tvError.show(false)
    }

    override fun hideMessageAction() {
        requireBinder().vMessageAction.show(false)
    }

    override fun hideStreamSelection() {
        requireBinder().panelStreams.show(false)
    }

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)

        // Tapping outside the sheet dismisses it, and that in turn runs the listener notification
        // in onDismiss.
        dialog?.setCanceledOnTouchOutside(true)

        with(requireBinder().recyclerStreams) {
            layoutManager = LinearLayoutManager(activity)
            adapter = streamsAdapter
            // With nested scrolling off, the list moves with the sheet instead of scrolling on its
            // own.
            isNestedScrollingEnabled = false
        }

        requireBinder().panel.apply {
            layoutTransition = LayoutTransition().apply {
                // Only the panel animates its children appearing and disappearing; its parent
                // layouts are not animated along with it.
                setAnimateParentHierarchy(false)
            }
        }
    }

    override fun initUx(savedInstanceState: Bundle?) {
        val binding = requireBinder()
        super.initUx(savedInstanceState)

        binding.tvError.setOnClickListener { presenter.onErrorClick() }
        binding.vMessageAction.onActionClick = { model -> presenter.onMessageActionClick(model) }

        // The confirm and decline callbacks do nothing while the view has no model, and that model
        // is set only by showAgeConfirm.
        binding.ageConfirmView.onConfirm = {
            binding.ageConfirmView.model?.let {
                presenter.onAgeConfirm(it)
            }
        }
        binding.ageConfirmView.onDecline = {
            binding.ageConfirmView.model?.let {
                presenter.onAgeDecline(it)
            }
        }
    }

    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: Module.() -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        // The caller's moduleProvider is not used; the only binding added is AddDownloadParams,
        // which lets anything injected from these scopes receive this dialog's params.
        super.inject(target, scopesName, {
            bind(AddDownloadParams::class.java).toInstance(addParams)
        }, isShouldBeClosed)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? InteractDialogListener)?.onCloseDialog(tag ?: "")
        (parentFragment as? InteractDialogListener)?.onCloseDialog(tag ?: "")
    }

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun setLoading(isLoading: Boolean) {
        requireBinder().pbLoading.show(isLoading, true)
    }

    override fun showAgeConfirm(model: AgeConfirmModel) {
        // The model is assigned before the view is shown, so the confirm and decline callbacks
        // find it set.
        requireBinder().ageConfirmView.model = model
        requireBinder().ageConfirmView.show(true)
    }

    override fun showError(message: String) {
        requireBinder().tvError.text = message
        requireBinder().tvError.show(true)
    }

    override fun showMessageAction(messageAction: MessageActionModel) {
        requireBinder().vMessageAction.model = messageAction
        requireBinder().vMessageAction.show(true)
    }

    override fun showStreamSelection(items: List<StreamsItem>) {
        // The adapter's items are replaced before the panel becomes visible, so the panel appears
        // with the new list already in it.
        streamsAdapter.replace(items)
        requireBinder().panelStreams.show(true)
    }

    override fun createViewBinder(inflater: LayoutInflater) = DialogFragmentAddBinding.inflate(inflater)
}
