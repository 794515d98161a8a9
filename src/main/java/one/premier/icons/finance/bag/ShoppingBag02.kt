/*
 * Builds and caches a 24×24 dp bag image as one path filled with the EvenOdd rule. The outer
 * subpath is the body with a rounded handle arch on top, and the inner subpath punches out the
 * opening under that arch. The getter returns the cached instance when it is set; otherwise it
 * builds the image, stores it through also and returns it. Stroke width is 0, so the default cap
 * and join constants do not change the drawing.
 */
package one.premier.icons.finance.bag

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import one.premier.icons.finance.IconsFinance

/**
 * This is null until the getter first builds the image, and it is not reset afterward.
 */
private var shoppingBag02Icon: ImageVector? = null

public val IconsFinance.ShoppingBag_02: ImageVector
    get() {
        // Read into a local val so the null check can smart-cast.
        val current = shoppingBag02Icon
        if (current != null) return current

        return ImageVector.Builder(
            name = "ShoppingBag_02",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The outer subpath starts on the right side at (22.01, 16.7). Its straight
                    // run to (21.4, 10.22) narrows the body slightly toward the top, and the line
                    // to (1.99, 16.7) mirrors this on the left.
                    moveTo(22.01f, 16.7f)
                    lineTo(21.4f, 10.22f)
                    curveTo(21.33f, 9.48f, 21.27f, 8.88f, 21.19f, 8.38f)
                    curveTo(21.1f, 7.86f, 20.97f, 7.39f, 20.71f, 6.95f)
                    curveTo(20.3f, 6.27f, 19.7f, 5.73f, 18.98f, 5.39f)
                    curveTo(18.52f, 5.17f, 18.04f, 5.08f, 17.52f, 5.04f)
                    curveTo(17.33f, 5.02f, 17.12f, 5.02f, 16.9f, 5.01f)
                    // Handle arch: from the shoulder near x 16.9 it rises to its top point (12, 1)
                    // and comes back down to x 7.1, so the arch belongs to the same filled outline
                    // as the body.
                    curveTo(16.44f, 2.72f, 14.42f, 1.0f, 12.0f, 1.0f)
                    curveTo(9.58f, 1.0f, 7.56f, 2.72f, 7.1f, 5.01f)
                    curveTo(6.88f, 5.02f, 6.67f, 5.02f, 6.48f, 5.04f)
                    curveTo(5.96f, 5.08f, 5.48f, 5.17f, 5.02f, 5.39f)
                    curveTo(4.3f, 5.73f, 3.7f, 6.27f, 3.29f, 6.95f)
                    curveTo(3.03f, 7.39f, 2.9f, 7.86f, 2.81f, 8.38f)
                    curveTo(2.73f, 8.88f, 2.67f, 9.48f, 2.6f, 10.22f)
                    lineTo(1.99f, 16.7f)
                    curveTo(1.91f, 17.58f, 1.84f, 18.29f, 1.84f, 18.88f)
                    curveTo(1.83f, 19.48f, 1.89f, 20.05f, 2.12f, 20.58f)
                    curveTo(2.47f, 21.4f, 3.09f, 22.08f, 3.88f, 22.51f)
                    curveTo(4.39f, 22.79f, 4.94f, 22.9f, 5.55f, 22.95f)
                    // Bottom edge at y 23, from x 7.73 to 16.27, reached through rounded corners
                    // made of several short curves.
                    curveTo(6.13f, 23.0f, 6.85f, 23.0f, 7.73f, 23.0f)
                    horizontalLineTo(16.27f)
                    curveTo(17.15f, 23.0f, 17.87f, 23.0f, 18.45f, 22.95f)
                    curveTo(19.06f, 22.9f, 19.61f, 22.79f, 20.12f, 22.51f)
                    curveTo(20.91f, 22.08f, 21.53f, 21.4f, 21.88f, 20.58f)
                    curveTo(22.11f, 20.05f, 22.17f, 19.48f, 22.16f, 18.88f)
                    curveTo(22.16f, 18.29f, 22.09f, 17.58f, 22.01f, 16.7f)
                    close()
                    // Inner subpath: a dome from (9.17, 5) up to (12, 3) and back down to (14.83,
                    // 5), closed by the straight line along y 5. Under EvenOdd it is cut out,
                    // which leaves a handle 2 units thick at the top, from y 1 to 3.
                    moveTo(9.17f, 5.0f)
                    curveTo(9.58f, 3.83f, 10.69f, 3.0f, 12.0f, 3.0f)
                    curveTo(13.31f, 3.0f, 14.42f, 3.83f, 14.83f, 5.0f)
                    horizontalLineTo(9.17f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFFF9F9F9)),
                strokeAlpha = 1f,
                fillAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            )
        }.build().also { shoppingBag02Icon = it }
    }
