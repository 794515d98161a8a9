package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.featureBase.ui.BaseViewBindingBottomSheetDialogFragment
import gpm.tnt_premier.featureDownloads.databinding.DialogFragmentStoragePeriodExpiredBinding
import gpm.tnt_premier.featureDownloads.list.ui.DownloadClickListener

import javax.inject.Inject

/**
 * Bottom sheet for a download whose storage period has ended. One button closes it and the other
 * deletes the download through the presenter, which reports it as removed and closes the sheet.
 */
class StoragePeriodExpiredBottomDialogFragment :
    BaseViewBindingBottomSheetDialogFragment<DialogFragmentStoragePeriodExpiredBinding>(),
    StoragePeriodExpiredView {

    companion object {
        @JvmStatic
        fun newInstance(downloadId: String): StoragePeriodExpiredBottomDialogFragment =
            StoragePeriodExpiredBottomDialogFragment().apply {
                this.downloadId = downloadId
            }
    }

    /**
     * Null means no id was given, so removal then does nothing.
     */
    var downloadId: String? = null

    @Inject
    @InjectPresenter
    lateinit var presenter: StoragePeriodExpiredPresenter

    override fun createViewBinder(inflater: LayoutInflater): DialogFragmentStoragePeriodExpiredBinding =
        DialogFragmentStoragePeriodExpiredBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = requireBinder()
        super.onViewCreated(view, savedInstanceState)
        binding.bttnDownloadAgain.setOnClickListener { closeDialog() }
        binding.bttnDeleteVideo.setOnClickListener { downloadId?.let { presenter.onVideoDeletePressed(it) } }
    }

    override fun closeDialog() {
        dismiss()
    }

    override fun updateRemovedDownload() {
        // Removal is sent only when an id is set and the hosting activity implements
        // DownloadClickListener. Otherwise nothing is reported.
        downloadId?.let {
            (activity as? DownloadClickListener)?.onDownloadRemoved(it)
        }
    }

    @ProvidePresenter
    fun providePresenter(): StoragePeriodExpiredPresenter = presenter
}
