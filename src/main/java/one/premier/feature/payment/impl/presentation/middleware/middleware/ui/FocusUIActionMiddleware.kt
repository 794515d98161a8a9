/*
 * Turns focus events from the payment screen's header and footer into a chain of dispatched
 * actions. These start or cancel SBP payment, switch the checkout state, record the focused item
 * and scroll the footer. Header focus snapshots state first, then replays footer-focus side
 * effects for the matching footer item and scrolls to it. When the footer focus before the event
 * was SBP, the scroll waits in pendingSbpScroll until OnSbpPositioned arrives. That event rebuilds
 * the scroll from fresh state, so one instance must receive both events.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.ui

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUIAction
import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.entity.PayMethod
import one.premier.feature.payment.impl.presentation.entity.SbpState
import one.premier.feature.payment.impl.presentation.entity.isSbp
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.CheckoutState
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class FocusUIActionMiddleware(
    dispatcher: IGenericsDispatcher<PaymentAction>,
) : BasePaymentMiddleware<PaymentUIAction.Focus>(dispatcher) {

    // флаг для отслеживания ожидания события OnSbpPositioned
    private var pendingSbpScroll = false

    override fun consume(actualState: () -> PaymentState, action: PaymentUIAction.Focus) {
        when (action) {
            is PaymentUIAction.Focus.OnHeader -> {
                // State is read once before any dispatch, so previousState and the footer lookups
                // below reflect the moment focus arrived, not the updates dispatched afterwards.
                val currentState = actualState()

                val focusedHeaderItem = action.payMethod
                // A null header focus only clears the stored header item; no SBP, checkout-state
                // or scroll actions follow.
                if (focusedHeaderItem == null) {
                    dispatcher.dispatch(PaymentUpdateAction.Focus.CurrentFocusedHeader(null))
                    return
                }
                val isNewCard = focusedHeaderItem is PayMethod.NewCard

                dispatcher.dispatch(
                    if (focusedHeaderItem is PayMethod.Sbp) {
                        PaymentFeatureAction.Pay.Sbp.StartPay
                    } else {
                        PaymentFeatureAction.Pay.Sbp.CancelPay
                    }
                )

                if (isNewCard) {
                    // если установлена новая карта - не нужно восстанавливать фокус
                    dispatcher.dispatch(PaymentUpdateAction.Focus.NeedRestoreFocus(false))
                }

                // Only NewCard maps to ADD_CARD; every other method, SBP included, maps to
                // OTHER_METHODS.
                val newState = when (isNewCard) {
                    true -> CheckoutState.ADD_CARD
                    else -> CheckoutState.OTHER_METHODS
                }
                val previousState = with(currentState) {
                    payMethods.checkoutState to payMethods.focusedFooterPaymentMethod
                }

                // меняем состояние
                dispatcher.dispatch(
                    PaymentFeatureAction.NewCheckoutState(newState)
                )

                // запоминаем фокус в хедере
                dispatcher.dispatch(PaymentUpdateAction.Focus.CurrentFocusedHeader(focusedHeaderItem))

                // first is the checkout state before this event; second is the footer method that
                // was focused then.
                with(previousState) {
                    // без фокуса в футере скроллить нечего
                    if (second == null) return

                    // Scrolls to the footer item whose paymentId matches the header method. For
                    // example, with previous and new state both OTHER_METHODS and a card in the
                    // header, the scroll animates. A NewCard header gives ADD_CARD, which differs
                    // from the previous state, so it does not animate.
                    val scroll = buildScrollToItem(
                        list = currentState.payMethods.footer,
                        method = focusedHeaderItem,
                        // необходимо анимировать скролл ТОЛЬКО если следующий фокус в футере - не СБП
                        isAnimated = first == newState && !focusedHeaderItem.isSbp,
                    )
                    // indexOfFirst gives -1 when no footer item matches, and getOrNull turns that
                    // into null, so the footer side effects are skipped.
                    val itemToFocus = currentState.payMethods.footer.getOrNull(scroll.index)
                    // onFooterFocused also dispatches CurrentFocusedFooter, so footer focus moves
                    // to the item matching the header method.
                    if (itemToFocus != null) {
                        // восстанавливаем последнее состояние фокуса
                        onFooterFocused(itemToFocus, currentState)
                    }

                    // проверяем, был ли фокус в интерфейсе сбп
                    if (second?.isSbp == true) {
                        // The scroll built above is not sent. OnSbpPositioned later rebuilds it
                        // from the state at that time, using the focused footer method as its
                        // target.
                        pendingSbpScroll = true

                        // НЕ ДИСПАТЧИМ: ЖДЁМ СОБЫТИЯ OnSbpPositioned
                    } else {
                        // отправляем событие скролла
                        dispatcher.dispatch(scroll)
                    }
                }
            }
            is PaymentUIAction.Focus.OnFooter -> {
                // The state is read fresh so that an SBP item gets the current QR.
                onFooterFocused(action.payMethod, actualState())
            }
            is PaymentUIAction.Focus.OnSbpPositioned -> {
                // OnSbpPositioned with no pending flag is ignored, so each deferred header focus
                // yields at most one scroll.
                if (pendingSbpScroll) {
                    // флаг в состоянии - скроллим
                    val state = actualState()
                    val item = buildScrollToItem(
                        list = state.payMethods.footer,
                        method = state.payMethods.focusedFooterPaymentMethod,
                        isAnimated = false,
                    )
                    dispatcher.dispatch(item)
                    // Cleared after dispatch so that repeated positioning events do not scroll
                    // again.
                    pendingSbpScroll = false
                }
            }
        }
    }

    /**
     * Dispatch order is: start or cancel SBP (skipped for null), then SavedCards.Change, then
     * CurrentFocusedFooter.
     */
    private fun onFooterFocused(payMethod: PayMethod?, actualState: PaymentState) {
        // проверяем выбранные методы оплаты
        if (payMethod != null) {
            dispatcher.dispatch(
                if (payMethod is PayMethod.Sbp) {
                    PaymentFeatureAction.Pay.Sbp.StartPay
                } else {
                    PaymentFeatureAction.Pay.Sbp.CancelPay
                }
            )
        }
        // SBP focus sends a Qr state carrying sbpQrState.qr. Any other method, null included,
        // sends the Sbp method with SbpState.Card.
        when (payMethod) {
            is PayMethod.Sbp -> {
                dispatcher.dispatch(
                    PaymentFeatureAction.SavedCards.Change(
                        payMethod = PayMethod.Sbp(
                            state = SbpState.Qr(
                                qrResponse = actualState.sbpQrState.qr
                            )
                        )
                    )
                )
            }
            else -> {
                dispatcher.dispatch(
                    PaymentFeatureAction.SavedCards.Change(
                        payMethod = PayMethod.Sbp(
                            state = SbpState.Card
                        )
                    )
                )
            }
        }

        // Recorded even when payMethod is null, which clears the footer focus.
        dispatcher.dispatch(PaymentUpdateAction.Focus.CurrentFocusedFooter(payMethod))
    }

    companion object {
        /**
         * For example, for footer [A, Sbp, B] and method B, the index is 2. When no item's
         * paymentId equals the method's, the index is -1.
         */
        fun buildScrollToItem(
            list: List<PayMethod>,
            method: PayMethod?,
            isAnimated: Boolean
        ) = PaymentFeatureAction.Scroll.ItemToScroll(
            index = list.indexOfFirst { it.paymentId == method?.paymentId },
            isAnimate = isAnimated,
        )
    }
}
