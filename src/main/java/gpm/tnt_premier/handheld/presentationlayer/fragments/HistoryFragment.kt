/*
 * Shows the viewing history as a paged list and opens the player when an item is tapped. The view
 * model's PagingData goes into a single adapter, and that adapter's refresh state drives the
 * spinner, empty label, error view and swipe-refresh indicator. The Holder wires all listeners and
 * needs the binding already inflated, since requireBinder throws otherwise.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import gpm.premier.component.presnetationlayer.fragments.AbstractFragment
import gpm.tnt_premier.databinding.ContentHistoryBinding
import gpm.tnt_premier.domain.entity.toInt
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity
import gpm.tnt_premier.handheld.presentationlayer.adapters.HistoryAdapter
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.HistoryViewHolder
import gpm.tnt_premier.handheld.presentationlayer.models.HistoryViewModel
import gpm.tnt_premier.objects.history.VideoViewHistory
import gpm.tnt_premier.objects.video.VideoData
import gpm.tnt_premier.presentationlayer.activities.DownloadListActivity
import gpm.tnt_premier.systemdata.resources.AppResourceManager
import gpm.tnt_premier.systemdata.resources.ResourceManager

import kotlinx.coroutines.launch

import one.premier.handheld.Injector

import java.util.concurrent.TimeUnit

class HistoryFragment : AbstractFragment<HistoryFragment.Holder>(), HistoryViewHolder.IListener {

	val viewModel by viewModels<HistoryViewModel>()
	val resourceManager by lazy { Injector.scope.getInstance(ResourceManager::class.java) }
	val errorHandler by lazy { ErrorHandlerImpl(AppResourceManager(requireContext())) }

	var binder: ContentHistoryBinding? = null

	/**
	 * Throws a NullPointerException if called before onCreateView has set binder.
	 */
	fun requireBinder(): ContentHistoryBinding {
		return binder!!
	}

	/**
	 * Created once per fragment instance and reused when the view is recreated; this fragment also
	 * receives its item clicks.
	 */
	val historyAdapter by lazy {
		HistoryAdapter(this)
	}

	/**
	 * Kept so a new Holder can detach the previous listener from the long-lived adapter.
	 */
	private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binder = ContentHistoryBinding.inflate(inflater, container, false)
		return requireBinder().root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.historyLiveData.observe(viewLifecycleOwner) { videoViewHistories ->
			lifecycleScope.launch {
				historyAdapter.submitData(videoViewHistories)
			}
		}
	}

	override fun createHolder(view: View): Holder {
		return Holder(view)
	}

	inner class Holder(view: View) : AbstractFragment.Holder(view) {

		init {
			with(requireBinder().swipeRefresh) {
				setOnRefreshListener { historyAdapter.refresh() }
			}
			requireBinder().recyclerView.adapter = historyAdapter

			// Without this removal, each new Holder would add another listener to the same
			// adapter, and every load state would be handled more than once.
			loadStateListener?.let { historyAdapter.removeLoadStateListener(it) }
			val listener: (CombinedLoadStates) -> Unit = { loadState ->
				handleLoadState(loadState)
			}
			loadStateListener = listener
			historyAdapter.addLoadStateListener(listener)

			requireBinder().recyclerView.layoutManager = LinearLayoutManager(requireContext())
			// A call to action tagged "downloads" opens the downloads screen; any other action
			// retries by refreshing the pager.
			requireBinder().processingView.setErrorHandler(errorHandler) { callToAction ->
				if (callToAction.tag == "downloads") {
					openDownloads()
				} else {
					historyAdapter.refresh()
				}
			}

			requireBinder().toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
		}

		private fun handleLoadState(loadState: CombinedLoadStates) {
			// Only the refresh state is checked; append and prepend states are ignored.
			when (val refresh = loadState.refresh) {
				is LoadState.Loading -> {
					// The spinner shows only on an empty list, so a pull-to-refresh over existing
					// rows keeps them visible.
					if (historyAdapter.isEmpty()) {
						requireBinder().processingView.pending()
						requireBinder().emptyLabel.isVisible = false
					}
				}

				is LoadState.NotLoading -> {
					requireBinder().swipeRefresh.isRefreshing = false
					requireBinder().processingView.hide()
					// The empty label and the list are never visible together; both depend on
					// whether the adapter has items.
					requireBinder().emptyLabel.isVisible = historyAdapter.isEmpty()
					requireBinder().recyclerView.isVisible = !historyAdapter.isEmpty()
				}

				is LoadState.Error -> {
					requireBinder().swipeRefresh.isRefreshing = false
					// If rows are already shown, the error only stops the refresh indicator and
					// leaves the list as it is.
					if (historyAdapter.isEmpty()) {
						requireBinder().processingView.message(refresh.error)
					}
				}
			}
		}
	}

	fun openDownloads() {
		val intent = Intent(context, DownloadListActivity::class.java)
		startActivity(intent)
	}

	override fun onClicked(item: VideoViewHistory) {
		val videoData = VideoData(item.video?.id)
		// This becomes an empty string when the video or its tv id is missing.
		videoData.videoId = item.video?.tv?.id?.toString() ?: ""
		// The history position is in seconds and timeMs takes milliseconds, so 90 becomes 90000.
		videoData.timeMs = TimeUnit.SECONDS.toMillis(item.position)
		videoData.ageRestriction = item.video?.ageRestriction?.toInt(0)
		videoData.checkAgeRestriction = true
		videoData.checkAuth = true
		videoData.season = item.video?.season
		startActivity(PlayerActivity.newIntent(requireContext(), videoData))
	}

	companion object {
		fun newInstance(): HistoryFragment {
			return HistoryFragment()
		}

		const val TAG = "HistoryFragment"
	}
}
