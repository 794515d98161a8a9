/*
 * Shows a tab of TV channels as a pull-to-refresh grid and opens a channel screen when one is
 * tapped. The fragment hands its tab bar to ChannelsViewModel, observes its state, and switches
 * the swipe-refresh container and processing view between pending, error and result. The inner
 * Holder sets up the adapter, grid, refresh listener and error handler when it is created, then
 * receives each channel list through bindData. An optional channel id in the arguments makes the
 * first delivered list scroll to that channel, after which the id is removed.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.ContentTabTvLiveBinding
import gpm.tnt_premier.featureBase.ui.extensions.getInt
import gpm.tnt_premier.handheld.presentationlayer.activities.ChannelActivity
import gpm.tnt_premier.handheld.presentationlayer.adapters.TvChannelsAdapter
import gpm.tnt_premier.handheld.presentationlayer.fragments.ErrorHandlerImpl
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.TabBar
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.presentationlayer.fragments.DownloadsFragment
import gpm.tnt_premier.systemdata.resources.AppResourceManager
import gpm.tnt_premier.systemdata.resources.ResourceManager

import one.premier.handheld.Injector
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.SimpleImageLoaderProvider
import one.premier.video.presentationlayer.models.ChannelsViewModel

@StabilityInferred(parameters = 0)
class TvChannelsFragment : AbstractTabFragment<TvChannelsFragment.Holder, ContentTabTvLiveBinding>(), TvChannelsAdapter.IListener, IImageLoaderProvider by SimpleImageLoaderProvider {

    /**
     * Looked up from the Injector scope on first access rather than when the fragment is
     * constructed.
     */
    val resourceManager: ResourceManager by lazy {
        Injector.scope.getInstance(ResourceManager::class.java)
    }
    val viewModel: ChannelsViewModel by viewModels()
    /**
     * Lazy because requireContext() throws before the fragment is attached; it is first used in
     * Holder's init.
     */
    val errorHandler : ErrorHandlerImpl by lazy {
        ErrorHandlerImpl(AppResourceManager(requireContext()))
    }

    companion object {
        const val TAG = "TvLiveFragment"
        const val EXTRA_CHANNEL_ID = "channelId"

        /**
         * When channelId is null a null string is stored, so bindData finds no id and does no
         * scrolling.
         */
        fun newInstance(tab: TabBar, channelId: String? = null): Fragment {
            val extras = newExtras(tab).apply { putString(EXTRA_CHANNEL_ID, channelId) }
            return TvChannelsFragment().apply { arguments = extras }
        }
    }

    override fun createViewBinder(inflater: LayoutInflater) = ContentTabTvLiveBinding.inflate(inflater)

    override fun createHolder(view: View) = Holder(view)

    override fun onDestroyView() {
        // The view model is told before the base class tears the view down.
        viewModel.onDestroy()
        super.onDestroyView()
    }

    override fun onItemSelect(item: Channel) {
        startActivity(ChannelActivity.newIntent(requireContext(), item))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no tab the title is bound as null and the view model gets no data.
        val tab = tab()?.bar
        requireHolder().bindTabData(tab)
        if (tab != null) {
            viewModel.setData(tab)
        }

        viewModel.state().observe(viewLifecycleOwner) { state ->
            requireBinder().apply {
                when (state) {
                    is Pending -> {
                        // With nothing shown yet the full-screen pending view replaces the list;
                        // with items already present only the refresh spinner runs, so the list
                        // stays visible.
                        if (requireHolder().listIsEmpty()) {
                            swipeRefresh.isVisible = false
                            processingView.pending()
                        } else {
                            swipeRefresh.isRefreshing = true
                        }
                    }

                    is Fail -> {
                        // An error hides the list even if items were shown before, leaving only
                        // the message.
                        swipeRefresh.isVisible = false
                        processingView.message(state.error)
                    }

                    is Success -> {
                        swipeRefresh.isVisible = true
                        swipeRefresh.isRefreshing = false
                        processingView.hide()
                        // The list is bound after the spinner stops and the processing view is
                        // hidden.
                        requireHolder().bindData(state.result)
                    }
                }
            }
        }
    }

    inner class Holder(view: View) : AbstractTabHolder(view) {

        init {
            requireBinder().apply {
                (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                recyclerView.adapter = TvChannelsAdapter(this@TvChannelsFragment)
                // The column count comes from an integer resource, so it can vary by screen
                // configuration.
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, getInt(R.integer.tv_main_columns))

                swipeRefresh.setOnRefreshListener { viewModel.refresh() }
                // The retry action navigates to downloads for an error tagged "downloads" and
                // otherwise reloads; with no navigator the downloads case does nothing.
                processingView.setErrorHandler(errorHandler) {
                    if (it.tag == "downloads")
                        navigator?.replace(DownloadsFragment.newInstance())
                    else
                        viewModel.refresh()
                }
            }
        }

        fun bindData(result: List<Channel>) {
            requireBinder()
                .recyclerView.adapter.apply {
                    // The cast relies on the TvChannelsAdapter installed in init.
                    val tvAdapter = this as TvChannelsAdapter
                    tvAdapter.submitList(result)
                    // Scroll to the channel passed in the arguments once, then drop it
                    val channelId: String? = arguments?.getString("channelId")
                    if (channelId != null) {
                        val position = tvAdapter.currentList.indexOf(result.find { it.id == channelId  })
                        requireBinder().recyclerView.scrollToPosition(position)
                        // Later refreshes then keep the user's scroll position.
                        arguments?.remove("channelId")
                    }
                }
        }

        override fun scrollUp() {
            (requireBinder().recyclerView.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(0, 0)
            super.scrollUp()
        }

        fun bindTabData(tab: TabBar?) {
            collapsingHandler.setTitle(tab?.title)
        }

        override fun coordinator() = requireBinder().coordinatorLayout

        /**
         * If no adapter is set, the safe call yields null, which is not equal to 0, so this
         * returns false.
         */
        fun listIsEmpty(): Boolean = requireBinder().recyclerView.adapter?.itemCount == 0
    }
}
