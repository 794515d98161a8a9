/*
 * Draws a wide logo as a Compose ImageVector made of eight filled outlines placed left to right on
 * a 134 by 24 viewport, and exposes it as an extension property on IconsSocialLogos. The getter
 * builds the vector on first access and stores it in the file-private premierFullCache. Later
 * reads return that stored instance, so the path data below is turned into nodes only once. All
 * outlines share the same opaque light fill and draw no stroke. Their horizontal ranges never
 * overlap, so the order in which they are added does not change the picture.
 */
package one.premier.icons.sociallogos

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Reads go through this getter, not a backing field. It returns the cached vector when one exists;
 * otherwise it builds the vector, stores it and then returns it.
 */
public val IconsSocialLogos.PremierFull: ImageVector
    get() {
        // The cache is a mutable top-level var, so Kotlin cannot smart-cast it after this null
        // check. The !! on the next line asserts the non-null result instead.
        if (premierFullCache != null) {
            return premierFullCache!!
        }
        // The default size equals the viewport, so at 134 by 24 dp one viewport unit maps to one
        // dp. Laid out 67 dp wide, each unit becomes 0.5 dp horizontally. Every coordinate below
        // lies between 4 and 130 horizontally and between 4 and 20 vertically, which leaves a
        // 4-unit margin on each side.
        premierFullCache = Builder(name = "PremierFull", defaultWidth = 134.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 134.0f, viewportHeight = 24.0f).apply {
            // Color(0xFFF9F9F9) is packed ARGB with full alpha, so the fill is opaque. Because
            // stroke is null, the stroke width, cap, join and miter arguments here draw nothing.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Outlines a rounded triangle pointing right. Its left edge is the vertical line
                // at x 4 from y 4.82 to 19.18, and its tip sits at (18.13, 12), vertically centred
                // in the 24-unit viewport. The short curves at each corner round the three
                // vertices.
                moveTo(18.09f, 11.79f)
                curveTo(18.02f, 11.63f, 17.88f, 11.46f, 17.65f, 11.33f)
                lineTo(5.15f, 4.16f)
                curveTo(4.52f, 3.79f, 4.0f, 4.09f, 4.0f, 4.82f)
                verticalLineTo(19.18f)
                curveTo(4.0f, 19.91f, 4.52f, 20.21f, 5.15f, 19.85f)
                lineTo(17.65f, 12.66f)
                curveTo(17.88f, 12.53f, 18.02f, 12.37f, 18.09f, 12.21f)
                curveTo(18.12f, 12.14f, 18.13f, 12.07f, 18.13f, 12.0f)
                curveTo(18.13f, 11.93f, 18.12f, 11.86f, 18.09f, 11.79f)
                close()
            }
            // One path with two subpaths. The outer outline is a stem from x 24.41 to 27.73 whose
            // upper part widens into a rounded bowl reaching x 37.05. The subpath starting at
            // (27.69, 6.56) cuts the opening inside the bowl.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(24.56f, 19.84f)
                curveTo(24.67f, 19.95f, 24.79f, 20.0f, 24.95f, 20.0f)
                horizontalLineTo(27.15f)
                curveTo(27.32f, 20.0f, 27.46f, 19.95f, 27.57f, 19.85f)
                curveTo(27.68f, 19.75f, 27.73f, 19.62f, 27.73f, 19.45f)
                verticalLineTo(14.11f)
                horizontalLineTo(31.1f)
                // The bowl's outer edge rises from y 14.11 to the top at y 4 and bulges right to x
                // 37.05 around y 9.11.
                curveTo(32.95f, 14.11f, 34.41f, 13.68f, 35.47f, 12.84f)
                curveTo(36.52f, 11.99f, 37.05f, 10.75f, 37.05f, 9.11f)
                curveTo(37.05f, 7.45f, 36.52f, 6.18f, 35.47f, 5.31f)
                curveTo(34.42f, 4.44f, 32.96f, 4.0f, 31.11f, 4.0f)
                horizontalLineTo(24.95f)
                curveTo(24.78f, 4.0f, 24.65f, 4.05f, 24.55f, 4.16f)
                curveTo(24.45f, 4.27f, 24.41f, 4.41f, 24.41f, 4.57f)
                verticalLineTo(19.45f)
                curveTo(24.4f, 19.61f, 24.46f, 19.73f, 24.56f, 19.84f)
                close()
                // This subpath runs right, down, left, then up, which is the opposite turning
                // direction to the outer outline. Under NonZero winding the two cancel, so the
                // area from x 27.69 to about 33.73 and y 6.56 to 11.55 stays unfilled. Reversing
                // either subpath would fill the opening.
                moveTo(27.69f, 6.56f)
                horizontalLineTo(30.99f)
                curveTo(31.92f, 6.56f, 32.6f, 6.78f, 33.05f, 7.23f)
                curveTo(33.5f, 7.67f, 33.73f, 8.28f, 33.73f, 9.08f)
                curveTo(33.73f, 9.89f, 33.49f, 10.51f, 33.03f, 10.92f)
                curveTo(32.57f, 11.34f, 31.88f, 11.55f, 30.99f, 11.55f)
                horizontalLineTo(27.69f)
                verticalLineTo(6.56f)
                close()
            }
            // Uses the same stem-and-bowl construction as the previous path, starting at x 40.67.
            // It adds a diagonal leg that leaves the stem's lower edge at y 13.96 and runs down to
            // the right.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(40.67f, 19.45f)
                curveTo(40.67f, 19.6f, 40.72f, 19.73f, 40.83f, 19.83f)
                curveTo(40.93f, 19.94f, 41.06f, 19.99f, 41.21f, 19.99f)
                horizontalLineTo(43.33f)
                curveTo(43.5f, 19.99f, 43.63f, 19.94f, 43.74f, 19.83f)
                curveTo(43.85f, 19.73f, 43.9f, 19.6f, 43.9f, 19.45f)
                verticalLineTo(13.96f)
                horizontalLineTo(47.05f)
                // The leg's inner edge runs from (47.05, 13.96) to (49.98, 19.38). Its outer edge
                // returns from (53.45, 19.26) to (50.12, 13.43) before joining the bowl.
                lineTo(49.98f, 19.38f)
                curveTo(50.09f, 19.56f, 50.21f, 19.71f, 50.35f, 19.82f)
                curveTo(50.49f, 19.94f, 50.68f, 19.99f, 50.92f, 19.99f)
                horizontalLineTo(53.04f)
                curveTo(53.16f, 19.99f, 53.27f, 19.95f, 53.37f, 19.85f)
                curveTo(53.47f, 19.76f, 53.52f, 19.64f, 53.52f, 19.51f)
                curveTo(53.52f, 19.44f, 53.49f, 19.35f, 53.45f, 19.26f)
                lineTo(50.12f, 13.43f)
                curveTo(51.08f, 13.09f, 51.83f, 12.55f, 52.37f, 11.8f)
                curveTo(52.9f, 11.04f, 53.17f, 10.11f, 53.17f, 9.0f)
                curveTo(53.17f, 7.4f, 52.63f, 6.16f, 51.57f, 5.3f)
                curveTo(50.52f, 4.44f, 49.05f, 4.0f, 47.17f, 4.0f)
                horizontalLineTo(41.22f)
                curveTo(41.05f, 4.0f, 40.91f, 4.05f, 40.82f, 4.16f)
                curveTo(40.72f, 4.27f, 40.67f, 4.41f, 40.67f, 4.57f)
                lineTo(40.67f, 19.45f)
                close()
                // This inner subpath is wound opposite to the outer outline, so NonZero leaves it
                // open: x 43.9 to about 49.85, between y 6.56 and 11.36.
                moveTo(43.9f, 6.56f)
                horizontalLineTo(47.1f)
                curveTo(48.01f, 6.56f, 48.7f, 6.77f, 49.16f, 7.19f)
                curveTo(49.62f, 7.61f, 49.85f, 8.21f, 49.85f, 8.98f)
                curveTo(49.85f, 9.76f, 49.62f, 10.35f, 49.16f, 10.75f)
                curveTo(48.7f, 11.16f, 48.01f, 11.36f, 47.1f, 11.36f)
                horizontalLineTo(43.9f)
                verticalLineTo(6.56f)
                close()
            }
            // One closed outline with no inner subpath: a stem from x 57.6 to 60.75 and three arms
            // to the right. The top arm spans y 4 to 6.65, the middle arm y 10.65 to 13.21 and the
            // bottom arm y 17.35 to 19.99. The top and bottom arms reach about x 68.86 and 69.03,
            // while the middle arm stops at 68.35.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(68.46f, 17.35f)
                horizontalLineTo(60.75f)
                verticalLineTo(13.21f)
                horizontalLineTo(67.78f)
                curveTo(67.94f, 13.21f, 68.08f, 13.16f, 68.19f, 13.06f)
                curveTo(68.3f, 12.96f, 68.35f, 12.83f, 68.35f, 12.66f)
                verticalLineTo(11.22f)
                curveTo(68.35f, 11.06f, 68.3f, 10.92f, 68.19f, 10.81f)
                curveTo(68.08f, 10.7f, 67.94f, 10.65f, 67.78f, 10.65f)
                horizontalLineTo(60.75f)
                verticalLineTo(6.65f)
                horizontalLineTo(68.28f)
                curveTo(68.45f, 6.65f, 68.59f, 6.6f, 68.7f, 6.51f)
                curveTo(68.81f, 6.4f, 68.86f, 6.27f, 68.86f, 6.11f)
                verticalLineTo(4.57f)
                curveTo(68.86f, 4.41f, 68.81f, 4.27f, 68.7f, 4.16f)
                curveTo(68.58f, 4.05f, 68.44f, 4.0f, 68.28f, 4.0f)
                horizontalLineTo(58.15f)
                curveTo(57.98f, 4.0f, 57.84f, 4.05f, 57.75f, 4.16f)
                curveTo(57.65f, 4.27f, 57.6f, 4.41f, 57.6f, 4.57f)
                verticalLineTo(19.45f)
                curveTo(57.6f, 19.6f, 57.65f, 19.73f, 57.76f, 19.83f)
                curveTo(57.87f, 19.94f, 58.0f, 19.99f, 58.15f, 19.99f)
                horizontalLineTo(68.46f)
                curveTo(68.63f, 19.99f, 68.77f, 19.94f, 68.88f, 19.85f)
                curveTo(68.98f, 19.75f, 69.03f, 19.61f, 69.03f, 19.45f)
                verticalLineTo(17.89f)
                curveTo(69.03f, 17.73f, 68.98f, 17.59f, 68.88f, 17.49f)
                curveTo(68.77f, 17.4f, 68.63f, 17.35f, 68.46f, 17.35f)
                close()
            }
            // Two stems, at x 73.28 to 76.35 and x 85.24 to 88.34, joined across the top by a
            // V-shaped band. The band's upper edge dips from the top corners at x 76.39 and 85.25
            // down to (80.82, 12.62).
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(87.78f, 4.0f)
                horizontalLineTo(85.94f)
                curveTo(85.65f, 4.0f, 85.42f, 4.15f, 85.25f, 4.44f)
                lineTo(80.82f, 12.62f)
                lineTo(76.39f, 4.44f)
                curveTo(76.21f, 4.15f, 75.99f, 4.0f, 75.69f, 4.0f)
                horizontalLineTo(73.83f)
                curveTo(73.66f, 4.0f, 73.52f, 4.05f, 73.43f, 4.16f)
                curveTo(73.33f, 4.27f, 73.28f, 4.41f, 73.28f, 4.57f)
                verticalLineTo(19.45f)
                curveTo(73.28f, 19.6f, 73.33f, 19.73f, 73.44f, 19.83f)
                curveTo(73.55f, 19.94f, 73.68f, 19.99f, 73.83f, 19.99f)
                horizontalLineTo(75.81f)
                curveTo(75.97f, 19.99f, 76.11f, 19.94f, 76.21f, 19.83f)
                curveTo(76.31f, 19.73f, 76.35f, 19.6f, 76.35f, 19.45f)
                // From the inner side of the left stem at y 9.62, the lower edge of the band runs
                // down to y 16.15 and back up to y 9.62 on the right stem. This makes the band
                // 16.15 minus 12.62, or 3.53 units, deep at its centre.
                verticalLineTo(9.62f)
                lineTo(79.55f, 15.65f)
                curveTo(79.74f, 15.99f, 80.0f, 16.15f, 80.33f, 16.15f)
                horizontalLineTo(81.3f)
                curveTo(81.63f, 16.15f, 81.89f, 15.99f, 82.05f, 15.65f)
                lineTo(85.24f, 9.62f)
                verticalLineTo(19.45f)
                curveTo(85.24f, 19.6f, 85.3f, 19.73f, 85.4f, 19.83f)
                curveTo(85.51f, 19.94f, 85.64f, 19.99f, 85.79f, 19.99f)
                horizontalLineTo(87.77f)
                curveTo(87.93f, 19.99f, 88.07f, 19.94f, 88.18f, 19.85f)
                curveTo(88.29f, 19.75f, 88.34f, 19.61f, 88.34f, 19.45f)
                verticalLineTo(4.57f)
                curveTo(88.34f, 4.41f, 88.28f, 4.27f, 88.18f, 4.16f)
                curveTo(88.08f, 4.05f, 87.94f, 4.0f, 87.78f, 4.0f)
                close()
            }
            // A single bar from x 93.31 to 96.61 and y 4 to 19.99. Corner curves of about 0.5
            // units round each end.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(96.06f, 4.0f)
                horizontalLineTo(93.85f)
                curveTo(93.7f, 4.0f, 93.57f, 4.05f, 93.47f, 4.15f)
                curveTo(93.36f, 4.25f, 93.31f, 4.38f, 93.31f, 4.54f)
                verticalLineTo(19.45f)
                curveTo(93.31f, 19.6f, 93.36f, 19.73f, 93.47f, 19.83f)
                curveTo(93.57f, 19.94f, 93.7f, 19.99f, 93.85f, 19.99f)
                horizontalLineTo(96.06f)
                curveTo(96.23f, 19.99f, 96.37f, 19.94f, 96.46f, 19.83f)
                curveTo(96.56f, 19.73f, 96.61f, 19.6f, 96.61f, 19.45f)
                verticalLineTo(4.54f)
                curveTo(96.61f, 4.38f, 96.56f, 4.24f, 96.46f, 4.15f)
                curveTo(96.37f, 4.05f, 96.23f, 4.0f, 96.06f, 4.0f)
                close()
            }
            // Repeats the three-armed outline from x 57.6, shifted right by 43.99 units to start
            // at 101.59. Some last digits differ slightly, and the two copies are independent, so
            // editing one leaves the other unchanged.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(112.45f, 17.35f)
                horizontalLineTo(104.74f)
                verticalLineTo(13.21f)
                horizontalLineTo(111.76f)
                curveTo(111.93f, 13.21f, 112.07f, 13.16f, 112.18f, 13.06f)
                curveTo(112.28f, 12.96f, 112.33f, 12.83f, 112.33f, 12.66f)
                verticalLineTo(11.22f)
                curveTo(112.33f, 11.06f, 112.28f, 10.92f, 112.18f, 10.81f)
                curveTo(112.07f, 10.7f, 111.93f, 10.65f, 111.76f, 10.65f)
                horizontalLineTo(104.74f)
                verticalLineTo(6.65f)
                horizontalLineTo(112.27f)
                curveTo(112.44f, 6.65f, 112.58f, 6.6f, 112.68f, 6.51f)
                curveTo(112.79f, 6.4f, 112.84f, 6.27f, 112.84f, 6.11f)
                verticalLineTo(4.57f)
                curveTo(112.84f, 4.41f, 112.79f, 4.27f, 112.68f, 4.16f)
                curveTo(112.57f, 4.05f, 112.43f, 4.0f, 112.26f, 4.0f)
                horizontalLineTo(102.13f)
                curveTo(101.96f, 4.0f, 101.83f, 4.05f, 101.73f, 4.16f)
                curveTo(101.63f, 4.27f, 101.59f, 4.41f, 101.59f, 4.57f)
                verticalLineTo(19.45f)
                curveTo(101.59f, 19.6f, 101.64f, 19.73f, 101.75f, 19.83f)
                curveTo(101.85f, 19.94f, 101.98f, 19.99f, 102.13f, 19.99f)
                horizontalLineTo(112.45f)
                curveTo(112.61f, 19.99f, 112.75f, 19.94f, 112.86f, 19.85f)
                curveTo(112.97f, 19.75f, 113.02f, 19.61f, 113.02f, 19.45f)
                verticalLineTo(17.89f)
                curveTo(113.02f, 17.73f, 112.96f, 17.59f, 112.86f, 17.49f)
                curveTo(112.75f, 17.4f, 112.61f, 17.35f, 112.45f, 17.35f)
                close()
            }
            // Repeats the stem, bowl and leg construction from x 40.67, moved 76.48 units right to
            // 117.15. A few coordinates differ slightly; for example, the leg starts at y 13.97
            // instead of 13.96.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(117.31f, 19.84f)
                curveTo(117.42f, 19.95f, 117.54f, 20.0f, 117.69f, 20.0f)
                horizontalLineTo(119.81f)
                curveTo(119.98f, 20.0f, 120.11f, 19.95f, 120.22f, 19.84f)
                curveTo(120.33f, 19.73f, 120.38f, 19.61f, 120.38f, 19.45f)
                verticalLineTo(13.97f)
                horizontalLineTo(123.53f)
                // The leg's inner edge runs from (123.53, 13.97) to (126.46, 19.38), matching the
                // earlier leg's direction and length.
                lineTo(126.46f, 19.38f)
                curveTo(126.57f, 19.57f, 126.69f, 19.71f, 126.83f, 19.83f)
                curveTo(126.97f, 19.94f, 127.16f, 20.0f, 127.4f, 20.0f)
                horizontalLineTo(129.52f)
                curveTo(129.64f, 20.0f, 129.75f, 19.95f, 129.85f, 19.86f)
                curveTo(129.95f, 19.77f, 130.0f, 19.65f, 130.0f, 19.52f)
                curveTo(130.0f, 19.44f, 129.98f, 19.36f, 129.93f, 19.26f)
                lineTo(126.6f, 13.44f)
                curveTo(127.56f, 13.1f, 128.32f, 12.56f, 128.85f, 11.8f)
                curveTo(129.38f, 11.05f, 129.65f, 10.11f, 129.65f, 9.01f)
                curveTo(129.65f, 7.4f, 129.12f, 6.17f, 128.05f, 5.3f)
                curveTo(127.0f, 4.44f, 125.52f, 4.0f, 123.64f, 4.0f)
                horizontalLineTo(117.69f)
                curveTo(117.52f, 4.0f, 117.39f, 4.05f, 117.29f, 4.16f)
                curveTo(117.19f, 4.27f, 117.15f, 4.41f, 117.15f, 4.57f)
                verticalLineTo(19.45f)
                curveTo(117.14f, 19.61f, 117.2f, 19.73f, 117.31f, 19.84f)
                close()
                // This opening is again wound opposite to the outer outline, so NonZero leaves it
                // empty. Unlike the earlier openings, it starts with the curve and ends with a
                // horizontal edge back to (123.57, 6.56).
                moveTo(123.57f, 6.56f)
                curveTo(124.49f, 6.56f, 125.18f, 6.77f, 125.64f, 7.18f)
                curveTo(126.1f, 7.6f, 126.32f, 8.2f, 126.32f, 8.97f)
                curveTo(126.32f, 9.75f, 126.1f, 10.34f, 125.64f, 10.75f)
                curveTo(125.18f, 11.15f, 124.49f, 11.35f, 123.57f, 11.35f)
                horizontalLineTo(120.38f)
                verticalLineTo(6.56f)
                horizontalLineTo(123.57f)
                close()
            }
        }
        .build()
        // The code reaches this point only after the cache was found null and then assigned, so it
        // returns the vector just built. Later reads leave through the early return.
        return premierFullCache!!
    }
/**
 * Because it is file-private, only this getter writes it. It starts null and is only ever set to a
 * built vector, never cleared here, so once built it stays set.
 */
private var premierFullCache: ImageVector? = null
