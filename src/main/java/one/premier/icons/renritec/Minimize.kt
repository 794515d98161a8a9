/*
 * Builds two filled arrow paths on the IconsRenritec receiver the first time the property is read,
 * then stores the result in a private top-level variable so later reads return the same
 * ImageVector. The two arrows are point-mirrored about the centre (12, 12), and each one points
 * inward.
 */
package one.premier.icons.renritec

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

public val IconsRenritec.Minimize: ImageVector
    get() {
        // Once the cache is set, every later read skips building and returns the stored instance.
        if (minimizeIcon != null) {
            return minimizeIcon!!
        }
        // The default size and the viewport are both 24, so one path unit draws as one dp unless
        // the caller resizes the icon.
        minimizeIcon = ImageVector.Builder("Minimize", 24.dp, 24.dp, 24f, 24f).apply {
            // Top-right arrow: the shaft runs from (16.414, 9) to (21.707, 3.707), and the
            // L-shaped head has its corner near (14, 10), so the arrow points down-left; cubic
            // curves round the corners with a radius of about 1.
            addPath(
                pathData = PathBuilder().moveTo(16.414f, 9f).lineTo(21.707f, 3.707f).curveTo(
                    22.098f,
                    3.317f,
                    22.098f,
                    2.683f,
                    21.707f,
                    2.293f,
                ).curveTo(21.317f, 1.902f, 20.683f, 1.902f, 20.293f, 2.293f).lineTo(15f, 7.586f)
                    .verticalLineTo(4f).curveTo(15f, 3.448f, 14.552f, 3f, 14f, 3f).curveTo(
                        13.448f,
                        3f,
                        13f,
                        3.448f,
                        13f,
                        4f,
                    ).verticalLineTo(10f).curveTo(13f, 10.552f, 13.448f, 11f, 14f, 11f)
                    .horizontalLineTo(20f).curveTo(20.552f, 11f, 21f, 10.552f, 21f, 10f).curveTo(
                        21f,
                        9.448f,
                        20.552f,
                        9f,
                        20f,
                        9f,
                    ).horizontalLineTo(16.414f).close().nodes,
                fill = SolidColor(Color(0xFFF9F9F9)),
            )
            // This is the first arrow reflected through the centre, (x, y) → (24 − x, 24 − y). For
            // example, (21.707, 3.707) becomes (2.293, 20.293), so this head points up-right.
            addPath(
                pathData = PathBuilder().moveTo(9f, 20f).verticalLineTo(16.414f).lineTo(3.707f, 21.707f)
                    .curveTo(3.317f, 22.098f, 2.683f, 22.098f, 2.293f, 21.707f)
                    .curveTo(1.902f, 21.317f, 1.902f, 20.683f, 2.293f, 20.293f).lineTo(
                        7.586f,
                        15f,
                    ).horizontalLineTo(4f).curveTo(3.448f, 15f, 3f, 14.552f, 3f, 14f).curveTo(
                        3f,
                        13.448f,
                        3.448f,
                        13f,
                        4f,
                        13f,
                    ).horizontalLineTo(10f).curveTo(10.552f, 13f, 11f, 13.448f, 11f, 14f)
                    .verticalLineTo(20f).curveTo(11f, 20.552f, 10.552f, 21f, 10f, 21f).curveTo(
                        9.448f,
                        21f,
                        9f,
                        20.552f,
                        9f,
                        20f,
                    ).close().nodes,
                fill = SolidColor(Color(0xFFF9F9F9)),
            )
        }.build()
        // The assignment above guarantees the cache is non-null here.
        return minimizeIcon!!
    }

/**
 * Backing cache for the getter; it is null until the first read, and this file never resets it.
 */
private var minimizeIcon: ImageVector? = null
