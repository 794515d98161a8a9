/*
 * Three-argument callback whose kind picks one of several unrelated jobs. It builds content
 * objects from a captured channel or mutex, produces a shimmer background for a captured shape, or
 * releases a captured semaphore or mutex. The arguments are untyped and cast per kind, so a caller
 * passing the wrong types gets a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import one.premier.composeatomic.theme.PremierTheme

internal class SyncPrimitiveLambda(
    private val capturedObj: Any?,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(selectInstance: Any?, element: Any?, internalResult: Any?): Any? {
        when (kind) {
        // Kind 0 combines internalResult, the captured BufferedChannel and the select instance;
        // element goes unused.
        0 -> return ButtonRowContentLambda(
            internalResult,
            (this.capturedObj as BufferedChannel<*>),
            (selectInstance as SelectInstance<*>),
            2
        )
        // Kind 1 reads its arguments as modifier, composer and changed flags. On a 1080-pixel-wide
        // screen the gradient start moves linearly from -2160 to 2160 in 1500 ms after a 300 ms
        // delay, restarting each cycle. The gradient always spans 1080 pixels from that start.
        1 -> {
            // capturedObj must be a Shape here; the gradient background is drawn within that
            // shape.
            val shape = this.capturedObj as Shape
            // Shimmer: a gradient sweeping across twice the screen width, clipped to the shape
            val shimmerEffect: @Composable Modifier.() -> Modifier = {
                val displayMetrics = LocalContext.current.resources.displayMetrics
                val transition = rememberInfiniteTransition()
                val width = displayMetrics.widthPixels.toFloat()
                val state = transition.animateFloat(
                    -2 * width,
                    2 * width,
                    infiniteRepeatable(tween(1500, 300, LinearEasing))
                )
                background(
                    Brush.linearGradient(
                        listOf(
                            PremierTheme.colors.colorStateDisabled,
                            PremierTheme.colors.colorBgSecondary,
                            PremierTheme.colors.colorStateDisabled
                        ),
                        Offset(state.value, 0.0f),
                        Offset(state.value + displayMetrics.widthPixels, 0.0f)
                    ),
                    shape
                )
            }
            // Called as a composed-modifier factory: (modifier, composer, changed flags)
            return (shimmerEffect as (Modifier, Composer, Int) -> Modifier)(
                selectInstance as Modifier,
                element as Composer,
                internalResult as Int
            )
        }
        // Kind 2 pairs the captured MutexImpl with element; the other two arguments are ignored.
        2 -> return ContentLambda2(
            13,
            (this.capturedObj as MutexImpl),
            element
        )
        else -> {
            // Any other kind ignores all three arguments, releases the captured
            // SemaphoreAndMutexImpl and returns Unit.
            val impl = this.capturedObj as SemaphoreAndMutexImpl
            impl.release()
            return Unit
        }
        }
    }
}
