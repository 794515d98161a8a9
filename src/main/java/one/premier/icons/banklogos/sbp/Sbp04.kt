/*
 * Builds one bank-logo icon as a Compose ImageVector, exposed as an extension property on
 * IconsBankLogos and cached in a private top-level variable. The getter builds the vector on the
 * first read and returns the stored instance on every later read. All shapes share one 44 by 24
 * viewport and are filled in source order, so later paths paint over earlier ones where they
 * overlap. Black shapes occupy x from about 22 to 43.3, and the coloured shapes occupy x from 0 to
 * about 20.4.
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
 * Reads the cache first and falls through to building only while it is still null, so the paths
 * are built once per process and callers get the same ImageVector back.
 */
public val IconsBankLogos.Sbp04: ImageVector
    get() {
        if (_sbp04 != null) {
            // The non-null assertion is needed because Kotlin does not smart-cast a mutable var
            // property after the null check above.
            return _sbp04!!
        }
        // Default size and viewport are both 44 by 24, so one viewport unit equals one dp at
        // default size, and any other size scales both axes by the same ratio.
        _sbp04 = Builder(name = "Sbp04", defaultWidth = 44f.dp, defaultHeight =
                24f.dp, viewportWidth = 44f, viewportHeight = 24f).apply {
            // The group has no transform arguments, so the path coordinates below are used
            // directly in viewport units.
            group {
                // Color takes ARGB, so 0xFF000000 is fully opaque black. The outline traced below
                // spans 36.823 to 43.331 in x, which is 6.508 wide. A 2.115-wide notch (39.02 to
                // 41.135) is cut up from the bottom edge to y 11.857.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter
                        = 4.0f, pathFillType = NonZero) {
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
                // This path has two subpaths, and the second lies inside the first. EvenOdd leaves
                // the overlap unfilled, so the inner shape shows as a hole. Under NonZero the
                // result would depend on the direction each subpath winds.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter
                        = 4.0f, pathFillType = EvenOdd) {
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
                    // Starts the inner subpath, which runs from x 31.066 to 33.56 and y 12.049 to
                    // 14.575, all within the outer contour's 28.797 to 35.739 by 7.8 to 16.182
                    // bounds.
                    moveTo(32.324f, 12.049f)
                    curveTo(33.054f, 12.049f, 33.56f, 12.506f, 33.56f, 13.289f)
                    curveTo(33.56f, 13.993f, 33.111f, 14.573f, 32.324f, 14.575f)
                    curveTo(31.572f, 14.575f, 31.066f, 14.037f, 31.066f, 13.301f)
                    curveTo(31.066f, 12.518f, 31.572f, 12.049f, 32.324f, 12.049f)
                    close()
                }
                // Ends at its starting point (27.009, 14.009) through the straight segment at the
                // end, so close() adds no extra edge.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter
                        = 4.0f, pathFillType = NonZero) {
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
                // The coloured shapes start here, and each is a straight-edged polygon.
                // Neighbouring shapes reuse exact vertex coordinates so their edges meet. For
                // example, (3.047, 10.419) appears both here and in the blue path.
                path(fill = SolidColor(Color(0xFF5B57A2)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter
                        = 4.0f, pathFillType = NonZero) {
                    moveTo(0.0f, 5.224f)
                    lineTo(3.047f, 10.419f)
                    verticalLineTo(13.588f)
                    lineTo(0.004f, 18.773f)
                    lineTo(0.0f, 5.224f)
                    close()
                }
                // Shares the edge from (14.554, 6.859) to (20.397, 6.854) with the orange path, so
                // the two fills butt together along it.
                path(fill = SolidColor(Color(0xFFD90751)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter
                        = 4.0f, pathFillType = NonZero) {
                    moveTo(11.699f, 8.528f)
                    lineTo(14.554f, 6.859f)
                    lineTo(20.397f, 6.854f)
                    lineTo(11.699f, 11.937f)
                    verticalLineTo(8.528f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFFAB718)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter
                        = 4.0f, pathFillType = NonZero) {
                    // Shares the vertices (11.683, 5.193) and (8.645, 0.0) with the orange path,
                    // which is drawn next and touches this one along that edge.
                    moveTo(11.683f, 5.193f)
                    lineTo(11.699f, 12.071f)
                    lineTo(8.645f, 10.281f)
                    verticalLineTo(0.0f)
                    lineTo(11.683f, 5.193f)
                    close()
                }
                path(fill = SolidColor(Color(0xFFED6F26)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter
                        = 4.0f, pathFillType = NonZero) {
                    moveTo(20.397f, 6.854f)
                    lineTo(14.554f, 6.859f)
                    lineTo(11.683f, 5.193f)
                    lineTo(8.645f, 0.0f)
                    lineTo(20.397f, 6.854f)
                    close()
                }
                // Reaches the bottom of the viewport at y 24.0 through (8.647, 24.0), which the
                // dark green path below also uses as its start.
                path(fill = SolidColor(Color(0xFF63B22F)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter
                        = 4.0f, pathFillType = NonZero) {
                    moveTo(11.699f, 18.802f)
                    verticalLineTo(15.465f)
                    lineTo(8.645f, 13.708f)
                    lineTo(8.647f, 24.0f)
                    lineTo(11.699f, 18.802f)
                    close()
                }
                // Ends on (20.385, 17.141) and (14.547, 17.147), the same two points the dark
                // green path uses, which joins the two fills along that edge.
                path(fill = SolidColor(Color(0xFF1487C9)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter
                        = 4.0f, pathFillType = NonZero) {
                    moveTo(14.547f, 17.147f)
                    lineTo(3.047f, 10.419f)
                    lineTo(0.0f, 5.224f)
                    lineTo(20.385f, 17.141f)
                    lineTo(14.547f, 17.147f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF017F36)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter
                        = 4.0f, pathFillType = NonZero) {
                    moveTo(8.647f, 24.0f)
                    lineTo(11.699f, 18.801f)
                    lineTo(14.547f, 17.147f)
                    lineTo(20.385f, 17.141f)
                    lineTo(8.647f, 24.0f)
                    close()
                }
                // Drawn last among the coloured shapes, so it sits on top wherever it overlaps the
                // blue or green fills near (3.047, 13.588) and (8.67, 13.709).
                path(fill = SolidColor(Color(0xFF984995)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter
                        = 4.0f, pathFillType = NonZero) {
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
        // Returns the value just stored, and the same reference is returned by every later read
        // through the early-return branch.
        return _sbp04!!
    }

// Cached vector, built on first access
private var _sbp04: ImageVector? = null
