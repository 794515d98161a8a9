/*
 * Holds the payment-method screen state: the header and footer method lists, the checkout mode,
 * the focused header and footer methods, the help and QR flags, whether method focus is restored,
 * and an optional scroll target.
 */
package one.premier.feature.payment.impl.presentation.state

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import one.premier.feature.payment.impl.presentation.entity.PayMethod

internal data class MethodsState(
    val header: ImmutableList<PayMethod> = persistentListOf(),
    val footer: List<PayMethod> = emptyList(),
    val checkoutState: CheckoutState = CheckoutState.OTHER_METHODS,
    val focusedHeaderPaymentMethod: PayMethod? = null,
    val focusedFooterPaymentMethod: PayMethod? = null,
    val isNeedShowHelp: Boolean = false,
    val isQrStateActive: Boolean = true,
    val isRestorePayMethodsFocus: Boolean = true,
    val itemToScroll: Scroll? = null
)
