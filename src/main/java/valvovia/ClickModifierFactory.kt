/*
 * Turns an onClick callback into one of two click modifiers, chosen by kind. Kind 0 gives a
 * pointer-input handler built from the platform touch slop, and any other value gives a clickable
 * with no visual indication.
 */
package valvovia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalViewConfiguration
import ru.renritec.adsdk.ui.mobile.internal.view.adclickarea.composable.sharedPointerInput

class ClickModifierFactory(
    private val onClick: () -> Unit,
    private val kind: Int,
) {
    @Composable
    fun create(modifier: Modifier): Modifier = when (kind) {
        0 -> {
            val viewConfiguration = LocalViewConfiguration.current
            val touchSlop = viewConfiguration.touchSlop
            // Remembered per touchSlop and onClick, so a new handler is built only when one of
            // them changes.
            val pointerClickHandler =
                remember(touchSlop, onClick) { PointerClickHandler(touchSlop, onClick) }
            modifier.pointerInput(Unit, pointerClickHandler).sharedPointerInput()
        }

        else -> {
            // Remembered so the same source survives recomposition.
            val interactionSource = remember { MutableInteractionSource() }
            modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClick = onClick,
            )
        }
    }
}
