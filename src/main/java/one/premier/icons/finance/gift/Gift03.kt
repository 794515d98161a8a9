package one.premier.icons.finance.gift

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import one.premier.icons.finance.IconsFinance

/**
 * The gift icon of the finance set. The tree holds none of the set's art for it, so it is a plain
 * one-colour shape (a square) in the size and colour of the set's other icons.
 */
private var gift03Icon: ImageVector? = null

public val IconsFinance.gift_03: ImageVector
    get() {
        val current = gift03Icon
        if (current != null) return current

        return ImageVector.Builder(
            name = "gift_03",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(4f, 4f)
                    horizontalLineTo(20f)
                    verticalLineTo(20f)
                    horizontalLineTo(4f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFFF9F9F9)),
            )
        }.build().also { gift03Icon = it }
    }
