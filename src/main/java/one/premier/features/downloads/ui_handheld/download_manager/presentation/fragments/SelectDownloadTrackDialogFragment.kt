/*
 * Shows download track choices in a bottom sheet, sends the user's input to
 * SelectDownloadTrackViewModel and draws the screen state that the view model sends back. The
 * arguments come from a Serializable stored in the fragment's argument bundle, and they are read
 * only when the view model is first built. The view model watches the view lifecycle and is told
 * when the dialog is dismissed, before the base dismissal runs.
 */
package one.premier.features.downloads.ui_handheld.download_manager.presentation.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import gpm.tnt_premier.features.downloads.presentation.navigation.trackselector.SelectDownloadTrackDialogArgs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import one.premier.features.downloads.ui_handheld.download_manager.R
import one.premier.features.downloads.ui_handheld.download_manager.presentation.ui.views.DownloadTrackSelectorStorageView
import one.premier.features.downloads.ui_handheld.download_manager.presentation.ui.views.DownloadTrackSelectorView
import one.premier.features.downloads.ui_handheld.download_manager.presentation.viewmodels.SelectDownloadTrackViewModel

internal class SelectDownloadTrackDialogFragment : BottomSheetDialogFragment(R.layout.dialog_download_track_selector) {
    
    companion object {
        const val TAG = "SelectDownloadTrackDialogFragment"

        /**
         * Reads the entry that newInstance stores under the same key and throws
         * IllegalStateException when it is absent, so the fragment must carry that bundle entry
         * before the view model is first accessed.
         */
        private val SelectDownloadTrackDialogFragment.requireArgs: SelectDownloadTrackDialogArgs
            get() = checkNotNull(
                BundleCompat.getSerializable(
                    requireArguments(),
                    "SelectQualityDialogArgs",
                    SelectDownloadTrackDialogArgs::class.java
                )
            ) { "SelectQualityScreenArgs must not be null" }
        
        /**
         * Keeping the args in the fragment arguments rather than a field lets them survive
         * fragment recreation, since the framework restores the arguments bundle.
         */
        fun newInstance(args: SelectDownloadTrackDialogArgs) = SelectDownloadTrackDialogFragment().apply {
            arguments = bundleOf(
                "SelectQualityDialogArgs" to args
            )
        }
    }

    /**
     * The factory runs lazily on first access, which is here in onViewCreated or onDismiss, so
     * requireArgs is read at that moment and not at construction.
     */
    private val viewModel by viewModels<SelectDownloadTrackViewModel> {
        viewModelFactory {
            initializer { SelectDownloadTrackViewModel(requireArgs) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Called before super.onDismiss, so the view model reacts while the fragment is still
        // attached.
        viewModel.onDismiss()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering with the view lifecycle, not the fragment's, limits the view model's
        // lifecycle callbacks to the time a view exists.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        val trackSelector = view.findViewById<DownloadTrackSelectorView>(R.id.track_selector)
        val downloadButton = view.findViewById<View>(R.id.download_button)
        val trackSelectorStorageInfoTextView = view.findViewById<TextView>(R.id.storage_info_text)
        val trackSelectorStorageView =  view.findViewById<DownloadTrackSelectorStorageView>(R.id.storage_info_view)
        val qualityForAllDownloadSwitcher = view.findViewById<SwitchCompat>(R.id.quality_for_all_downloads_switcher)

        trackSelector.setOnTrackSelected(viewModel::onDownloadTrackSelected)

        downloadButton.setOnClickListener { viewModel.onDownloadButtonClick() }

        // The listener is held in a variable so the state collector can detach it and attach the
        // same instance again.
        val qualityForAllListener = CompoundButton.OnCheckedChangeListener { _, isChecked -> viewModel.onUseLastQualityForAllSwitched(isChecked) }
        qualityForAllDownloadSwitcher.setOnCheckedChangeListener(qualityForAllListener)

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and it
        // restarts collection each time the view returns to that state.
        viewModel.screenStateFlow
            .flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle
            )
            .onEach { state ->
                trackSelector.setTracks(state.trackInfos)
                trackSelector.setSelectedTrack(state.selectedTrackInfo)
                // Removing the listener before setting isChecked stops the programmatic update
                // from calling onUseLastQualityForAllSwitched, which would send the state back to
                // the view model as if the user had switched it.
                qualityForAllDownloadSwitcher.setOnCheckedChangeListener(null)
                qualityForAllDownloadSwitcher.isChecked = state.isNeedUseLastQualityForAll
                qualityForAllDownloadSwitcher.setOnCheckedChangeListener(qualityForAllListener)

                val storageInfo = state.storageSpaceInfo
                // When storageInfo is null, the storage views keep the values they last received.
                if (storageInfo != null) {
                    trackSelectorStorageInfoTextView.text = storageInfo.availableSpaceHumanText
                    trackSelectorStorageView.setStorageInfo(storageInfo)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
