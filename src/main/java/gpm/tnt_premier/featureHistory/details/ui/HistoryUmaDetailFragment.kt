/*
 * Shows a paged list of viewing-history entries and drives it from HistoryUmaDetailPresenter
 * through the HistoryUmaDetailView callbacks. initUx connects scrolling, pull-to-refresh, toolbar
 * back and the error retry action to presenter calls. The presenter answers in three ways.
 * initialItems builds a fresh adapter, and newItems appends to that adapter. showLoader,
 * stopLoader and showError switch the processing overlay, the pagination loader and the refresh
 * spinner.
 */
package gpm.tnt_premier.featureHistory.details.ui

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureHistory.R
import gpm.tnt_premier.featureHistory.databinding.FragmentUmaHistoryDetailBinding
import gpm.tnt_premier.featureHistory.details.presenters.HistoryUmaDetailPresenter
import gpm.tnt_premier.featureHistory.details.presenters.HistoryUmaDetailView
import gpm.tnt_premier.featureHistory.details.ui.adapters.AdapterListener
import gpm.tnt_premier.featureHistory.details.ui.adapters.HistoryUmaDetailAdapter
import gpm.tnt_premier.featureHistory.details.ui.adapters.PaginationListener
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.history.VideoViewHistory

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject

class HistoryUmaDetailFragment : BaseViewBindingFragment<FragmentUmaHistoryDetailBinding>(), HistoryUmaDetailView,
    AdapterListener {

    /**
     * The injected instance is handed to Moxy through providePresenter, so field injection must
     * finish before Moxy first asks for the presenter, or the lateinit read throws.
     */
    @Inject
    @InjectPresenter
    lateinit var umaDetailPresenter: HistoryUmaDetailPresenter

    var adapter: HistoryUmaDetailAdapter? = null

    /**
     * The RecyclerView and the PaginationListener share this manager, so both see the same scroll
     * position.
     */
    val layoutManager = LinearLayoutManager(context)

    // Pagination state flags; never changed, so paging relies on the presenter's hasNext
    private var isALastPage = false
    private var isLoad = false

    override fun createViewBinder(inflater: LayoutInflater): FragmentUmaHistoryDetailBinding =
        FragmentUmaHistoryDetailBinding.inflate(inflater)

    override fun initUx(savedInstanceState: Bundle?) = with(requireBinder()) {
        super.initUx(savedInstanceState)

        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.addOnScrollListener(object : PaginationListener(layoutManager) {
            override fun loadMoreItems() {
                // Requests the next page only while the presenter reports hasNext, and shows the
                // bottom loader first. A later newItems, stopLoader or showLoader call hides that
                // loader again.
                if (!isALastPage && umaDetailPresenter.hasNext) {
                    paginationLoader.show(true)
                    umaDetailPresenter.loadPage()
                }
            }

            override fun isLastPage() = isALastPage

            override fun isLoading() = isLoad
        })
        swipeRefresh.setOnRefreshListener { umaDetailPresenter.retry() }
        toolbar.setNavigationOnClickListener { requireActivity().finish() }
        // Only actions tagged UMA_DETAIL_ACTION_RETRY, as built in showError, trigger a retry, and
        // every other tag is ignored.
        processingView.onActionClick = { action ->
            if (action.tag == UMA_DETAIL_ACTION_RETRY) umaDetailPresenter.retry()
        }
    }

    /**
     * Moxy reaches this through the binder's providePresenter field, so the injected presenter is
     * used in place of one Moxy would create.
     */
    @ProvidePresenter
    fun providePresenter(): HistoryUmaDetailPresenter {
        return umaDetailPresenter
    }

    override fun onClick(item: VideoViewHistory) {
        umaDetailPresenter.onItemSelected(item)
    }

    override fun initialItems(list: List<VideoViewHistory>?) = with(requireBinder()) {
        // Each call replaces any earlier adapter, as after a retry. If context is null, adapter
        // becomes null and the list is cleared.
        adapter = context?.let { HistoryUmaDetailAdapter(list, it).apply { adapterListener = this@HistoryUmaDetailFragment } }
        recyclerView.adapter = adapter
        paginationLoader.show(false)
        processingView.show(false)
    }

    override fun newItems(list: List<VideoViewHistory>?) = with(requireBinder()) {
        // Appends to the current adapter, and does nothing if initialItems has not built one yet.
        adapter?.addItems(list)
        paginationLoader.show(false)
        processingView.show(false)
        swipeRefresh.isRefreshing = false
    }

    override fun showError(error: Throwable) {
        val retryAction = ProcessingState.Error.Action(
            text = getString(R.string.loading_retry),
            tag = UMA_DETAIL_ACTION_RETRY
        )

        // Any IOException, including timeouts and unknown hosts, gets the network message. Every
        // other throwable gets the generic message.
        val errorMessage = if (error is IOException ||
            error is SocketTimeoutException ||
            error is UnknownHostException
        ) {
            getString(R.string.error_network_connection)
        } else {
            getString(R.string.error_unknown)
        }

        requireBinder().processingView.state =
            ProcessingState.Error(
                message = errorMessage,
                actions = arrayOf(retryAction)
            )
    }

    /**
     * Switches to the full-screen progress state and turns off the two smaller indicators, so only
     * one loader is visible.
     */
    override fun showLoader() = with(requireBinder()) {
        paginationLoader.show(false)
        processingView.state = ProcessingState.Progress
        swipeRefresh.isRefreshing = false
    }

    override fun stopLoader() = with(requireBinder()) {
        paginationLoader.show(false)
        processingView.show(false)
        swipeRefresh.isRefreshing = false
    }

    companion object {
        /**
         * Tag that the processingView action handler matches to recognise the retry button.
         */
        const val UMA_DETAIL_ACTION_RETRY: String = "retry"
        fun newInstance() = HistoryUmaDetailFragment()
    }
}
