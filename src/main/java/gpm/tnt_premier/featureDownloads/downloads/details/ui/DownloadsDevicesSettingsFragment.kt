/*
 * Shows the devices allowed to download and lets the user revoke one by swiping it away. The
 * fragment sets up its views in initUi and initUx, then only renders what the presenter pushes:
 * setEmptyState toggles a loading indicator, and setItems fills the adapter or shows the no-items
 * panel. A swipe tells the presenter first and then drops the row locally; the presenter's reload
 * from the server later replaces the whole adapter contents.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.databinding.FragmentDownloadsSettingsDevicesBinding
import gpm.tnt_premier.featureDownloads.downloads.common.models.DeviceItem
import gpm.tnt_premier.featureDownloads.downloads.common.ui.adapters.DeviceAdapter
import gpm.tnt_premier.features.downloads.uma.presentation.ui.adapter.SwipeToDeleteCallback
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.ProcessingState
import javax.inject.Inject

class DownloadsDevicesSettingsFragment :
    BaseViewBindingFragment<FragmentDownloadsSettingsDevicesBinding>(),
    DownloadsDevicesSettingsView {

    companion object {

        fun newInstance(): DownloadsDevicesSettingsFragment {
            return DownloadsDevicesSettingsFragment()
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: DownloadsDevicesSettingsPresenter

    /**
     * One adapter per fragment instance; setItems replaces its contents and swipes remove single
     * rows.
     */
    private val itemsAdapter = DeviceAdapter()

    override fun createViewBinder(inflater: LayoutInflater): FragmentDownloadsSettingsDevicesBinding {
        return FragmentDownloadsSettingsDevicesBinding.inflate(inflater)
    }

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        requireBinder().tvEmpty.text = getString(R.string.downloads_devices_settings_no_devices)
    }

    override fun initUx(savedInstanceState: Bundle?) {
        with(requireBinder()) {
            super.initUx(savedInstanceState)
            toolbar.setNavigationOnClickListener { presenter.onClickBack() }
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // Nested scrolling is off, so the list moves with the enclosing scroll view rather
            // than scrolling on its own.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = itemsAdapter
            // Swiping a device away revokes its download permission
            val swipeHandler = object : SwipeToDeleteCallback(recyclerView.context) {
                override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
                    // The position may hold a row that is not a DeviceItem, or no row at all; in
                    // both cases nothing is sent or removed.
                    itemsAdapter.getItem(holder.adapterPosition)
                        ?.let { it as? DeviceItem }
                        ?.let { device ->
                            presenter.onDeviceDeleted(device)
                            // Removed locally after notifying the presenter, so the row disappears
                            // at once while the revoke request is still running.
                            itemsAdapter.remove(device)
                        }
                }
            }
            ItemTouchHelper(swipeHandler).attachToRecyclerView(recyclerView)
        }
    }

    @ProvidePresenter
    fun providePresenter(): DownloadsDevicesSettingsPresenter {
        // Hands the MVP library the injected instance instead of letting it construct a presenter
        // itself.
        return presenter
    }

    override fun setEmptyState(state: ProcessingState) {
        requireBinder().apply {
            // Progress shows the pending indicator and hides the content root; any other state,
            // such as None, hides the indicator and shows the content.
            if (state == ProcessingState.Progress) processingView.pending(true) else processingView.hide()
            rootView.isVisible = state != ProcessingState.Progress
        }
    }

    override fun setItems(items: List<PostModel>) {
        with(requireBinder()) {
            if (items.isNotEmpty()) {
                panelNoItems.isVisible = false
                scrollView.isVisible = true
                // One item selects the no_devices text, two or more the many_devices text; for
                // example, three devices show the latter.
                if (items.size < 2) {
                    tvEmpty.text = getString(R.string.downloads_devices_settings_no_devices)
                } else {
                    tvEmpty.text = getString(R.string.downloads_devices_settings_many_devices)
                }
                itemsAdapter.replaceNoAnim(items)
            } else {
                // An empty list, including the one the presenter sends after any load error, shows
                // the no-items panel and hides the list.
                panelNoItems.isVisible = true
                scrollView.isVisible = false
            }
        }

    }
}
