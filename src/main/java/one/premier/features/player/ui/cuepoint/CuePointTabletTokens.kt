/*
 * Tablet cue point measurements, with the same values as CuePointMobileTokens: 14dp by 10dp
 * padding, 14sp text, 4dp icon gap.
 */
package one.premier.features.player.ui.cuepoint

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import one.premier.features.player.ui.cuepoints.CuePointTokens

public object CuePointTabletTokens: CuePointTokens {

    override val horizontalInnerPadding: Dp = 14.dp

    override val verticalInnerPadding: Dp = 10.dp

    override val textSize: TextUnit = 14.sp

    /**
     * cornerRadius keeps the CuePointTokens default.
     */
    override val iconTextPadding: Dp = 4.dp

}
