/*
 * Shows a bottom-sheet dialog where the user picks a download track. It forwards each user input
 * to SelectDownloadTrackViewModel: a track pick, a download click, a switch toggle and a
 * dismissal. It renders every viewState emission back into the views. The screen args travel as a
 * Serializable in the fragment arguments under one key and are read back to build the view model,
 * so the screen has to be created through newInstance. State is collected only while the view
 * lifecycle is at least STARTED, and the sheet opens fully expanded.
 */
package gpm.tnt_premier.features.downloads.renritec.presentation.selector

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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import gpm.tnt_premier.features.downloads.renritec.R
import gpm.tnt_premier.features.downloads.renritec.presentation.selector.navigation.SelectDownloadTrackScreenArgs
import gpm.tnt_premier.features.downloads.renritec.ui.DownloadTrackSelectionView
import gpm.tnt_premier.features.downloads.renritec.ui.StorageSpaceInfoView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SelectDownloadTrackDialogScreen : BottomSheetDialogFragment(R.layout.downloads_renritec_fragment_track_select) {
    companion object {
        fun newInstance(args: SelectDownloadTrackScreenArgs): SelectDownloadTrackDialogScreen =
            SelectDownloadTrackDialogScreen().apply {
                // This key must match the one requireArgs reads. A fragment created without these
                // arguments throws once the view model is first accessed.
                this.arguments = bundleOf("SelectQualityDialogArgs" to args)
            }

        /**
         * Reads the args in a way that works across API levels. Missing or null arguments raise
         * IllegalStateException instead of passing null on.
         */
        private val SelectDownloadTrackDialogScreen.requireArgs: SelectDownloadTrackScreenArgs
            get() = BundleCompat.getSerializable(
                requireArguments(),
                "SelectQualityDialogArgs",
                SelectDownloadTrackScreenArgs::class.java,
            ) ?: throw IllegalStateException("SelectQualityScreenArgs must not be null")
    }

    /**
     * The factory runs lazily on first access, and the view model is scoped to the fragment. The
     * args are therefore read once per view model, not once per view.
     */
    private val viewModel: SelectDownloadTrackViewModel by viewModels {
        SelectDownloadTrackViewModel.Factory(requireArgs)
    }

    private fun onTrackSelected(track: SelectDownloadTrackViewModel.SelectDownloadTrackScreenViewState.DownloadTrack) {
        viewModel.onDownloadTrackSelected(track)
    }

    private fun onDownloadClicked() {
        viewModel.onDownloadButtonClick()
    }

    private fun onQualityForAllSwitched(isEnabled: Boolean) {
        viewModel.onUseLastQualityForAllSwitched(isEnabled)
    }

    /**
     * The view model is notified before the base class runs its own dismissal handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel.onDismiss()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, not the fragment lifecycle, so it follows
        // each view creation and destruction.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        val trackSelectionView = view.findViewById<DownloadTrackSelectionView>(R.id.track_selector)
        val downloadButton = view.findViewById<View>(R.id.download_button)
        val storageInfoTextView = view.findViewById<TextView>(R.id.storage_info_text)
        val storageInfoView = view.findViewById<StorageSpaceInfoView>(R.id.storage_info_view)
        val useQualityForAllDownloadsSwitcher = view.findViewById<SwitchCompat>(R.id.quality_for_all_downloads_switcher)

        trackSelectionView.setOnTrackSelected(::onTrackSelected)
        downloadButton.setOnClickListener { onDownloadClicked() }
        // The listener is detached while isChecked is set from state, so only user changes reach
        // the view model.
        val qualityForAllListener = CompoundButton.OnCheckedChangeListener { _, isEnabled -> onQualityForAllSwitched(isEnabled) }
        useQualityForAllDownloadsSwitcher.setOnCheckedChangeListener(qualityForAllListener)
        // Each emission re-renders the full state into all views, not just the fields that
        // changed.
        viewModel.viewState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                trackSelectionView.setTracks(state.tracks)
                // The track list is replaced before the selection is applied, so the selection is
                // made against the list just set.
                trackSelectionView.selectTrack(state.selectedTrack)
                storageInfoTextView.text = state.storageSpaceInfo.availableSpaceHumanText
                storageInfoView.setStorageInfo(state.storageSpaceInfo)
                useQualityForAllDownloadsSwitcher.setOnCheckedChangeListener(null)
                useQualityForAllDownloadsSwitcher.isChecked = state.isNeedUseLastQualityForAll
                useQualityForAllDownloadsSwitcher.setOnCheckedChangeListener(qualityForAllListener)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
