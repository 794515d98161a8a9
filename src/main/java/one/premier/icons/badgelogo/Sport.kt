/*
 * Builds a 244 by 36 vector image from filled paths on first access, then keeps it in a
 * file-private variable for reuse. The getter checks that cache first. Otherwise it runs an
 * ImageVector.Builder whose paths are painted in declaration order, so later paths cover earlier
 * ones. A black plate covers the left part (x 0 to 121.02) and a dark gray plate the right part (x
 * 121.02 to 244); each plate is an even-odd path whose inner contours cut shapes out of it. The
 * later paths refill those cut-outs with one shared, nearly vertical gradient, plus black patches
 * that restore regions the left plate's holes removed.
 */
package one.premier.icons.badgelogo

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
 * Starts null and is assigned only inside the getter below; nothing in this file resets it, so
 * once a build has finished the getter keeps handing back that same object.
 */
private var cachedSport: ImageVector? = null

/**
 * The getter body never reads its receiver, so every receiver gets the one image held in
 * cachedSport.
 */
public val IconsBadgeLogo.Sport: ImageVector
    get() {
        // Returns the stored image without rebuilding any path once a build has completed.
        if (cachedSport != null) {
            return cachedSport!!
        }
        // The viewport equals the default size in both axes, so one viewport unit is one dp at the
        // intrinsic 244 by 36 dp size (about 6.8 to 1). When the image is drawn larger or smaller,
        // every coordinate below scales by the same factor.
        cachedSport = Builder(
            name = "Sport",
            defaultWidth = 244.0.dp,
            defaultHeight = 36.0.dp,
            viewportWidth = 244.0f,
            viewportHeight = 36.0f
        ).apply {
            // Left plate, filled opaque black. Every path in this builder passes stroke = null, so
            // the stroke alpha, width, cap, join and miter arguments have no visible effect; only
            // fill, fillAlpha and pathFillType decide what is drawn.
            path(
                fill = SolidColor(Color(0xff000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Outer contour: a rectangle from x 0 to 121.02 over the full height, whose
                // bottom-right corner sits at y 35.97 instead of 36. Under EvenOdd, each following
                // contour inside it flips the fill off, turning that shape into a hole in the
                // plate.
                moveTo(0.0f, 36.0f)
                lineTo(121.02f, 35.97f)
                verticalLineTo(0.0f)
                horizontalLineTo(0.0f)
                verticalLineTo(36.0f)
                close()
                // A sliver hugging the left edge, between x 0.07 and 0.13 and from about y 4.1 to
                // 32. As a contour of this even-odd path it is cut out of the plate, and the
                // second path below paints it back in black.
                moveTo(0.11f, 27.02f)
                curveTo(0.08f, 32.0f, 0.07f, 27.97f, 0.07f, 18.07f)
                curveTo(0.07f, 8.17f, 0.08f, 4.1f, 0.11f, 9.02f)
                curveTo(0.13f, 13.95f, 0.13f, 22.05f, 0.11f, 27.02f)
                close()
                // Hole outline with two uprights (x 7.85 to 13.03 and 21.41 to 26.77) joined by a
                // top bar from y 7.17 to about 11.6. The straight-edged shapes on this plate share
                // the band y 7.17 to 28.97, which is 21.8 units tall.
                moveTo(7.85f, 28.97f)
                verticalLineTo(7.17f)
                horizontalLineTo(26.77f)
                verticalLineTo(28.97f)
                horizontalLineTo(21.62f)
                lineTo(21.41f, 11.53f)
                lineTo(13.1f, 11.6f)
                lineTo(13.03f, 28.97f)
                horizontalLineTo(7.85f)
                close()
                // Hole outline of the peaked shape spanning x 29.71 to 52.85, with a crossbar edge
                // at y 24.61. Only its outer edge is a contour here, so its inner triangle is cut
                // out as well; the black NonZero path further down fills that triangle back in.
                moveTo(35.82f, 14.05f)
                curveTo(37.26f, 10.62f, 38.48f, 7.67f, 38.55f, 7.49f)
                curveTo(38.67f, 7.17f, 38.69f, 7.17f, 41.26f, 7.17f)
                curveTo(43.19f, 7.17f, 43.85f, 7.22f, 43.91f, 7.35f)
                curveTo(43.96f, 7.47f, 51.52f, 25.72f, 52.79f, 28.8f)
                curveTo(52.85f, 28.94f, 52.27f, 28.97f, 49.96f, 28.94f)
                lineTo(47.06f, 28.9f)
                lineTo(45.36f, 24.61f)
                horizontalLineTo(36.89f)
                lineTo(35.27f, 28.97f)
                horizontalLineTo(32.49f)
                curveTo(30.96f, 28.97f, 29.71f, 28.93f, 29.71f, 28.88f)
                curveTo(29.71f, 28.84f, 30.5f, 26.91f, 31.46f, 24.6f)
                curveTo(32.43f, 22.29f, 33.22f, 20.37f, 33.22f, 20.34f)
                curveTo(33.22f, 20.3f, 34.39f, 17.47f, 35.82f, 14.05f)
                close()
                // Hole outline at x 55.78 to 74.97: a stem 5.04 wide (55.78 to 60.82) with two
                // diagonal arms that leave it between about y 16 and 19. The joints are short
                // Bezier segments rather than sharp corners.
                moveTo(55.78f, 28.97f)
                verticalLineTo(7.17f)
                horizontalLineTo(60.82f)
                verticalLineTo(11.61f)
                curveTo(60.82f, 14.22f, 60.88f, 16.04f, 60.95f, 16.01f)
                curveTo(61.02f, 15.98f, 62.64f, 13.98f, 64.54f, 11.57f)
                lineTo(68.0f, 7.17f)
                horizontalLineTo(71.22f)
                curveTo(73.76f, 7.17f, 74.41f, 7.21f, 74.33f, 7.35f)
                curveTo(74.27f, 7.44f, 72.36f, 9.69f, 70.1f, 12.35f)
                lineTo(65.97f, 17.17f)
                lineTo(66.38f, 17.72f)
                curveTo(66.99f, 18.55f, 68.16f, 20.07f, 71.62f, 24.54f)
                curveTo(73.36f, 26.78f, 74.83f, 28.7f, 74.89f, 28.79f)
                curveTo(74.97f, 28.93f, 74.29f, 28.97f, 71.65f, 28.97f)
                horizontalLineTo(68.31f)
                lineTo(65.16f, 24.66f)
                curveTo(63.43f, 22.3f, 61.8f, 20.05f, 61.53f, 19.67f)
                curveTo(61.26f, 19.3f, 60.99f, 18.99f, 60.93f, 18.99f)
                curveTo(60.87f, 18.99f, 60.82f, 21.23f, 60.82f, 23.98f)
                verticalLineTo(28.97f)
                horizontalLineTo(55.78f)
                close()
                // Hole outline at x 78.62 to 93.76: a stem with three horizontal bars. The top bar
                // reaches x 93.34, the middle bar (y 15.75 to 19.97) reaches 92.78 and the bottom
                // bar reaches 93.76, so each bar's right edge is set on its own.
                moveTo(78.62f, 28.97f)
                verticalLineTo(7.17f)
                horizontalLineTo(93.34f)
                verticalLineTo(11.53f)
                horizontalLineTo(83.67f)
                verticalLineTo(15.75f)
                horizontalLineTo(92.78f)
                verticalLineTo(19.97f)
                horizontalLineTo(83.67f)
                verticalLineTo(24.61f)
                horizontalLineTo(93.76f)
                verticalLineTo(28.97f)
                horizontalLineTo(78.62f)
                close()
                // Hole outline at x 96.28 to 113.8: a top bar 4.5 units tall (y 7.17 to 11.67)
                // over a stem from x 102.45 to 107.63, which is 5.18 wide.
                moveTo(96.28f, 11.67f)
                verticalLineTo(7.17f)
                horizontalLineTo(113.8f)
                verticalLineTo(11.67f)
                horizontalLineTo(107.63f)
                verticalLineTo(28.97f)
                horizontalLineTo(102.45f)
                verticalLineTo(11.67f)
                horizontalLineTo(96.28f)
                close()
            }
            // Second black path. It repeats the sliver contour from the plate point for point, so
            // the strip cut out there is filled again. With a single contour, EvenOdd and NonZero
            // give the same result.
            path(
                fill = SolidColor(Color(0xff000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(0.11f, 27.02f)
                curveTo(0.08f, 32.0f, 0.07f, 27.97f, 0.07f, 18.07f)
                curveTo(0.07f, 8.17f, 0.08f, 4.1f, 0.11f, 9.02f)
                curveTo(0.13f, 13.95f, 0.13f, 22.05f, 0.11f, 27.02f)
                close()
            }
            // Black NonZero patch for the inner triangle of the peaked shape (x 38.4 to 43.97, y
            // 13.08 to 20.53). It is painted after the plate and before the gradient. The gradient
            // path for that shape carries the same triangle as an inner contour and leaves it
            // unpainted, so this black shows through.
            path(
                fill = SolidColor(Color(0xff000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(40.17f, 15.72f)
                curveTo(39.63f, 17.17f, 39.02f, 18.84f, 38.8f, 19.44f)
                lineTo(38.4f, 20.53f)
                horizontalLineTo(43.97f)
                lineTo(42.62f, 16.81f)
                curveTo(41.88f, 14.76f, 41.24f, 13.08f, 41.2f, 13.08f)
                curveTo(41.17f, 13.08f, 40.7f, 14.27f, 40.17f, 15.72f)
                close()
            }
            // Right plate in 0xff404040, an opaque dark gray, cut out the same even-odd way. Here
            // the closed shapes list both their outer and inner contours, so their inner regions
            // flip back to filled and stay gray without any extra patch path.
            path(
                fill = SolidColor(Color(0xff404040)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Outer rectangle from x 121.02 (the left plate's right edge) to 244. The two
                // plates share that edge, and the bottom edge continues from the left plate's
                // corner at y 35.97 to 35.93 here, so the plates meet without a gap or overlap.
                moveTo(243.93f, 35.93f)
                lineTo(244.0f, 0.0f)
                horizontalLineTo(121.02f)
                verticalLineTo(35.97f)
                lineTo(243.93f, 35.93f)
                close()
                // Hole outline of an open curved shape spanning x 127.19 to 147.21. Its opening is
                // on the right, roughly between y 13.2 and 22.7, and it is built from cubic arcs
                // joined by short straight segments.
                moveTo(130.27f, 10.04f)
                curveTo(132.47f, 7.81f, 134.89f, 6.75f, 138.19f, 6.57f)
                curveTo(140.78f, 6.44f, 143.62f, 7.17f, 145.61f, 8.5f)
                curveTo(145.71f, 8.57f, 145.81f, 8.64f, 145.9f, 8.7f)
                curveTo(146.49f, 9.09f, 146.82f, 9.31f, 146.86f, 9.57f)
                curveTo(146.91f, 9.89f, 146.52f, 10.27f, 145.66f, 11.13f)
                lineTo(145.66f, 11.13f)
                curveTo(145.55f, 11.24f, 145.44f, 11.35f, 145.32f, 11.47f)
                lineTo(143.57f, 13.23f)
                lineTo(143.01f, 12.71f)
                curveTo(140.84f, 10.65f, 136.65f, 10.96f, 134.54f, 13.33f)
                curveTo(133.38f, 14.64f, 132.87f, 16.05f, 132.86f, 17.98f)
                curveTo(132.86f, 22.01f, 135.36f, 24.76f, 139.02f, 24.75f)
                curveTo(140.71f, 24.74f, 142.02f, 24.26f, 143.07f, 23.25f)
                lineTo(143.69f, 22.65f)
                lineTo(144.34f, 23.2f)
                curveTo(144.69f, 23.5f, 145.49f, 24.25f, 146.1f, 24.88f)
                lineTo(147.21f, 26.01f)
                lineTo(146.87f, 26.39f)
                curveTo(145.47f, 27.94f, 143.32f, 29.04f, 140.97f, 29.4f)
                curveTo(139.53f, 29.63f, 136.7f, 29.49f, 135.35f, 29.13f)
                curveTo(132.34f, 28.33f, 129.65f, 26.15f, 128.31f, 23.41f)
                curveTo(127.39f, 21.55f, 127.19f, 20.6f, 127.2f, 18.0f)
                curveTo(127.21f, 16.04f, 127.25f, 15.69f, 127.59f, 14.55f)
                curveTo(128.19f, 12.58f, 128.83f, 11.5f, 130.27f, 10.04f)
                close()
                // Hole outline at x 150.94 to 169.86: two uprights joined by a top bar that runs
                // from y 7.17 to 11.53, with the gap between the uprights running from x 156.27 to
                // 164.68.
                moveTo(150.97f, 16.21f)
                curveTo(150.98f, 21.18f, 151.02f, 26.08f, 151.05f, 27.11f)
                lineTo(151.1f, 28.97f)
                horizontalLineTo(156.27f)
                verticalLineTo(11.53f)
                horizontalLineTo(164.68f)
                verticalLineTo(28.97f)
                horizontalLineTo(169.86f)
                verticalLineTo(7.17f)
                horizontalLineTo(150.94f)
                lineTo(150.97f, 16.21f)
                close()
                // Outer edge of a closed ring, x 173.72 to 197.37 and y 6.55 to 29.46. It is
                // slightly taller than the 7.17 to 28.97 band that the straight-edged shapes use.
                moveTo(174.77f, 12.62f)
                curveTo(176.53f, 9.06f, 180.26f, 6.81f, 184.79f, 6.57f)
                curveTo(185.17f, 6.55f, 185.64f, 6.55f, 185.84f, 6.56f)
                curveTo(186.03f, 6.58f, 186.66f, 6.63f, 187.24f, 6.67f)
                curveTo(191.0f, 6.94f, 194.53f, 9.28f, 196.15f, 12.58f)
                curveTo(197.01f, 14.34f, 197.21f, 15.21f, 197.29f, 17.52f)
                curveTo(197.37f, 19.75f, 197.16f, 21.21f, 196.54f, 22.7f)
                curveTo(195.24f, 25.8f, 192.42f, 28.21f, 189.05f, 29.14f)
                curveTo(188.04f, 29.41f, 187.54f, 29.46f, 185.49f, 29.46f)
                curveTo(183.45f, 29.46f, 182.95f, 29.41f, 182.03f, 29.15f)
                curveTo(177.83f, 27.93f, 175.12f, 25.22f, 173.98f, 21.09f)
                curveTo(173.78f, 20.39f, 173.72f, 19.66f, 173.72f, 17.93f)
                curveTo(173.72f, 15.43f, 173.94f, 14.3f, 174.77f, 12.62f)
                close()
                // Inner edge of that ring, about x 179 to 191.72. Because it lies inside the
                // previous contour, it toggles the fill back on, so the ring's middle stays gray.
                moveTo(184.58f, 11.34f)
                curveTo(182.56f, 11.66f, 181.04f, 12.71f, 180.12f, 14.45f)
                curveTo(179.23f, 16.12f, 179.02f, 18.58f, 179.59f, 20.47f)
                curveTo(180.1f, 22.14f, 181.53f, 23.71f, 183.14f, 24.34f)
                curveTo(184.25f, 24.78f, 186.37f, 24.88f, 187.41f, 24.53f)
                curveTo(190.12f, 23.63f, 191.72f, 21.17f, 191.72f, 17.89f)
                curveTo(191.72f, 15.82f, 190.99f, 14.03f, 189.65f, 12.82f)
                curveTo(188.43f, 11.73f, 186.23f, 11.09f, 184.58f, 11.34f)
                close()
                // Outer edge of the shape at x 201.11 to 217.82: a full-height stem with a rounded
                // bowl at the top whose lower edge is at y 20.81.
                moveTo(201.11f, 28.97f)
                horizontalLineTo(206.3f)
                verticalLineTo(20.81f)
                lineTo(207.38f, 20.81f)
                curveTo(209.09f, 20.8f, 211.62f, 20.57f, 212.51f, 20.33f)
                curveTo(214.49f, 19.8f, 216.26f, 18.42f, 217.0f, 16.85f)
                curveTo(217.81f, 15.1f, 217.82f, 12.63f, 217.01f, 10.82f)
                curveTo(216.35f, 9.36f, 214.73f, 8.12f, 212.67f, 7.51f)
                curveTo(211.96f, 7.3f, 211.04f, 7.26f, 206.47f, 7.21f)
                lineTo(201.11f, 7.15f)
                verticalLineTo(28.97f)
                close()
                // Opening inside that bowl (x 206.3 to about 212.46, y 11.36 to 16.63). It is
                // nested inside the previous contour, so it flips back to filled and stays gray.
                moveTo(206.3f, 16.63f)
                verticalLineTo(11.36f)
                lineTo(208.3f, 11.42f)
                curveTo(210.48f, 11.48f, 211.21f, 11.69f, 211.9f, 12.43f)
                curveTo(212.38f, 12.95f, 212.46f, 14.2f, 212.08f, 15.08f)
                curveTo(211.84f, 15.61f, 211.67f, 15.78f, 210.99f, 16.11f)
                curveTo(210.25f, 16.47f, 210.02f, 16.51f, 208.24f, 16.57f)
                lineTo(206.3f, 16.63f)
                close()
                // Hole outline at x 220.45 to 238.11: a top bar down to y 11.67 with a stem from x
                // 226.62 to 231.95. The bar's left edge leans slightly, from x 220.45 at the top
                // to 220.52 at the bottom.
                moveTo(220.52f, 11.6f)
                lineTo(220.45f, 7.17f)
                horizontalLineTo(238.11f)
                verticalLineTo(11.67f)
                horizontalLineTo(231.95f)
                verticalLineTo(28.97f)
                horizontalLineTo(226.76f)
                lineTo(226.74f, 27.21f)
                curveTo(226.73f, 26.24f, 226.71f, 25.39f, 226.69f, 25.31f)
                curveTo(226.67f, 25.24f, 226.65f, 22.14f, 226.64f, 18.42f)
                lineTo(226.62f, 11.68f)
                lineTo(220.52f, 11.6f)
                close()
            }
            // Gradient for every shape cut from the right plate. It runs from (170.94, 6.47) to
            // (170.66, 29.53) in viewport units, almost straight down, so the color depends mostly
            // on y. Before the 0.33 stop the first color is held flat: 6.47 + 0.33 × 23.06 ≈
            // 14.08, so everything above y ≈ 14.08 is the first color. Below that it blends into
            // the second color, which is reached at y 29.53, just past the lowest point of any
            // shape (29.46).
            path(
                fill = Brush.linearGradient(
                    0.33f to Color(0xfff7e57a),
                    1.0f to Color(0xffcfa64c),
                    start = Offset(170.94f, 6.47f),
                    end = Offset(170.66f, 29.53f)
                ),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // These contours repeat the right plate's holes coordinate for coordinate, so the
                // gradient lands exactly inside each cut-out. Any change to a shape has to be made
                // in both paths, or the fill and the hole stop lining up.
                moveTo(130.27f, 10.04f)
                curveTo(132.47f, 7.81f, 134.89f, 6.75f, 138.19f, 6.57f)
                curveTo(140.78f, 6.44f, 143.62f, 7.17f, 145.61f, 8.5f)
                curveTo(145.71f, 8.57f, 145.81f, 8.64f, 145.9f, 8.7f)
                curveTo(146.49f, 9.09f, 146.82f, 9.31f, 146.86f, 9.57f)
                curveTo(146.91f, 9.89f, 146.52f, 10.27f, 145.66f, 11.13f)
                lineTo(145.66f, 11.13f)
                curveTo(145.55f, 11.24f, 145.44f, 11.35f, 145.32f, 11.47f)
                lineTo(143.57f, 13.23f)
                lineTo(143.01f, 12.71f)
                curveTo(140.84f, 10.65f, 136.65f, 10.96f, 134.54f, 13.33f)
                curveTo(133.38f, 14.64f, 132.87f, 16.05f, 132.86f, 17.98f)
                curveTo(132.86f, 22.01f, 135.36f, 24.76f, 139.02f, 24.75f)
                curveTo(140.71f, 24.74f, 142.02f, 24.26f, 143.07f, 23.25f)
                lineTo(143.69f, 22.65f)
                lineTo(144.34f, 23.2f)
                curveTo(144.69f, 23.5f, 145.49f, 24.25f, 146.1f, 24.88f)
                lineTo(147.21f, 26.01f)
                lineTo(146.87f, 26.39f)
                curveTo(145.47f, 27.94f, 143.32f, 29.04f, 140.97f, 29.4f)
                curveTo(139.53f, 29.63f, 136.7f, 29.49f, 135.35f, 29.13f)
                curveTo(132.34f, 28.33f, 129.65f, 26.15f, 128.31f, 23.41f)
                curveTo(127.39f, 21.55f, 127.19f, 20.6f, 127.2f, 18.0f)
                curveTo(127.21f, 16.04f, 127.25f, 15.69f, 127.59f, 14.55f)
                curveTo(128.19f, 12.58f, 128.83f, 11.5f, 130.27f, 10.04f)
                close()
                moveTo(150.97f, 16.21f)
                curveTo(150.98f, 21.18f, 151.02f, 26.08f, 151.05f, 27.11f)
                lineTo(151.1f, 28.97f)
                horizontalLineTo(156.27f)
                verticalLineTo(11.53f)
                horizontalLineTo(164.68f)
                verticalLineTo(28.97f)
                horizontalLineTo(169.86f)
                verticalLineTo(7.17f)
                horizontalLineTo(150.94f)
                lineTo(150.97f, 16.21f)
                close()
                moveTo(174.77f, 12.62f)
                curveTo(176.53f, 9.06f, 180.26f, 6.81f, 184.79f, 6.57f)
                curveTo(185.17f, 6.55f, 185.64f, 6.55f, 185.84f, 6.56f)
                curveTo(186.03f, 6.58f, 186.66f, 6.63f, 187.24f, 6.67f)
                curveTo(191.0f, 6.94f, 194.53f, 9.28f, 196.15f, 12.58f)
                curveTo(197.01f, 14.34f, 197.21f, 15.21f, 197.29f, 17.52f)
                curveTo(197.37f, 19.75f, 197.16f, 21.21f, 196.54f, 22.7f)
                curveTo(195.24f, 25.8f, 192.42f, 28.21f, 189.05f, 29.14f)
                curveTo(188.04f, 29.41f, 187.54f, 29.46f, 185.49f, 29.46f)
                curveTo(183.45f, 29.46f, 182.95f, 29.41f, 182.03f, 29.15f)
                curveTo(177.83f, 27.93f, 175.12f, 25.22f, 173.98f, 21.09f)
                curveTo(173.78f, 20.39f, 173.72f, 19.66f, 173.72f, 17.93f)
                curveTo(173.72f, 15.43f, 173.94f, 14.3f, 174.77f, 12.62f)
                close()
                // The ring's inner contour again. Under EvenOdd it leaves the middle unpainted
                // here, so the gray drawn by the plate stays visible.
                moveTo(184.58f, 11.34f)
                curveTo(182.56f, 11.66f, 181.04f, 12.71f, 180.12f, 14.45f)
                curveTo(179.23f, 16.12f, 179.02f, 18.58f, 179.59f, 20.47f)
                curveTo(180.1f, 22.14f, 181.53f, 23.71f, 183.14f, 24.34f)
                curveTo(184.25f, 24.78f, 186.37f, 24.88f, 187.41f, 24.53f)
                curveTo(190.12f, 23.63f, 191.72f, 21.17f, 191.72f, 17.89f)
                curveTo(191.72f, 15.82f, 190.99f, 14.03f, 189.65f, 12.82f)
                curveTo(188.43f, 11.73f, 186.23f, 11.09f, 184.58f, 11.34f)
                close()
                moveTo(201.11f, 28.97f)
                horizontalLineTo(206.3f)
                verticalLineTo(20.81f)
                lineTo(207.38f, 20.81f)
                curveTo(209.09f, 20.8f, 211.62f, 20.57f, 212.51f, 20.33f)
                curveTo(214.49f, 19.8f, 216.26f, 18.42f, 217.0f, 16.85f)
                curveTo(217.81f, 15.1f, 217.82f, 12.63f, 217.01f, 10.82f)
                curveTo(216.35f, 9.36f, 214.73f, 8.12f, 212.67f, 7.51f)
                curveTo(211.96f, 7.3f, 211.04f, 7.26f, 206.47f, 7.21f)
                lineTo(201.11f, 7.15f)
                verticalLineTo(28.97f)
                close()
                // The bowl's opening again, left unpainted by EvenOdd so the plate's gray shows
                // through it.
                moveTo(206.3f, 16.63f)
                verticalLineTo(11.36f)
                lineTo(208.3f, 11.42f)
                curveTo(210.48f, 11.48f, 211.21f, 11.69f, 211.9f, 12.43f)
                curveTo(212.38f, 12.95f, 212.46f, 14.2f, 212.08f, 15.08f)
                curveTo(211.84f, 15.61f, 211.67f, 15.78f, 210.99f, 16.11f)
                curveTo(210.25f, 16.47f, 210.02f, 16.51f, 208.24f, 16.57f)
                lineTo(206.3f, 16.63f)
                close()
                moveTo(220.52f, 11.6f)
                lineTo(220.45f, 7.17f)
                horizontalLineTo(238.11f)
                verticalLineTo(11.67f)
                horizontalLineTo(231.95f)
                verticalLineTo(28.97f)
                horizontalLineTo(226.76f)
                lineTo(226.74f, 27.21f)
                curveTo(226.73f, 26.24f, 226.71f, 25.39f, 226.69f, 25.31f)
                curveTo(226.67f, 25.24f, 226.65f, 22.14f, 226.64f, 18.42f)
                lineTo(226.62f, 11.68f)
                lineTo(220.52f, 11.6f)
                close()
            }
            // The left shapes reuse the same gradient stops and the same absolute start and end
            // points, so their colors follow the same y ramp as the right side even though they
            // lie far from x 170. Unlike the right side, each left shape gets its own path.
            path(
                fill = Brush.linearGradient(
                    0.33f to Color(0xfff7e57a),
                    1.0f to Color(0xffcfa64c),
                    start = Offset(170.94f, 6.47f),
                    end = Offset(170.66f, 29.53f)
                ),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Outer edge of the peaked shape. It walks the same points as the hole contour in
                // the first path, in the opposite direction, so the fill matches the hole exactly.
                moveTo(38.55f, 7.49f)
                curveTo(38.48f, 7.67f, 37.26f, 10.62f, 35.82f, 14.05f)
                curveTo(34.39f, 17.47f, 33.22f, 20.3f, 33.22f, 20.34f)
                curveTo(33.22f, 20.37f, 32.43f, 22.29f, 31.46f, 24.6f)
                curveTo(30.5f, 26.91f, 29.71f, 28.84f, 29.71f, 28.88f)
                curveTo(29.71f, 28.93f, 30.96f, 28.97f, 32.49f, 28.97f)
                horizontalLineTo(35.27f)
                lineTo(36.89f, 24.61f)
                horizontalLineTo(45.36f)
                lineTo(47.06f, 28.9f)
                lineTo(49.96f, 28.94f)
                curveTo(52.27f, 28.97f, 52.85f, 28.94f, 52.79f, 28.8f)
                curveTo(51.52f, 25.72f, 43.96f, 7.47f, 43.91f, 7.35f)
                curveTo(43.85f, 7.22f, 43.19f, 7.17f, 41.26f, 7.17f)
                curveTo(38.69f, 7.17f, 38.67f, 7.17f, 38.55f, 7.49f)
                close()
                // The inner triangle as a second contour. Under EvenOdd it becomes a gap in the
                // gradient, which exposes the black patch painted earlier.
                moveTo(38.8f, 19.44f)
                curveTo(39.02f, 18.84f, 39.63f, 17.17f, 40.17f, 15.72f)
                curveTo(40.7f, 14.27f, 41.17f, 13.08f, 41.2f, 13.08f)
                curveTo(41.24f, 13.08f, 41.88f, 14.76f, 42.62f, 16.81f)
                lineTo(43.97f, 20.53f)
                horizontalLineTo(38.4f)
                lineTo(38.8f, 19.44f)
                close()
            }
            // NonZero is enough for this path and the three after it, because each has a single
            // contour with no inner opening to preserve.
            path(
                fill = Brush.linearGradient(
                    0.33f to Color(0xfff7e57a),
                    1.0f to Color(0xffcfa64c),
                    start = Offset(170.94f, 6.47f),
                    end = Offset(170.66f, 29.53f)
                ),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Same points as the plate's hole at x 55.78 to 74.97, traced in the opposite
                // direction.
                moveTo(55.78f, 28.97f)
                horizontalLineTo(60.82f)
                verticalLineTo(23.98f)
                curveTo(60.82f, 21.23f, 60.87f, 18.99f, 60.93f, 18.99f)
                curveTo(60.99f, 18.99f, 61.26f, 19.3f, 61.53f, 19.67f)
                curveTo(61.8f, 20.05f, 63.43f, 22.3f, 65.16f, 24.66f)
                lineTo(68.31f, 28.97f)
                horizontalLineTo(71.65f)
                curveTo(74.29f, 28.97f, 74.97f, 28.93f, 74.89f, 28.79f)
                curveTo(74.83f, 28.7f, 73.36f, 26.78f, 71.62f, 24.54f)
                curveTo(68.16f, 20.07f, 66.99f, 18.55f, 66.38f, 17.72f)
                lineTo(65.97f, 17.17f)
                lineTo(70.1f, 12.35f)
                curveTo(72.36f, 9.69f, 74.27f, 7.44f, 74.33f, 7.35f)
                curveTo(74.41f, 7.21f, 73.76f, 7.17f, 71.22f, 7.17f)
                horizontalLineTo(68.0f)
                lineTo(64.54f, 11.57f)
                curveTo(62.64f, 13.98f, 61.02f, 15.98f, 60.95f, 16.01f)
                curveTo(60.88f, 16.04f, 60.82f, 14.22f, 60.82f, 11.61f)
                verticalLineTo(7.17f)
                horizontalLineTo(55.78f)
                verticalLineTo(28.97f)
                close()
            }
            // Fill for the two-upright shape at x 7.85 to 26.77; its corners match the hole cut in
            // the first path.
            path(
                fill = Brush.linearGradient(
                    0.33f to Color(0xfff7e57a),
                    1.0f to Color(0xffcfa64c),
                    start = Offset(170.94f, 6.47f),
                    end = Offset(170.66f, 29.53f)
                ),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(7.85f, 28.97f)
                horizontalLineTo(13.03f)
                lineTo(13.1f, 11.6f)
                lineTo(21.41f, 11.53f)
                lineTo(21.62f, 28.97f)
                horizontalLineTo(26.77f)
                verticalLineTo(7.17f)
                horizontalLineTo(7.85f)
                verticalLineTo(28.97f)
                close()
            }
            // Fill for the three-bar shape at x 78.62 to 93.76. The bar ends at 93.76, 92.78 and
            // 93.34 must stay equal to the hole's values.
            path(
                fill = Brush.linearGradient(
                    0.33f to Color(0xfff7e57a),
                    1.0f to Color(0xffcfa64c),
                    start = Offset(170.94f, 6.47f),
                    end = Offset(170.66f, 29.53f)
                ),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(78.62f, 28.97f)
                horizontalLineTo(93.76f)
                verticalLineTo(24.61f)
                horizontalLineTo(83.67f)
                verticalLineTo(19.97f)
                horizontalLineTo(92.78f)
                verticalLineTo(15.75f)
                horizontalLineTo(83.67f)
                verticalLineTo(11.53f)
                horizontalLineTo(93.34f)
                verticalLineTo(7.17f)
                horizontalLineTo(78.62f)
                verticalLineTo(28.97f)
                close()
            }
            // Fill for the shape at x 96.28 to 113.8. The gradient shapes' x ranges never overlap,
            // so the order of these fill paths among themselves does not change the picture.
            path(
                fill = Brush.linearGradient(
                    0.33f to Color(0xfff7e57a),
                    1.0f to Color(0xffcfa64c),
                    start = Offset(170.94f, 6.47f),
                    end = Offset(170.66f, 29.53f)
                ),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(96.28f, 11.67f)
                horizontalLineTo(102.45f)
                verticalLineTo(28.97f)
                horizontalLineTo(107.63f)
                verticalLineTo(11.67f)
                horizontalLineTo(113.8f)
                verticalLineTo(7.17f)
                horizontalLineTo(96.28f)
                verticalLineTo(11.67f)
                close()
            }
        }.build()
        // At this point the cache is non-null, because it was assigned from build() just above.
        return cachedSport!!
    }
