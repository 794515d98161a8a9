/*
 * Builds a 24×24 dp vector image of a card from two filled outlines on first access and keeps it
 * in a file-private variable, so later reads return that same instance. The getter returns the
 * stored value if there is one. Otherwise it runs ImageVector.Builder with two addPath calls, then
 * stores the built image through also before returning it. Both outlines share one solid fill.
 * Stroke width is 0 and no stroke brush is given, so the cap, join and miter settings have no
 * visible effect.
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
 * Holds the built image. It is null until the getter first runs, is then set once by the also
 * block, and nothing here clears it.
 */
private var creditCardIcon: ImageVector? = null

public val IconsFinance.CreditCard: ImageVector
    get() {
        // The value is copied into a local val because a mutable top-level var cannot be
        // smart-cast to non-null after the check.
        val current = creditCardIcon
        if (current != null) return current

        // The viewport equals the default size, so at 24 dp one path unit is drawn as one dp.
        return ImageVector.Builder(
            name = "CreditCard",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Top band, spanning x 1 to 23 and y 4 to 9. Its top corners bend over about 4.16
            // units, from (5.161, 4) to (1, 8.161). Its bottom corners are small, about 0.84
            // units, e.g. from (23, 8.161) to (22.161, 9).
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(5.161f, 4.0f)
                    lineTo(18.838f, 4.0f)
                    curveTo(19.366f, 4.0f, 19.82f, 4.0f, 20.195f, 4.031f)
                    curveTo(20.59f, 4.063f, 20.984f, 4.134f, 21.362f, 4.327f)
                    curveTo(21.927f, 4.615f, 22.385f, 5.074f, 22.673f, 5.638f)
                    curveTo(22.866f, 6.016f, 22.937f, 6.41f, 22.969f, 6.805f)
                    curveTo(23.0f, 7.18f, 23.0f, 7.634f, 23.0f, 8.161f)
                    curveTo(23.0f, 8.625f, 22.625f, 9.0f, 22.161f, 9.0f)
                    // This is the band's bottom edge at y 9. The body below starts at y 11, so the
                    // 2-unit strip between them stays unfilled and shows as a gap.
                    horizontalLineTo(1.839f)
                    curveTo(1.375f, 9.0f, 1.0f, 8.625f, 1.0f, 8.161f)
                    curveTo(1.0f, 7.634f, 1.0f, 7.18f, 1.031f, 6.805f)
                    curveTo(1.063f, 6.41f, 1.134f, 6.016f, 1.327f, 5.638f)
                    curveTo(1.615f, 5.074f, 2.074f, 4.615f, 2.638f, 4.327f)
                    curveTo(3.016f, 4.134f, 3.41f, 4.063f, 3.805f, 4.031f)
                    curveTo(4.18f, 4.0f, 4.634f, 4.0f, 5.161f, 4.0f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFFF9F9F9)),
                strokeAlpha = 1f,
                fillAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
            // Body, spanning y 11 to 20. Its top corners are small: 1.6 units, from (2.6, 11) to
            // (1, 12.6). Its bottom corners repeat the band's 4.16-unit rounding, e.g. from (1,
            // 15.839) to (5.161, 20), so the card's outer outline is rounded alike at top and
            // bottom.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(2.6f, 11.0f)
                    curveTo(2.04f, 11.0f, 1.76f, 11.0f, 1.546f, 11.109f)
                    curveTo(1.358f, 11.205f, 1.205f, 11.358f, 1.109f, 11.546f)
                    curveTo(1.0f, 11.76f, 1.0f, 12.04f, 1.0f, 12.6f)
                    verticalLineTo(15.839f)
                    curveTo(1.0f, 16.366f, 1.0f, 16.82f, 1.031f, 17.195f)
                    curveTo(1.063f, 17.59f, 1.134f, 17.984f, 1.327f, 18.362f)
                    curveTo(1.615f, 18.927f, 2.074f, 19.385f, 2.638f, 19.673f)
                    curveTo(3.016f, 19.866f, 3.41f, 19.937f, 3.805f, 19.969f)
                    curveTo(4.18f, 20.0f, 4.634f, 20.0f, 5.161f, 20.0f)
                    lineTo(18.839f, 20.0f)
                    curveTo(19.366f, 20.0f, 19.82f, 20.0f, 20.195f, 19.969f)
                    curveTo(20.59f, 19.937f, 20.984f, 19.866f, 21.362f, 19.673f)
                    curveTo(21.927f, 19.385f, 22.385f, 18.927f, 22.673f, 18.362f)
                    curveTo(22.866f, 17.984f, 22.937f, 17.59f, 22.969f, 17.195f)
                    curveTo(23.0f, 16.82f, 23.0f, 16.366f, 23.0f, 15.839f)
                    verticalLineTo(12.6f)
                    curveTo(23.0f, 12.04f, 23.0f, 11.76f, 22.891f, 11.546f)
                    curveTo(22.795f, 11.358f, 22.642f, 11.205f, 22.454f, 11.109f)
                    curveTo(22.24f, 11.0f, 21.96f, 11.0f, 21.4f, 11.0f)
                    horizontalLineTo(2.6f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFFF9F9F9)),
                strokeAlpha = 1f,
                fillAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
        }.build().also { creditCardIcon = it }
    }
