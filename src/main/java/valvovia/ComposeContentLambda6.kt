/*
 * Adapts five different composable calls to one (Composer, Int) restart lambda, chosen by
 * switchIndex. The two captured arguments are cast to the types that each call needs, and every
 * branch forwards the composer together with the stored flags passed through updateChangedFlags.
 */
package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.platform.PlatformTextInputModifierNodeKt
import androidx.compose.ui.window.AndroidPopup_androidKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogHostKt
import androidx.navigation.compose.NavBackStackEntryProviderKt
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.marchcompose.extensions.ObservingExtensionsKt

class ComposeContentLambda6(
    private val first: Any?,
    private val second: Any?,
    private val flags: Int,
    private val switchIndex: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // Indices 0 to 3 each pick a fixed call, and any other value, including negative ones,
        // falls through to the channel observer.
        when (switchIndex) {
            0 -> {
                // Each branch sets bit 0 before updateChangedFlags, so stored flags of 6 are
                // passed in as 7; a wrong argument for the index makes a cast here throw
                // ClassCastException.
                @Suppress("UNCHECKED_CAST")
                AndroidPopup_androidKt.PopupTestTag(
                    first as String,
                    second as (Composer, Int) -> Unit,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(flags or 1)
                )
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                DialogHostKt.PopulateVisibleList(
                    first as List<NavBackStackEntry>,
                    second as Collection<NavBackStackEntry>,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(flags or 1)
                )
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                NavBackStackEntryProviderKt.SaveableStateProvider(
                    first as SaveableStateHolder,
                    second as (Composer, Int) -> Unit,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(flags or 1)
                )
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                PlatformTextInputModifierNodeKt.InterceptPlatformTextInput(
                    first as PlatformTextInputInterceptor,
                    second as (Composer, Int) -> Unit,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(flags or 1)
                )
            }
            else -> {
                // Reached for any index outside 0 to 3, so first must be a ReceiveChannel in that
                // case or the cast throws.
                @Suppress("UNCHECKED_CAST")
                ObservingExtensionsKt.observe(
                    first as ReceiveChannel<*>,
                    second as (Composer, Int) -> Unit,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(flags or 1)
                )
            }
        }
    }
}
