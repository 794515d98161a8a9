/*
 * Builds a 126 by 16 vector image out of eight filled paths set left to right inside one clip
 * group, and caches it. The IconsGeneral extension getter checks the file-level cachedPremierLogo
 * field first. It runs ImageVector.Builder only while that field is null, then stores the result
 * so later reads return the same instance. Every path uses one opaque fill and no stroke, so the
 * visible shape comes only from the path outlines. Three of the paths add a second subpath wound
 * the other way, which cuts a hole.
 */
package one.premier.icons.general.logo

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import one.premier.icons.general.IconsGeneral

/**
 * The property has no backing field, so its body runs on every read, and the cache check is what
 * stops the paths from being rebuilt each time. Setting cachedPremierLogo back to null makes the
 * next read build a fresh instance. The default size of 126 by 16 dp matches the 126 by 16
 * viewport, so one path unit equals one dp at default size. With autoMirror false, the image is
 * not flipped in right-to-left layouts.
 */
val IconsGeneral.PremierLogo: ImageVector
    get() {
        // Copying the field into a local lets the null check below smart cast it to a non-null
        // ImageVector. A mutable top-level var cannot be smart cast directly, because it could
        // change between the check and the return.
        val previous = cachedPremierLogo
        return if (previous != null) {
            previous
        } else ImageVector.Builder(
            name = "PremierLogo",
            defaultWidth = 126.dp,
            defaultHeight = 16.dp,
            viewportWidth = 126f,
            viewportHeight = 16f,
            autoMirror = false
        ).apply {
            // The clip rectangle covers the viewport exactly, 0 to 126 by 0 to 16, so any part of
            // a curve that swings past the edges is trimmed. For example, the first path has a
            // control point at y = -0.21 that can pull its corner slightly above y = 0, and the
            // clip removes that sliver.
            group(
                clipPathData = PathData {
                    // The clip is traced with relative moves from the top-left corner: right 126,
                    // down 16, left 126, then closed back up.
                    moveTo(0.0f, 0.0f)
                    horizontalLineToRelative(126.0f)
                    verticalLineToRelative(16.0f)
                    horizontalLineToRelative(-126.0f)
                    close()
                }
            ) {
                // The first shape is a right-pointing triangle with its left edge on x = 0 and its
                // tip at (14.13, 8.0), the vertical middle of the 16-unit height; short cubic
                // curves round each corner. Because stroke is null, the stroke alpha, width, cap,
                // join and miter settings have no visible effect. All eight path calls repeat the
                // same fill literal, so changing the color means editing each one.
                path(
                    fill = SolidColor(Color(0xFFFDDD2D)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The outline starts just above the tip at (14.09, 7.79) and runs back along
                    // the upper edge to the top-left corner at (1.15, 0.16).
                    moveTo(14.09f, 7.79f)
                    curveTo(14.02f, 7.63f, 13.88f, 7.46f, 13.65f, 7.33f)
                    lineTo(1.15f, 0.16f)
                    // This control point at y = -0.21, and the one at y = 16.21 below, fall
                    // outside the viewport. The corner curves they shape are the parts the clip
                    // group can trim.
                    curveTo(0.52f, -0.21f, 0.0f, 0.09f, 0.0f, 0.82f)
                    verticalLineTo(15.18f)
                    curveTo(0.0f, 15.91f, 0.52f, 16.21f, 1.15f, 15.85f)
                    lineTo(13.65f, 8.66f)
                    curveTo(13.88f, 8.53f, 14.02f, 8.37f, 14.09f, 8.21f)
                    // These last two short curves round the tip through (14.13, 8.0) and return to
                    // the starting point, so close adds no visible segment.
                    curveTo(14.12f, 8.14f, 14.13f, 8.07f, 14.13f, 8.0f)
                    curveTo(14.13f, 7.93f, 14.12f, 7.86f, 14.09f, 7.79f)
                    close()
                }
                // The second shape has an outer outline and an inner subpath. The outline is a
                // stem from x 20.41 to 23.73 with a rounded bowl on the upper right that reaches x
                // 33.05, and the inner subpath becomes a hole.
                path(
                    fill = SolidColor(Color(0xFFFDDD2D)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(20.56f, 15.84f)
                    curveTo(20.67f, 15.95f, 20.79f, 16.0f, 20.95f, 16.0f)
                    horizontalLineTo(23.15f)
                    curveTo(23.32f, 16.0f, 23.46f, 15.95f, 23.57f, 15.85f)
                    curveTo(23.68f, 15.75f, 23.73f, 15.62f, 23.73f, 15.45f)
                    // The stem's right edge stops at y = 10.11, where the outline turns right
                    // along the bowl's lower edge, so the bowl spans y 0 to 10.11.
                    verticalLineTo(10.11f)
                    horizontalLineTo(27.1f)
                    curveTo(28.95f, 10.11f, 30.41f, 9.68f, 31.47f, 8.84f)
                    curveTo(32.52f, 7.99f, 33.05f, 6.75f, 33.05f, 5.11f)
                    curveTo(33.05f, 3.45f, 32.52f, 2.18f, 31.47f, 1.31f)
                    curveTo(30.42f, 0.44f, 28.96f, 0.0f, 27.11f, 0.0f)
                    horizontalLineTo(20.95f)
                    curveTo(20.78f, 0.0f, 20.65f, 0.05f, 20.55f, 0.16f)
                    curveTo(20.45f, 0.27f, 20.41f, 0.41f, 20.41f, 0.57f)
                    verticalLineTo(15.45f)
                    curveTo(20.4f, 15.61f, 20.46f, 15.73f, 20.56f, 15.84f)
                    close()
                    // The inner subpath runs clockwise on screen: right along y 2.56, down to
                    // 7.55, back left, then up. The outer outline runs the other way, so under
                    // NonZero fill their windings cancel to zero and the area from x 23.69 to
                    // about 29.73 stays empty. Reversing either subpath would fill the hole in.
                    moveTo(23.69f, 2.56f)
                    horizontalLineTo(26.99f)
                    curveTo(27.92f, 2.56f, 28.6f, 2.78f, 29.05f, 3.23f)
                    curveTo(29.5f, 3.67f, 29.73f, 4.28f, 29.73f, 5.08f)
                    curveTo(29.73f, 5.89f, 29.49f, 6.51f, 29.03f, 6.92f)
                    curveTo(28.57f, 7.34f, 27.89f, 7.55f, 26.99f, 7.55f)
                    horizontalLineTo(23.69f)
                    verticalLineTo(2.56f)
                    close()
                }
                // The third shape repeats the second shape's stem-and-bowl layout, with the stem
                // from x 36.67 to 39.9 and the bowl out to x 49.17. It adds a diagonal leg that
                // starts at the stem's horizontal edge at y 9.96.
                path(
                    fill = SolidColor(Color(0xFFFDDD2D)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(36.67f, 15.45f)
                    curveTo(36.67f, 15.6f, 36.72f, 15.73f, 36.83f, 15.83f)
                    curveTo(36.93f, 15.94f, 37.06f, 15.99f, 37.21f, 15.99f)
                    horizontalLineTo(39.33f)
                    curveTo(39.5f, 15.99f, 39.63f, 15.94f, 39.74f, 15.83f)
                    curveTo(39.85f, 15.73f, 39.9f, 15.6f, 39.9f, 15.45f)
                    verticalLineTo(9.96f)
                    horizontalLineTo(43.05f)
                    // The leg's left edge runs from (43.05, 9.96) down to (45.98, 15.38). Its
                    // right edge climbs back from (49.45, 15.26) to (46.12, 9.43), so the leg is
                    // about 3.1 units wide at the top and about 3.5 at the bottom.
                    lineTo(45.98f, 15.38f)
                    curveTo(46.09f, 15.56f, 46.21f, 15.71f, 46.35f, 15.82f)
                    curveTo(46.49f, 15.94f, 46.68f, 15.99f, 46.92f, 15.99f)
                    horizontalLineTo(49.04f)
                    curveTo(49.16f, 15.99f, 49.27f, 15.95f, 49.37f, 15.85f)
                    curveTo(49.47f, 15.76f, 49.52f, 15.64f, 49.52f, 15.51f)
                    curveTo(49.52f, 15.44f, 49.49f, 15.35f, 49.45f, 15.26f)
                    lineTo(46.12f, 9.43f)
                    curveTo(47.08f, 9.09f, 47.83f, 8.55f, 48.37f, 7.8f)
                    curveTo(48.9f, 7.04f, 49.17f, 6.11f, 49.17f, 5.0f)
                    curveTo(49.17f, 3.4f, 48.63f, 2.16f, 47.57f, 1.3f)
                    curveTo(46.52f, 0.44f, 45.05f, 0.0f, 43.17f, 0.0f)
                    horizontalLineTo(37.22f)
                    curveTo(37.05f, 0.0f, 36.92f, 0.05f, 36.82f, 0.16f)
                    curveTo(36.72f, 0.27f, 36.67f, 0.41f, 36.67f, 0.57f)
                    lineTo(36.67f, 15.45f)
                    close()
                    // This is the hole for the bowl, wound opposite to the outer outline as in the
                    // second shape, covering x 39.9 to 45.85 and y 2.56 to 7.36.
                    moveTo(39.9f, 2.56f)
                    horizontalLineTo(43.1f)
                    curveTo(44.01f, 2.56f, 44.7f, 2.77f, 45.16f, 3.19f)
                    curveTo(45.62f, 3.61f, 45.85f, 4.21f, 45.85f, 4.98f)
                    curveTo(45.85f, 5.76f, 45.62f, 6.35f, 45.16f, 6.75f)
                    curveTo(44.7f, 7.16f, 44.01f, 7.36f, 43.1f, 7.36f)
                    horizontalLineTo(39.9f)
                    verticalLineTo(2.56f)
                    close()
                }
                // The fourth shape is a single subpath with no hole: a stem from x 53.6 to 56.75
                // with three arms to the right, at y 0 to 2.65, 6.65 to 9.21 and 13.35 to 15.99.
                // The middle arm is shorter, ending at x 64.35, while the top and bottom arms end
                // at 64.86 and 65.04.
                path(
                    fill = SolidColor(Color(0xFFFDDD2D)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The seventh shape repeats this outline shifted right by 43.99 units, so
                    // 64.46 becomes 108.45; a few control points differ by a hundredth. Editing
                    // one shape without the other makes the two stop matching.
                    moveTo(64.46f, 13.35f)
                    horizontalLineTo(56.75f)
                    verticalLineTo(9.21f)
                    horizontalLineTo(63.78f)
                    curveTo(63.94f, 9.21f, 64.08f, 9.16f, 64.19f, 9.06f)
                    curveTo(64.3f, 8.96f, 64.35f, 8.83f, 64.35f, 8.66f)
                    verticalLineTo(7.22f)
                    curveTo(64.35f, 7.06f, 64.3f, 6.92f, 64.19f, 6.81f)
                    curveTo(64.08f, 6.7f, 63.94f, 6.65f, 63.78f, 6.65f)
                    horizontalLineTo(56.75f)
                    verticalLineTo(2.65f)
                    horizontalLineTo(64.28f)
                    curveTo(64.45f, 2.65f, 64.59f, 2.6f, 64.7f, 2.51f)
                    curveTo(64.81f, 2.4f, 64.86f, 2.27f, 64.86f, 2.11f)
                    verticalLineTo(0.57f)
                    curveTo(64.86f, 0.41f, 64.81f, 0.27f, 64.7f, 0.16f)
                    curveTo(64.58f, 0.05f, 64.44f, 0.0f, 64.28f, 0.0f)
                    horizontalLineTo(54.15f)
                    curveTo(53.98f, 0.0f, 53.84f, 0.05f, 53.75f, 0.16f)
                    curveTo(53.65f, 0.27f, 53.6f, 0.41f, 53.6f, 0.57f)
                    verticalLineTo(15.45f)
                    curveTo(53.6f, 15.6f, 53.65f, 15.73f, 53.76f, 15.83f)
                    curveTo(53.87f, 15.94f, 54.0f, 15.99f, 54.15f, 15.99f)
                    horizontalLineTo(64.46f)
                    curveTo(64.63f, 15.99f, 64.77f, 15.94f, 64.88f, 15.85f)
                    curveTo(64.98f, 15.75f, 65.04f, 15.61f, 65.04f, 15.45f)
                    verticalLineTo(13.89f)
                    curveTo(65.04f, 13.73f, 64.98f, 13.59f, 64.88f, 13.49f)
                    curveTo(64.77f, 13.4f, 64.63f, 13.35f, 64.46f, 13.35f)
                    close()
                }
                // The fifth shape has two stems, x 69.28 to 72.35 and x 81.24 to 84.34, joined at
                // the top by a V-shaped band. The band's upper edges meet at (76.82, 8.62) and its
                // lower edges bottom out at y 12.15, so it is about 3.5 units thick at the middle.
                path(
                    fill = SolidColor(Color(0xFFFDDD2D)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(83.78f, 0.0f)
                    horizontalLineTo(81.94f)
                    curveTo(81.65f, 0.0f, 81.42f, 0.15f, 81.25f, 0.44f)
                    lineTo(76.82f, 8.62f)
                    lineTo(72.39f, 0.44f)
                    curveTo(72.21f, 0.15f, 71.99f, 0.0f, 71.69f, 0.0f)
                    horizontalLineTo(69.83f)
                    curveTo(69.66f, 0.0f, 69.52f, 0.05f, 69.43f, 0.16f)
                    curveTo(69.33f, 0.27f, 69.28f, 0.41f, 69.28f, 0.57f)
                    verticalLineTo(15.45f)
                    curveTo(69.28f, 15.6f, 69.33f, 15.73f, 69.44f, 15.83f)
                    curveTo(69.55f, 15.94f, 69.68f, 15.99f, 69.83f, 15.99f)
                    horizontalLineTo(71.81f)
                    curveTo(71.97f, 15.99f, 72.11f, 15.94f, 72.21f, 15.83f)
                    curveTo(72.31f, 15.73f, 72.35f, 15.6f, 72.35f, 15.45f)
                    verticalLineTo(5.62f)
                    // The band's lower edge leaves the left stem at y 5.62, flattens between x
                    // 75.55 and 78.05, and rejoins the right stem at the same height.
                    lineTo(75.55f, 11.65f)
                    curveTo(75.74f, 11.99f, 76.0f, 12.15f, 76.33f, 12.15f)
                    horizontalLineTo(77.3f)
                    curveTo(77.63f, 12.15f, 77.89f, 11.99f, 78.05f, 11.65f)
                    lineTo(81.24f, 5.62f)
                    verticalLineTo(15.45f)
                    curveTo(81.24f, 15.6f, 81.3f, 15.73f, 81.4f, 15.83f)
                    curveTo(81.51f, 15.94f, 81.64f, 15.99f, 81.79f, 15.99f)
                    horizontalLineTo(83.77f)
                    curveTo(83.93f, 15.99f, 84.07f, 15.94f, 84.18f, 15.85f)
                    curveTo(84.29f, 15.75f, 84.34f, 15.61f, 84.34f, 15.45f)
                    verticalLineTo(0.57f)
                    curveTo(84.34f, 0.41f, 84.28f, 0.27f, 84.18f, 0.16f)
                    curveTo(84.08f, 0.05f, 83.94f, 0.0f, 83.78f, 0.0f)
                    close()
                }
                // The sixth shape is a plain bar 3.3 units wide, from x 89.31 to 92.61, running
                // the full height with corners rounded over about 0.55 units.
                path(
                    fill = SolidColor(Color(0xFFFDDD2D)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(92.06f, 0.0f)
                    horizontalLineTo(89.85f)
                    curveTo(89.7f, 0.0f, 89.57f, 0.05f, 89.47f, 0.15f)
                    curveTo(89.36f, 0.25f, 89.31f, 0.38f, 89.31f, 0.54f)
                    verticalLineTo(15.45f)
                    curveTo(89.31f, 15.6f, 89.36f, 15.73f, 89.47f, 15.83f)
                    curveTo(89.57f, 15.94f, 89.7f, 15.99f, 89.85f, 15.99f)
                    horizontalLineTo(92.06f)
                    curveTo(92.23f, 15.99f, 92.37f, 15.94f, 92.46f, 15.83f)
                    curveTo(92.56f, 15.73f, 92.61f, 15.6f, 92.61f, 15.45f)
                    verticalLineTo(0.54f)
                    curveTo(92.61f, 0.38f, 92.56f, 0.24f, 92.46f, 0.15f)
                    curveTo(92.37f, 0.05f, 92.23f, 0.0f, 92.06f, 0.0f)
                    close()
                }
                // This is the fourth shape's outline moved 43.99 units to the right, with the stem
                // now running from x 97.59 to 100.74.
                path(
                    fill = SolidColor(Color(0xFFFDDD2D)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(108.45f, 13.35f)
                    horizontalLineTo(100.74f)
                    verticalLineTo(9.21f)
                    horizontalLineTo(107.76f)
                    curveTo(107.93f, 9.21f, 108.07f, 9.16f, 108.18f, 9.06f)
                    curveTo(108.28f, 8.96f, 108.33f, 8.83f, 108.33f, 8.66f)
                    verticalLineTo(7.22f)
                    curveTo(108.33f, 7.06f, 108.28f, 6.92f, 108.18f, 6.81f)
                    curveTo(108.07f, 6.7f, 107.93f, 6.65f, 107.76f, 6.65f)
                    horizontalLineTo(100.74f)
                    verticalLineTo(2.65f)
                    horizontalLineTo(108.27f)
                    curveTo(108.44f, 2.65f, 108.58f, 2.6f, 108.68f, 2.51f)
                    curveTo(108.79f, 2.4f, 108.84f, 2.27f, 108.84f, 2.11f)
                    verticalLineTo(0.57f)
                    curveTo(108.84f, 0.41f, 108.79f, 0.27f, 108.68f, 0.16f)
                    curveTo(108.57f, 0.05f, 108.43f, 0.0f, 108.26f, 0.0f)
                    horizontalLineTo(98.13f)
                    curveTo(97.96f, 0.0f, 97.83f, 0.05f, 97.73f, 0.16f)
                    curveTo(97.63f, 0.27f, 97.59f, 0.41f, 97.59f, 0.57f)
                    verticalLineTo(15.45f)
                    curveTo(97.59f, 15.6f, 97.64f, 15.73f, 97.75f, 15.83f)
                    curveTo(97.86f, 15.94f, 97.98f, 15.99f, 98.13f, 15.99f)
                    horizontalLineTo(108.45f)
                    curveTo(108.61f, 15.99f, 108.75f, 15.94f, 108.86f, 15.85f)
                    curveTo(108.97f, 15.75f, 109.02f, 15.61f, 109.02f, 15.45f)
                    verticalLineTo(13.89f)
                    curveTo(109.02f, 13.73f, 108.96f, 13.59f, 108.86f, 13.49f)
                    curveTo(108.75f, 13.4f, 108.61f, 13.35f, 108.45f, 13.35f)
                    close()
                }
                // The eighth shape is the third shape's stem, bowl, leg and hole shifted right by
                // 76.48 units, so 36.67 becomes 113.15 and 43.05 becomes 119.53. Its leg reaches x
                // = 126.0, the right edge of the viewport and of the clip, so anything drawn past
                // that edge would be cut.
                path(
                    fill = SolidColor(Color(0xFFFDDD2D)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(113.31f, 15.84f)
                    curveTo(113.42f, 15.95f, 113.54f, 16.0f, 113.69f, 16.0f)
                    horizontalLineTo(115.81f)
                    curveTo(115.98f, 16.0f, 116.11f, 15.95f, 116.22f, 15.84f)
                    curveTo(116.33f, 15.73f, 116.38f, 15.61f, 116.38f, 15.45f)
                    verticalLineTo(9.97f)
                    horizontalLineTo(119.53f)
                    lineTo(122.46f, 15.38f)
                    curveTo(122.57f, 15.57f, 122.69f, 15.71f, 122.83f, 15.83f)
                    curveTo(122.97f, 15.94f, 123.16f, 16.0f, 123.4f, 16.0f)
                    horizontalLineTo(125.52f)
                    curveTo(125.64f, 16.0f, 125.75f, 15.95f, 125.85f, 15.86f)
                    curveTo(125.95f, 15.77f, 126.0f, 15.65f, 126.0f, 15.52f)
                    curveTo(126.0f, 15.44f, 125.97f, 15.36f, 125.93f, 15.26f)
                    lineTo(122.6f, 9.44f)
                    curveTo(123.56f, 9.1f, 124.32f, 8.56f, 124.85f, 7.8f)
                    curveTo(125.38f, 7.05f, 125.65f, 6.11f, 125.65f, 5.01f)
                    curveTo(125.65f, 3.4f, 125.12f, 2.17f, 124.05f, 1.3f)
                    curveTo(123.0f, 0.44f, 121.52f, 0.0f, 119.64f, 0.0f)
                    horizontalLineTo(113.69f)
                    curveTo(113.52f, 0.0f, 113.39f, 0.05f, 113.29f, 0.16f)
                    curveTo(113.19f, 0.27f, 113.15f, 0.41f, 113.15f, 0.57f)
                    verticalLineTo(15.45f)
                    curveTo(113.14f, 15.61f, 113.2f, 15.73f, 113.31f, 15.84f)
                    close()
                    // The hole subpath starts at the bowl's inner top-right and ends with an
                    // explicit line back along y 2.56 before close. It still winds opposite to the
                    // outer outline, so NonZero fill leaves it empty.
                    moveTo(119.57f, 2.56f)
                    curveTo(120.49f, 2.56f, 121.18f, 2.77f, 121.64f, 3.18f)
                    curveTo(122.1f, 3.6f, 122.32f, 4.2f, 122.32f, 4.97f)
                    curveTo(122.32f, 5.75f, 122.1f, 6.34f, 121.64f, 6.75f)
                    curveTo(121.18f, 7.15f, 120.49f, 7.35f, 119.57f, 7.35f)
                    horizontalLineTo(116.38f)
                    verticalLineTo(2.56f)
                    horizontalLineTo(119.57f)
                    close()
                }
            }
        }.build().also { cachedPremierLogo = it }
    }

// Built on first access and reused afterwards.
internal var cachedPremierLogo: ImageVector? = null
