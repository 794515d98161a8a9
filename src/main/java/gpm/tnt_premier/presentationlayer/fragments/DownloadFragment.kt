/*
 * Hosts the downloads screen: a storage usage bar, a subscription banner, a settings entry and a
 * child download list. Storage state comes from a fragment-scoped view model. Its Available branch
 * pushes a percentage back into the view model, whose progress LiveData then drives the bar. The
 * subscription banner is re-observed on each resume and also reads the activity-scoped download
 * view model. onViewCreated registers the storage observers before asking for a storage update,
 * then places a new download list fragment into its container.
 */
package gpm.tnt_premier.presentationlayer.fragments

import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import gpm.premier.component.presnetationlayer.fragments.AbstractViewBindingFragment
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.FragmentDownloadBinding
import gpm.tnt_premier.features.download.presentationlayer.models.DownloadViewModel
import gpm.tnt_premier.features.download.presentationlayer.models.StorageState
import gpm.tnt_premier.features.download.presentationlayer.models.StorageViewModel
import gpm.tnt_premier.features.download.presentationlayer.models.SubscriptionState
import gpm.tnt_premier.features.download.presentationlayer.models.SubscriptionViewModel

class DownloadFragment : AbstractViewBindingFragment<FragmentDownloadBinding>() {
    /**
     * Scoped to this fragment, so storage state is dropped with it.
     */
    val storageViewModel: StorageViewModel by viewModels()
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so the same instance is shared with anything else in that
     * activity that asks for it.
     */
    val downloadViewModel: DownloadViewModel by activityViewModels()


    companion object {
        const val TAG = "DownloadFragment"

        fun newInstance() = DownloadFragment()
    }

    override fun createViewBinder(inflater: LayoutInflater) = FragmentDownloadBinding.inflate(inflater)

    override fun onResume() {
        super.onResume()

        // onResume runs on every return to the foreground; removing first keeps each resume from
        // stacking another observer on the same owner.
        subscriptionViewModel.subscriptionState().removeObservers(viewLifecycleOwner)
        subscriptionViewModel.subscriptionState().observe(viewLifecycleOwner) { subscriptionState ->
            when (subscriptionState) {
                is SubscriptionState.Unknown,
                is SubscriptionState.Subscription -> {
                    requireBinder().subscriptionLayout.isVisible = false
                }
                is SubscriptionState.Nothing -> {
                    // The banner depends on downloads existing at the time of the emission;
                    // downloads added later do not show it until the state emits again.
                    if (downloadViewModel.haveDownloads()) {
                        requireBinder().subscriptionLayout.isVisible = true
                    } else {
                        requireBinder().subscriptionLayout.isVisible = false
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = requireBinder()
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
        binding.ivDownloadsSettings.setOnClickListener {
            findNavController().navigate(
                DownloadSettingsScreenFactory(
                    screenName = getString(R.string.page_name_downloads)
                )
            )
        }

        binding.subscriptionButton.setOnClickListener {
            // Does nothing when the fragment is detached from an activity.
            activity?.let { showStartSubscription(it, "") }
        }

        // Unknown and Unavailable leave the storage views unchanged; only Available rewrites the
        // text, colour and percentage.
        storageViewModel.storageState().observe(viewLifecycleOwner) { storageState ->
            when (storageState) {
                is StorageState.Unknown -> {

                }

                is StorageState.Available -> {
                    val freeSpace = Formatter.formatFileSize(context, storageState.freeSpaceBytes)
                    val totalSpace = Formatter.formatFileSize(context, storageState.totalSpaceBytes)
                    requireBinder().storageInfoText.text = getString(R.string.download_storage_status, freeSpace, totalSpace)
                    requireBinder().storageProgressView.setColor(
                        ContextCompat.getColor(
                            requireBinder().storageProgressView.context, if (storageState.isCritical)
                                R.color.warning_text
                            else
                                R.color.color_accent
                        )
                    )
                    // The percentage is not set on the bar here; it reaches the bar through the
                    // storageProgress observer below.
                    storageViewModel.updateStorageProgress(storageState.occupiedSpacePercentage)
                }

                is StorageState.Unavailable -> {
                }
            }
        }

        storageViewModel.storageProgress().observe(viewLifecycleOwner) { progress ->
            requireBinder().storageProgressView.setPercentProgress(progress)
        }

        // Called after both observers are registered, so the resulting state is rendered.
        storageViewModel.updateStorageState()

        val downloadListFragment = DownloadListFragment.newInstance()
        // Replacing the container swaps out any list fragment restored there, so a recreated view
        // ends up with one fresh list.
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_download_list,
                downloadListFragment,
                "DownloadListFragment"
            ).commit()
    }
}
