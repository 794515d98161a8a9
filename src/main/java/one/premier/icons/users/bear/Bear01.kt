/*
 * Defines a lazily built 24 by 24 dp vector icon exposed as an extension property on IconsUsers.
 * The first read of the property runs the ImageVector builder, stores the result in a file-private
 * variable and returns it. Every later read finds that variable non-null and returns the same
 * instance without rebuilding. The image is made of four fill-only paths in one fully opaque
 * color, added in order so that later paths paint over earlier ones where they overlap. The cache
 * is the only state here, and no code here clears it.
 */
package one.premier.icons.users.bear

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.users.IconsUsers

/**
 * Holds the built icon. It is null until the getter's first call, then is assigned and reused,
 * since no code here resets it.
 */
private var cachedBear01: ImageVector? = null

/**
 * The getter never reads its IconsUsers receiver, so every receiver yields the same cached
 * ImageVector.
 */
public val IconsUsers.Bear01: ImageVector
    get() {
        // On a cache hit this returns early and skips all of the path construction below.
        if (cachedBear01 != null) {
            // The !! is needed because Kotlin does not smart-cast a mutable top-level property
            // after a null check.
            return cachedBear01!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size; drawn at 48 dp, each unit scales to 2 dp.
        cachedBear01 = Builder(name = "Bear01", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
                // With stroke set to null only the fill draws, so the width, cap, join and miter
                // values have no visible effect. NonZero decides which regions formed by this
                // path's subpaths count as inside.
                path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // Outer contour: cubic curves run from this point all the way around and back
                    // to it, spanning x 1.0 to 22.6 and y 1.0 to 23.72. The x extremes sit 10.8
                    // units either side of x = 11.8.
                    moveTo(22.13f, 12.79f)
                    curveTo(21.82f, 12.18f, 21.37f, 11.66f, 20.8f, 11.26f)
                    curveTo(20.23f, 10.87f, 19.57f, 10.63f, 18.88f, 10.58f)
                    curveTo(18.67f, 10.56f, 18.46f, 10.56f, 18.26f, 10.58f)
                    curveTo(18.19f, 10.5f, 18.11f, 10.43f, 18.03f, 10.36f)
                    curveTo(18.05f, 10.32f, 18.06f, 10.27f, 18.08f, 10.22f)
                    curveTo(18.21f, 9.85f, 18.3f, 9.47f, 18.37f, 9.07f)
                    curveTo(19.58f, 8.28f, 20.35f, 6.89f, 20.35f, 5.37f)
                    curveTo(20.35f, 3.07f, 18.56f, 1.0f, 16.13f, 1.0f)
                    curveTo(15.44f, 1.0f, 14.78f, 1.17f, 14.2f, 1.48f)
                    curveTo(13.44f, 1.16f, 12.63f, 1.0f, 11.8f, 1.0f)
                    curveTo(10.97f, 1.0f, 10.16f, 1.16f, 9.39f, 1.48f)
                    curveTo(8.81f, 1.17f, 8.16f, 1.0f, 7.47f, 1.0f)
                    curveTo(5.04f, 1.0f, 3.25f, 3.07f, 3.25f, 5.37f)
                    curveTo(3.25f, 6.9f, 4.02f, 8.31f, 5.25f, 9.09f)
                    curveTo(5.31f, 9.44f, 5.39f, 9.79f, 5.5f, 10.13f)
                    curveTo(5.52f, 10.21f, 5.55f, 10.29f, 5.58f, 10.36f)
                    curveTo(5.49f, 10.43f, 5.41f, 10.5f, 5.34f, 10.57f)
                    curveTo(5.25f, 10.56f, 5.15f, 10.56f, 5.05f, 10.56f)
                    curveTo(2.7f, 10.56f, 1.0f, 12.53f, 1.0f, 14.75f)
                    curveTo(1.0f, 16.36f, 1.88f, 17.82f, 3.27f, 18.51f)
                    curveTo(3.29f, 18.68f, 3.31f, 18.85f, 3.33f, 19.01f)
                    curveTo(3.68f, 21.29f, 5.35f, 23.72f, 8.05f, 23.72f)
                    curveTo(9.43f, 23.72f, 10.57f, 23.04f, 11.36f, 22.12f)
                    curveTo(11.5f, 22.13f, 11.65f, 22.13f, 11.8f, 22.13f)
                    curveTo(11.95f, 22.13f, 12.1f, 22.13f, 12.24f, 22.12f)
                    curveTo(13.03f, 23.04f, 14.17f, 23.72f, 15.55f, 23.72f)
                    curveTo(18.25f, 23.72f, 19.92f, 21.29f, 20.27f, 19.01f)
                    curveTo(20.29f, 18.85f, 20.31f, 18.68f, 20.33f, 18.52f)
                    curveTo(21.71f, 17.82f, 22.6f, 16.37f, 22.6f, 14.76f)
                    curveTo(22.6f, 14.07f, 22.44f, 13.4f, 22.13f, 12.79f)
                    // close() ends the first subpath, so the next moveTo starts a separate
                    // contour.
                    close()
                    // Second contour, inside the first. Under NonZero it leaves an unfilled gap
                    // only where its winding direction runs opposite to the outer contour's, so
                    // reversing the point order here changes what is filled.
                    moveTo(19.35f, 16.99f)
                    curveTo(19.26f, 17.03f, 19.16f, 17.06f, 19.07f, 17.08f)
                    curveTo(18.9f, 17.12f, 18.73f, 17.14f, 18.55f, 17.14f)
                    curveTo(18.52f, 17.14f, 18.49f, 17.17f, 18.5f, 17.2f)
                    curveTo(18.53f, 17.44f, 18.55f, 17.69f, 18.55f, 17.94f)
                    curveTo(18.55f, 18.21f, 18.53f, 18.48f, 18.49f, 18.74f)
                    curveTo(18.21f, 20.55f, 17.0f, 21.92f, 15.55f, 21.92f)
                    curveTo(14.66f, 21.92f, 13.86f, 21.4f, 13.3f, 20.57f)
                    curveTo(13.17f, 20.38f, 12.94f, 20.26f, 12.71f, 20.28f)
                    curveTo(12.66f, 20.28f, 12.62f, 20.28f, 12.57f, 20.3f)
                    // A horizontal step of just 0.01 units, from x 12.57 to 12.56, before the next
                    // curve. The step from x 11.04 to 11.03 a few segments on is its near-mirror
                    // across x = 11.8.
                    horizontalLineTo(12.56f)
                    curveTo(12.31f, 20.32f, 12.06f, 20.33f, 11.8f, 20.33f)
                    curveTo(11.54f, 20.33f, 11.28f, 20.32f, 11.04f, 20.3f)
                    horizontalLineTo(11.03f)
                    curveTo(11.03f, 20.3f, 10.94f, 20.29f, 10.89f, 20.28f)
                    curveTo(10.66f, 20.26f, 10.43f, 20.38f, 10.3f, 20.57f)
                    curveTo(9.74f, 21.4f, 8.94f, 21.92f, 8.05f, 21.92f)
                    curveTo(6.6f, 21.92f, 5.39f, 20.55f, 5.11f, 18.74f)
                    curveTo(5.07f, 18.48f, 5.05f, 18.21f, 5.05f, 17.94f)
                    curveTo(5.05f, 17.69f, 5.07f, 17.44f, 5.1f, 17.2f)
                    curveTo(5.11f, 17.17f, 5.08f, 17.14f, 5.05f, 17.14f)
                    curveTo(4.87f, 17.14f, 4.7f, 17.12f, 4.53f, 17.08f)
                    curveTo(4.44f, 17.06f, 4.34f, 17.03f, 4.25f, 16.99f)
                    curveTo(3.4f, 16.65f, 2.8f, 15.78f, 2.8f, 14.75f)
                    curveTo(2.8f, 13.42f, 3.8f, 12.36f, 5.05f, 12.36f)
                    curveTo(5.21f, 12.36f, 5.37f, 12.38f, 5.52f, 12.41f)
                    curveTo(5.78f, 12.48f, 6.08f, 12.41f, 6.26f, 12.21f)
                    curveTo(6.3f, 12.16f, 6.34f, 12.12f, 6.38f, 12.08f)
                    curveTo(6.75f, 11.68f, 7.2f, 11.33f, 7.7f, 11.04f)
                    curveTo(7.79f, 10.99f, 7.82f, 10.87f, 7.77f, 10.79f)
                    curveTo(7.68f, 10.64f, 7.59f, 10.5f, 7.51f, 10.34f)
                    curveTo(7.4f, 10.09f, 7.3f, 9.84f, 7.21f, 9.59f)
                    curveTo(7.05f, 9.07f, 6.96f, 8.52f, 6.96f, 7.95f)
                    // Two short straight segments join the curves here: across to x 6.88, then a
                    // slight diagonal to (6.9, 7.87).
                    horizontalLineTo(6.88f)
                    lineTo(6.9f, 7.87f)
                    curveTo(5.84f, 7.6f, 5.05f, 6.59f, 5.05f, 5.37f)
                    curveTo(5.05f, 3.96f, 6.14f, 2.8f, 7.47f, 2.8f)
                    curveTo(7.98f, 2.8f, 8.47f, 2.97f, 8.85f, 3.25f)
                    horizontalLineTo(8.86f)
                    curveTo(9.09f, 3.42f, 9.4f, 3.47f, 9.65f, 3.34f)
                    curveTo(10.31f, 2.98f, 11.05f, 2.8f, 11.8f, 2.8f)
                    curveTo(12.55f, 2.8f, 13.29f, 2.98f, 13.95f, 3.34f)
                    curveTo(14.2f, 3.47f, 14.51f, 3.42f, 14.74f, 3.25f)
                    horizontalLineTo(14.75f)
                    curveTo(15.13f, 2.97f, 15.62f, 2.8f, 16.13f, 2.8f)
                    curveTo(17.46f, 2.8f, 18.55f, 3.96f, 18.55f, 5.37f)
                    curveTo(18.55f, 6.58f, 17.76f, 7.59f, 16.71f, 7.87f)
                    // Counterpart of the straight segments on the left side, ending at x 16.65
                    // before the curves continue downward.
                    lineTo(16.73f, 7.95f)
                    horizontalLineTo(16.65f)
                    curveTo(16.65f, 8.55f, 16.55f, 9.12f, 16.37f, 9.65f)
                    curveTo(16.29f, 9.9f, 16.19f, 10.13f, 16.08f, 10.36f)
                    curveTo(16.01f, 10.51f, 15.92f, 10.65f, 15.84f, 10.8f)
                    curveTo(15.79f, 10.88f, 15.81f, 10.99f, 15.9f, 11.04f)
                    curveTo(16.38f, 11.32f, 16.81f, 11.65f, 17.18f, 12.03f)
                    curveTo(17.23f, 12.09f, 17.29f, 12.15f, 17.35f, 12.21f)
                    curveTo(17.53f, 12.41f, 17.81f, 12.48f, 18.08f, 12.42f)
                    curveTo(18.29f, 12.37f, 18.51f, 12.35f, 18.73f, 12.37f)
                    curveTo(19.1f, 12.4f, 19.46f, 12.53f, 19.78f, 12.75f)
                    curveTo(20.09f, 12.96f, 20.35f, 13.26f, 20.53f, 13.61f)
                    curveTo(20.71f, 13.96f, 20.8f, 14.35f, 20.8f, 14.75f)
                    curveTo(20.8f, 15.78f, 20.2f, 16.65f, 19.35f, 16.99f)
                    close()
                }
                // Second path: four curves form a closed oval 4.5 units wide (x 9.55 to 14.05) and
                // 3.37 units tall (y 7.3 to 10.67), centered on x = 11.8.
                path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    moveTo(11.8f, 7.3f)
                    curveTo(10.56f, 7.3f, 9.55f, 8.05f, 9.55f, 8.99f)
                    curveTo(9.55f, 9.93f, 10.56f, 10.67f, 11.8f, 10.67f)
                    curveTo(13.04f, 10.67f, 14.05f, 9.92f, 14.05f, 8.99f)
                    curveTo(14.05f, 8.06f, 13.04f, 7.3f, 11.8f, 7.3f)
                    close()
                    // A smaller rounded contour sits inside the oval, spanning x 10.92 to 12.68
                    // and y 7.61 to 9.3. As with the first path, NonZero winding decides whether
                    // it shows as a hole.
                    moveTo(11.84f, 9.3f)
                    horizontalLineTo(11.76f)
                    curveTo(11.3f, 9.3f, 10.92f, 8.92f, 10.92f, 8.46f)
                    curveTo(10.92f, 8.0f, 11.3f, 7.61f, 11.76f, 7.61f)
                    horizontalLineTo(11.84f)
                    curveTo(12.3f, 7.61f, 12.68f, 7.99f, 12.68f, 8.46f)
                    curveTo(12.68f, 8.93f, 12.3f, 9.3f, 11.84f, 9.3f)
                    close()
                }
                // Third path: one closed rounded shape spanning x 6.48 to 9.52 and y 16.35 to
                // 20.16.
                path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    moveTo(8.0f, 16.35f)
                    curveTo(7.76f, 16.35f, 7.54f, 16.42f, 7.34f, 16.54f)
                    curveTo(6.95f, 16.78f, 6.66f, 17.21f, 6.54f, 17.74f)
                    curveTo(6.5f, 17.9f, 6.48f, 18.07f, 6.48f, 18.25f)
                    curveTo(6.48f, 19.3f, 7.16f, 20.16f, 8.0f, 20.16f)
                    curveTo(8.41f, 20.16f, 8.78f, 19.96f, 9.06f, 19.63f)
                    curveTo(9.35f, 19.28f, 9.52f, 18.8f, 9.52f, 18.26f)
                    curveTo(9.52f, 18.23f, 9.52f, 18.19f, 9.52f, 18.16f)
                    curveTo(9.48f, 17.16f, 8.82f, 16.36f, 8.0f, 16.36f)
                    // Moves 0.01 units, from y 16.36 back to the starting y 16.35, so that close()
                    // meets the start point.
                    verticalLineTo(16.35f)
                    close()
                }
                // Fourth path repeats the third shifted 7.57 units right: start x 8.0 becomes
                // 15.57 and the left edge 6.48 becomes 14.05, with every y unchanged.
                path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    moveTo(15.57f, 16.35f)
                    curveTo(15.33f, 16.35f, 15.11f, 16.42f, 14.91f, 16.54f)
                    curveTo(14.52f, 16.78f, 14.23f, 17.21f, 14.11f, 17.74f)
                    curveTo(14.07f, 17.9f, 14.05f, 18.07f, 14.05f, 18.25f)
                    curveTo(14.05f, 19.3f, 14.73f, 20.16f, 15.57f, 20.16f)
                    curveTo(15.98f, 20.16f, 16.35f, 19.96f, 16.63f, 19.63f)
                    curveTo(16.92f, 19.28f, 17.09f, 18.8f, 17.09f, 18.26f)
                    curveTo(17.09f, 18.23f, 17.09f, 18.19f, 17.09f, 18.16f)
                    curveTo(17.05f, 17.16f, 16.39f, 16.36f, 15.57f, 16.36f)
                    verticalLineTo(16.35f)
                    close()
                }
            }.build()
        // The assignment above guarantees a non-null value here, and returning the variable keeps
        // first and later reads on the same instance.
        return cachedBear01!!
    }
