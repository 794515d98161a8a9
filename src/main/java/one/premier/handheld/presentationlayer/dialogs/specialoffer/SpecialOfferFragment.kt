/*
 * Shows a special offer dialog built with Compose, with its state and user actions passing through
 * SpecialOfferViewModel. Callers create it with newInstance, which puts the product ids, an
 * optional preloaded offer and an optional product type into the fragment arguments. When the view
 * is created, the fragment starts collecting the view model's events and sends an analytics event.
 * It then either hands the preloaded offer to the view model or asks the view model to request
 * one. Dismissal is also reported to the view model.
 */
package one.premier.handheld.presentationlayer.dialogs.specialoffer

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope

import gpm.premier.component.presentationlayer.dialogs.AbstractComposeTransformerDialog
import gpm.premier.component.presentationlayer.navigation.AppNavigationOwner
import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseDialogShowCancelSubscriptionEvent
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.handlers.CustomTabsRouter
import gpm.tnt_premier.handheld.presentationlayer.navigation.INavigatorMobile
import gpm.tnt_premier.objects.specialoffer.ProductType
import gpm.tnt_premier.objects.specialoffer.SpecialOfferResult

import kotlinx.coroutines.launch

import one.premier.features.specialoffer.presentation.SpecialOfferAction
import one.premier.features.specialoffer.presentation.SpecialOfferDialog
import one.premier.handheld.presentationlayer.models.specialoffer.SpecialOfferViewModel

import valvovia.SpecialOfferEventHandler

class SpecialOfferFragment : AbstractComposeTransformerDialog() {

    /**
     * Scoped to this fragment through viewModels(), so it outlives a configuration change and
     * keeps the offer state it already loaded.
     */
    private val viewModel: SpecialOfferViewModel by viewModels()
    /**
     * Built on first access and then reused for the life of the fragment.
     */
    internal val customTabsRouter: CustomTabsRouter by lazy {
        CustomTabsRouter()
    }

    /**
     * One lambda kept in a field, so every recomposition gets the same listener. Each action goes
     * to the view model unchanged.
     */
    private val actionHandler: (SpecialOfferAction) -> Unit = { action ->
        viewModel.obtainEvent(action)
    }

    @Composable
    override fun onCreateContent() {
        // The state is read with collectAsStateWithLifecycle, so the dialog recomposes on each new
        // state and stops collecting while the lifecycle is below started.
        SpecialOfferDialog(
            state = viewModel.state().collectAsStateWithLifecycle().value,
            listener = actionHandler
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, after the base class has handled it.
        viewModel.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's events close the dialog or lead on from it. Collection is tied to the
        // view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each view creation builds a new handler bound to this fragment, so events are
            // handled against the current instance.
            viewModel.eventFlow.collect(SpecialOfferEventHandler(this@SpecialOfferFragment)::handle)
        }

        // The platform value comes from a string resource and is passed along with every offer
        // action.
        val style = getString(R.string.api_device_platform)
        // A missing argument falls back to an empty string, so the view model never receives null
        // ids or names.
        val productId = arguments?.getString(PRODUCT_ID_KEY) ?: ""
        val subscriptionId = arguments?.getString(SUBSCRIPTION_ID_KEY) ?: ""
        val productNameId = arguments?.getString(PRODUCT_NAME_ID_KEY) ?: ""
        // The as? casts give null when the key is absent, because newInstance skips null values,
        // or when the key holds another type.
        val data = arguments?.getSerializable(SPECIAL_OFFER_KEY) as? SpecialOfferResult
        val productType = arguments?.getSerializable(PRODUCT_TYPE_KEY) as? ProductType

        // Sent on every view creation, including after recreation.
        PurchaseDialogShowCancelSubscriptionEvent().send()

        // Example: with a preloaded offer, the offer is passed on every view creation. Without
        // one, the offer is requested only on first creation. After recreation, savedInstanceState
        // is non-null, so nothing is sent and the view model's existing state is shown.
        when {
            data != null -> {
                viewModel.obtainEvent(
                    SpecialOfferAction.SpecialOfferData(
                        data = data,
                        platform = style,
                        subscriptionId = subscriptionId,
                        productId = productId,
                        productName = productNameId,
                        productType = productType,
                        isTablet = isTablet
                    )
                )
            }

            savedInstanceState == null -> {
                viewModel.obtainEvent(
                    SpecialOfferAction.RequestOffer(
                        platform = style,
                        subscriptionId = subscriptionId,
                        productId = productId,
                        productName = productNameId,
                        isTablet = isTablet,
                        productType = productType
                    )
                )
            }
        }
    }

    // Uses the app navigator when the host activity provides one, otherwise restarts the main activity
    internal fun openMainActivity(context: Context) {
        // Yields null when the host activity is not an AppNavigationOwner.
        val navigator = (activity as? AppNavigationOwner<*>)?.appNavigator as INavigatorMobile?
        if (navigator != null) {
            navigator.openMainScreen()
            return
        }
        // Fallback path that starts MainActivity with its root intent, using the given context.
        ContextCompat.startActivity(context, MainActivity.newRootIntent(context), null)
    }

    companion object {
        const val TAG = "SpecialOffer"

        private const val SPECIAL_OFFER_KEY = "specialOfferResult"
        private const val PRODUCT_TYPE_KEY = "productTypeKey"
        private const val SUBSCRIPTION_ID_KEY = "subscriptionId"
        private const val PRODUCT_ID_KEY = "productId"
        private const val PRODUCT_NAME_ID_KEY = "productNameId"

        const val RESULT_REFRESH_SUBSCRIPTIONS = "RESULT_REFRESH_SUBSCRIPTIONS"

        fun newInstance(
            productId: String,
            subscriptionId: String,
            productName: String,
            data: SpecialOfferResult?,
            productType: ProductType?
        ): SpecialOfferFragment {
            return SpecialOfferFragment().apply {
                arguments = Bundle().also { bundle ->
                    bundle.putString(PRODUCT_ID_KEY, productId)
                    bundle.putString(SUBSCRIPTION_ID_KEY, subscriptionId)
                    bundle.putString(PRODUCT_NAME_ID_KEY, productName)
                    // Optional values are written only when non-null, so the reading side sees the
                    // key as absent.
                    if (data != null) {
                        bundle.putSerializable(SPECIAL_OFFER_KEY, data)
                    }
                    if (productType != null) {
                        bundle.putSerializable(PRODUCT_TYPE_KEY, productType)
                    }
                }

            }
        }
    }
}
