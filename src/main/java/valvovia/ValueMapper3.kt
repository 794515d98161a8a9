/*
 * Adapts a stored callback into a one-argument function, with mode choosing how the argument is
 * cast and passed on. Modes 0, 3, 4 and 5 call the callback and return Unit, and mode 1 returns
 * the callback's own result. Mode 2 builds a SwipeToDismissBoxState with the callback as
 * positional threshold. Modes 6 to 8 and any other mode pass the value and callback to a helper
 * and return its result. Argument and callback types must match the mode, or a cast throws.
 */
package valvovia

import androidx.compose.material3.SliderRange
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.focus.FocusProperties
import com.misavel.prevention.HttpClientFactory
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import io.ktor.client.HttpClientConfig

class ValueMapper3(
    private val callback: Function1<*, *>,
    private val mode: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                // The bounds are copied into a plain float range, so start 0.2 and end 0.8 become
                // 0.2..0.8.
                val range = value as SliderRange
                (callback as Function1<ClosedFloatingPointRange<Float>, Unit>)
                    .invoke(
                        range.start.rangeTo(range.endInclusive)
                    )
                Unit
            }
            1 -> {
                (callback as Function1<Long, Any?>)
                    .invoke(value as Long)
            }
            // Each call creates a new state object.
            2 -> {
                SwipeToDismissBoxState(
                    initialValue = value as SwipeToDismissBoxValue,
                    positionalThreshold = callback as Function1<Float, Float>,
                )
            }
            3 -> {
                (callback as Function1<Int, Unit>)
                    .invoke(value as Int)
                Unit
            }
            4 -> {
                value as FocusProperties
                // canFocus is set before the callback runs, so any value the callback assigns
                // wins.
                value.canFocus = false
                (callback as Function1<FocusProperties, Unit>)
                    .invoke(value)
                Unit
            }
            5 -> {
                (callback as Function1<ErrorAction, Unit>)
                    .invoke(value as ErrorAction)
                Unit
            }
            6 -> {
                // The result of configureClient is returned unchanged.
                HttpClientFactory.configureClient(
                    callback as Function1<HttpClientConfig<*>, Unit>,
                    value as HttpClientConfig<*>,
                )
            }
            7 -> {
                // Modes 7, 8 and the else branch differ only in which helper receives the String
                // and the callback.
                ru.evtatia.sdk.auth.phone.confirm.presentation.f(
                    value as String,
                    callback as Function1<String, Unit>,
                )
            }
            8 -> {
                ru.evtatia.sdk.two_fa.phoneCall.presentation.d(
                    value as String,
                    callback as Function1<String, Unit>,
                )
            }
            else -> {
                ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.d(
                    value as String,
                    callback as Function1<String, Unit>,
                )
            }
        }
    }
}
