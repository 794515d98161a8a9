/*
 * Draws a centered, medium-weight button caption with 1.25sp letter spacing, whose 14sp size and
 * 16sp line height both pass through ignoreFontScale.
 */
package valvovia

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import ru.renritec.player.ui.utils.ignoreFontScale

@Composable
fun RowScope.ButtonLabel(text: String) {
    Text(
        text = text,
        fontSize = ignoreFontScale(14.sp),
        fontWeight = FontWeight.Medium,
        letterSpacing = 1.25.sp,
        textAlign = TextAlign.Center,
        lineHeight = ignoreFontScale(16.sp)
    )
}
