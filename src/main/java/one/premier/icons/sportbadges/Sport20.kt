/*
 * Builds and caches a 136 by 20 vector image made only of filled paths, and exposes it as an
 * extension property on IconsSportBadges. The first read assembles every path through
 * ImageVector.Builder and stores the result in a private file-level variable, so later reads
 * return that stored instance. The image is split at x 67.45 into a black panel on the left and a
 * dark gray panel on the right. Each panel has shapes cut out of it by even-odd filling, and later
 * paths with one shared gold linear gradient fill those cut-outs again. Paths paint in the order
 * they are added, so each later path lies on top of the earlier ones.
 */
package one.premier.icons.sportbadges

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Holds the built image once the getter has run and is null until the first read. Being private to
 * the file, only the getter below writes it, and nothing ever sets it back to null. After the
 * first completed build, every read returns this instance without rebuilding any path.
 */
private var cachedSport20: ImageVector? = null

/**
 * Reads the cache first and builds only while it is still null. The getter always returns a
 * non-null ImageVector: either the stored one, or a freshly built one that it stores before
 * returning.
 */
public val IconsSportBadges.Sport20: ImageVector
    get() {
        if (cachedSport20 != null) {
            // The !! is needed because Kotlin does not smart-cast a mutable top-level var after a
            // null check. The check on the line above is what keeps it from throwing.
            return cachedSport20!!
        }
        // The default size and the viewport are both 136 by 20, so one path unit maps to one dp at
        // the default size. At other sizes both axes scale from the viewport; drawn 272 dp wide,
        // for example, each unit becomes 2 dp horizontally. apply adds each path to this Builder
        // in turn, and build() then produces the ImageVector that is stored in the cache.
        cachedSport20 = Builder(
            name = "Sport20",
            defaultWidth = 136.0.dp,
            defaultHeight = 20.0.dp,
            viewportWidth = 136.0f,
            viewportHeight = 20.0f,
        ).apply {
            // Black panel: one even-odd path whose first subpath is the left rectangle and whose
            // later subpaths are cut out of it. A point inside the rectangle and inside one inner
            // contour has an even crossing count and stays unpainted, so each inner contour
            // becomes a hole. Stroke settings here and in every path below have no visible effect
            // because stroke is null.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Left rectangle from x 0 to the seam at 67.45 and from y 0 to the bottom edge.
                // The bottom edge drops from y 20 at x 0 to 19.98 at the seam, which is exactly
                // where the gray panel's bottom-left corner starts.
                moveTo(x = 0.0f, y = 20.0f)
                lineTo(x = 67.45f, y = 19.98f)
                verticalLineTo(y = 0.0f)
                horizontalLineTo(x = 0.0f)
                verticalLineTo(y = 20.0f)
                close()
                // A very thin closed contour between x 0.04 and 0.07, running from about y 5 to
                // 15. Inside the rectangle it is a hole under even-odd, and the second path paints
                // the same contour black again.
                moveTo(x = 0.06f, y = 15.01f)
                curveTo(x1 = 0.05f, y1 = 17.78f, x2 = 0.04f, y2 = 15.54f, x3 = 0.04f, y3 = 10.04f)
                curveTo(x1 = 0.04f, y1 = 4.54f, x2 = 0.05f, y2 = 2.28f, x3 = 0.06f, y3 = 5.01f)
                curveTo(x1 = 0.07f, y1 = 7.75f, x2 = 0.07f, y2 = 12.25f, x3 = 0.06f, y3 = 15.01f)
                close()
                // Hole for a block 10.55 units wide and 12.11 tall, from x 4.37 to 14.92 and from
                // y 3.98 to 16.09. A notch rises from the bottom between x 7.26 and 12.05 up to
                // about y 6.4, leaving two legs about 2.9 wide under a top bar about 2.4 to 2.5
                // tall. The notch lies outside this contour, so it stays black. A gold path added
                // later uses the same points to fill this hole.
                moveTo(x = 4.37f, y = 16.09f)
                verticalLineTo(y = 3.98f)
                horizontalLineTo(x = 14.92f)
                verticalLineTo(y = 16.09f)
                horizontalLineTo(x = 12.05f)
                lineTo(x = 11.93f, y = 6.4f)
                lineTo(x = 7.3f, y = 6.45f)
                lineTo(x = 7.26f, y = 16.09f)
                horizontalLineTo(x = 4.37f)
                close()
                // Hole for a shape spanning x 16.56 to 29.46 and y 3.98 to 16.09. Only its outer
                // contour is listed here, so its inner counter, near x 21.4 to 24.5 and y 7.3 to
                // 11.4, is cut out of the black as well. The separate non-zero black path added
                // third paints that counter back.
                moveTo(x = 19.97f, y = 7.8f)
                curveTo(x1 = 20.77f, y1 = 5.9f, x2 = 21.45f, y2 = 4.26f, x3 = 21.49f, y3 = 4.16f)
                curveTo(x1 = 21.56f, y1 = 3.99f, x2 = 21.57f, y2 = 3.98f, x3 = 22.99f, y3 = 3.98f)
                curveTo(x1 = 24.07f, y1 = 3.98f, x2 = 24.44f, y2 = 4.01f, x3 = 24.47f, y3 = 4.08f)
                curveTo(x1 = 24.5f, y1 = 4.15f, x2 = 28.72f, y2 = 14.29f, x3 = 29.43f, y3 = 16.0f)
                curveTo(x1 = 29.46f, y1 = 16.08f, x2 = 29.13f, y2 = 16.09f, x3 = 27.85f, y3 = 16.08f)
                lineTo(x = 26.23f, y = 16.05f)
                lineTo(x = 25.28f, y = 13.67f)
                horizontalLineTo(x = 20.56f)
                lineTo(x = 19.66f, y = 16.09f)
                horizontalLineTo(x = 18.11f)
                curveTo(x1 = 17.26f, y1 = 16.09f, x2 = 16.56f, y2 = 16.07f, x3 = 16.56f, y3 = 16.05f)
                curveTo(x1 = 16.56f, y1 = 16.02f, x2 = 17.0f, y2 = 14.95f, x3 = 17.54f, y3 = 13.67f)
                curveTo(x1 = 18.07f, y1 = 12.38f, x2 = 18.51f, y2 = 11.32f, x3 = 18.51f, y3 = 11.3f)
                curveTo(x1 = 18.51f, y1 = 11.28f, x2 = 19.17f, y2 = 9.71f, x3 = 19.97f, y3 = 7.8f)
                close()
                // Hole for a shape spanning x 31.09 to about 41.79 and y 3.98 to 16.09. It is a
                // vertical bar 2.81 wide, from 31.09 to 33.9, joined to two slanted strokes that
                // meet near x 36.8, y 9.5.
                moveTo(x = 31.09f, y = 16.09f)
                verticalLineTo(y = 3.98f)
                horizontalLineTo(x = 33.9f)
                verticalLineTo(y = 6.45f)
                curveTo(x1 = 33.9f, y1 = 7.9f, x2 = 33.93f, y2 = 8.91f, x3 = 33.97f, y3 = 8.89f)
                curveTo(x1 = 34.01f, y1 = 8.88f, x2 = 34.91f, y2 = 7.77f, x3 = 35.97f, y3 = 6.43f)
                lineTo(x = 37.9f, y = 3.98f)
                horizontalLineTo(x = 39.69f)
                curveTo(x1 = 41.11f, y1 = 3.98f, x2 = 41.48f, y2 = 4.0f, x3 = 41.43f, y3 = 4.08f)
                curveTo(x1 = 41.4f, y1 = 4.14f, x2 = 40.33f, y2 = 5.39f, x3 = 39.07f, y3 = 6.86f)
                lineTo(x = 36.77f, y = 9.54f)
                lineTo(x = 37.0f, y = 9.84f)
                curveTo(x1 = 37.34f, y1 = 10.31f, x2 = 37.99f, y2 = 11.15f, x3 = 39.92f, y3 = 13.63f)
                curveTo(x1 = 40.89f, y1 = 14.88f, x2 = 41.71f, y2 = 15.94f, x3 = 41.74f, y3 = 16.0f)
                curveTo(x1 = 41.79f, y1 = 16.07f, x2 = 41.41f, y2 = 16.09f, x3 = 39.94f, y3 = 16.09f)
                horizontalLineTo(x = 38.07f)
                lineTo(x = 36.32f, y = 13.7f)
                curveTo(x1 = 35.36f, y1 = 12.39f, x2 = 34.44f, y2 = 11.14f, x3 = 34.29f, y3 = 10.93f)
                curveTo(x1 = 34.14f, y1 = 10.72f, x2 = 33.99f, y2 = 10.55f, x3 = 33.96f, y3 = 10.55f)
                curveTo(x1 = 33.93f, y1 = 10.55f, x2 = 33.9f, y2 = 11.79f, x3 = 33.9f, y3 = 13.32f)
                verticalLineTo(y = 16.09f)
                horizontalLineTo(x = 31.09f)
                close()
                // Hole for a stepped outline from x 43.82 to 52.26 with a stem 2.82 wide and three
                // arms. The arms end at x 52.03, 51.71 and 52.26 and are separated by gaps from y
                // 6.41 to 8.75 and from y 11.09 to 13.67. Those gaps lie outside the contour and
                // stay black.
                moveTo(x = 43.82f, y = 16.09f)
                verticalLineTo(y = 3.98f)
                horizontalLineTo(x = 52.03f)
                verticalLineTo(y = 6.41f)
                horizontalLineTo(x = 46.64f)
                verticalLineTo(y = 8.75f)
                horizontalLineTo(x = 51.71f)
                verticalLineTo(y = 11.09f)
                horizontalLineTo(x = 46.64f)
                verticalLineTo(y = 13.67f)
                horizontalLineTo(x = 52.26f)
                verticalLineTo(y = 16.09f)
                horizontalLineTo(x = 43.82f)
                close()
                // Hole for a top bar from x 53.67 to 63.43 and y 3.98 to 6.48, with a stem from x
                // 57.1 to 59.99 running down to y 16.09. The stem is 2.89 wide and sits 3.43 from
                // the bar's left end and 3.44 from its right end.
                moveTo(x = 53.67f, y = 6.48f)
                verticalLineTo(y = 3.98f)
                horizontalLineTo(x = 63.43f)
                verticalLineTo(y = 6.48f)
                horizontalLineTo(x = 59.99f)
                verticalLineTo(y = 16.09f)
                horizontalLineTo(x = 57.1f)
                verticalLineTo(y = 6.48f)
                horizontalLineTo(x = 53.67f)
                close()
            }
            // Second black path, holding only the thin contour from the first path. As its only
            // subpath it is filled, so the area cut out of the black rectangle there is painted
            // black again.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(x = 0.06f, y = 15.01f)
                curveTo(x1 = 0.05f, y1 = 17.78f, x2 = 0.04f, y2 = 15.54f, x3 = 0.04f, y3 = 10.04f)
                curveTo(x1 = 0.04f, y1 = 4.54f, x2 = 0.05f, y2 = 2.28f, x3 = 0.06f, y3 = 5.01f)
                curveTo(x1 = 0.07f, y1 = 7.75f, x2 = 0.07f, y2 = 12.25f, x3 = 0.06f, y3 = 15.01f)
                close()
            }
            // Black non-zero path filling the inner counter of the hole that starts at x 16.56. It
            // must be added after the first path and before the gold path for that shape. That
            // gold path leaves this same area unpainted, so the black painted here is what shows
            // through it.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Contour from x 21.41 to 24.51 and y 7.27 to 11.41, using the same points as the
                // inner subpath of the matching gold path further down. If this contour is made
                // smaller than that inner subpath, the gap between them shows whatever lies under
                // the image.
                moveTo(x = 22.39f, y = 8.73f)
                curveTo(x1 = 22.09f, y1 = 9.54f, x2 = 21.75f, y2 = 10.47f, x3 = 21.63f, y3 = 10.8f)
                lineTo(x = 21.41f, y = 11.41f)
                horizontalLineTo(x = 24.51f)
                lineTo(x = 23.76f, y = 9.34f)
                curveTo(x1 = 23.34f, y1 = 8.2f, x2 = 22.99f, y2 = 7.27f, x3 = 22.97f, y3 = 7.27f)
                curveTo(x1 = 22.94f, y1 = 7.27f, x2 = 22.68f, y2 = 7.93f, x3 = 22.39f, y3 = 8.73f)
                close()
            }
            // Dark gray panel on the right, built like the black one: the first subpath is the
            // right rectangle, and each later subpath flips the even-odd count. Outer contours
            // therefore become holes, and contours nested inside a hole flip back to filled. As a
            // result, the inner oval and the bowl's counter further down stay gray.
            path(
                fill = SolidColor(Color(0xFF404040)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Right rectangle from the seam at x 67.45 to x 136. Both rectangles run the seam
                // edge from y 0 to 19.98, so no gap opens between the panels. Its right edge
                // slants from x 136 at y 0 to 135.96 at y 19.96.
                moveTo(x = 135.96f, y = 19.96f)
                lineTo(x = 136.0f, y = 0.0f)
                horizontalLineTo(x = 67.45f)
                verticalLineTo(y = 19.98f)
                lineTo(x = 135.96f, y = 19.96f)
                close()
                // Hole for a curved band that runs from about x 81.9 at the top, around the left
                // side through x 70.9, and back to about x 82.05 at the bottom. The band is 3.15
                // thick at its left edge (70.9 outside, 74.05 inside). It is open toward the right
                // between the short steps at y 6.2 to 7.35 and y 12.58 to 14.45.
                moveTo(x = 72.61f, y = 5.58f)
                curveTo(x1 = 73.83f, y1 = 4.34f, x2 = 75.18f, y2 = 3.75f, x3 = 77.02f, y3 = 3.65f)
                curveTo(x1 = 78.47f, y1 = 3.58f, x2 = 80.05f, y2 = 3.99f, x3 = 81.16f, y3 = 4.72f)
                curveTo(x1 = 81.22f, y1 = 4.76f, x2 = 81.27f, y2 = 4.8f, x3 = 81.32f, y3 = 4.83f)
                curveTo(x1 = 81.65f, y1 = 5.05f, x2 = 81.84f, y2 = 5.17f, x3 = 81.86f, y3 = 5.31f)
                curveTo(x1 = 81.89f, y1 = 5.49f, x2 = 81.67f, y2 = 5.71f, x3 = 81.19f, y3 = 6.18f)
                lineTo(x = 81.19f, y = 6.19f)
                curveTo(x1 = 81.13f, y1 = 6.24f, x2 = 81.06f, y2 = 6.31f, x3 = 81.0f, y3 = 6.37f)
                lineTo(x = 80.02f, y = 7.35f)
                lineTo(x = 79.71f, y = 7.06f)
                curveTo(x1 = 78.5f, y1 = 5.92f, x2 = 76.17f, y2 = 6.09f, x3 = 74.99f, y3 = 7.4f)
                curveTo(x1 = 74.34f, y1 = 8.13f, x2 = 74.06f, y2 = 8.92f, x3 = 74.05f, y3 = 9.99f)
                curveTo(x1 = 74.05f, y1 = 12.23f, x2 = 75.45f, y2 = 13.76f, x3 = 77.49f, y3 = 13.75f)
                curveTo(x1 = 78.43f, y1 = 13.74f, x2 = 79.16f, y2 = 13.48f, x3 = 79.74f, y3 = 12.92f)
                lineTo(x = 80.09f, y = 12.58f)
                lineTo(x = 80.45f, y = 12.89f)
                curveTo(x1 = 80.65f, y1 = 13.05f, x2 = 81.09f, y2 = 13.47f, x3 = 81.43f, y3 = 13.82f)
                lineTo(x = 82.05f, y = 14.45f)
                lineTo(x = 81.86f, y = 14.66f)
                curveTo(x1 = 81.08f, y1 = 15.52f, x2 = 79.88f, y2 = 16.13f, x3 = 78.57f, y3 = 16.34f)
                curveTo(x1 = 77.77f, y1 = 16.46f, x2 = 76.2f, y2 = 16.38f, x3 = 75.44f, y3 = 16.18f)
                curveTo(x1 = 73.76f, y1 = 15.74f, x2 = 72.27f, y2 = 14.53f, x3 = 71.52f, y3 = 13.01f)
                curveTo(x1 = 71.0f, y1 = 11.97f, x2 = 70.9f, y2 = 11.44f, x3 = 70.9f, y3 = 10.0f)
                curveTo(x1 = 70.9f, y1 = 8.91f, x2 = 70.92f, y2 = 8.72f, x3 = 71.12f, y3 = 8.09f)
                curveTo(x1 = 71.45f, y1 = 6.99f, x2 = 71.81f, y2 = 6.39f, x3 = 72.61f, y3 = 5.58f)
                close()
                // Hole for a frame from x 84.13 to 94.68 and y 3.98 to 16.09. It is open at the
                // bottom between x 87.1 and 91.79 up to y 6.41, leaving legs about 2.9 to 3 wide.
                moveTo(x = 84.15f, y = 9.0f)
                curveTo(x1 = 84.15f, y1 = 11.76f, x2 = 84.17f, y2 = 14.49f, x3 = 84.19f, y3 = 15.06f)
                lineTo(x = 84.22f, y = 16.09f)
                horizontalLineTo(x = 87.1f)
                verticalLineTo(y = 6.41f)
                horizontalLineTo(x = 91.79f)
                verticalLineTo(y = 16.09f)
                horizontalLineTo(x = 94.68f)
                verticalLineTo(y = 3.98f)
                horizontalLineTo(x = 84.13f)
                lineTo(x = 84.15f, y = 9.0f)
                close()
                // Outer oval from x 96.83 to about 110 and from y 3.64 to 16.37, cut out of the
                // gray.
                moveTo(x = 97.41f, y = 7.01f)
                curveTo(x1 = 98.4f, y1 = 5.03f, x2 = 100.47f, y2 = 3.78f, x3 = 103.0f, y3 = 3.65f)
                curveTo(x1 = 103.21f, y1 = 3.64f, x2 = 103.47f, y2 = 3.64f, x3 = 103.58f, y3 = 3.65f)
                curveTo(x1 = 103.69f, y1 = 3.66f, x2 = 104.04f, y2 = 3.68f, x3 = 104.36f, y3 = 3.71f)
                curveTo(x1 = 106.46f, y1 = 3.85f, x2 = 108.43f, y2 = 5.16f, x3 = 109.33f, y3 = 6.99f)
                curveTo(x1 = 109.81f, y1 = 7.97f, x2 = 109.92f, y2 = 8.45f, x3 = 109.97f, y3 = 9.73f)
                curveTo(x1 = 110.01f, y1 = 10.97f, x2 = 109.89f, y2 = 11.78f, x3 = 109.54f, y3 = 12.61f)
                curveTo(x1 = 108.82f, y1 = 14.33f, x2 = 107.25f, y2 = 15.67f, x3 = 105.37f, y3 = 16.19f)
                curveTo(x1 = 104.81f, y1 = 16.34f, x2 = 104.53f, y2 = 16.37f, x3 = 103.39f, y3 = 16.37f)
                curveTo(x1 = 102.25f, y1 = 16.37f, x2 = 101.97f, y2 = 16.34f, x3 = 101.46f, y3 = 16.19f)
                curveTo(x1 = 99.12f, y1 = 15.52f, x2 = 97.61f, y2 = 14.01f, x3 = 96.97f, y3 = 11.72f)
                curveTo(x1 = 96.86f, y1 = 11.33f, x2 = 96.83f, y2 = 10.92f, x3 = 96.83f, y3 = 9.96f)
                curveTo(x1 = 96.83f, y1 = 8.57f, x2 = 96.95f, y2 = 7.94f, x3 = 97.41f, y3 = 7.01f)
                close()
                // Inner oval from about x 99.8 to 106.86 and y 6.2 to 13.8. A point here lies
                // inside the rectangle and both ovals, an odd count of three, so it stays gray and
                // shows through the gold ring added later.
                moveTo(x = 102.88f, y = 6.3f)
                curveTo(x1 = 101.75f, y1 = 6.48f, x2 = 100.91f, y2 = 7.06f, x3 = 100.39f, y3 = 8.03f)
                curveTo(x1 = 99.9f, y1 = 8.96f, x2 = 99.78f, y2 = 10.32f, x3 = 100.1f, y3 = 11.37f)
                curveTo(x1 = 100.38f, y1 = 12.3f, x2 = 101.18f, y2 = 13.17f, x3 = 102.08f, y3 = 13.52f)
                curveTo(x1 = 102.7f, y1 = 13.77f, x2 = 103.88f, y2 = 13.82f, x3 = 104.46f, y3 = 13.63f)
                curveTo(x1 = 105.97f, y1 = 13.13f, x2 = 106.86f, y2 = 11.76f, x3 = 106.86f, y3 = 9.94f)
                curveTo(x1 = 106.86f, y1 = 8.79f, x2 = 106.45f, y2 = 7.8f, x3 = 105.71f, y3 = 7.12f)
                curveTo(x1 = 105.02f, y1 = 6.51f, x2 = 103.8f, y2 = 6.16f, x3 = 102.88f, y3 = 6.3f)
                close()
                // Hole for a stem from x 112.1 to 114.99 joined to a rounded bowl that reaches x
                // 121.41 between y 3.97 and 11.56.
                moveTo(x = 112.1f, y = 16.09f)
                horizontalLineTo(x = 114.99f)
                verticalLineTo(y = 11.56f)
                lineTo(x = 115.59f, y = 11.56f)
                curveTo(x1 = 116.54f, y1 = 11.56f, x2 = 117.95f, y2 = 11.43f, x3 = 118.45f, y3 = 11.29f)
                curveTo(x1 = 119.55f, y1 = 11.0f, x2 = 120.54f, y2 = 10.23f, x3 = 120.95f, y3 = 9.36f)
                curveTo(x1 = 121.4f, y1 = 8.39f, x2 = 121.41f, y2 = 7.02f, x3 = 120.96f, y3 = 6.01f)
                curveTo(x1 = 120.59f, y1 = 5.2f, x2 = 119.68f, y2 = 4.51f, x3 = 118.54f, y3 = 4.17f)
                curveTo(x1 = 118.14f, y1 = 4.06f, x2 = 117.63f, y2 = 4.03f, x3 = 115.08f, y3 = 4.0f)
                lineTo(x = 112.1f, y = 3.97f)
                verticalLineTo(y = 16.09f)
                close()
                // Counter of that bowl, from x 114.99 to about 118.42 and y 6.31 to 9.24. Being
                // nested inside the hole, it flips back to gray.
                moveTo(x = 114.99f, y = 9.24f)
                verticalLineTo(y = 6.31f)
                lineTo(x = 116.1f, y = 6.34f)
                curveTo(x1 = 117.32f, y1 = 6.38f, x2 = 117.73f, y2 = 6.49f, x3 = 118.11f, y3 = 6.9f)
                curveTo(x1 = 118.38f, y1 = 7.2f, x2 = 118.42f, y2 = 7.89f, x3 = 118.21f, y3 = 8.38f)
                curveTo(x1 = 118.08f, y1 = 8.67f, x2 = 117.98f, y2 = 8.77f, x3 = 117.6f, y3 = 8.95f)
                curveTo(x1 = 117.19f, y1 = 9.15f, x2 = 117.06f, y2 = 9.17f, x3 = 116.07f, y3 = 9.2f)
                lineTo(x = 114.99f, y = 9.24f)
                close()
                // Hole for a top bar from x 122.87 to 132.72 and y 3.98 to about 6.48, with a stem
                // from about x 126.31 to 129.28 running down to y 16.09.
                moveTo(x = 122.92f, y = 6.45f)
                lineTo(x = 122.87f, y = 3.98f)
                horizontalLineTo(x = 132.72f)
                verticalLineTo(y = 6.48f)
                horizontalLineTo(x = 129.28f)
                verticalLineTo(y = 16.09f)
                horizontalLineTo(x = 126.39f)
                lineTo(x = 126.38f, y = 15.12f)
                curveTo(x1 = 126.38f, y1 = 14.58f, x2 = 126.36f, y2 = 14.11f, x3 = 126.35f, y3 = 14.06f)
                curveTo(x1 = 126.34f, y1 = 14.02f, x2 = 126.33f, y2 = 12.3f, x3 = 126.32f, y3 = 10.24f)
                lineTo(x = 126.31f, y = 6.49f)
                lineTo(x = 122.92f, y = 6.45f)
                close()
            }
            // Gold fill for the right panel's holes: the same subpaths as the gray path, minus its
            // rectangle. Under even-odd the outer contours are painted and the nested oval and
            // counter are not, so the gray shows there. The gradient runs in viewport units from
            // (95.28, 3.59) to (95.13, 16.41), nearly straight down, and positions before stop
            // 0.33 take the first color. At x 95.28, y 10 the projected fraction is 6.41 / 12.82 =
            // 0.5, about a quarter of the way from the first color to the second.
            path(
                fill = Brush.linearGradient(
                    0.33f to Color(0xFFF7E57A),
                    1.0f to Color(0xFFCFA64C),
                    start = Offset(x = 95.28f, y = 3.59f),
                    end = Offset(x = 95.13f, y = 16.41f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Same points, in the same order, as the band hole in the gray path, and the two
                // lists must stay matched. A gold fill smaller than the hole shows whatever lies
                // under the image along that edge, and a larger one spreads over the gray.
                moveTo(x = 72.61f, y = 5.58f)
                curveTo(x1 = 73.83f, y1 = 4.34f, x2 = 75.18f, y2 = 3.75f, x3 = 77.02f, y3 = 3.65f)
                curveTo(x1 = 78.47f, y1 = 3.58f, x2 = 80.05f, y2 = 3.99f, x3 = 81.16f, y3 = 4.72f)
                curveTo(x1 = 81.22f, y1 = 4.76f, x2 = 81.27f, y2 = 4.8f, x3 = 81.32f, y3 = 4.83f)
                curveTo(x1 = 81.65f, y1 = 5.05f, x2 = 81.84f, y2 = 5.17f, x3 = 81.86f, y3 = 5.31f)
                curveTo(x1 = 81.89f, y1 = 5.49f, x2 = 81.67f, y2 = 5.71f, x3 = 81.19f, y3 = 6.18f)
                lineTo(x = 81.19f, y = 6.19f)
                curveTo(x1 = 81.13f, y1 = 6.24f, x2 = 81.06f, y2 = 6.31f, x3 = 81.0f, y3 = 6.37f)
                lineTo(x = 80.02f, y = 7.35f)
                lineTo(x = 79.71f, y = 7.06f)
                curveTo(x1 = 78.5f, y1 = 5.92f, x2 = 76.17f, y2 = 6.09f, x3 = 74.99f, y3 = 7.4f)
                curveTo(x1 = 74.34f, y1 = 8.13f, x2 = 74.06f, y2 = 8.92f, x3 = 74.05f, y3 = 9.99f)
                curveTo(x1 = 74.05f, y1 = 12.23f, x2 = 75.45f, y2 = 13.76f, x3 = 77.49f, y3 = 13.75f)
                curveTo(x1 = 78.43f, y1 = 13.74f, x2 = 79.16f, y2 = 13.48f, x3 = 79.74f, y3 = 12.92f)
                lineTo(x = 80.09f, y = 12.58f)
                lineTo(x = 80.45f, y = 12.89f)
                curveTo(x1 = 80.65f, y1 = 13.05f, x2 = 81.09f, y2 = 13.47f, x3 = 81.43f, y3 = 13.82f)
                lineTo(x = 82.05f, y = 14.45f)
                lineTo(x = 81.86f, y = 14.66f)
                curveTo(x1 = 81.08f, y1 = 15.52f, x2 = 79.88f, y2 = 16.13f, x3 = 78.57f, y3 = 16.34f)
                curveTo(x1 = 77.77f, y1 = 16.46f, x2 = 76.2f, y2 = 16.38f, x3 = 75.44f, y3 = 16.18f)
                curveTo(x1 = 73.76f, y1 = 15.74f, x2 = 72.27f, y2 = 14.53f, x3 = 71.52f, y3 = 13.01f)
                curveTo(x1 = 71.0f, y1 = 11.97f, x2 = 70.9f, y2 = 11.44f, x3 = 70.9f, y3 = 10.0f)
                curveTo(x1 = 70.9f, y1 = 8.91f, x2 = 70.92f, y2 = 8.72f, x3 = 71.12f, y3 = 8.09f)
                curveTo(x1 = 71.45f, y1 = 6.99f, x2 = 71.81f, y2 = 6.39f, x3 = 72.61f, y3 = 5.58f)
                close()
                // The frame, painted gold. Nothing is nested inside it, so it is filled whole, and
                // its open bottom stays gray.
                moveTo(x = 84.15f, y = 9.0f)
                curveTo(x1 = 84.15f, y1 = 11.76f, x2 = 84.17f, y2 = 14.49f, x3 = 84.19f, y3 = 15.06f)
                lineTo(x = 84.22f, y = 16.09f)
                horizontalLineTo(x = 87.1f)
                verticalLineTo(y = 6.41f)
                horizontalLineTo(x = 91.79f)
                verticalLineTo(y = 16.09f)
                horizontalLineTo(x = 94.68f)
                verticalLineTo(y = 3.98f)
                horizontalLineTo(x = 84.13f)
                lineTo(x = 84.15f, y = 9.0f)
                close()
                // Outer oval, painted gold. The inner oval that follows is crossed twice in this
                // path, so it is left unpainted.
                moveTo(x = 97.41f, y = 7.01f)
                curveTo(x1 = 98.4f, y1 = 5.03f, x2 = 100.47f, y2 = 3.78f, x3 = 103.0f, y3 = 3.65f)
                curveTo(x1 = 103.21f, y1 = 3.64f, x2 = 103.47f, y2 = 3.64f, x3 = 103.58f, y3 = 3.65f)
                curveTo(x1 = 103.69f, y1 = 3.66f, x2 = 104.04f, y2 = 3.68f, x3 = 104.36f, y3 = 3.71f)
                curveTo(x1 = 106.46f, y1 = 3.85f, x2 = 108.43f, y2 = 5.16f, x3 = 109.33f, y3 = 6.99f)
                curveTo(x1 = 109.81f, y1 = 7.97f, x2 = 109.92f, y2 = 8.45f, x3 = 109.97f, y3 = 9.73f)
                curveTo(x1 = 110.01f, y1 = 10.97f, x2 = 109.89f, y2 = 11.78f, x3 = 109.54f, y3 = 12.61f)
                curveTo(x1 = 108.82f, y1 = 14.33f, x2 = 107.25f, y2 = 15.67f, x3 = 105.37f, y3 = 16.19f)
                curveTo(x1 = 104.81f, y1 = 16.34f, x2 = 104.53f, y2 = 16.37f, x3 = 103.39f, y3 = 16.37f)
                curveTo(x1 = 102.25f, y1 = 16.37f, x2 = 101.97f, y2 = 16.34f, x3 = 101.46f, y3 = 16.19f)
                curveTo(x1 = 99.12f, y1 = 15.52f, x2 = 97.61f, y2 = 14.01f, x3 = 96.97f, y3 = 11.72f)
                curveTo(x1 = 96.86f, y1 = 11.33f, x2 = 96.83f, y2 = 10.92f, x3 = 96.83f, y3 = 9.96f)
                curveTo(x1 = 96.83f, y1 = 8.57f, x2 = 96.95f, y2 = 7.94f, x3 = 97.41f, y3 = 7.01f)
                close()
                moveTo(x = 102.88f, y = 6.3f)
                curveTo(x1 = 101.75f, y1 = 6.48f, x2 = 100.91f, y2 = 7.06f, x3 = 100.39f, y3 = 8.03f)
                curveTo(x1 = 99.9f, y1 = 8.96f, x2 = 99.78f, y2 = 10.32f, x3 = 100.1f, y3 = 11.37f)
                curveTo(x1 = 100.38f, y1 = 12.3f, x2 = 101.18f, y2 = 13.17f, x3 = 102.08f, y3 = 13.52f)
                curveTo(x1 = 102.7f, y1 = 13.77f, x2 = 103.88f, y2 = 13.82f, x3 = 104.46f, y3 = 13.63f)
                curveTo(x1 = 105.97f, y1 = 13.13f, x2 = 106.86f, y2 = 11.76f, x3 = 106.86f, y3 = 9.94f)
                curveTo(x1 = 106.86f, y1 = 8.79f, x2 = 106.45f, y2 = 7.8f, x3 = 105.71f, y3 = 7.12f)
                curveTo(x1 = 105.02f, y1 = 6.51f, x2 = 103.8f, y2 = 6.16f, x3 = 102.88f, y3 = 6.3f)
                close()
                // Stem and bowl outline, painted gold. The counter that follows is excluded by
                // even-odd, so it keeps the gray from below.
                moveTo(x = 112.1f, y = 16.09f)
                horizontalLineTo(x = 114.99f)
                verticalLineTo(y = 11.56f)
                lineTo(x = 115.59f, y = 11.56f)
                curveTo(x1 = 116.54f, y1 = 11.56f, x2 = 117.95f, y2 = 11.43f, x3 = 118.45f, y3 = 11.29f)
                curveTo(x1 = 119.55f, y1 = 11.0f, x2 = 120.54f, y2 = 10.23f, x3 = 120.95f, y3 = 9.36f)
                curveTo(x1 = 121.4f, y1 = 8.39f, x2 = 121.41f, y2 = 7.02f, x3 = 120.96f, y3 = 6.01f)
                curveTo(x1 = 120.59f, y1 = 5.2f, x2 = 119.68f, y2 = 4.51f, x3 = 118.54f, y3 = 4.17f)
                curveTo(x1 = 118.14f, y1 = 4.06f, x2 = 117.63f, y2 = 4.03f, x3 = 115.08f, y3 = 4.0f)
                lineTo(x = 112.1f, y = 3.97f)
                verticalLineTo(y = 16.09f)
                close()
                moveTo(x = 114.99f, y = 9.24f)
                verticalLineTo(y = 6.31f)
                lineTo(x = 116.1f, y = 6.34f)
                curveTo(x1 = 117.32f, y1 = 6.38f, x2 = 117.73f, y2 = 6.49f, x3 = 118.11f, y3 = 6.9f)
                curveTo(x1 = 118.38f, y1 = 7.2f, x2 = 118.42f, y2 = 7.89f, x3 = 118.21f, y3 = 8.38f)
                curveTo(x1 = 118.08f, y1 = 8.67f, x2 = 117.98f, y2 = 8.77f, x3 = 117.6f, y3 = 8.95f)
                curveTo(x1 = 117.19f, y1 = 9.15f, x2 = 117.06f, y2 = 9.17f, x3 = 116.07f, y3 = 9.2f)
                lineTo(x = 114.99f, y = 9.24f)
                close()
                // Bar and stem, the last subpath of this path. It matches the final hole in the
                // gray path point for point.
                moveTo(x = 122.92f, y = 6.45f)
                lineTo(x = 122.87f, y = 3.98f)
                horizontalLineTo(x = 132.72f)
                verticalLineTo(y = 6.48f)
                horizontalLineTo(x = 129.28f)
                verticalLineTo(y = 16.09f)
                horizontalLineTo(x = 126.39f)
                lineTo(x = 126.38f, y = 15.12f)
                curveTo(x1 = 126.38f, y1 = 14.58f, x2 = 126.36f, y2 = 14.11f, x3 = 126.35f, y3 = 14.06f)
                curveTo(x1 = 126.34f, y1 = 14.02f, x2 = 126.33f, y2 = 12.3f, x3 = 126.32f, y3 = 10.24f)
                lineTo(x = 126.31f, y = 6.49f)
                lineTo(x = 122.92f, y = 6.45f)
                close()
            }
            // Gold fill for the hole at x 16.56 to 29.46 in the black panel. It uses the same
            // gradient coordinates as every other gold path, so the color at a given point does
            // not depend on which path covers it. Because the gradient is not quite vertical, x
            // shifts the fraction slightly. At x 5 the fraction is about 0.08 higher than at x
            // 95.28 for the same y, since (95.28 - 5) × 0.15 / 164.37 ≈ 0.082.
            path(
                fill = Brush.linearGradient(
                    0.33f to Color(0xFFF7E57A),
                    1.0f to Color(0xFFCFA64C),
                    start = Offset(x = 95.28f, y = 3.59f),
                    end = Offset(x = 95.13f, y = 16.41f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Outer contour on the same points as the hole in the black path, traced in the
                // opposite direction. Under even-odd the direction does not change which area is
                // painted.
                moveTo(x = 21.49f, y = 4.16f)
                curveTo(x1 = 21.45f, y1 = 4.26f, x2 = 20.77f, y2 = 5.9f, x3 = 19.97f, y3 = 7.8f)
                curveTo(x1 = 19.17f, y1 = 9.71f, x2 = 18.51f, y2 = 11.28f, x3 = 18.51f, y3 = 11.3f)
                curveTo(x1 = 18.51f, y1 = 11.32f, x2 = 18.07f, y2 = 12.38f, x3 = 17.54f, y3 = 13.67f)
                curveTo(x1 = 17.0f, y1 = 14.95f, x2 = 16.56f, y2 = 16.02f, x3 = 16.56f, y3 = 16.05f)
                curveTo(x1 = 16.56f, y1 = 16.07f, x2 = 17.26f, y2 = 16.09f, x3 = 18.11f, y3 = 16.09f)
                horizontalLineTo(x = 19.66f)
                lineTo(x = 20.56f, y = 13.67f)
                horizontalLineTo(x = 25.28f)
                lineTo(x = 26.23f, y = 16.05f)
                lineTo(x = 27.85f, y = 16.08f)
                curveTo(x1 = 29.13f, y1 = 16.09f, x2 = 29.46f, y2 = 16.08f, x3 = 29.43f, y3 = 16.0f)
                curveTo(x1 = 28.72f, y1 = 14.29f, x2 = 24.5f, y2 = 4.15f, x3 = 24.47f, y3 = 4.08f)
                curveTo(x1 = 24.44f, y1 = 4.01f, x2 = 24.07f, y2 = 3.98f, x3 = 22.99f, y3 = 3.98f)
                curveTo(x1 = 21.57f, y1 = 3.98f, x2 = 21.56f, y2 = 3.99f, x3 = 21.49f, y3 = 4.16f)
                close()
                // Inner counter, left unpainted by even-odd so the black counter painted by the
                // third path shows through.
                moveTo(x = 21.63f, y = 10.8f)
                curveTo(x1 = 21.75f, y1 = 10.47f, x2 = 22.09f, y2 = 9.54f, x3 = 22.39f, y3 = 8.73f)
                curveTo(x1 = 22.68f, y1 = 7.93f, x2 = 22.94f, y2 = 7.27f, x3 = 22.97f, y3 = 7.27f)
                curveTo(x1 = 22.99f, y1 = 7.27f, x2 = 23.34f, y2 = 8.2f, x3 = 23.76f, y3 = 9.34f)
                lineTo(x = 24.51f, y = 11.41f)
                horizontalLineTo(x = 21.41f)
                lineTo(x = 21.63f, y = 10.8f)
                close()
            }
            // Gold fill for the hole from x 31.09 to 41.79 in the black path. It is a single
            // contour, so non-zero and even-odd give the same result here.
            path(
                fill = Brush.linearGradient(
                    0.33f to Color(0xFFF7E57A),
                    1.0f to Color(0xFFCFA64C),
                    start = Offset(x = 95.28f, y = 3.59f),
                    end = Offset(x = 95.13f, y = 16.41f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Starts at the bottom-left corner (31.09, 16.09) and runs along the bottom first,
                // the reverse of the order used for the hole. For one contour that does not cross
                // itself, the winding is nonzero either way.
                moveTo(x = 31.09f, y = 16.09f)
                horizontalLineTo(x = 33.9f)
                verticalLineTo(y = 13.32f)
                curveTo(x1 = 33.9f, y1 = 11.79f, x2 = 33.93f, y2 = 10.55f, x3 = 33.96f, y3 = 10.55f)
                curveTo(x1 = 33.99f, y1 = 10.55f, x2 = 34.14f, y2 = 10.72f, x3 = 34.29f, y3 = 10.93f)
                curveTo(x1 = 34.44f, y1 = 11.14f, x2 = 35.36f, y2 = 12.39f, x3 = 36.32f, y3 = 13.7f)
                lineTo(x = 38.07f, y = 16.09f)
                horizontalLineTo(x = 39.94f)
                curveTo(x1 = 41.41f, y1 = 16.09f, x2 = 41.79f, y2 = 16.07f, x3 = 41.74f, y3 = 16.0f)
                curveTo(x1 = 41.71f, y1 = 15.94f, x2 = 40.89f, y2 = 14.88f, x3 = 39.92f, y3 = 13.63f)
                curveTo(x1 = 37.99f, y1 = 11.15f, x2 = 37.34f, y2 = 10.31f, x3 = 37.0f, y3 = 9.84f)
                lineTo(x = 36.77f, y = 9.54f)
                lineTo(x = 39.07f, y = 6.86f)
                curveTo(x1 = 40.33f, y1 = 5.39f, x2 = 41.4f, y2 = 4.14f, x3 = 41.43f, y3 = 4.08f)
                curveTo(x1 = 41.48f, y1 = 4.0f, x2 = 41.11f, y2 = 3.98f, x3 = 39.69f, y3 = 3.98f)
                horizontalLineTo(x = 37.9f)
                lineTo(x = 35.97f, y = 6.43f)
                curveTo(x1 = 34.91f, y1 = 7.77f, x2 = 34.01f, y2 = 8.88f, x3 = 33.97f, y3 = 8.89f)
                curveTo(x1 = 33.93f, y1 = 8.91f, x2 = 33.9f, y2 = 7.9f, x3 = 33.9f, y3 = 6.45f)
                verticalLineTo(y = 3.98f)
                horizontalLineTo(x = 31.09f)
                verticalLineTo(y = 16.09f)
                close()
            }
            // Gold fill for the notched block hole at x 4.37 to 14.92. The notch between x 7.26
            // and 12.05 lies outside this single contour, so the black panel shows there.
            path(
                fill = Brush.linearGradient(
                    0.33f to Color(0xFFF7E57A),
                    1.0f to Color(0xFFCFA64C),
                    start = Offset(x = 95.28f, y = 3.59f),
                    end = Offset(x = 95.13f, y = 16.41f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Traced from the bottom-left corner along the bottom edge first, the reverse of
                // the hole's order in the black path, on the same points.
                moveTo(x = 4.37f, y = 16.09f)
                horizontalLineTo(x = 7.26f)
                lineTo(x = 7.3f, y = 6.45f)
                lineTo(x = 11.93f, y = 6.4f)
                lineTo(x = 12.05f, y = 16.09f)
                horizontalLineTo(x = 14.92f)
                verticalLineTo(y = 3.98f)
                horizontalLineTo(x = 4.37f)
                verticalLineTo(y = 16.09f)
                close()
            }
            // Gold fill for the stepped outline at x 43.82 to 52.26. The gaps between its arms lie
            // outside the contour, so black shows there.
            path(
                fill = Brush.linearGradient(
                    0.33f to Color(0xFFF7E57A),
                    1.0f to Color(0xFFCFA64C),
                    start = Offset(x = 95.28f, y = 3.59f),
                    end = Offset(x = 95.13f, y = 16.41f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Same points as the stepped hole, walked in reverse order. Any point moved here
                // must also be moved in the first path to keep the gold and the hole aligned.
                moveTo(x = 43.82f, y = 16.09f)
                horizontalLineTo(x = 52.26f)
                verticalLineTo(y = 13.67f)
                horizontalLineTo(x = 46.64f)
                verticalLineTo(y = 11.09f)
                horizontalLineTo(x = 51.71f)
                verticalLineTo(y = 8.75f)
                horizontalLineTo(x = 46.64f)
                verticalLineTo(y = 6.41f)
                horizontalLineTo(x = 52.03f)
                verticalLineTo(y = 3.98f)
                horizontalLineTo(x = 43.82f)
                verticalLineTo(y = 16.09f)
                close()
            }
            // Gold fill for the bar and stem at x 53.67 to 63.43. It is the last path added, so it
            // is drawn on top of all earlier ones.
            path(
                fill = Brush.linearGradient(
                    0.33f to Color(0xFFF7E57A),
                    1.0f to Color(0xFFCFA64C),
                    start = Offset(x = 95.28f, y = 3.59f),
                    end = Offset(x = 95.13f, y = 16.41f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Same eight corners as the bar-and-stem hole in the black path, in reverse order,
                // closing back at (53.67, 6.48).
                moveTo(x = 53.67f, y = 6.48f)
                horizontalLineTo(x = 57.1f)
                verticalLineTo(y = 16.09f)
                horizontalLineTo(x = 59.99f)
                verticalLineTo(y = 6.48f)
                horizontalLineTo(x = 63.43f)
                verticalLineTo(y = 3.98f)
                horizontalLineTo(x = 53.67f)
                verticalLineTo(y = 6.48f)
                close()
            }
        }.build()
        // The assignment above has just stored the built image, so the !! cannot throw here, and
        // this read returns that cached instance.
        return cachedSport20!!
    }
