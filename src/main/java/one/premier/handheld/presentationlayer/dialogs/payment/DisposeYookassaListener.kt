/*
 * Compose effect cleanup that removes the payment host's Yookassa listener on dispose; a null host
 * makes it a no-op.
 */
package one.premier.handheld.presentationlayer.dialogs.payment

import androidx.compose.runtime.DisposableEffectResult

import one.premier.handheld.presentationlayer.activities.payment.PaymentHost

internal class DisposeYookassaListener(
    private val paymentHost: PaymentHost?,
) : DisposableEffectResult {

    override fun dispose() {
        paymentHost?.removeYoocassaListener()
    }
}
