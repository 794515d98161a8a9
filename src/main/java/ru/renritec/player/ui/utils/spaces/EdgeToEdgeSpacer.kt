/*
 * Emits a spacer sized by the given window insets, optionally tinted, but only when
 * isEdgeToEdgeNeedsToBeHandled() reports true; otherwise nothing is composed, so callers can place
 * it unconditionally.
 */
package ru.renritec.player.ui.utils.spaces

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.renritec.player.ui.utils.isEdgeToEdgeNeedsToBeHandled

@Composable
fun EdgeToEdgeNavBarSpacer(
    modifier: Modifier = Modifier,
    insets: WindowInsets,
    color: Color = Color.Transparent
) {
    if (isEdgeToEdgeNeedsToBeHandled()) {
        // The insets padding is what gives the otherwise empty Spacer its size.
        Spacer(modifier.windowInsetsPadding(insets).background(color))
    }
}
