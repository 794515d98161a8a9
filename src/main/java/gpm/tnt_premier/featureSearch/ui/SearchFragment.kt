/*
 * Shows a search screen with a query field and toolbar above a paged list of SectionItem results.
 * Paging UI is handled by a PagingViewDelegate, which receives this class's paging view commands
 * and also serves as the Kotlin delegate for any PagingView members not overridden here. initUi
 * must run first so the delegate is bound to the recycler, swipe layout, empty-state view and
 * presenter; initUx then sends back navigation and query text to SearchPresenter. The presenter
 * drives the screen back through the SearchView and PagingView callbacks.
 */
package gpm.tnt_premier.featureSearch.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.featureBase.pagination.ui.PagingViewDelegate
import gpm.tnt_premier.featureBase.pagination.ui.setUpForSectionDetails
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.interfaces.OnBackPressedListener
import gpm.tnt_premier.featureBase.ui.view.AppBarBehaviourController
import gpm.tnt_premier.featureSearch.databinding.FragmentSearchBinding
import gpm.tnt_premier.featureSearch.presenters.SearchPresenter
import gpm.tnt_premier.featureSearch.presenters.SearchView
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.SectionItem

import javax.inject.Inject

import one.premier.imageloader.ImageLoader

/**
 * The delegate is a constructor parameter with a default, so newInstance and a no-argument
 * construction each get a fresh PagingViewDelegate, and unoverridden PagingView members go
 * straight to it.
 */
@SuppressLint("ValidFragment")
class SearchFragment(
    private val delegate: PagingViewDelegate<SectionItem> = PagingViewDelegate()
) : BaseViewBindingFragment<FragmentSearchBinding>(),
    SearchView,
    OnBackPressedListener,
    PagingView<SectionItem> by delegate {

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Filled by injection and also marked for Moxy; providePresenter returns this same instance,
     * so it must be injected before Moxy asks for the presenter.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: SearchPresenter

    override fun createViewBinder(inflater: LayoutInflater): FragmentSearchBinding {
        return FragmentSearchBinding.inflate(inflater)
    }

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        // Needs the binding inflated; wires the list, swipe refresh, empty-state view and
        // toolbar-driven app bar to the presenter, and turns item clicks into onItemSelected with
        // the clicked position.
        delegate.setUpForSectionDetails(
            presenter = presenter,
            emptyProcessingView = requireBinder().processingView,
            appBarBehaviourController = AppBarBehaviourController(requireBinder().toolbar),
            recyclerView = requireBinder().recyclerView,
            swipeRefreshLayout = requireBinder().swipeRefresh,
            onItemClick = { item, position -> presenter.onItemSelected(item, position) },
            imageLoader = imageLoader
        )
    }

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)
        requireBinder().toolbar.setNavigationOnClickListener {
            presenter.onBackClick()
        }

        requireBinder().searchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query is sent as an empty string; clearing focus moves focus off the
                // field, and returning false leaves the SearchView's default submit handling in
                // place.
                presenter.onQuerySubmitted(query ?: "")
                requireBinder().searchView.clearFocus()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                presenter.onQueryChanged(newText ?: "")
                // Returning true marks the text change as handled by this listener.
                return true
            }
        })
        // Runs after the listener is set so the screen does not open with the search field
        // focused.
        requireBinder().searchView.clearFocus()
    }

    override fun setHint(hint: String) {
        requireBinder().searchView.queryHint = hint
    }

    override fun enableSwipeRefresh(isEnabled: Boolean) {
        requireBinder().swipeRefresh.isSwipeRefreshEnabled = false
    }

    override fun onBackPressed() {
        presenter.onBackClick()
    }

    @ProvidePresenter
    fun providePresenter(): SearchPresenter = presenter

    /**
     * AddToEndStrategy queues every call, so appended pages are replayed in order; the tag is
     * shared with replaceItems.
     */
    @StateStrategyType(value = AddToEndStrategy::class, tag = "items")
    override fun addItems(items: List<SectionItem>) {
        delegate.addItems(items)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest call of this command in the view state.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun enableScrollToEndListener(isEnabled: Boolean) {
        delegate.enableScrollToEndListener(isEnabled)
    }

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "items")
    override fun replaceItems(items: List<SectionItem>) {
        delegate.replaceItems(items)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setEmptyState(state: ProcessingState) {
        delegate.setEmptyState(state)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setItemsShown(isItemsShown: Boolean) {
        delegate.setItemsShown(isItemsShown)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setLoadMoreState(state: LoadingMoreState) {
        delegate.setLoadMoreState(state)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setRefreshing(isRefreshing: Boolean) {
        delegate.setRefreshing(isRefreshing)
    }

    override fun showGallerySection(isShown: Boolean) {
        delegate.showGallerySection(isShown)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun showRefreshingError(error: ProcessingState.Error) {
        delegate.showRefreshingError(error)
    }

    companion object {

        fun newInstance(): SearchFragment = SearchFragment()

    }

}
