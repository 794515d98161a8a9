/*
 * Holds fixed tablet dialog sizes: 468 dp width, header and content padding, and a 24 dp corner;
 * containerShape is derived from cornerSize.
 */
package one.premier.feature.in_app_review.ui.impl.organism

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

internal object TabletModalTokens {
    val dialogWidth = 468.dp
    val headerPadding = PaddingValues(start = 32.dp, top = 24.dp, end = 32.dp, bottom = 16.dp)
    val contentPadding = PaddingValues(start = 60.dp, end = 60.dp, bottom = 40.dp)
    val cornerSize = CornerSize(24.dp)
    val containerShape = RoundedCornerShape(cornerSize)
}
