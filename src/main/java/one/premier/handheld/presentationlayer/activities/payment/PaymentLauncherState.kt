/*
 * Compose-stable state for the payment launcher; it currently holds no fields.
 */
package one.premier.handheld.presentationlayer.activities.payment

import androidx.compose.runtime.Stable

@Stable
class PaymentLauncherState {
}
