/*
 * Defines a 44 by 24 vector image as an extension property on IconsBankLogos, built on first
 * access and then served from a file-level cache. The getter checks the private nullable field,
 * and only when it is empty runs an ImageVector.Builder that adds one group of filled paths and
 * stores the built result. The first three paths are white and sit at x from about 22 to 43.3. The
 * next eight are coloured shapes packed into the left side at x from 0 to about 20.4.
 */
package one.premier.icons.banklogos.sbp

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import one.premier.icons.banklogos.IconsBankLogos

/**
 * Holds the built image after the first read of Sbp03; null means nothing has been built yet, and
 * the getter relies on it being non-null again after assignment.
 */
private var _sbp03: ImageVector? = null

/**
 * A computed getter with no backing field, so every read goes through the cache check below
 * instead of rebuilding the paths.
 */
public val IconsBankLogos.Sbp03: ImageVector
    get() {
        // Returns the cached instance, so later reads all return the same ImageVector that the
        // first read built.
        if (_sbp03 != null) {
            return _sbp03!!
        }
        // The viewport matches the default size in dp, so one path unit equals one dp at default
        // size; for example, x 43.331 falls 43.331dp from the left, and at 88dp wide it scales to
        // 86.662dp.
        _sbp03 = Builder(name = "Sbp03", defaultWidth = 44.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 44.0f, viewportHeight = 24.0f).apply {
            // Paths inside the group paint in declaration order, so a later path covers an earlier
            // one wherever their fills overlap.
            group {
                // A single closed outline with a notch cut in from the bottom between x 39.02 and
                // 41.135, from y 11.857 down to 15.973; because the notch is part of the outline,
                // NonZero fill is enough to leave it empty.
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
                            NonZero) {
                    moveTo(43.331f, 10.105f)
                    verticalLineTo(15.973f)
                    horizontalLineTo(41.135f)
                    verticalLineTo(11.857f)
                    horizontalLineTo(39.02f)
                    verticalLineTo(15.973f)
                    horizontalLineTo(36.823f)
                    verticalLineTo(10.105f)
                    lineTo(43.331f, 10.105f)
                    close()
                }
                // EvenOdd matters here: the second contour lies wholly inside the first, with x
                // 31.066 to 33.56 inside 28.797 to 35.739 and y 12.049 to 14.575 inside 7.8 to
                // 16.182, so the area it encloses is left unfilled.
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                        Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                    moveTo(32.312f, 16.182f)
                    curveTo(34.278f, 16.182f, 35.739f, 15.032f, 35.739f, 13.289f)
                    curveTo(35.739f, 11.602f, 34.661f, 10.506f, 32.861f, 10.506f)
                    curveTo(32.03f, 10.506f, 31.344f, 10.785f, 30.828f, 11.266f)
                    curveTo(30.951f, 10.271f, 31.833f, 9.545f, 32.805f, 9.545f)
                    curveTo(33.029f, 9.545f, 34.716f, 9.542f, 34.716f, 9.542f)
                    lineTo(35.67f, 7.8f)
                    curveTo(35.67f, 7.8f, 33.552f, 7.846f, 32.567f, 7.846f)
                    curveTo(30.317f, 7.883f, 28.797f, 9.834f, 28.797f, 12.204f)
                    curveTo(28.797f, 14.964f, 30.279f, 16.182f, 32.312f, 16.182f)
                    close()
                    // Starts the inner contour that even-odd filling turns into a hole in the
                    // shape closed just above.
                    moveTo(32.324f, 12.049f)
                    curveTo(33.054f, 12.049f, 33.56f, 12.506f, 33.56f, 13.289f)
                    curveTo(33.56f, 13.993f, 33.111f, 14.573f, 32.324f, 14.575f)
                    curveTo(31.572f, 14.575f, 31.066f, 14.037f, 31.066f, 13.301f)
                    curveTo(31.066f, 12.518f, 31.572f, 12.049f, 32.324f, 12.049f)
                    close()
                }
                // The outline is closed by returning to its start at (27.009, 14.009), so the fill
                // covers only the region traced between these curves.
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                        Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    moveTo(27.009f, 14.009f)
                    curveTo(27.009f, 14.009f, 26.491f, 14.294f, 25.716f, 14.348f)
                    curveTo(24.825f, 14.373f, 24.032f, 13.836f, 24.032f, 12.883f)
                    curveTo(24.032f, 11.953f, 24.732f, 11.42f, 25.694f, 11.42f)
                    curveTo(26.283f, 11.42f, 27.063f, 11.81f, 27.063f, 11.81f)
                    curveTo(27.063f, 11.81f, 27.634f, 10.811f, 27.929f, 10.311f)
                    curveTo(27.388f, 9.92f, 26.667f, 9.705f, 25.828f, 9.705f)
                    curveTo(23.712f, 9.705f, 22.072f, 11.021f, 22.072f, 12.871f)
                    curveTo(22.072f, 14.744f, 23.613f, 16.03f, 25.828f, 15.991f)
                    curveTo(26.447f, 15.969f, 27.302f, 15.762f, 27.822f, 15.443f)
                    lineTo(27.009f, 14.009f)
                    close()
                }
                // The coloured shapes share corner points, for example (3.047, 10.419) here and in
                // the 0xFF1487C9 path, so neighbouring pieces meet edge to edge without a gap.
                path(fill = SolidColor(Color(0xFF5B57A2)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                        Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    moveTo(0.0f, 5.224f)
                    lineTo(3.047f, 10.419f)
                    verticalLineTo(13.588f)
                    lineTo(0.004f, 18.773f)
                    lineTo(0.0f, 5.224f)
                    close()
                }
                // Ends at (20.397, 6.854), the same point at which the next-but-one path starts
                // and closes, so the two pieces join along that edge.
                path(fill = SolidColor(Color(0xFFD90751)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                        Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    moveTo(11.699f, 8.528f)
                    lineTo(14.554f, 6.859f)
                    lineTo(20.397f, 6.854f)
                    lineTo(11.699f, 11.937f)
                    verticalLineTo(8.528f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFFAB718)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                        Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    moveTo(11.683f, 5.193f)
                    lineTo(11.699f, 12.071f)
                    lineTo(8.645f, 10.281f)
                    verticalLineTo(0.0f)
                    lineTo(11.683f, 5.193f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFED6F26)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                        Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    moveTo(20.397f, 6.854f)
                    lineTo(14.554f, 6.859f)
                    lineTo(11.683f, 5.193f)
                    lineTo(8.645f, 0.0f)
                    lineTo(20.397f, 6.854f)
                    close()
                }
                // Reaches the bottom edge at y 24.0, the full viewport height, through the point
                // (8.647, 24.0), which the 0xFF017F36 path also uses.
                path(fill = SolidColor(Color(0xFF63B22F)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                        Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    moveTo(11.699f, 18.802f)
                    verticalLineTo(15.465f)
                    lineTo(8.645f, 13.708f)
                    lineTo(8.647f, 24.0f)
                    lineTo(11.699f, 18.802f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF1487C9)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                        Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    moveTo(14.547f, 17.147f)
                    lineTo(3.047f, 10.419f)
                    lineTo(0.0f, 5.224f)
                    lineTo(20.385f, 17.141f)
                    lineTo(14.547f, 17.147f)
                    close()
                }
                // Shares (20.385, 17.141) and (14.547, 17.147) with the 0xFF1487C9 path, joining
                // the two along that short edge.
                path(fill = SolidColor(Color(0xFF017F36)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                        Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    moveTo(8.647f, 24.0f)
                    lineTo(11.699f, 18.801f)
                    lineTo(14.547f, 17.147f)
                    lineTo(20.385f, 17.141f)
                    lineTo(8.647f, 24.0f)
                    close()
                }
                // Drawn last, so it paints over any earlier coloured shape it overlaps near
                // (3.047, 13.588) and (8.67, 13.709).
                path(fill = SolidColor(Color(0xFF984995)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                        Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    moveTo(0.003f, 18.773f)
                    lineTo(8.67f, 13.709f)
                    lineTo(5.756f, 12.003f)
                    lineTo(3.047f, 13.588f)
                    lineTo(0.003f, 18.773f)
                    close()
                }
            }
        }
        .build()
        // Safe to force-unwrap because the field was assigned on the line that ran just before it
        // in this same call.
        return _sbp03!!
    }
