/*
 * Shows the user's devices in a list, where swiping a row asks DeviceListViewModel to delete that
 * device. onViewCreated wires the toolbar and the RecyclerView with DeviceAdapter. It then
 * subscribes to the view model's state before calling load(). Pending states hide the content
 * behind a progress indicator. Success states either fill the adapter or show the no-items panel.
 * Holder looks up every view lazily, so it is only valid while the fragment's view exists.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import gpm.tnt_premier.R
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.Success
import gpm.premier.component.presnetationlayer.fragments.AbstractFragment
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.DeviceItem
import gpm.tnt_premier.features.downloads.uma.presentation.ui.adapter.SwipeToDeleteCallback
import gpm.tnt_premier.handheld.presentationlayer.models.DeviceListViewModel
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.presentationlayer.adapters.DeviceAdapter
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingView

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DeviceListSettingsFragment : AbstractFragment<DeviceListSettingsFragment.Holder>(R.layout.fragment_downloads_settings_devices) {

    protected val deviceListViewModel by viewModels<DeviceListViewModel>()

    private val adapter = DeviceAdapter()

    /**
     * Progress shows the pending indicator and hides the whole content root. Any other state hides
     * the indicator and makes the root visible again.
     */
    private fun setProcessingState(state: ProcessingState) {
        val viewVisibility: Int = if (state == ProcessingState.Progress) {
            requireHolder().processingView.pending(true)
            View.GONE
        } else {
            requireHolder().processingView.hide()
            View.VISIBLE
        }
        requireHolder().rootView.visibility = viewVisibility
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to this screen sends the page view again.
        PageViewEvent("me/settings/devices").send()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets a caption before any data arrives; the Success branch below may replace it.
        requireHolder().tvEmpty.setText(R.string.downloads_devices_settings_no_devices)

        requireHolder().toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        requireHolder().recyclerView.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.isNestedScrollingEnabled = false
            recycler.adapter = adapter

            // Swiping a device row deletes that device
            val swipeToDeleteHandler = object : SwipeToDeleteCallback(recycler.context) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // The position is read at swipe time, so it matches the adapter's current
                    // list. If getItem yields null, the ?.let skips the delete call.
                    val position = viewHolder.absoluteAdapterPosition
                    adapter.getItem(position)?.let { deviceListViewModel.deleteDevice(it.id) }
                }
            }
            ItemTouchHelper(swipeToDeleteHandler).attachToRecyclerView(recycler)
        }

        // Bound to the view lifecycle, so collection stops when the view is destroyed.
        // collectLatest cancels handling of an older state once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            deviceListViewModel.state().collectLatest { viewState ->
                when (viewState) {
                    is Pending -> { setProcessingState(ProcessingState.Progress) }
                    is Success -> {

                        setProcessingState(ProcessingState.None)

                        if (viewState.result.isNotEmpty()) {
                            requireHolder().panelNoItems.visibility = View.GONE
                            requireHolder().scrollView.visibility = View.VISIBLE
                            // The caption depends on the list size: with one device the no-devices
                            // text is kept, and with three the many-devices text is shown.
                            if (viewState.result.count() < 2) {
                                requireHolder().tvEmpty.setText(R.string.downloads_devices_settings_no_devices)
                            } else {
                                requireHolder().tvEmpty.setText(R.string.downloads_devices_settings_many_devices)
                            }
                            // Only DeviceItem entries reach the adapter, and other element types
                            // in the result are dropped.
                            adapter.submitItems(viewState.result.filterIsInstance<DeviceItem>())
                        } else {
                            requireHolder().panelNoItems.visibility = View.VISIBLE
                            requireHolder().scrollView.visibility = View.GONE
                        }
                    }
                    else -> Unit
                }
            }
        }


        // Called after the collector is launched, so the view is subscribed when loading is
        // requested.
        deviceListViewModel.load()
    }

    override fun createHolder(view: View) = Holder(view)

    /**
     * Each view is found on first access and cached for the lifetime of this holder.
     */
    inner class Holder(view: View) : AbstractFragment.Holder(view) {

        val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }

        val tvEmpty by lazy { findViewById<TextView>(R.id.tvEmpty) }

        val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }

        // The cast throws if the view with this id is not a ProcessingView.
        val processingView: ProcessingView by lazy { findViewById<View>(R.id.processing_view) as ProcessingView }

        val rootView by lazy { findViewById<View>(R.id.root_view) }

        val panelNoItems by lazy { findViewById<View>(R.id.panelNoItems) }

        val scrollView by lazy { findViewById<View>(R.id.scrollView) }
    }

    companion object {

        const val TAG = "DownloadsDevicesSettingsFragment"

        fun newInstance() = DeviceListSettingsFragment()
    }
}
