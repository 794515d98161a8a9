/*
 * Builds a toggleable icon button around arbitrary content. A centered Box enforces the minimum
 * touch target. A click flips checked through onCheckedChange, exposed with checkbox semantics. An
 * unbounded ripple of rippleRadius marks the press. When disabled, the content is drawn at reduced
 * alpha.
 */
package one.premier.composeatomic.mobile.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun AtomIconButton(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    rippleRadius: Dp = 16.dp,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .minimumInteractiveComponentSize()
            .toggleable(
                value = checked,
                onValueChange = onCheckedChange,
                enabled = enabled,
                role = Role.Checkbox,
                interactionSource = interactionSource,
                indication = ripple(false, rippleRadius)
            ),
        contentAlignment = Alignment.Center
    ) {
        CompositionLocalProvider(
            LocalContentAlpha provides
                    when {
                        // Enabled content keeps the inherited alpha rather than forcing full
                        // opacity.
                        enabled -> LocalContentAlpha.current
                        else -> ContentAlpha.disabled
                    }
        ) { content() }
    }
}
