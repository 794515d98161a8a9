/*
 * A bottom-sheet dialog that asks to confirm deleting the downloads whose ids arrive as a fragment
 * argument. Button taps go to DeleteConfirmationPresenter, which answers through the
 * DeleteConfirmationView callbacks. The fragment then reports to the hosting activity, if it
 * implements DownloadClickListener, and closes itself. The ids are read in onCreate, before the
 * click handlers set up in onViewCreated use them.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.featureBase.ui.BaseViewBindingBottomSheetDialogFragment
import gpm.tnt_premier.featureDownloads.databinding.DialogFragmentDeleteConfirmationBinding
import gpm.tnt_premier.featureDownloads.list.ui.DownloadClickListener

import javax.inject.Inject

class DeleteConfirmationBottomDialogFragment :
    BaseViewBindingBottomSheetDialogFragment<DialogFragmentDeleteConfirmationBinding>(),
    DeleteConfirmationView {

    companion object {
        const val ARG_DOWNLOAD_IDS = "ARG_DOWNLOAD_IDS"

        @JvmStatic
        fun newInstance(
            downloadIds: Array<String>
        ): DeleteConfirmationBottomDialogFragment {
            // With isCancelable false and touch-outside cancelling turned off in
            // onActivityCreated, the sheet closes only through its own callbacks.
            return DeleteConfirmationBottomDialogFragment().apply {
                arguments = Bundle().apply {
                    putStringArray(ARG_DOWNLOAD_IDS, downloadIds)
                }
                isCancelable = false
            }
        }
    }

    @InjectPresenter
    @Inject
    lateinit var presenter: DeleteConfirmationPresenter

    /**
     * Null when ARG_DOWNLOAD_IDS is absent; every loop over it then does nothing.
     */
    private var downloadIds: Array<String>? = null

    override fun createViewBinder(layoutInflater: LayoutInflater) =
        DialogFragmentDeleteConfirmationBinding.inflate(layoutInflater)

    /**
     * Returns the injected field, so injection must finish before Moxy asks for the presenter;
     * reading the unset lateinit would throw UninitializedPropertyAccessException.
     */
    @ProvidePresenter
    fun providePresenter(): DeleteConfirmationPresenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        downloadIds = arguments?.getStringArray(ARG_DOWNLOAD_IDS)
    }

    /**
     * Dismisses first, then calls onDownloadBack once per id. If the activity is not a
     * DownloadClickListener, only the dismissal happens.
     */
    override fun cancel() {
        dismiss()
        (activity as? DownloadClickListener)?.let { listener ->
            downloadIds?.forEach { downloadId ->
                listener.onDownloadBack(downloadId)
            }
        }
    }

    /**
     * Reports the removed id and closes only when the activity is a DownloadClickListener;
     * otherwise the sheet stays open.
     */
    override fun notifyDeleted(id: String) {
        (activity as? DownloadClickListener)?.let {
            it.onDownloadRemoved(id)
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinder().bttnCancel.setOnClickListener {
            presenter.onCancelPressed()
        }

        // Makes one presenter call per id. Each call deletes and then triggers notifyDeleted, so
        // two ids give two onDownloadRemoved calls and two dismiss calls.
        requireBinder().bttnDeleteVideo.setOnClickListener {
            downloadIds?.forEach { id ->
                presenter.onVideoDeletePressed(id)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps a tap outside the sheet from closing it, on top of the non-cancelable flag set in
        // newInstance.
        dialog?.setCanceledOnTouchOutside(false)
    }
}
