/*
 * Adapts a stored composable call to a (Composer?, Int) -> Unit function by choosing one of two
 * composables by kind; the incoming changed argument is ignored.
 */
package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.layout.TestModifierUpdater
import androidx.compose.ui.layout.TestModifierUpdaterLayout
import androidx.compose.ui.platform.WindowFocusObserver

class ComposableWrapperLambda(
    private val flags: Int,
    private val kind: Int,
    private val content: Any
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // Kind 0 casts content to a TestModifierUpdater callback for TestModifierUpdaterLayout,
        // any other kind to a Boolean callback for WindowFocusObserver; both get flags with bit
        // 0x1 set.
        when (kind) {
            0 -> {
                val newChangedFlags = updateChangedFlags(flags or 0x1)
                TestModifierUpdaterLayout(content as (TestModifierUpdater) -> Unit, composer, newChangedFlags)
            }
            else -> {
                val newChangedFlags = updateChangedFlags(flags or 0x1)
                WindowFocusObserver(content as (Boolean) -> Unit, composer, newChangedFlags)
            }
        }
    }
}
