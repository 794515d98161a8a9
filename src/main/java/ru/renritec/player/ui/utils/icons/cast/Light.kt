/*
 * Draws a 24 by 24 cast-style icon: three concentric quarter-circle arcs in the bottom-left corner
 * plus a rounded screen outline left open near that corner. The public property builds the
 * ImageVector on first read, stores it in the file-private cachedIcon and returns that same
 * instance on later reads. All four paths share one stroke style: 2 units wide, round joins, no
 * fill.
 */
package ru.renritec.player.ui.utils.icons.cast

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The getter checks the cache first, so the builder runs only while cachedIcon is still null.
 */
val AirplayConnectionLight1: ImageVector
    get() {
        cachedIcon?.let {
            return it
        }

        // Default size equals the viewport, so one path unit maps to one dp at the default 24 dp
        // size.
        return ImageVector.Builder(
            name = "AirplayConnectionLight1",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The transform values are all identity, so the group adds only the clip.
            group(
                scaleX = 1f,
                scaleY = 1f,
                pivotX = 0f,
                pivotY = 0f,
                translationX = 0f,
                translationY = 0f,
                clipPathData = PathData {
                    // The clip rectangle spans the whole 0..24 viewport, so nothing inside the
                    // viewport is cut off.
                    moveTo(0f, 0f)
                    horizontalLineToRelative(24f)
                    verticalLineToRelative(24f)
                    horizontalLineToRelative(-24f)
                    close()
                },
            ) {
                // Largest-but-one arc: a quarter circle of radius 5 centred at (2, 21), drawn as
                // four cubic segments of 22.5 degrees each. For example the second point (6.619,
                // 19.087) is 2 + 5·cos 22.5° and 21 − 5·sin 22.5°.
                path(
                    fill = null,
                    fillAlpha = 1.0f,
                    stroke = SolidColor(value = Color(0xFF000000)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 2f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4f,
                    pathFillType = DefaultFillType,
                ) {
                    // Each arc starts on the line y = 21 and ends on x = 2, sweeping from the
                    // bottom edge up to the left edge.
                    moveTo(x = 7f, y = 21f)
                    curveTo(
                        x1 = 7f, y1 = 20.343f,
                        x2 = 6.871f, y2 = 19.693f,
                        x3 = 6.619f, y3 = 19.087f
                    )
                    curveTo(
                        x1 = 6.368f, y1 = 18.480f,
                        x2 = 6.0f, y2 = 17.929f,
                        x3 = 5.536f, y3 = 17.465f
                    )
                    curveTo(
                        x1 = 5.071f, y1 = 17.0f,
                        x2 = 4.520f, y2 = 16.632f,
                        x3 = 3.913f, y3 = 16.381f
                    )
                    curveTo(
                        x1 = 3.307f, y1 = 16.129f,
                        x2 = 2.657f, y2 = 16.0f,
                        x3 = 2.0f, y3 = 16.0f
                    )
                }

                // Outermost arc, same centre (2, 21) with radius 9, so it runs from (11, 21) to
                // (2, 12); the midpoint (8.364, 14.636) is 2 + 9·cos 45°.
                path(
                    fill = null,
                    fillAlpha = 1.0f,
                    stroke = SolidColor(value = Color(0xFF000000)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 2f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4f,
                    pathFillType = DefaultFillType,
                ) {
                    moveTo(x = 11f, y = 21f)
                    curveTo(
                        x1 = 11f, y1 = 19.818f,
                        x2 = 10.767f, y2 = 18.648f,
                        x3 = 10.315f, y3 = 17.556f
                    )
                    curveTo(
                        x1 = 9.863f, y1 = 16.464f,
                        x2 = 9.200f, y2 = 15.472f,
                        x3 = 8.364f, y3 = 14.636f
                    )
                    curveTo(
                        x1 = 7.528f, y1 = 13.800f,
                        x2 = 6.536f, y2 = 13.137f,
                        x3 = 5.444f, y3 = 12.685f
                    )
                    curveTo(
                        x1 = 4.352f, y1 = 12.233f,
                        x2 = 3.182f, y2 = 12.0f,
                        x3 = 2.0f, y3 = 12.0f
                    )
                }

                // Innermost arc, radius 1 around (2, 21), giving the small dot-like curve closest
                // to the corner.
                path(
                    fill = null,
                    fillAlpha = 1.0f,
                    stroke = SolidColor(value = Color(0xFF000000)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 2f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4f,
                    pathFillType = DefaultFillType,
                ) {
                    // Tiny segments such as 3 → 2.924 keep the same four-part split as the larger
                    // arcs, so all three arcs are built the same way.
                    moveTo(x = 3f, y = 21f)
                    curveTo(
                        x1 = 3f, y1 = 20.869f,
                        x2 = 2.974f, y2 = 20.739f,
                        x3 = 2.924f, y3 = 20.617f
                    )
                    curveTo(
                        x1 = 2.874f, y1 = 20.496f,
                        x2 = 2.800f, y2 = 20.386f,
                        x3 = 2.707f, y3 = 20.293f
                    )
                    curveTo(
                        x1 = 2.614f, y1 = 20.200f,
                        x2 = 2.504f, y2 = 20.126f,
                        x3 = 2.383f, y3 = 20.076f
                    )
                    curveTo(
                        x1 = 2.261f, y1 = 20.026f,
                        x2 = 2.131f, y2 = 20.0f,
                        x3 = 2.0f, y3 = 20.0f
                    )
                }

                // Screen outline: a rectangle from x = 3..21 and y = 4..20 with corners of radius
                // 2. It is left open between (3, 9) and (14, 20) so the arcs sit in the gap.
                path(
                    fill = null,
                    fillAlpha = 1.0f,
                    stroke = SolidColor(value = Color(0xFF000000)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 2f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4f,
                    pathFillType = DefaultFillType,
                ) {
                    // Starts partway down the left side at y = 9, above the outer arc's end at y =
                    // 12.
                    moveTo(x = 3f, y = 9f)
                    verticalLineTo(y = 6f)
                    // Control points 1.105 from the corner give a circular-looking corner of
                    // radius 2, since 1.105 ≈ 0.5523 × 2.
                    curveTo(
                        x1 = 3f, y1 = 4.895f,
                        x2 = 3.895f, y2 = 4f,
                        x3 = 5f, y3 = 4f
                    )
                    horizontalLineTo(x = 19f)
                    curveTo(
                        x1 = 20.105f, y1 = 4f,
                        x2 = 21f, y2 = 4.895f,
                        x3 = 21f, y3 = 6f
                    )
                    // The right side runs down to y = 18 and the corner curve then reaches the
                    // bottom edge at y = 20.
                    verticalLineTo(y = 18f)
                    curveTo(
                        x1 = 21f, y1 = 19.105f,
                        x2 = 20.105f, y2 = 20f,
                        x3 = 19f, y3 = 20f
                    )
                    // The bottom edge stops at x = 14, leaving room past the outer arc's start at
                    // x = 11.
                    horizontalLineTo(x = 14f)
                }
            }
        }.build().also {
            // Stores the built icon so later reads return it without rebuilding.
            cachedIcon = it
        }
    }

/**
 * Backing cache for the icon; null until the first read of the property.
 */
private var cachedIcon: ImageVector? = null
