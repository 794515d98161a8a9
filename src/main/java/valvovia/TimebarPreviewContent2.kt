/*
 * Renders the caption shown under a timebar preview: a fixed-width column with an optional title
 * line above a subtitle line. Both lines are white 12sp text, limited to one line and ellipsized.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class TimebarPreviewContent2(
    private val title: String?,
    private val subtitle: String?
) {

    @Composable
    fun Content() {
        // spacedBy puts 4dp between the title and the subtitle and centres the pair vertically if
        // the column is taller than its content.
        Column(
            modifier = Modifier.run {
                // The width is fixed at 112dp with 8dp of top and 16dp of bottom padding, so
                // longer text is cut to one line with an ellipsis.
                width(112.dp)
                    .padding(top = 8.dp, bottom = 16.dp)
            },
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null, empty or whitespace-only title leaves out the title Text entirely, so only
            // the subtitle is shown and no gap is added.
            if (!title.isNullOrBlank()) {
                Text(
                    text = title,
                    style = TextStyle(
                        fontWeight = FontWeight.Normal,
                        fontSize = 12.sp,
                        lineHeight = 16.sp
                    ),
                    color = Color.White,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // The subtitle Text is always composed; a null subtitle becomes empty text rather than
            // removing the line.
            Text(
                text = subtitle ?: "",
                style = TextStyle(
                    fontWeight = FontWeight.Medium,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    color = Color.White
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
