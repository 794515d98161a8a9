/*
 * Builds a 24 by 24 vector icon from one filled path with three subpaths and exposes it as an
 * IconsGeneral extension property, built on first read and cached in a private file-level
 * variable. An outer outline and an inner outline traced the opposite way round form a ring under
 * the non-zero fill rule. A separate rounded bar sits to the left of that ring.
 */
package one.premier.icons.general.clap

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.general.IconsGeneral

/**
 * Stays null until the first read builds the vector; extension properties have no backing field,
 * so the cache has to live here.
 */
private var cachedClapDislike01: ImageVector? = null

public val IconsGeneral.ClapDislike01: ImageVector
    get() {
        // Any later read returns the cached instance and skips the Builder calls.
        if (cachedClapDislike01 != null) {
            return cachedClapDislike01!!
        }

        cachedClapDislike01 = ImageVector.Builder(
            name = "ClapDislike01",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // One path holds every subpath, so the non-zero rule combines their windings: where
            // the outer and inner outlines overlap, their directions cancel and that area stays
            // empty.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // First subpath: a vertical bar 1.8 units wide, x 1.296 to 3.096, with rounded
                // ends from y 3.71 to 14.05. It never reaches the outer outline, whose left edge
                // is at x = 4.896, so it fills as a separate solid piece.
                moveTo(2.196f, 3.71f)
                curveTo(1.696f, 3.71f, 1.296f, 4.11f, 1.296f, 4.61f)
                verticalLineTo(13.15f)
                curveTo(1.296f, 13.64f, 1.696f, 14.05f, 2.196f, 14.05f)
                curveTo(2.696f, 14.05f, 3.096f, 13.64f, 3.096f, 13.15f)
                verticalLineTo(4.61f)
                curveTo(3.096f, 4.11f, 2.696f, 3.71f, 2.196f, 3.71f)
                close()
                // Outer outline: goes up the right side to the top at y = 2.0, left along the top,
                // down the left side at x = 4.896 and back along the bottom to y = 22.81, giving
                // one direction of travel for the winding rule.
                moveTo(23.096f, 10.58f)
                curveTo(23.096f, 9.88f, 22.776f, 9.18f, 22.286f, 8.68f)
                curveTo(22.556f, 8.13f, 22.556f, 7.56f, 22.556f, 7.17f)
                curveTo(22.556f, 6.34f, 22.246f, 5.69f, 21.566f, 5.15f)
                curveTo(21.656f, 4.75f, 21.626f, 4.32f, 21.456f, 3.89f)
                curveTo(21.076f, 2.95f, 19.996f, 2.0f, 18.416f, 2.0f)
                horizontalLineTo(10.306f)
                curveTo(7.126f, 2.0f, 4.896f, 4.13f, 4.896f, 7.17f)
                verticalLineTo(13.15f)
                curveTo(4.896f, 15.1f, 5.226f, 16.4f, 6.986f, 18.07f)
                curveTo(7.796f, 18.84f, 8.476f, 19.52f, 9.056f, 20.11f)
                curveTo(10.626f, 21.7f, 11.716f, 22.81f, 13.036f, 22.81f)
                curveTo(13.426f, 22.81f, 13.836f, 22.71f, 14.296f, 22.5f)
                curveTo(15.856f, 21.75f, 16.396f, 20.82f, 16.286f, 19.06f)
                curveTo(16.246f, 18.4f, 16.116f, 17.7f, 15.906f, 16.74f)
                lineTo(20.216f, 16.61f)
                curveTo(22.156f, 16.61f, 22.886f, 15.12f, 22.916f, 14.07f)
                curveTo(22.946f, 13.8f, 22.966f, 13.14f, 22.526f, 12.4f)
                curveTo(22.896f, 11.91f, 23.096f, 11.29f, 23.096f, 10.58f)
                close()
                // Inner outline: runs down the right side, left along the bottom, up the left side
                // at x = 6.696 and right along the top at y = 3.8. That is the reverse of the
                // outer outline, so winding numbers sum to zero inside it and only the band
                // between the two outlines is filled. Reversing either loop would fill the whole
                // shape solid.
                moveTo(20.676f, 12.95f)
                curveTo(21.166f, 13.41f, 21.136f, 13.8f, 21.136f, 13.81f)
                curveTo(21.126f, 13.87f, 21.116f, 13.94f, 21.116f, 14.0f)
                curveTo(21.116f, 14.19f, 21.056f, 14.81f, 20.186f, 14.81f)
                lineTo(14.776f, 14.98f)
                curveTo(14.516f, 14.99f, 14.266f, 15.11f, 14.106f, 15.32f)
                curveTo(13.936f, 15.53f, 13.876f, 15.8f, 13.926f, 16.06f)
                lineTo(14.026f, 16.51f)
                curveTo(14.276f, 17.72f, 14.446f, 18.52f, 14.486f, 19.18f)
                curveTo(14.556f, 20.26f, 14.356f, 20.47f, 13.526f, 20.87f)
                curveTo(12.816f, 21.21f, 12.426f, 20.96f, 10.336f, 18.85f)
                curveTo(9.746f, 18.25f, 9.056f, 17.55f, 8.216f, 16.76f)
                curveTo(6.846f, 15.46f, 6.696f, 14.66f, 6.696f, 13.15f)
                verticalLineTo(7.17f)
                curveTo(6.696f, 5.12f, 8.116f, 3.8f, 10.306f, 3.8f)
                horizontalLineTo(18.416f)
                curveTo(19.196f, 3.8f, 19.666f, 4.26f, 19.786f, 4.56f)
                curveTo(19.856f, 4.73f, 19.786f, 4.78f, 19.776f, 4.81f)
                curveTo(19.566f, 5.01f, 19.466f, 5.3f, 19.506f, 5.58f)
                curveTo(19.546f, 5.87f, 19.716f, 6.12f, 19.976f, 6.26f)
                curveTo(20.756f, 6.67f, 20.756f, 6.92f, 20.756f, 7.17f)
                curveTo(20.756f, 7.77f, 20.726f, 7.93f, 20.426f, 8.13f)
                curveTo(20.136f, 8.33f, 19.986f, 8.68f, 20.046f, 9.02f)
                curveTo(20.106f, 9.37f, 20.356f, 9.65f, 20.696f, 9.74f)
                curveTo(21.016f, 9.83f, 21.296f, 10.29f, 21.296f, 10.58f)
                curveTo(21.296f, 10.9f, 21.226f, 11.31f, 20.866f, 11.5f)
                curveTo(20.616f, 11.64f, 20.436f, 11.89f, 20.406f, 12.17f)
                curveTo(20.366f, 12.46f, 20.466f, 12.75f, 20.676f, 12.95f)
                close()
            }
        }.build()

        // Non-null because the assignment above just stored the built vector.
        return cachedClapDislike01!!
    }
