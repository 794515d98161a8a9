/*
 * Shows device storage details for downloads. Once the view exists, the fragment registers two
 * observers on a StorageViewModel, one for the storage state and one for progress, and then asks
 * the model to refresh. The observers receive this fragment and can reach the widgets through the
 * holder.
 */
package gpm.tnt_premier.presentationlayer.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import gpm.tnt_premier.R
import gpm.tnt_premier.featureDownloads.list.ui.widget.StorageProgressView
import gpm.tnt_premier.features.download.presentationlayer.models.StorageViewModel

class DownloadStorageFragment : AbstractFragment<DownloadStorageFragment.Holder>() {

    override val layout: Int = R.layout.fragment_download_storage

    /**
     * Scoped to this fragment through viewModels(), so the instance survives configuration
     * changes.
     */
    val viewModel by viewModels<StorageViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The super call must come first, because it creates the holder that the observers rely
        // on.
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.storageState().observe(viewLifecycleOwner, StorageStateObserver(this))
        viewModel.storageProgress().observe(viewLifecycleOwner, StorageProgressObserver(this))
        // Requested after both observers are registered, so the refreshed state reaches them.
        viewModel.updateStorageState()
    }

    override fun createHolder(view: View): Holder = Holder(view)

    class Holder(view: View): AbstractHolder(view) {
        // Looked up on first access and then reused for the life of this holder.
        val storageProgressView: StorageProgressView by lazy { findViewById<StorageProgressView>(R.id.storage_progress_view) }
        val storageInfoTextView: TextView by lazy { findViewById<TextView>(R.id.storage_info_text) }
    }

    companion object {

        const val TAG = "DownloadStorageFragment"

        fun newInstance() = DownloadStorageFragment()
    }

}
