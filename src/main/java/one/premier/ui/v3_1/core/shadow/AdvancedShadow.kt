/*
 * Adds a Modifier that draws a shadow, described by a ShadowLayer and corner radius, behind the
 * content via drawBehind, on API 29 and newer.
 */
package one.premier.ui.v3_1.core.shadow

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import valvovia.shadow.ShadowDrawBehind

@RequiresApi(Build.VERSION_CODES.Q)
fun Modifier.advancedShadow(
    shadowLayer: ShadowLayer,
    cornersRadius: Dp = 0.dp,
): Modifier = this.drawBehind(
    onDraw = ShadowDrawBehind(shadowLayer, cornersRadius)
)
