/*
 * Shows a paged list of section items for one tab resource and acts as the Moxy view of
 * TabResourcePresenter. It is created through newInstance, which stores TabResourceParams in the
 * arguments. inject reads them back and binds them into the Toothpick scope, so objects built in
 * that scope can receive them. initUi hands the recycler view, swipe-refresh layout and processing
 * view to a PagingViewDelegate, and every view method then forwards straight to that delegate. The
 * @StateStrategyType annotations decide how TabResourceView$$State queues each call for replay.
 */
package gpm.tnt_premier.featureTabResourceContent.ui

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
import gpm.tnt_premier.featureBase.pagination.ui.PagingViewDelegate
import gpm.tnt_premier.featureBase.pagination.ui.setUpForSectionDetails
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureTabResourceContent.databinding.FragmentTabResourceBinding
import gpm.tnt_premier.featureTabResourceContent.presenters.TabResourcePresenter
import gpm.tnt_premier.featureTabResourceContent.presenters.TabResourceView
import gpm.tnt_premier.navigation.models.BottomBarFragment
import gpm.tnt_premier.navigation.models.tabResource.TabResourceParams
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.SectionItem
import javax.inject.Inject
import one.premier.imageloader.ImageLoader
import toothpick.config.Module

/**
 * The only constructor parameter has a default, so Kotlin also gives the class a no-argument
 * constructor, and each instance gets a fresh PagingViewDelegate.
 */
@SuppressLint("ValidFragment")
class TabResourceFragment(
    private val delegate: PagingViewDelegate<SectionItem> = PagingViewDelegate()
) : BaseViewBindingFragment<FragmentTabResourceBinding>(), BottomBarFragment, TabResourceView {
    companion object {
        /**
         * The params travel in the arguments Bundle under "initData", the same key inject reads,
         * so they must be Serializable.
         */
        fun newInstance(initData: TabResourceParams): TabResourceFragment = TabResourceFragment().also {
            it.arguments = Bundle().also {
                it.putSerializable("initData", initData)
            }
        }
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    @InjectPresenter
    lateinit var presenter: TabResourcePresenter

    /**
     * The caller's moduleProvider is not passed on; the module given to super only binds
     * TabResourceParams from the arguments. The fragment must therefore come from newInstance,
     * because the cast throws when "initData" is absent.
     */
    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        super.inject(
            target = target,
            scopesName = scopesName,
            moduleProvider = {
                it.bind(TabResourceParams::class.java)
                    .toInstance(arguments?.getSerializable("initData") as TabResourceParams)
            },
            isShouldBeClosed = isShouldBeClosed
        )
    }

    /**
     * Scrolls the list smoothly back to the first item and reports true to the bottom bar.
     */
    override fun onBottomScreenRecreate(): Boolean {
        requireBinder().recyclerView.smoothScrollToPosition(0)
        return true
    }

    override fun initUi(savedInstanceState: Bundle?) {
        val binding = requireBinder()
        super.initUi(savedInstanceState)

        // Wires the delegate to the presenter and the three views, and item clicks go back to the
        // presenter with the item and its position. This runs in initUi, where the lateinit
        // imageLoader and presenter are already expected to be set.
        delegate.setUpForSectionDetails(
            presenter = presenter,
            emptyProcessingView = binding.processingView,
            recyclerView = binding.recyclerView,
            swipeRefreshLayout = binding.swipeRefresh,
            onItemClick = { item, index ->
                presenter.onItemSelected(item, index)
            },
            imageLoader = imageLoader
        )
    }

    @ProvidePresenter
    fun providePresenter(): TabResourcePresenter = presenter

    override fun createViewBinder(inflater: LayoutInflater): FragmentTabResourceBinding =
        FragmentTabResourceBinding.inflate(inflater)

    /**
     * Shares the tag "items" with replaceItems; each page is kept, so a reattached view rebuilds
     * the list page by page.
     */
    @StateStrategyType(value = AddToEndStrategy::class, tag = "items")
    override fun addItems(items: List<SectionItem>) {
        delegate.addItems(items)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun enableScrollToEndListener(isEnabled: Boolean) {
        delegate.enableScrollToEndListener(isEnabled)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun enableSwipeRefresh(isEnabled: Boolean) {
        delegate.enableSwipeRefresh(isEnabled)
    }

    /**
     * Uses the same "items" tag as addItems, so its tag-based strategy acts on the whole list and
     * on the queued pages together.
     */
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

    /**
     * Has no annotation, so Moxy's default AddToEndStrategy applies, the same strategy
     * ShowGallerySectionCommand uses.
     */
    override fun showGallerySection(isShown: Boolean) {
        delegate.showGallerySection(isShown)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun showRefreshingError(error: ProcessingState.Error) {
        delegate.showRefreshingError(error)
    }
}
