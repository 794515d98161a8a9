/*
 * Shows the device list as a Moxy view that forwards every paging command unchanged to a
 * PagingViewDelegate, which does the actual list, refresh and empty-state work. Moxy fills the
 * presenter through the generated binder, so the presenter exists only after binding. Each
 * command's StateStrategyType annotation picks how a Moxy view state would store it for replay
 * when the view reattaches. Item commands share the tag "items": addItems uses AddToEndStrategy
 * and replaceItems uses the custom AddToEndSingleTagStrategy. Most other commands use
 * AddToEndSingleStrategy, so only their latest call would be kept.
 */
package gpm.tnt_premier.featureChangeDevice.list.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.Fragment

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.featureBase.pagination.ui.PagingViewDelegate
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureChangeDevice.change.models.ItemDevice
import gpm.tnt_premier.featureChangeDevice.databinding.FragmentDeviceListBinding
import gpm.tnt_premier.featureChangeDevice.list.presenters.DeviceListPresenter
import gpm.tnt_premier.featureChangeDevice.list.presenters.DeviceListViewEx
import gpm.tnt_premier.objects.ProcessingState

import javax.inject.Inject

@SuppressLint("ValidFragment")
internal class DeviceListFragment internal constructor(
    private val delegate: PagingViewDelegate<ItemDevice> = PagingViewDelegate(),
) : BaseViewBindingFragment<FragmentDeviceListBinding>(),
    DeviceListViewEx,
    PagingView<ItemDevice> {

    /**
     * Moxy's binder assigns a LOCAL presenter here; reading it before binding throws, because the
     * field is lateinit.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: DeviceListPresenter

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)

    }

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)
        requireBinder().toolbar.setNavigationOnClickListener {

        }
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentDeviceListBinding =
        FragmentDeviceListBinding.inflate(inflater)

    /**
     * Under Moxy's AddToEndStrategy every addItems call is kept in order, so a replay re-adds each
     * batch rather than only the last one.
     */
    @StateStrategyType(tag = "items", value = AddToEndStrategy::class)
    override fun addItems(items: List<ItemDevice>) {
        delegate.addItems(items)
    }

    /**
     * Under AddToEndSingleStrategy only the latest call of this method is kept, so a restored view
     * receives just the last flag value.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun enableScrollToEndListener(isEnabled: Boolean) {
        delegate.enableScrollToEndListener(isEnabled)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun enableSwipeRefresh(isEnabled: Boolean) {
        delegate.enableSwipeRefresh(isEnabled)
    }

    /**
     * Shares the "items" tag with addItems, but the custom AddToEndSingleTagStrategy decides how
     * it treats commands stored before it.
     */
    @StateStrategyType(tag = "items", value = AddToEndSingleTagStrategy::class)
    override fun replaceItems(items: List<ItemDevice>) {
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
     * Unlike the other commands, it has no StateStrategyType here, so its state handling follows
     * PagingView's declaration or Moxy's default.
     */
    override fun showGallerySection(isShown: Boolean) {
        delegate.showGallerySection(isShown)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun showRefreshingError(error: ProcessingState.Error) {
        delegate.showRefreshingError(error)
    }

    companion object {
        /**
         * Used by DeviceListActivity, and it builds the fragment with the default delegate.
         */
        fun newInstance(): Fragment {
            return DeviceListFragment()
        }
    }
}
