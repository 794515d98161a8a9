/*
 * Thin wrapper over the Material 3 IconButton that passes every argument through unchanged and
 * draws an AtomIcon from the icon resource by default.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import one.premier.composeatomic.atomicdesign.atoms.icons.AtomIcon

/**
 * The icon parameter is read only by the default content, so a custom content lambda makes it
 * unused. Each call site remembers its own interaction source unless the caller supplies one.
 */
@Composable
fun AtomIconButton(
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit = { AtomIcon(icon) },
) = IconButton(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    colors = colors,
    interactionSource = interactionSource,
    content = content
)
