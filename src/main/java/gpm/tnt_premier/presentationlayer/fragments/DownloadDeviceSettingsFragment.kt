/*
 * Shows the list of download devices with swipe-to-delete, driven by two view-model streams:
 * items() fills the adapter and toggles the label and list, while state() toggles the error
 * placeholder and re-checks the label. A swiped DeviceItem is reported to the view model and
 * removed from the adapter at once.
 */
package gpm.tnt_premier.presentationlayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gpm.premier.component.presnetationlayer.fragments.AbstractViewBindingFragment
import gpm.tnt_premier.databinding.FragmentDownloadSettingsDeviceBinding
import gpm.tnt_premier.featureDownloads.downloads.common.models.DeviceItem
import gpm.tnt_premier.featureDownloads.downloads.common.ui.adapters.DeviceAdapter
import gpm.tnt_premier.featureDownloads.list.ui.adapter.SwipeToDeleteCallback
import gpm.tnt_premier.features.download.presentationlayer.models.DownloadDeviceSettingsViewModel

@StabilityInferred(parameters = 0)
class DownloadDeviceSettingsFragment :
    AbstractViewBindingFragment<FragmentDownloadSettingsDeviceBinding>() {

    companion object {
        const val TAG = "DownloadDeviceSettingsFragment"

        fun newInstance() = DownloadDeviceSettingsFragment()
    }

    val viewModel: DownloadDeviceSettingsViewModel by viewModels()

    /**
     * Created with the fragment, so the swipe handler and the items observer below share this one
     * adapter instance.
     */
    val itemsAdapter = DeviceAdapter()

    override fun createViewBinder(inflater: LayoutInflater): FragmentDownloadSettingsDeviceBinding {
        return FragmentDownloadSettingsDeviceBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binder = requireBinder()
        super.onViewCreated(view, savedInstanceState)

        // Back navigation finishes the hosting activity; if the fragment is detached, activity is
        // null and nothing happens.
        binder.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        binder.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = itemsAdapter

            // Only DeviceItem rows are deleted: the view model is told first, then the row is
            // removed locally so it disappears without waiting for items() to emit.
            val swipeHandler = object : SwipeToDeleteCallback(this.context) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    val position = viewHolder.adapterPosition
                    val item = itemsAdapter.getItem(position)
                    if (item is DeviceItem) {
                        viewModel.onDeviceDeleted(item)
                        itemsAdapter.remove(item)
                    }
                }
            }
            // The helper must be attached to this RecyclerView for swipes to reach onSwiped.
            ItemTouchHelper(swipeHandler).attachToRecyclerView(this)
        }

        // For example, a list holding a header and one DeviceItem shows both the label and the
        // list, while a list with no DeviceItem hides the label but keeps the list visible unless
        // it is empty.
        viewModel.items().observe(viewLifecycleOwner) {
            itemsAdapter.submitList(it)
            binder.textQuotesLabel.isVisible = it.filterIsInstance<DeviceItem>().count() > 0
            binder.recyclerView.isVisible = it.isNotEmpty()
        }

        viewModel.state().observe(viewLifecycleOwner) {
            binder.containerPlaceholder.isVisible = it is DownloadDeviceSettingsViewModel.State.Error
            // Both observers set textQuotesLabel; here it is shown only in Normal state and only
            // while the current items still hold a DeviceItem.
            binder.textQuotesLabel.isVisible = it is DownloadDeviceSettingsViewModel.State.Normal &&
                viewModel.items().value?.filterIsInstance<DeviceItem>()?.isNotEmpty() == true
        }
    }
}
