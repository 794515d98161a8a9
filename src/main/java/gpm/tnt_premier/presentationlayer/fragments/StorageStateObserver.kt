package gpm.tnt_premier.presentationlayer.fragments

import android.text.format.Formatter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import gpm.tnt_premier.R
import gpm.tnt_premier.features.download.presentationlayer.models.StorageState

/**
 * Shows the storage state in the fragment's views: free and total space as text, the bar's colour
 * (warning when the storage is critical), and hands the occupied percentage to the view model,
 * whose progress the StorageProgressObserver draws. Unknown and Unavailable leave the views as
 * they are.
 */
class StorageStateObserver(private val fragment: DownloadStorageFragment) : Observer<StorageState> {

    override fun onChanged(value: StorageState) {
        if (value !is StorageState.Available) return
        val holder = fragment.holder()
        val context = fragment.requireContext()
        val freeSpace = Formatter.formatFileSize(context, value.freeSpaceBytes)
        val totalSpace = Formatter.formatFileSize(context, value.totalSpaceBytes)
        holder.storageInfoTextView.text = fragment.getString(R.string.download_storage_status, freeSpace, totalSpace)
        holder.storageProgressView.setColor(
            ContextCompat.getColor(
                holder.storageProgressView.context,
                if (value.isCritical) R.color.warning_text else R.color.color_accent
            )
        )
        fragment.viewModel.updateStorageProgress(value.occupiedSpacePercentage)
    }
}
