package gpm.tnt_premier.presentationlayer.fragments

import androidx.lifecycle.Observer

/**
 * Draws the storage progress the view model animates onto the fragment's progress bar.
 */
class StorageProgressObserver(private val fragment: DownloadStorageFragment) : Observer<Float> {

    override fun onChanged(value: Float) {
        fragment.holder().storageProgressView.setPercentProgress(value)
    }
}
