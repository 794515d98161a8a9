/*
 * Acts as a single Function0 whose result depends on the kind value fixed at construction. invoke
 * switches on that value and returns one of: a Unit placeholder, a constant string or boolean, a
 * newly created object, a kotlinx.serialization list serializer, or a Compose ImageVector drawn on
 * a 24 by 24 viewport. Each vector branch creates an ImageVector.Builder, traces one or more
 * paths, adds them with fill and stroke settings and calls build, so every call produces a new
 * vector. The return type is Any?, so a caller must know which kind it constructed in order to
 * cast the result.
 */
package valvovia

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.ContentUnavailableDialog

import kotlinx.serialization.builtins.ListSerializer

import one.premier.core.auth.impl.data.network.entity.SchemaConfiguration
import one.premier.core.auth.impl.data.network.entity.Value

import ru.renritec.adsdk.sdk.internal.core.stuff.MediaChooser

/**
 * Several parameterless functions sharing one class; [kind] selects which one runs.
 */
class ResourceSupplier(
    val kind: Int
) : Function0<Any?> {
    /**
     * Negative kinds and every kind above 28 fall through to the else branch. Kinds 1-3, 7, 15-22
     * and 24-26 return Unit and do nothing else.
     */
    override fun invoke(): Any? = when (kind) {
        // Constructs a fresh MediaChooser on each call; nothing is kept between calls.
        0 -> MediaChooser()
        1 -> Unit
        2 -> Unit
        3 -> Unit
        4 -> run {
            // The 24 dp default size equals the 24-unit viewport, so one path unit maps to one dp
            // at default size.
            val builder = ImageVector.Builder(
                name = "DotsHorizontal",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            )
            // Each dot is a circle of radius 2 drawn as four cubic curves, starting at its
            // leftmost point. For the middle dot centred at (12, 12), the control offset is 1.105,
            // about 0.5523 times the radius, which gives 12 - 1.105 = 10.895 as the control
            // coordinates.
            val middleDot = PathBuilderFactory.startAt(10.0f, 12.0f)
            middleDot.curveTo(10.0f, 10.895f, 10.895f, 10.0f, 12.0f, 10.0f)
            middleDot.curveTo(13.105f, 10.0f, 14.0f, 10.895f, 14.0f, 12.0f)
            middleDot.curveTo(14.0f, 13.105f, 13.105f, 14.0f, 12.0f, 14.0f)
            middleDot.curveTo(10.895f, 14.0f, 10.0f, 13.105f, 10.0f, 12.0f)
            middleDot.close()
            // Arguments in order are nodes, fill type, empty name, fill brush, fill alpha 1, no
            // stroke, stroke alpha, stroke width 0, cap, join and miter limit 4. The stroke is
            // null, so the cap, join and miter values have no visible effect. Each path is one
            // closed contour that does not cross itself, so EvenOdd fills the same area NonZero
            // would.
            builder.addPath(
                middleDot.nodes, PathFillType.EvenOdd, "", SolidColor(Color(0xFFF9F9F9)), 1.0f, null, 1.0f, 0.0f,
                StrokeCap.Butt, StrokeJoin.Miter, 4.0f
            )
            // Same circle shifted 7 units right to centre (19, 12), which leaves a gap of 19 - 2 -
            // (12 + 2) = 3 units between dot edges.
            val rightDot = PathBuilderFactory.startAt(17.0f, 12.0f)
            rightDot.curveTo(17.0f, 10.895f, 17.895f, 10.0f, 19.0f, 10.0f)
            rightDot.curveTo(20.105f, 10.0f, 21.0f, 10.895f, 21.0f, 12.0f)
            rightDot.curveTo(21.0f, 13.105f, 20.105f, 14.0f, 19.0f, 14.0f)
            rightDot.curveTo(17.895f, 14.0f, 17.0f, 13.105f, 17.0f, 12.0f)
            rightDot.close()
            builder.addPath(
                rightDot.nodes, PathFillType.EvenOdd, "", SolidColor(Color(0xFFF9F9F9)), 1.0f, null, 1.0f, 0.0f,
                StrokeCap.Butt, StrokeJoin.Miter, 4.0f
            )
            // Mirrors the right dot around x = 12 with centre (5, 12), so the three dots together
            // span x 3 to 21.
            val leftDot = PathBuilderFactory.startAt(3.0f, 12.0f)
            leftDot.curveTo(3.0f, 10.895f, 3.895f, 10.0f, 5.0f, 10.0f)
            leftDot.curveTo(6.105f, 10.0f, 7.0f, 10.895f, 7.0f, 12.0f)
            leftDot.curveTo(7.0f, 13.105f, 6.105f, 14.0f, 5.0f, 14.0f)
            leftDot.curveTo(3.895f, 14.0f, 3.0f, 13.105f, 3.0f, 12.0f)
            leftDot.close()
            builder.addPath(
                leftDot.nodes, PathFillType.EvenOdd, "", SolidColor(Color(0xFFF9F9F9)), 1.0f, null, 1.0f, 0.0f,
                StrokeCap.Butt, StrokeJoin.Miter, 4.0f
            )
            builder.build()
        }
        5 -> run {
            val builder = ImageVector.Builder(
                name = "Download-01",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            )
            // Starts at the top right of the shaft (13, 3) and rounds over the top through (12, 2)
            // with a radius-1 cap. It then runs down the left side x = 11 to y 12.586, where the
            // left arm of the head begins.
            val arrow = PathBuilderFactory.startAt(13.0f, 3.0f)
            arrow.curveTo(13.0f, 2.448f, 12.552f, 2.0f, 12.0f, 2.0f)
            arrow.curveTo(11.448f, 2.0f, 11.0f, 2.448f, 11.0f, 3.0f)
            arrow.verticalLineTo(12.586f)
            arrow.lineTo(7.707f, 9.293f)
            arrow.curveTo(7.317f, 8.902f, 6.683f, 8.902f, 6.293f, 9.293f)
            arrow.curveTo(5.902f, 9.683f, 5.902f, 10.317f, 6.293f, 10.707f)
            arrow.lineTo(11.293f, 15.707f)
            arrow.curveTo(11.683f, 16.098f, 12.317f, 16.098f, 12.707f, 15.707f)
            // The right arm mirrors the left one around x = 12: 24 - 6.293 = 17.707.
            arrow.lineTo(17.707f, 10.707f)
            arrow.curveTo(18.098f, 10.317f, 18.098f, 9.683f, 17.707f, 9.293f)
            arrow.curveTo(17.317f, 8.902f, 16.683f, 8.902f, 16.293f, 9.293f)
            // The path is left open at (16.293, 9.293). The values 13, 12.586 and 3 repeat the
            // shaft's right-side x, the y where the shaft meets the head, and the y where the path
            // started; PathFinisher.finish receives them together with the builder.
            builder.addPath(
                PathFinisher.finish(arrow, 13.0f, 12.586f, 3.0f), PathFillType.NonZero, "",
                SolidColor(Color(0xFFF9F9F9)), 1.0f, null, 1.0f, 0.0f, StrokeCap.Butt, StrokeJoin.Miter, 4.0f
            )
            // Traces a U-shaped tray from (3, 14) down the inner edge x = 4, round inner corners,
            // along the inner bottom y = 20 and up to 15. It then passes over a radius-1 cap at
            // the top right, runs down the outer edge x = 22 to the outer bottom y = 22, and comes
            // back up x = 2, so the walls are 2 units thick.
            val tray = PathBuilderFactory.startAt(3.0f, 14.0f)
            tray.curveTo(3.552f, 14.0f, 4.0f, 14.448f, 4.0f, 15.0f)
            tray.verticalLineTo(16.2f)
            tray.curveTo(4.0f, 17.057f, 4.001f, 17.639f, 4.038f, 18.089f)
            tray.curveTo(4.073f, 18.527f, 4.138f, 18.752f, 4.218f, 18.908f)
            tray.curveTo(4.41f, 19.284f, 4.716f, 19.59f, 5.092f, 19.782f)
            tray.curveTo(5.248f, 19.862f, 5.473f, 19.927f, 5.911f, 19.962f)
            tray.curveTo(6.361f, 19.999f, 6.943f, 20.0f, 7.8f, 20.0f)
            tray.horizontalLineTo(16.2f)
            tray.curveTo(17.057f, 20.0f, 17.639f, 19.999f, 18.089f, 19.962f)
            tray.curveTo(18.527f, 19.927f, 18.752f, 19.862f, 18.908f, 19.782f)
            tray.curveTo(19.284f, 19.59f, 19.59f, 19.284f, 19.782f, 18.908f)
            tray.curveTo(19.862f, 18.752f, 19.927f, 18.527f, 19.962f, 18.089f)
            tray.curveTo(19.999f, 17.639f, 20.0f, 17.057f, 20.0f, 16.2f)
            tray.verticalLineTo(15.0f)
            tray.curveTo(20.0f, 14.448f, 20.448f, 14.0f, 21.0f, 14.0f)
            tray.curveTo(21.552f, 14.0f, 22.0f, 14.448f, 22.0f, 15.0f)
            tray.verticalLineTo(16.241f)
            tray.curveTo(22.0f, 17.046f, 22.0f, 17.711f, 21.956f, 18.252f)
            tray.curveTo(21.91f, 18.814f, 21.811f, 19.331f, 21.564f, 19.816f)
            tray.curveTo(21.181f, 20.569f, 20.569f, 21.181f, 19.816f, 21.564f)
            tray.curveTo(19.331f, 21.811f, 18.814f, 21.91f, 18.252f, 21.956f)
            tray.curveTo(17.711f, 22.0f, 17.046f, 22.0f, 16.241f, 22.0f)
            tray.horizontalLineTo(7.759f)
            tray.curveTo(6.954f, 22.0f, 6.289f, 22.0f, 5.748f, 21.956f)
            tray.curveTo(5.186f, 21.91f, 4.669f, 21.811f, 4.184f, 21.564f)
            tray.curveTo(3.431f, 21.181f, 2.819f, 20.569f, 2.436f, 19.816f)
            tray.curveTo(2.189f, 19.331f, 2.09f, 18.814f, 2.044f, 18.252f)
            tray.curveTo(2.0f, 17.711f, 2.0f, 17.046f, 2.0f, 16.241f)
            tray.verticalLineTo(15.0f)
            tray.curveTo(2.0f, 14.448f, 2.448f, 14.0f, 3.0f, 14.0f)
            tray.close()
            builder.addPath(
                tray.nodes, PathFillType.NonZero, "", SolidColor(Color(0xFFF9F9F9)), 1.0f, null, 1.0f, 0.0f,
                StrokeCap.Butt, StrokeJoin.Miter, 4.0f
            )
            builder.build()
        }
        // Builds the same arrow 2 units lower, with arm ends reaching 1 unit further out on each
        // side (about 4.9 to 19.1 instead of 5.9 to 18.1). It is paired with a flat bar instead of
        // the tray.
        6 -> run {
            val builder = ImageVector.Builder(
                name = "Download-02",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            )
            val arrow = PathBuilderFactory.startAt(13.0f, 3.0f)
            arrow.curveTo(13.0f, 2.448f, 12.552f, 2.0f, 12.0f, 2.0f)
            arrow.curveTo(11.448f, 2.0f, 11.0f, 2.448f, 11.0f, 3.0f)
            // The shaft ends at 14.586, which is 12.586 + 2, matching the 2-unit downward shift of
            // the head.
            arrow.verticalLineTo(14.586f)
            arrow.lineTo(6.707f, 10.293f)
            arrow.curveTo(6.317f, 9.902f, 5.683f, 9.902f, 5.293f, 10.293f)
            arrow.curveTo(4.902f, 10.683f, 4.902f, 11.317f, 5.293f, 11.707f)
            arrow.lineTo(11.293f, 17.707f)
            arrow.curveTo(11.683f, 18.098f, 12.317f, 18.098f, 12.707f, 17.707f)
            arrow.lineTo(18.707f, 11.707f)
            arrow.curveTo(19.098f, 11.317f, 19.098f, 10.683f, 18.707f, 10.293f)
            arrow.curveTo(18.317f, 9.902f, 17.683f, 9.902f, 17.293f, 10.293f)
            builder.addPath(
                PathFinisher.finish(arrow, 13.0f, 14.586f, 3.0f), PathFillType.NonZero, "",
                SolidColor(Color(0xFFF9F9F9)), 1.0f, null, 1.0f, 0.0f, StrokeCap.Butt, StrokeJoin.Miter, 4.0f
            )
            // Capsule from x 2 to 22 between y 20 and 22, with radius-1 rounded ends centred at
            // (3, 21) and (21, 21).
            val baseLine = PathBuilderFactory.startAt(2.0f, 21.0f)
            baseLine.curveTo(2.0f, 20.448f, 2.448f, 20.0f, 3.0f, 20.0f)
            baseLine.horizontalLineTo(21.0f)
            baseLine.curveTo(21.552f, 20.0f, 22.0f, 20.448f, 22.0f, 21.0f)
            baseLine.curveTo(22.0f, 21.552f, 21.552f, 22.0f, 21.0f, 22.0f)
            baseLine.horizontalLineTo(3.0f)
            baseLine.curveTo(2.448f, 22.0f, 2.0f, 21.552f, 2.0f, 21.0f)
            baseLine.close()
            builder.addPath(
                baseLine.nodes, PathFillType.NonZero, "", SolidColor(Color(0xFFF9F9F9)), 1.0f, null, 1.0f, 0.0f,
                StrokeCap.Butt, StrokeJoin.Miter, 4.0f
            )
            builder.build()
        }
        7 -> Unit
        // Kinds 8 and 11-13 return fixed message text and build nothing.
        8 -> "failed to find a listener for DownloadErrorDialogListener"
        9 -> run {
            val builder = ImageVector.Builder(
                name = "DownloadPause",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            )
            // Uses a plain PathBuilder. The second moveTo starts a separate subpath, so no segment
            // joins (14.5, 18) to (9.5, 6).
            val bars = PathBuilder()
            bars.moveTo(14.5f, 6.0f)
            bars.verticalLineTo(18.0f)
            bars.moveTo(9.5f, 6.0f)
            bars.verticalLineTo(18.0f)
            // Drawn only by its stroke: the fill is Color(0), which has zero alpha, and the stroke
            // is width 2 with round caps. Each bar therefore covers 1 unit either side of x 9.5
            // and 14.5 and, with the caps, y 5 to 19.
            builder.addPath(
                bars.nodes, PathFillType.NonZero, "", SolidColor(Color(0)), 1.0f, SolidColor(Color(0xFFFFFFFF)),
                1.0f, 2.0f, StrokeCap.Round, StrokeJoin.Miter, 4.0f
            )
            builder.build()
        }
        // Draws the arrow alone, with the shaft running from y 5.875 to 16.013. The top cap is
        // flattened to a vertical radius of 0.875, and the arms fall 3.757 units over 4.293
        // across, less steep than the 45-degree arms of kinds 5 and 6.
        10 -> run {
            val builder = ImageVector.Builder(
                name = "DownloadProcess",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            )
            val arrow = PathBuilderFactory.startAt(13.0f, 5.875f)
            arrow.curveTo(13.0f, 5.392f, 12.552f, 5.0f, 12.0f, 5.0f)
            arrow.curveTo(11.448f, 5.0f, 11.0f, 5.392f, 11.0f, 5.875f)
            arrow.verticalLineTo(16.013f)
            arrow.lineTo(6.707f, 12.256f)
            arrow.curveTo(6.317f, 11.915f, 5.683f, 11.915f, 5.293f, 12.256f)
            arrow.curveTo(4.902f, 12.598f, 4.902f, 13.152f, 5.293f, 13.494f)
            arrow.lineTo(11.293f, 18.744f)
            arrow.curveTo(11.683f, 19.085f, 12.317f, 19.085f, 12.707f, 18.744f)
            arrow.lineTo(18.707f, 13.494f)
            arrow.curveTo(19.098f, 13.152f, 19.098f, 12.598f, 18.707f, 12.256f)
            arrow.curveTo(18.317f, 11.915f, 17.683f, 11.915f, 17.293f, 12.256f)
            // The values passed follow the same pattern as kinds 5 and 6: shaft right-side x 13,
            // head junction y 16.013, start y 5.875.
            builder.addPath(
                PathFinisher.finish(arrow, 13.0f, 16.013f, 5.875f), PathFillType.NonZero, "",
                SolidColor(Color(0xFFF9F9F9)), 1.0f, null, 1.0f, 0.0f, StrokeCap.Butt, StrokeJoin.Miter, 4.0f
            )
            builder.build()
        }
        11 -> "Failed to get page info for the Downloads screen"
        12 -> "Failed to get tabFeedId"
        13 -> "Failed to load showcases for the Downloads screen"
        // A new dialog instance is requested on every call.
        14 -> ContentUnavailableDialog.newInstance()
        15 -> Unit
        16 -> Unit
        17 -> Unit
        18 -> Unit
        19 -> Unit
        20 -> Unit
        21 -> Unit
        22 -> Unit
        // The only branch that returns a Boolean.
        23 -> true
        24 -> Unit
        25 -> Unit
        26 -> Unit
        // Each call creates a new serializer for a list of SchemaConfiguration. The else branch
        // does the same for Value, so any unlisted kind yields a serializer.
        27 -> ListSerializer(SchemaConfiguration.serializer())
        28 -> run {
            val builder = ImageVector.Builder(
                name = "Edit-02",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            )
            // Three open subpaths, each starting at (13.549, 6.015). The first runs down-right to
            // (18.191, 10.865). The second traces the body down to the tip near (3, 22) and back
            // to that same end point. The third loops over the rounded top end, whose highest
            // point is near y 2.7, and also ends there.
            val pencil = PathBuilderFactory.startAt(13.549f, 6.015f)
            pencil.curveTo(13.549f, 6.015f, 14.17f, 6.697f, 14.504f, 7.049f)
            pencil.lineTo(17.164f, 9.857f)
            pencil.curveTo(17.498f, 10.21f, 18.191f, 10.865f, 18.191f, 10.865f)
            // Moves back instead of closing, so the shared start point becomes a meeting point of
            // separate strokes rather than part of one closed outline.
            pencil.moveTo(13.549f, 6.015f)
            pencil.curveTo(13.549f, 6.015f, 12.929f, 6.697f, 12.594f, 7.049f)
            pencil.lineTo(4.297f, 15.808f)
            pencil.curveTo(4.09f, 16.026f, 3.907f, 16.219f, 3.764f, 16.447f)
            pencil.curveTo(3.639f, 16.648f, 3.54f, 16.866f, 3.469f, 17.095f)
            pencil.curveTo(3.389f, 17.356f, 3.361f, 17.626f, 3.329f, 17.933f)
            pencil.lineTo(3.005f, 21.011f)
            pencil.curveTo(2.977f, 21.28f, 3.066f, 21.548f, 3.247f, 21.739f)
            pencil.curveTo(3.428f, 21.93f, 3.682f, 22.024f, 3.937f, 21.994f)
            pencil.lineTo(6.853f, 21.653f)
            pencil.curveTo(7.143f, 21.619f, 7.4f, 21.589f, 7.647f, 21.505f)
            pencil.curveTo(7.864f, 21.43f, 8.07f, 21.326f, 8.261f, 21.193f)
            pencil.curveTo(8.477f, 21.042f, 8.66f, 20.85f, 8.866f, 20.631f)
            pencil.lineTo(17.164f, 11.873f)
            pencil.curveTo(17.498f, 11.52f, 18.191f, 10.865f, 18.191f, 10.865f)
            pencil.moveTo(13.549f, 6.015f)
            pencil.curveTo(13.549f, 6.015f, 14.17f, 5.386f, 14.504f, 5.034f)
            pencil.lineTo(15.484f, 3.999f)
            pencil.curveTo(16.746f, 2.667f, 18.792f, 2.667f, 20.054f, 3.999f)
            pencil.curveTo(21.315f, 5.331f, 21.315f, 7.49f, 20.054f, 8.822f)
            pencil.lineTo(19.073f, 9.857f)
            pencil.curveTo(18.739f, 10.21f, 18.191f, 10.865f, 18.191f, 10.865f)
            // The fill is Color(0) with zero alpha, so only the width-2 stroke shows. Unlike the
            // Miter join of the pause bars, this path uses round joins, which smooth the sharp
            // turns at the tip and the shared end points.
            builder.addPath(
                pencil.nodes, PathFillType.NonZero, "", SolidColor(Color(0)), 1.0f, SolidColor(Color(0xFFFFFFFF)),
                1.0f, 2.0f, StrokeCap.Round, StrokeJoin.Round, 4.0f
            )
            builder.build()
        }
        else -> ListSerializer(Value.serializer())
    }
}
