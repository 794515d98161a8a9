/*
 * Shows a bottom sheet with two buttons and shares DownloadViewModel with its host activity.
 * Delete removes adapterItem through removeDownload, if it was set, and then closes the sheet.
 * Download again only closes the sheet, and it is enabled only while the storage duration state
 * reports isLessThanHour.
 */
package gpm.tnt_premier.presentationlayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels

import gpm.tnt_premier.R
import gpm.tnt_premier.features.download.presentationlayer.models.DownloadViewModel

class StoragePeriodExpiredBottomDialogFragment : BottomSheetDialogFragment<StoragePeriodExpiredBottomDialogFragment.Holder>() {

    /**
     * Scoped to the activity, so this sheet sees the same download state as the activity's other
     * screens.
     */
    val viewModel: DownloadViewModel by activityViewModels()

    /**
     * The caller must assign this before delete is tapped; if it is unset, delete just closes the
     * sheet.
     */
    lateinit var adapterItem: DownloadViewModel.AdapterDownloadItem

    //<editor-fold desc="Android lifecycle">
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Outside taps do not dismiss the sheet, but back still can because newInstance sets
        // isCancelable.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun createHolder(view: View): Holder = Holder(view)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog_bottom_storage_period_expired, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        holder().downloadAgainButton.setOnClickListener { remove() }
        holder().deleteButton.setOnClickListener {
            if (::adapterItem.isInitialized) viewModel.removeDownload(arrayListOf(adapterItem))
            remove()
        }

        // Tied to the view lifecycle, so each emitted state updates the button only while the view
        // exists.
        viewModel.storageDurationState().observe(viewLifecycleOwner) {
            holder().downloadAgainButton.isEnabled = it.isLessThanHour
        }
    }
    //</editor-fold>

    companion object {

        const val TAG = "StoragePeriodExpiredBottomDialogFragment"

        @JvmStatic
        fun newInstance(): StoragePeriodExpiredBottomDialogFragment = StoragePeriodExpiredBottomDialogFragment()
            .also { it.isCancelable = true }
    }

    class Holder(view: View) : AbstractHolder(view) {
        /**
         * Looked up lazily on first access, which happens in onViewCreated after inflation.
         */
        val deleteButton: Button by lazy { findViewById<Button>(R.id.bttnDeleteVideo) }
        val downloadAgainButton: Button by lazy { findViewById<Button>(R.id.bttnDownloadAgain) }
    }
}
