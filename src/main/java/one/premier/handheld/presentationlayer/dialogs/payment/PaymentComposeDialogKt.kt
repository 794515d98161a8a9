/*
 * Turns payment state into Compose work. Each pending side event in a PaymentState becomes a
 * matching effect object that is handed to SingleEffect. A Yookassa listener is tied to the host
 * for as long as the caller stays composed. A success caption is picked from two flags. Effect
 * objects are built inside remember, so recompositions with unchanged keys reuse the same
 * instance.
 */
package one.premier.handheld.presentationlayer.dialogs.payment

import android.content.Intent

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

import valvovia.CloseScreenFromTvodAuthorizationEffect
import valvovia.NavigateBackEffect
import valvovia.NavigateEffect

import one.premier.base.compose.runtime.effect.SingleEffect
import one.premier.base.composekit.presentationlayer.rememberCurrentActivity
import one.premier.base.redux.utils.Token
import one.premier.feature.payment.impl.presentation.PaymentUIEventsListener
import one.premier.feature.payment.impl.presentation.action.SideEffect
import one.premier.feature.payment.impl.presentation.state.PaymentState
import one.premier.features.billing.yoocassa.R
import one.premier.handheld.presentationlayer.activities.payment.PaymentHost

@Composable
internal fun handleSideEffects(
    controller: NavController,
    paymentState: PaymentState,
    paymentListener: PaymentUIEventsListener,
    paymentHost: PaymentHost,
    previousRoute: Intent,
) {
    // Used as a remember key below, so the close effect is rebuilt if the current activity
    // changes.
    val context: FragmentActivity = rememberCurrentActivity()
    // An empty sideEvents map composes nothing, and each token/effect pair is handled on its own.
    for (entry in paymentState.sideEvents) {
        val token: Token<SideEffect> = entry.key
        val sideEffect: SideEffect = entry.value
        // Keyed by the event token so each pending side effect keeps its own group
        key(token) {
            // Each branch passes Unit as SingleEffect's first argument and a remembered effect
            // object as the second.
            when (sideEffect) {
                is SideEffect.Navigate -> SingleEffect(
                    Unit,
                    remember(
                        sideEffect,
                        paymentState,
                        paymentHost,
                        paymentListener,
                        controller,
                        token
                    ) { NavigateEffect(sideEffect, paymentState, paymentListener, controller, token, paymentHost) }
                )
                is SideEffect.NavigateBack -> SingleEffect(
                    Unit,
                    remember(controller, paymentListener, token) {
                        // Keyed only on controller, listener and token, so payment state changes
                        // alone do not rebuild this effect.
                        NavigateBackEffect(
                            controller,
                            paymentListener,
                            token
                        )
                    }
                )
                is SideEffect.CloseScreen -> SingleEffect(
                    Unit,
                    remember(sideEffect, previousRoute, context) {
                        // Unlike the other effects, closing takes the side effect, the previous
                        // route intent and the activity, but not the token.
                        CloseScreenFromTvodAuthorizationEffect(
                            sideEffect,
                            previousRoute,
                            context,
                        )
                    }
                )
            }
        }
    }
}

@Composable
internal fun bindYookassaClient(
    paymentHost: PaymentHost,
    paymentListener: PaymentUIEventsListener,
) {
    // Keyed on Unit, so the listener is set once on entering composition and is not replaced on
    // recomposition, even if paymentHost or paymentListener change.
    DisposableEffect(Unit) {
        paymentHost.setYookassaListener(YookassaPaymentClient(paymentListener))
        // Returned as the effect's cleanup, so leaving composition removes the listener set just
        // above.
        DisposeYookassaListener(paymentHost)
    }
}

@StringRes
internal fun getSuccessCaptionTextResId(isUnitedSubscription: Boolean, isTrial: Boolean): Int {
    // The combined flags are checked first. For example, united=true with trial=false gives the
    // plain united caption, and united=false with trial=true gives the expire caption with trial
    // caution.
    return if (isUnitedSubscription && isTrial) {
        R.string.subscription_united_success_caption_with_trial_caution
    } else if (isUnitedSubscription) {
        R.string.subscription_united_success_caption
    } else if (isTrial) {
        R.string.subscription_success_caption_expire_with_trial_caution
    } else {
        R.string.subscription_success_caption_expire
    }
}
