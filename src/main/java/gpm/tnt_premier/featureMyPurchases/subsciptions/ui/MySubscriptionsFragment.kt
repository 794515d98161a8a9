/*
 * Renders the user's subscriptions screen and passes user actions to the presenter. Moxy attaches
 * it as the view of a presenter that comes from dependency injection, and the presenter pushes
 * list, processing and refresh state back through the view methods. initUi wires up the list
 * adapter and the toolbar controller. initUx connects swipe-refresh, the processing view's action
 * and toolbar navigation to presenter calls, and the adapter's buy and cancel clicks are routed
 * the same way.
 */
package gpm.tnt_premier.featureMyPurchases.subsciptions.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.extensions.toast
import gpm.tnt_premier.featureBase.ui.interfaces.OnBackPressedListener
import gpm.tnt_premier.featureBase.ui.view.AppBarBehaviourController
import gpm.tnt_premier.featureMyPurchases.R
import gpm.tnt_premier.featureMyPurchases.databinding.FragmentMySubscriptionsBinding
import gpm.tnt_premier.featureMyPurchases.subsciptions.models.MySubscriptionItem
import gpm.tnt_premier.featureMyPurchases.subsciptions.presenters.MySubscriptionsPresenter
import gpm.tnt_premier.featureMyPurchases.subsciptions.presenters.MySubscriptionsView
import gpm.tnt_premier.featureMyPurchases.subsciptions.ui.adapters.MySubscriptionsAdapter
import gpm.tnt_premier.objects.ProcessingState
import javax.inject.Inject

class MySubscriptionsFragment :
    BaseViewBindingFragment<FragmentMySubscriptionsBinding>(),
    MySubscriptionsView,
    OnBackPressedListener,
    MySubscriptionsAdapter.IListener {

    /**
     * Injection fills this field first, and Moxy gets the value back through providePresenter, so
     * the injected instance is the one bound to this view.
     */
    @InjectPresenter
    @Inject lateinit var presenter: MySubscriptionsPresenter
    private val adapter = MySubscriptionsAdapter(this)
    /**
     * Assigned in initUi. setProcessingState reads it, so processing updates must not arrive
     * before initUi has run.
     */
    private lateinit var toolbarBehaviourController: AppBarBehaviourController

    companion object {
        fun newInstance() = MySubscriptionsFragment()
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentMySubscriptionsBinding {
        return FragmentMySubscriptionsBinding.inflate(inflater)
    }

    override fun initUi(savedInstanceState: Bundle?) {
        requireBinder().recyclerView.adapter = adapter
        toolbarBehaviourController = AppBarBehaviourController(requireBinder().toolbar)
    }

    override fun initUx(savedInstanceState: Bundle?) {
        requireBinder().swipeRefresh.setOnRefreshListener { presenter.onRefresh() }
        requireBinder().processingView.onActionClick = { presenter.onErrorAction(it) }
        requireBinder().toolbar.setNavigationOnClickListener { presenter.onClickBack() }
    }

    @ProvidePresenter
    fun providePresenter(): MySubscriptionsPresenter {
        return presenter
    }

    override fun setProcessingState(state: ProcessingState) {
        requireBinder().processingView.state = state
        // Only ProcessingState.None counts as finished. In that case toolbar behaviour is enabled
        // and the swipe-refresh container receives true. For any other state both receive false.
        val isProcessingFinished = (state == ProcessingState.None)
        toolbarBehaviourController.isBehaviourEnabled = isProcessingFinished
        requireBinder().swipeRefresh.show(isProcessingFinished)
    }

    override fun showError(message: String) {
        toast(message)
    }

    override fun showItems(items: List<MySubscriptionItem>) {
        adapter.submitList(items)
    }

    override fun openGoogleAccountSubscriptions() {
        // With no attached activity the call does nothing. Otherwise the URL from the string
        // resource is opened by whatever handles ACTION_VIEW.
        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_account_subscriptions_url))))
    }

    override fun showSwipeRefresh(isShow: Boolean) {
        requireBinder().swipeRefresh.isRefreshing = isShow
    }

    override fun onBuyClick(item: MySubscriptionItem) {
        presenter.onItemBuyClick(item)
    }

    override fun onCancelClick(item: MySubscriptionItem) {
        presenter.onItemCancelClick(item)
    }

    /**
     * System back and the toolbar's navigation click both end in presenter.onClickBack.
     */
    override fun onBackPressed() {
        presenter.onClickBack()
    }
}
