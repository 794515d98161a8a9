/*
 * Produces a value from one string, chosen by kind. It returns the string itself, a log message
 * containing it, or the result of passing it to PasswordInputViewKt.d or
 * CipherChaCha20Poly1305Kt.a. Kind 1 instead sends a promocode activation event.
 */
package valvovia

import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseSuccessPromocodeActivationEvent
import ru.evtatia.sdk.auth.ui.compose.PasswordInputViewKt
import ru.evtatia.sdk.auth.utils.CipherChaCha20Poly1305Kt

class StringSupplier(
    private val value: String,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> value
            // Kind 1 sends the event and returns Unit rather than the string.
            1 -> {
                PurchaseSuccessPromocodeActivationEvent(value).send()
                Unit
            }
            2 -> value
            3 -> value
            4 -> "PlayContentActionDelegate: $value"
            5 -> "FallbackSelection $value"
            6 -> value
            7 -> "Failed to add a bookmark for $value"
            8 -> "Current preview chunk host: $value"
            9 -> PasswordInputViewKt.d(value)
            else -> CipherChaCha20Poly1305Kt.a(value)
        }
    }
}
