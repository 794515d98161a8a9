/*
 * Shows the download settings as a list whose rows come from a view model shared across the host
 * activity. Toggle changes go straight back to that view model, and the fragment observes the rows
 * it publishes and hands each new list to the adapter. A tap on a link row either opens a sub-page
 * in this fragment's own container or does nothing. The toolbar's back arrow pops the navigation
 * back stack.
 */
package gpm.tnt_premier.presentationlayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import gpm.premier.component.presnetationlayer.fragments.AbstractViewBindingFragment
import gpm.tnt_premier.feature.analytics.events.profile.mobile.settings.ProfileSettingsDevicesClickEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.settings.ProfileSettingsVideoQualityClickEvent
import gpm.tnt_premier.databinding.FragmentDownloadSettingsBinding
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsTargetItem
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsToggleItem
import gpm.tnt_premier.features.downloads.uma.presentation.models.DownloadSettingsViewModel
import gpm.tnt_premier.navigation.Screens
import gpm.tnt_premier.presentationlayer.adapters.DownloadSettingsAdapter
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.SimpleImageLoaderProvider

class DownloadSettingsFragment : AbstractViewBindingFragment<FragmentDownloadSettingsBinding>() {
    /**
     * Scoped to the activity, so every fragment of that activity that asks for this type gets the
     * same instance, and its state outlives this fragment's view.
     */
    private val viewModel: DownloadSettingsViewModel by activityViewModels()

    /**
     * Built together with the fragment. The listener reads viewModel and parentFragmentManager
     * only when a row callback fires, and its image-loader members are delegated to
     * SimpleImageLoaderProvider.
     */
    private val adapter: DownloadSettingsAdapter = DownloadSettingsAdapter(
        object : DownloadSettingsAdapter.IListener, IImageLoaderProvider by SimpleImageLoaderProvider {
            override fun onToggleItemToggled(item: SettingsToggleItem, isToggled: Boolean) {
                viewModel.onToggleItemToggled(item, isToggled)
            }

            override fun onTargetItemClick(item: SettingsTargetItem) {
                // As the program's settings click does: only the video quality and devices rows
                // send their event and open their page, above these settings; back returns here.
                val page = when (item.tag) {
                    "video_quality" -> Screens.DownloadsQualitySettingsScreen().also { ProfileSettingsVideoQualityClickEvent().send() }
                    "devices" -> Screens.DownloadsDevicesSettingsScreen().also { ProfileSettingsDevicesClickEvent().send() }
                    else -> null
                }
                // A fragment's id is the id of the container it sits in, so the sub-page takes
                // this fragment's place. A null page or a null fragment leaves the screen
                // unchanged.
                page?.getFragment()?.let { fragment ->
                    parentFragmentManager.beginTransaction()
                        .replace(id, fragment, page.screenKey)
                        .addToBackStack(page.screenKey)
                        .commit()
                }
            }
        }
    )

    override fun createViewBinder(inflater: LayoutInflater): FragmentDownloadSettingsBinding {
        return FragmentDownloadSettingsBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = requireBinder()
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = this@DownloadSettingsFragment.adapter
        }

        // Tied to the view's lifecycle, so updates stop when the view is destroyed, and a new
        // observer is added each time the view is recreated.
        viewModel.items().observe(viewLifecycleOwner) { items ->
            adapter.submitItems(items)
        }
    }

    companion object {
        const val TAG = "DownloadSettingsFragment"

        fun newInstance(): DownloadSettingsFragment = DownloadSettingsFragment()
    }
}
