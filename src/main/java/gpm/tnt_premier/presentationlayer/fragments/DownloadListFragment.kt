package gpm.tnt_premier.presentationlayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.premier.component.presnetationlayer.fragments.AbstractViewBindingFragment
import gpm.tnt_premier.databinding.FragmentDownloadListRecyclerBinding
import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadStateModel
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadEpisodeItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadFilmItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadTvSeriesItem
import gpm.tnt_premier.features.downloads.uma.presentation.models.DownloadViewModel
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity
import gpm.tnt_premier.handheld.presentationlayer.dialogs.VideoExpiredDialog
import gpm.tnt_premier.objects.video.VideoData
import gpm.tnt_premier.presentationlayer.adapters.DownloadAdapter
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.SimpleImageLoaderProvider
import tech.galvatix.player.downloader.pub.model.DownloadInfo

/**
 * The paged list of downloads placed inside a downloads screen: all downloads, or only those of
 * the series given to [newInstance]. It shares the activity's [DownloadViewModel] with the screen
 * around it; a tap plays the download, or shows the expired dialog once its storage period is
 * over.
 */
@Suppress("DEPRECATION")
class DownloadListFragment :
    AbstractViewBindingFragment<FragmentDownloadListRecyclerBinding>(),
    DownloadAdapter.IListener,
    IImageLoaderProvider by SimpleImageLoaderProvider {

    private val viewModel by activityViewModels<DownloadViewModel>()
    private val adapter by lazy { DownloadAdapter(this) }
    private var seriesId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        seriesId = arguments?.getString(ARG_SERIES_ID)
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentDownloadListRecyclerBinding {
        return FragmentDownloadListRecyclerBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binder = requireBinder()
        super.onViewCreated(view, savedInstanceState)
        binder.viewFlipper.displayedChild = binder.viewFlipper.indexOfChild(binder.downloadsRecycler)
        binder.downloadsRecycler.layoutManager = LinearLayoutManager(view.context)
        binder.downloadsRecycler.adapter = adapter
        (binder.downloadsRecycler.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        adapter.loadStateFlow.asLiveData().observe(viewLifecycleOwner, ::handleLoadStates)
        viewModel.downloads(seriesId).observe(viewLifecycleOwner, ::submitPagingData)
    }

    private fun submitPagingData(data: PagingData<DownloadItem>) {
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.submitData(data)
        }
    }

    /**
     * An error or an empty result shows the stub text; loading keeps what is shown.
     */
    private fun handleLoadStates(states: CombinedLoadStates) {
        val binder = requireBinder()
        when (states.refresh) {
            is LoadState.Error -> binder.viewFlipper.displayedChild = binder.viewFlipper.indexOfChild(binder.downloadsStubText)
            is LoadState.Loading -> Unit
            is LoadState.NotLoading -> {
                val shown = if (adapter.itemCount == 0) binder.downloadsStubText else binder.downloadsRecycler
                binder.viewFlipper.displayedChild = binder.viewFlipper.indexOfChild(shown)
            }
        }
    }

    private fun onItemSelected(item: DownloadItem) {
        viewModel.tryPlayDownloadItem(item, ::playDownloadItem, ::showDownloadExpiredDialog)
    }

    private fun playDownloadItem(data: DownloadItem) {
        val intent = PlayerActivity.newIntent(
            requireContext(),
            VideoData(
                filmVideoId = data.id,
                type = VideoData.TYPE_DOWNLOAD,
                filmType = "movie",
                ageRestriction = data.ageRestriction,
            ),
        )
        startActivity(intent)
    }

    private fun showDownloadExpiredDialog(downloadItem: DownloadItem) {
        val index = adapter.snapshot().indexOfFirst { adapterItem -> downloadItem.id == adapterItem?.id }
        viewModel.onStoragePeriodExpired(DownloadViewModel.AdapterDownloadItem(downloadItem, index))
        VideoExpiredDialog.newInstance(VideoExpiredDialog.DialogType.VideoExpired())
            .showSingleDialog(childFragmentManager, "VideoExpiredDialog")
    }

    override fun onItemClick(item: DownloadFilmItem, index: Int) {
        onItemSelected(item)
    }

    override fun onItemClick(item: DownloadEpisodeItem, index: Int) {
        onItemSelected(item)
    }

    override fun onItemClick(item: DownloadTvSeriesItem, index: Int) {
        viewModel.onItemSelected(item)
    }

    override fun onDownloadStatusClick(item: DownloadItem) {
        viewModel.toggleDownloadState(item)
    }

    override fun getDownloadInfoStateFlow(): StateFlow<List<DownloadInfo>> {
        return viewModel.getDownloadInfoStateFlow()
    }

    override fun getMappedState(downloadInfo: DownloadInfo): DownloadStateModel {
        return viewModel.getMappedState(downloadInfo)
    }

    override fun getSummarySize(item: DownloadItem): Long {
        return viewModel.getSummarySize(item)
    }

    companion object {
        private const val ARG_SERIES_ID = "ARG_SERIES_ID"

        /**
         * Without [seriesId] the fragment lists all downloads.
         */
        fun newInstance(seriesId: String? = null): DownloadListFragment {
            return DownloadListFragment().apply {
                arguments = Bundle().apply { putString(ARG_SERIES_ID, seriesId) }
            }
        }
    }
}
