/*
 * Immutable snapshot of the payment screen state, where every field has an empty, null or pending
 * default, so PaymentState() is a valid starting value. Side effects are kept in a persistent map
 * keyed by Token, the same type as nextEventKey.
 */
package one.premier.feature.payment.impl.presentation.state

import android.graphics.Bitmap
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import one.premier.base.redux.utils.Token
import one.premier.base.redux.utils.token
import one.premier.feature.payment.entity.RestoreSubscriptionState
import one.premier.feature.payment.impl.presentation.action.SideEffect

@Stable
internal data class PaymentState(
    val payMethods: MethodsState = MethodsState(),
    val purchaseInfoState: PurchaseInfoState = PurchaseInfoState(),
    val cardState: CardState = CardState(),
    val nextEventKey: Token<SideEffect> = token(),
    val sideEvents: PersistentMap<Token<SideEffect>, SideEffect> = persistentMapOf(),
    val qrAgreement: Result<Bitmap>? = null,
    val qrSecure: Result<Bitmap>? = null,
    val sbpQrState: SbpQrState = SbpQrState(),
    val paymentId: String? = null,
    val restoreSubscription: RestoreSubscriptionState = RestoreSubscriptionState.Pending,
)
