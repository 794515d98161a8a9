/*
 * Shows a video tab made of a sub-tab strip and a video list, each driven by a controller held in
 * AllVideoViewModel2. Once the view is created, the holder sets the toolbar title, applies any
 * preselected tab and sub-tab, starts loading the tabs and starts both components on the view's
 * lifecycle scope. Picking a sub-tab goes through onSubtabChanged. A sensitive sub-tab first opens
 * a confirmation dialog. Its answer comes back through onSensitiveDialogDismiss and either loads
 * the list or rolls back the selection. Card clicks and the "downloads" option start other
 * activities.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.ContentTabAllVideoBinding
import gpm.tnt_premier.handheld.presentationlayer.activities.ContentActivity
import gpm.tnt_premier.handheld.presentationlayer.models.AllVideoViewModel2
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.tab.TabData
import gpm.tnt_premier.objects.video.AllVideoData
import gpm.tnt_premier.presentationlayer.activities.DownloadListActivity
import gpm.tnt_premier.presentationlayer.fragments.SensitiveContentDialogFragment
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import kotlinx.coroutines.CoroutineScope
import one.premier.handheld.presentationlayer.components.VideoListComponent
import one.premier.handheld.presentationlayer.components.VideoTabComponent
import one.premier.video.presentationlayer.filter.IVideoTabComponent
import one.premier.video.presentationlayer.stubs.IStubComponent
import one.premier.video.presentationlayer.videos.IVideoListComponent

class AllVideoFragment : AbstractTabFragment<AllVideoFragment.Holder, ContentTabAllVideoBinding>(), SensitiveContentDialogFragment.IListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner.lifecycleScope is cancelled when the view is destroyed, so the
        // components' work started in initialize ends with the view rather than with the fragment.
        requireHolder().initialize(tab(), viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        fun newInstance(tab: TabData): Fragment =
            AllVideoFragment().apply { arguments = AbstractTabFragment.newExtras(tab) }

        const val TAG = "AllVideoFragment2"

        /**
         * Key under which showSensitiveContentDialog stores the pending sub-tab in the dialog's
         * arguments; onSensitiveDialogDismiss reads it back from there.
         */
        const val SELECTED_SUB_TAB_ARG = "SELECTED_SUB_TAB"
        const val EVENT_SEARCH_ALL_VIDEO = "allVideo"
    }

    val viewModel: AllVideoViewModel2 by viewModels()

    override fun createHolder(view: View) = Holder(view)

    override fun createViewBinder(inflater: LayoutInflater) = ContentTabAllVideoBinding.inflate(inflater)

    override fun onSensitiveDialogDismiss(dialog: SensitiveContentDialogFragment, isSuccess: Boolean) {
        // The sub-tab is recovered from the dialog itself, not from a field of this fragment.
        val selectedSubTab: ResourcesItem = dialog.arguments?.get(SELECTED_SUB_TAB_ARG) as ResourcesItem
        requireHolder().handleSensitiveResult(isSuccess, selectedSubTab)
    }

    inner class Holder(view: View): AbstractTabHolder(view), IVideoTabComponent.IListener, IVideoListComponent.IListener {

        /**
         * Lazy, so requireBinder is only called on first use in initialize or
         * handleNewConfiguration, after the binding exists. Both components use the same binding
         * root.
         */
        val videoTabComponent: VideoTabComponent by lazy {
            VideoTabComponent(
                adapterView = requireBinder().root,
                controller = viewModel.videoTabController,
                listener = this
            )
        }

        val videoListComponent: VideoListComponent by lazy {
            VideoListComponent(
                adapterView = requireBinder().root,
                controller = viewModel.videoListController,
                listener = this,
            )
        }

        init {
            // The search action is registered once, when the holder is built.
            collapsingHandler.setAction(R.drawable.ic_menu_search) {
                openSearch(eventSearch = EVENT_SEARCH_ALL_VIDEO, category = "video-search")
            }
        }

        override fun handleNewConfiguration(newConfig: Configuration) {
            super.handleNewConfiguration(newConfig)
            // Lets the list adapt to the new configuration after the base holder has handled it.
            videoListComponent.updateConfiguration()
        }

        /**
         * Success loads videos for the chosen sub-tab. Refusal makes the tab controller revert the
         * selection, so the strip does not stay on a sub-tab whose videos were never loaded.
         */
        fun handleSensitiveResult(isSuccess: Boolean, subtab: ResourcesItem) {
            if (isSuccess) {
                viewModel.videoListController.load(subtab)
            } else {
                viewModel.videoTabController.rollbackSubtabSelection()
            }
        }

        fun initialize(tab: TabData?, scope: CoroutineScope) {
            collapsingHandler.title = tab?.bar?.title
            // Only AllVideoData carries tab and sub-tab ids to preselect. These are passed to the
            // controller before clear() is called and before load runs.
            if (tab is AllVideoData) {
                viewModel.videoTabController.preselect(tab.tabId, tab.subTabId)
                tab.clear()
            }
            // feedId and url may both be null when tab or its bar is null. They are passed on as
            // they are.
            viewModel.videoTabController.load(feedId = tab?.bar?.feedId, url = tab?.bar?.url)
            videoTabComponent.initialize(scope)
            videoListComponent.initialize(scope)
        }

        override fun onSubtabChanged(subtab: ResourcesItem?) {
            // A null sub-tab is ignored, and nothing is loaded.
            if (subtab == null) return
            // Sensitive sub tabs need confirmation before their videos are loaded
            val sensitive = subtab.extraParams?.sensitive == true
            if (sensitive) {
                showSensitiveContentDialog(subtab)
            } else {
                // Non-sensitive sub-tabs take the same path as a confirmed sensitive one.
                handleSensitiveResult(true, subtab)
            }
        }

        override fun onVideoTabOptionClicked(option: IStubComponent.Option) {
            // Only the "downloads" tag is handled. Any other option is ignored, the same as in
            // onVideoListOptionClicked.
            if (option.tag == "downloads") openDownloads()
        }

        override fun onVideoListOptionClicked(option: IStubComponent.Option) {
            if (option.tag == "downloads") openDownloads()
        }

        override fun onCardItemClicked(item: ResultsItemCardgroup, index: Int) {
            openCard(item)
        }

        override fun coordinator(): CoordinatorLayout =
            requireBinder().coordinatorLayout

    }

    /**
     * Converts the card into FilmInitData and opens it in ContentActivity.
     */
    fun openCard(item: ResultsItemCardgroup) {
        startActivity(
            ContentActivity.newIntent(
                requireContext(),
                FilmInitData.create(item)
            )
        )
    }

    fun openDownloads() {
        startActivity(DownloadListActivity.newIntent(requireContext()))
    }

    fun showSensitiveContentDialog(subTab: ResourcesItem) {
        // bundleOf accepts the sub-tab only if ResourcesItem is a type a Bundle can hold;
        // otherwise it throws. The fixed tag is passed to showSingleDialog.
        SensitiveContentDialogFragment.newInstance().apply {
            arguments = bundleOf(SELECTED_SUB_TAB_ARG to subTab)
        }.showSingleDialog(childFragmentManager, "SensitiveContentDialogFragment")
    }
}
