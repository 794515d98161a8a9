/*
 * Dimension and shape tokens for the review bottom sheet: 24 dp rounding on the top corners only,
 * square bottom corners, and a 38 by 4 dp drag handle.
 */
package one.premier.feature.in_app_review.ui.impl.organism

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

internal object MobileModalDialogTokens {

    val cornerSize = CornerSize(size = 24.dp)
    val cornerNone = CornerSize(size = 0.dp)

    val dragHandleHeight = 4.dp
    val dragHandleWidth = 38.dp
    val dragHandleVerticalPadding = 8.dp

    /**
     * The bottom corners stay square because the sheet is docked to the bottom edge.
     */
    val dockedContainerShape =
        RoundedCornerShape(
            topStart = cornerSize,
            topEnd = cornerSize,
            bottomStart = cornerNone,
            bottomEnd = cornerNone,
        )
}
