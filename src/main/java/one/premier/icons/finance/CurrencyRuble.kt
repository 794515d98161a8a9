/*
 * Builds and caches a 24×24 dp vector image of the ruble sign as one path filled with the EvenOdd
 * rule. The outer subpath traces the stem, two crossbars and the bowl, and the inner subpath cuts
 * out the bowl's hole. The getter returns the cached image when it is set; otherwise it builds the
 * image, stores it and returns it.
 */
package one.premier.icons.finance

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * This is null until the first access, then set once by the also block at the end of the getter.
 */
private var currencyRubleIcon: ImageVector? = null

public val IconsFinance.CurrencyRuble: ImageVector
    get() {
        // A local copy lets the null check smart-cast, which the var itself cannot do.
        val current = currencyRubleIcon
        if (current != null) return current

        return ImageVector.Builder(
            name = "CurrencyRuble",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The outer outline starts at the bowl's top (14.5, 2.5) and runs left to the
                    // stem at x 7.5. The stem goes down to y 21.5 and ends in a radius-1 rounded
                    // end.
                    moveTo(14.5f, 2.5f)
                    horizontalLineTo(8.5f)
                    curveTo(7.95f, 2.5f, 7.5f, 2.95f, 7.5f, 3.5f)
                    verticalLineTo(10.5f)
                    // Left tab of the upper crossbar, from y 10.5 to 12.5, reaching out to x 5.5
                    // with a rounded end.
                    horizontalLineTo(6.5f)
                    curveTo(5.95f, 10.5f, 5.5f, 10.95f, 5.5f, 11.5f)
                    curveTo(5.5f, 12.05f, 5.95f, 12.5f, 6.5f, 12.5f)
                    horizontalLineTo(7.5f)
                    verticalLineTo(14.5f)
                    // Lower crossbar, from y 14.5 to 16.5, spanning x 5.5 to 14.5 with rounded
                    // ends.
                    horizontalLineTo(6.5f)
                    curveTo(5.95f, 14.5f, 5.5f, 14.95f, 5.5f, 15.5f)
                    curveTo(5.5f, 16.05f, 5.95f, 16.5f, 6.5f, 16.5f)
                    horizontalLineTo(7.5f)
                    verticalLineTo(20.5f)
                    curveTo(7.5f, 21.05f, 7.95f, 21.5f, 8.5f, 21.5f)
                    curveTo(9.05f, 21.5f, 9.5f, 21.05f, 9.5f, 20.5f)
                    verticalLineTo(16.5f)
                    horizontalLineTo(13.5f)
                    curveTo(14.05f, 16.5f, 14.5f, 16.05f, 14.5f, 15.5f)
                    curveTo(14.5f, 14.95f, 14.05f, 14.5f, 13.5f, 14.5f)
                    horizontalLineTo(9.5f)
                    verticalLineTo(12.5f)
                    horizontalLineTo(14.5f)
                    // The outer edge of the bowl is two quarter-circle Béziers of radius 5 around
                    // (14.5, 7.5). The control offset 2.76 is 5 × 0.552, the usual circle
                    // approximation.
                    curveTo(17.26f, 12.5f, 19.5f, 10.26f, 19.5f, 7.5f)
                    curveTo(19.5f, 4.74f, 17.26f, 2.5f, 14.5f, 2.5f)
                    close()
                    // The inner subpath is the same bowl at radius 3, with control offset 1.66 = 3
                    // × 0.552. Under EvenOdd its area lies inside the outer outline and is left
                    // unfilled whatever its winding direction, which leaves a bowl 2 units wide.
                    moveTo(14.5f, 10.5f)
                    horizontalLineTo(9.5f)
                    verticalLineTo(4.5f)
                    horizontalLineTo(14.5f)
                    curveTo(16.16f, 4.5f, 17.5f, 5.84f, 17.5f, 7.5f)
                    curveTo(17.5f, 9.16f, 16.16f, 10.5f, 14.5f, 10.5f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFFF9F9F9)),
                strokeAlpha = 1f,
                fillAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            )
        }.build().also { currencyRubleIcon = it }
    }
