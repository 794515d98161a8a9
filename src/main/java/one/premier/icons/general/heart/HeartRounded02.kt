/*
 * Builds an outlined heart ImageVector, 24 dp square, when IconsGeneral.HeartRounded02 is first
 * read, and caches it in a file-private field for all later reads. The path has two contours, an
 * outer heart and a smaller inner heart. They are wound in opposite directions, so the fill covers
 * only the band between them.
 */
package one.premier.icons.general.heart

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.general.IconsGeneral

/**
 * Stays null until the first read builds the icon.
 */
private var heartRounded02Icon: ImageVector? = null

public val IconsGeneral.HeartRounded02: ImageVector
    get() {
        if (heartRounded02Icon != null) {
            return heartRounded02Icon!!
        }

        heartRounded02Icon = ImageVector.Builder(
            name = "HeartRounded02",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24F,
            viewportHeight = 24F,
        ).apply {
            // The default fill type is the nonzero rule. Because the inner contour winds opposite
            // to the outer one, the winding sums cancel inside it and that area stays empty.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                fillAlpha = 1.0F,
                stroke = null,
                strokeAlpha = 1.0F,
                strokeLineWidth = 0F,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4F,
                pathFillType = DefaultFillType,
            ) {
                // The outer contour runs from the right lobe top, leftwards over the centre dip at
                // y 3.51, down the left side to the tip at x 12 and y 22, then up the right side.
                moveTo(16.11F, 2F)
                curveTo(14.27F, 2F, 12.93F, 2.71F, 12F, 3.51F)
                curveTo(11.07F, 2.71F, 9.73F, 2F, 7.89F, 2F)
                curveTo(3.77F, 2F, 1F, 5.87F, 1F, 9.48F)
                curveTo(1F, 16.3F, 11.18F, 22F, 12F, 22F)
                curveTo(12.82F, 22F, 23F, 16.3F, 23F, 9.48F)
                curveTo(23F, 5.87F, 20.23F, 2F, 16.11F, 2F)
                close()
                // The inner contour sits 2 units inside the outer one: its left edge is at x 3
                // against 1, and its lobe tops are at y 4 against 2. That gives the outline a wall
                // about 2 units thick.
                moveTo(12F, 19.9F)
                curveTo(10.07F, 18.89F, 3F, 14.4F, 3F, 9.48F)
                curveTo(3F, 6.83F, 4.96F, 4F, 7.89F, 4F)
                curveTo(9.55F, 4F, 10.63F, 4.86F, 11.24F, 5.57F)
                // These points dip just below y 6 around x 12, forming the inner notch between the
                // two lobes.
                curveTo(11.62F, 6.02F, 12.38F, 6.02F, 12.76F, 5.57F)
                curveTo(13.37F, 4.86F, 14.45F, 4F, 16.11F, 4F)
                curveTo(19.04F, 4F, 21F, 6.83F, 21F, 9.48F)
                curveTo(21F, 14.4F, 13.93F, 18.89F, 12F, 19.9F)
                close()
            }
        }
            .build()

        return heartRounded02Icon!!
    }
