/*
 * Draws a progress label as one line of white 12sp normal-weight text with a 16sp line height,
 * ending overflow with an ellipsis; the caller's modifier sets size and placement.
 */
package valvovia

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Composable
fun ProgressTextContent(modifierContent: Modifier, progress: String) {
    Text(modifier = modifierContent, text = progress, color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis, style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp))
}
