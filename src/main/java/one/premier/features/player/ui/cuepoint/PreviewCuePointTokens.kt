/*
 * A file-private token set with larger padding (16dp by 12dp), smaller 12sp text and an 8dp icon
 * gap.
 */
package one.premier.features.player.ui.cuepoint

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import one.premier.features.player.ui.cuepoints.CuePointTokens

private class PreviewCuePointTokens : CuePointTokens {
    override val horizontalInnerPadding: Dp = 16.dp
    override val verticalInnerPadding: Dp = 12.dp
    override val textSize: TextUnit = 12.sp
    override val iconTextPadding: Dp = 8.dp
    /**
     * This is the only token set here that overrides cornerRadius.
     */
    override val cornerRadius: Dp = 4.dp
}
