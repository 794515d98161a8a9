/*
 * Shows the downloadable devices list, driven by a view model built from screen arguments kept in
 * the fragment's Bundle. newInstance stores those arguments under the "DevicesScreenArgs" key, and
 * requireArgs reads them back when the view model is first created, so the fragment has to be made
 * through newInstance. onViewCreated sets up the toolbar and the RecyclerView, where a swipe asks
 * the view model to delete the swiped device. It then collects the view state: Pending shows a
 * processing view, and Success shows either the device list or an empty panel.
 */
package gpm.tnt_premier.features.downloads.renritec.presentation.devices

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.Success
import gpm.premier.component.presnetationlayer.fragments.AbstractFragment
import gpm.tnt_premier.features.downloads.renritec.R
import gpm.tnt_premier.features.downloads.renritec.presentation.devices.adapter.DownloadableDevicesAdapter
import gpm.tnt_premier.features.downloads.renritec.presentation.devices.navigation.DownloadableDevicesScreenArgs
import gpm.tnt_premier.features.downloads.uma.presentation.ui.adapter.SwipeToDeleteCallback
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingView

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DownloadableDevicesFragment: AbstractFragment<DownloadableDevicesFragment.Holder>(R.layout.downloads_renritec_fragment_devices) {
    /**
     * Scoped to this fragment. The factory reads requireArgs, so a missing argument fails with
     * IllegalStateException on first access in onViewCreated.
     */
    private val viewModel by viewModels<DownloadableDevicesViewModel>(
        ownerProducer = { this },
        factoryProducer = { DownloadableDevicesViewModel.Factory(requireArgs) }
    )

    private val adapter = DownloadableDevicesAdapter()

    override fun createHolder(view: View): Holder = Holder(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireHolder().toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        requireHolder().recyclerView.run {
            layoutManager = LinearLayoutManager(context)

            isNestedScrollingEnabled = false
            adapter = this@DownloadableDevicesFragment.adapter
            ItemTouchHelper(object : SwipeToDeleteCallback(context) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // The position is read when the swipe ends. If the adapter finds no item
                    // there, the lookup yields null and no delete is requested.
                    this@DownloadableDevicesFragment.adapter.getDeviceItemByPosition(viewHolder.absoluteAdapterPosition)
                        ?.let { viewModel.deleteDevice(it.id) }
                }
            }).attachToRecyclerView(this)
        }

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
        // launchIn on the view's lifecycleScope cancels the collection when the view is destroyed.
        viewModel.viewState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // States other than Pending and Success leave the views unchanged.
                if (it is Pending) {
                    requireHolder().processingView.pending(true)
                    requireHolder().rootView.isVisible = false
                } else if (it is Success) {
                    requireHolder().processingView.hide()
                    requireHolder().rootView.isVisible = true

                    val devices = it.result
                    if (devices.isNotEmpty()) {
                        requireHolder().panelNoItems.isVisible = false
                        requireHolder().scrollView.isVisible = true

                        // The caption is picked by count: one device gets the no_devices string,
                        // and two or more get the many_devices string.
                        if (devices.size < 2) {
                            requireHolder().tvEmpty.setText(R.string.downloads_renritec_devices_settings_no_devices)
                        } else {
                            requireHolder().tvEmpty.setText(R.string.downloads_renritec_devices_settings_many_devices)
                        }

                        // submitList is called only for a non-empty result, so an empty result
                        // keeps the previous list in the adapter while the scroll view is hidden.
                        adapter.submitList(devices)
                    } else {
                        requireHolder().panelNoItems.isVisible = true
                        requireHolder().scrollView.isVisible = false
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each view is found by id on first access and then cached. processingView throws
     * ClassCastException if the processing_view id is not a ProcessingView.
     */
    class Holder(view: View) : AbstractFragment.Holder(view) {
        val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
        val panelNoItems by lazy { findViewById<View>(R.id.panelNoItems) }
        val tvEmpty by lazy { findViewById<TextView>(R.id.tvEmpty) }
        val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
        val scrollView by lazy { findViewById<View>(R.id.scrollView) }
        val processingView: ProcessingView by lazy { findViewById<View>(R.id.processing_view) as ProcessingView }
        val rootView by lazy { findViewById<View>(R.id.root_view) }
    }

    companion object {
        const val TAG = "DownloadsDevicesSettingsFragment"

        /**
         * Reads the arguments under the same key that newInstance writes. checkNotNull throws
         * IllegalStateException with the given message when nothing comes back.
         */
        private val DownloadableDevicesFragment.requireArgs: DownloadableDevicesScreenArgs
            get() = checkNotNull(
                BundleCompat.getSerializable(
                    requireArguments(),
                    "DevicesScreenArgs",
                    DownloadableDevicesScreenArgs::class.java
                )
            ) { "DevicesScreenArgs must not be null" }

        fun newInstance(args: DownloadableDevicesScreenArgs): DownloadableDevicesFragment {
            return DownloadableDevicesFragment().apply {
                arguments = bundleOf("DevicesScreenArgs" to args)
            }
        }
    }
}
