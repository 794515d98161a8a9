/*
 * Shows one of three message variants about a downloaded video, chosen by the type passed in the
 * arguments. The positive button either retries a failed download or asks to renew the video's
 * storage period. If there is no network, it instead redraws the dialog as a no-internet message.
 * Both buttons act on the download item delivered by the shared download view model's
 * storage-duration state, and the dialog closes when that state later reports an update or
 * removal. Rendering only works after the view binding is set, because render does nothing while
 * binding is null.
 */
package gpm.tnt_premier.handheld.presentationlayer.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import gpm.premier.component.presnetationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.DialogVideoExpiredBinding
import gpm.tnt_premier.features.downloads.uma.presentation.models.DownloadViewModel
import gpm.tnt_premier.features.downloads.uma.presentation.models.DownloadViewModel.StorageDurationState
import java.io.Serializable
import one.premier.features.connectivity.presentationlayer.models.ConnectivityViewModel

class VideoExpiredDialog : AbstractTransformerDialog() {

    companion object {
        const val TAG = "VideoExpiredDialog"

        /**
         * The type is stored under the "TYPE" key as a Serializable. dialogType reads it back
         * lazily and yields null if the arguments are missing or hold another type; in that case
         * nothing is rendered.
         */
        fun newInstance(type: DialogType) =
            VideoExpiredDialog().apply {
                arguments = bundleOf(
                    "TYPE" to type
                )
            }
    }

    /**
     * Scoped to the activity, so the storage-duration state is shared with the screen that opened
     * the dialog; the connectivity model belongs to this fragment alone.
     */
    private val downloadViewModel by activityViewModels<DownloadViewModel>()
    private val connectivityViewModel by viewModels<ConnectivityViewModel>()

    private val dialogType by lazy { arguments?.getSerializable("TYPE") as? DialogType }
    private var binding: DialogVideoExpiredBinding? = null
    /**
     * Assigned only when a Processing state arrives, and both click handlers read it, so they rely
     * on that state having been delivered first.
     */
    private lateinit var adapterItem: DownloadViewModel.AdapterDownloadItem


    override fun onAttach(context: Context) {
        dismissDuplicateInstance()
        super.onAttach(context)
    }

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_video_expired, container, false).also { view ->
            binding = DialogVideoExpiredBinding.bind(view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogType?.let { render(it) }
        // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed.
        downloadViewModel.storageDurationState().observe(
            viewLifecycleOwner,
            ::onStorageDurationStateChanged
        )
    }

    override fun getDialogStyle(): Int {
        return 1
    }

    private fun onPositiveButtonClick() {
        // When offline, only the text changes to NoInternet; dialogType keeps its original value,
        // so a later click still takes the ErrorWhenDownload or storage-update branch.
        if (connectivityViewModel.isNetworkAvailable()) {
            if (dialogType is DialogType.ErrorWhenDownload) {
                downloadViewModel.toggleDownloadState(adapterItem.downloadItem, true)
            } else {
                downloadViewModel.onStorageDurationUpdateRequested(adapterItem)
            }
            dismiss()
        } else {
            render(DialogType.NoInternet())
        }
    }

    private fun onNegativeButtonClick() {
        // This handler does not dismiss; the dialog closes when the view model emits Remove.
        downloadViewModel.onStorageDurationRemovalRequested(adapterItem)
    }

    private fun onStorageDurationStateChanged(state: StorageDurationState) {
        when (state) {
            is StorageDurationState.Processing -> adapterItem = state.item
            is StorageDurationState.Update, is StorageDurationState.Remove -> dismiss()
            // Nothing leaves the dialog unchanged.
            StorageDurationState.Nothing -> Unit
        }
    }

    private fun render(type: DialogType) {
        // The optional subtitle and negative button are hidden when null. For example,
        // ErrorWhenDownload shows only a title and the positive button, while VideoExpired shows
        // all four parts.
        binding?.let { binding ->
            binding.titleTv.text = getString(type.title)
            binding.subtitleTv.visibility =
                if (type.subtitle != null) View.VISIBLE else View.GONE
            type.subtitle?.let { binding.subtitleTv.text = getString(it) }

            binding.positiveButton.text = getString(type.positiveButtonText)

            binding.negativeButton.visibility =
                if (type.negativeButtonText == null) View.GONE else View.VISIBLE
            type.negativeButtonText?.let { binding.negativeButton.text = getString(it) }

            // Listeners are set again on each render, replacing the earlier ones, so a switch to
            // NoInternet keeps the same handlers.
            binding.positiveButton.setOnClickListener { onPositiveButtonClick() }

            binding.negativeButton.setOnClickListener { onNegativeButtonClick() }
        }
    }

    /**
     * Each variant supplies its string resource IDs through defaults. The type is Serializable so
     * it can be stored in the argument bundle.
     */
    abstract class DialogType(
        open val title: Int,
        open val subtitle: Int? = null,
        open val positiveButtonText: Int,
        open val negativeButtonText: Int? = null,
    ) : Serializable {

        data class ErrorWhenDownload(
            override val title: Int = R.string.error_download_dialog_title,
            override val subtitle: Int? = null,
            override val positiveButtonText: Int = R.string.downloads_notification_network_lost_button_text,
            override val negativeButtonText: Int? = null
        ) : DialogType(title, subtitle, positiveButtonText, negativeButtonText)

        data class NoInternet(
            override val title: Int = R.string.no_internet_dialog_title,
            override val subtitle: Int = R.string.no_internet_dialog_subtitle,
            override val positiveButtonText: Int = R.string.downloads_notification_network_lost_button_text,
            override val negativeButtonText: Int? = null
        ) : DialogType(title, subtitle, positiveButtonText, negativeButtonText)

        data class VideoExpired(
            override val title: Int = R.string.downloads_pop_up_storage_life_title,
            override val subtitle: Int = R.string.video_expired_dialog_subtitle,
            override val positiveButtonText: Int = R.string.downloads_pop_up_storage_life_first_button_text,
            override val negativeButtonText: Int = R.string.downloads_popup_delete_confirmation_title
        ) : DialogType(title, subtitle, positiveButtonText, negativeButtonText)
    }
}
