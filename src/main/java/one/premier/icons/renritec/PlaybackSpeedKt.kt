/*
 * Exposes a vector icon drawn in a 25 by 25 viewport as an extension property on IconsRenritec,
 * built on first read and cached in a file-private field the same way as Pip. All five paths share
 * one fill color. A thick arc covers the right side of a ring centred at (12.5, 12.5), three short
 * dashes continue that ring down the left side, and a right-pointing triangle sits in the middle.
 */
package one.premier.icons.renritec

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Cached icon, null until the first read of PlaybackSpeed fills it.
 */
private var playbackSpeedVector: ImageVector? = null

public val IconsRenritec.PlaybackSpeed: ImageVector
    get() {
        // Copied into a local because a mutable top-level property cannot be smart-cast after the
        // null check.
        val current = playbackSpeedVector
        if (current != null) {
            return current
        }
        // The 25 unit viewport and 25dp default size differ from Pip's 24, so at default size this
        // icon is one dp larger on each side.
        val built = ImageVector.Builder(
            name = "PlaybackSpeed",
            defaultWidth = 25.dp,
            defaultHeight = 25.dp,
            viewportWidth = 25f,
            viewportHeight = 25f,
        ).apply {
            // Solid part of the ring, with outer radius 11 and inner radius 9 around (12.5, 12.5).
            // The outer edge runs clockwise from the top at y 1.5 to the bottom at y 23.5, and the
            // inner edge comes back at radius 9, reaching x 21.5 on the right.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(12.5f, 3.5f)
                    curveTo(11.906f, 3.5f, 11.318f, 3.559f, 10.744f, 3.673f)
                    // Radial cut at the top end from (10.744, 3.673) on the inner circle to
                    // (10.354, 1.711) on the outer one, so the arc reaches a little left of top
                    // centre.
                    lineTo(10.354f, 1.711f)
                    curveTo(10.732f, 1.636f, 11.114f, 1.581f, 11.5f, 1.546f)
                    verticalLineTo(1.5f)
                    horizontalLineTo(12.5f)
                    curveTo(13.944f, 1.5f, 15.375f, 1.785f, 16.709f, 2.337f)
                    curveTo(18.044f, 2.89f, 19.257f, 3.7f, 20.278f, 4.722f)
                    curveTo(21.3f, 5.743f, 22.11f, 6.956f, 22.663f, 8.29f)
                    curveTo(23.215f, 9.625f, 23.5f, 11.056f, 23.5f, 12.5f)
                    curveTo(23.5f, 13.944f, 23.215f, 15.375f, 22.663f, 16.709f)
                    curveTo(22.11f, 18.044f, 21.3f, 19.257f, 20.278f, 20.278f)
                    curveTo(19.257f, 21.3f, 18.044f, 22.11f, 16.709f, 22.663f)
                    curveTo(15.375f, 23.215f, 13.944f, 23.5f, 12.5f, 23.5f)
                    // The bottom end mirrors the top about y 12.5: 1.546 and 23.455 are equally
                    // far from it, as are 1.711 and 23.289.
                    horizontalLineTo(11.5f)
                    verticalLineTo(23.455f)
                    curveTo(11.114f, 23.419f, 10.732f, 23.364f, 10.354f, 23.289f)
                    lineTo(10.744f, 21.327f)
                    curveTo(11.318f, 21.441f, 11.906f, 21.5f, 12.5f, 21.5f)
                    curveTo(13.682f, 21.5f, 14.852f, 21.267f, 15.944f, 20.815f)
                    curveTo(17.036f, 20.363f, 18.028f, 19.7f, 18.864f, 18.864f)
                    curveTo(19.7f, 18.028f, 20.363f, 17.036f, 20.815f, 15.944f)
                    curveTo(21.267f, 14.852f, 21.5f, 13.682f, 21.5f, 12.5f)
                    curveTo(21.5f, 11.318f, 21.267f, 10.148f, 20.815f, 9.056f)
                    curveTo(20.363f, 7.964f, 19.7f, 6.972f, 18.864f, 6.136f)
                    curveTo(18.028f, 5.3f, 17.036f, 4.637f, 15.944f, 4.185f)
                    curveTo(14.852f, 3.733f, 13.682f, 3.5f, 12.5f, 3.5f)
                    close()
                }.nodes,
                pathFillType = PathFillType.NonZero,
                name = "",
                fill = SolidColor(Color(4288387995)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
            )
            // Upper-left dash of the same ring. The points (7.5, 5.017) and (5.017, 7.5) lie on
            // radius 9, and (6.389, 3.354) and (3.354, 6.389) lie on radius 11, so the dash is
            // symmetric about the diagonal through the centre.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(7.5f, 5.017f)
                    curveTo(7.013f, 5.342f, 6.556f, 5.716f, 6.136f, 6.136f)
                    curveTo(5.716f, 6.556f, 5.342f, 7.013f, 5.017f, 7.5f)
                    lineTo(3.354f, 6.389f)
                    curveTo(3.751f, 5.794f, 4.209f, 5.235f, 4.722f, 4.722f)
                    curveTo(5.235f, 4.209f, 5.794f, 3.751f, 6.389f, 3.354f)
                    lineTo(7.5f, 5.017f)
                    close()
                }.nodes,
                pathFillType = PathFillType.NonZero,
                name = "",
                fill = SolidColor(Color(4288387995)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
            )
            // Left dash, spanning x 1.5 to 3.5 at its widest, which are the ring's radii 11 and 9
            // measured from x 12.5. Its ends at y 10.354 and 14.646 sit 2.146 either side of 12.5.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(3.673f, 10.744f)
                    curveTo(3.559f, 11.318f, 3.5f, 11.906f, 3.5f, 12.5f)
                    curveTo(3.5f, 13.094f, 3.559f, 13.682f, 3.673f, 14.256f)
                    lineTo(1.711f, 14.646f)
                    curveTo(1.572f, 13.944f, 1.5f, 13.226f, 1.5f, 12.5f)
                    curveTo(1.5f, 11.774f, 1.572f, 11.056f, 1.711f, 10.354f)
                    lineTo(3.673f, 10.744f)
                    close()
                }.nodes,
                pathFillType = PathFillType.NonZero,
                name = "",
                fill = SolidColor(Color(4288387995)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
            )
            // Lower-left dash, the upper-left one mirrored about y 12.5: 7.5 becomes 17.5 and
            // 5.017 becomes 19.983.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(5.017f, 17.5f)
                    curveTo(5.342f, 17.987f, 5.716f, 18.444f, 6.136f, 18.864f)
                    curveTo(6.556f, 19.284f, 7.013f, 19.658f, 7.5f, 19.983f)
                    lineTo(6.389f, 21.646f)
                    curveTo(5.794f, 21.249f, 5.235f, 20.791f, 4.722f, 20.278f)
                    curveTo(4.209f, 19.765f, 3.751f, 19.206f, 3.354f, 18.611f)
                    lineTo(5.017f, 17.5f)
                    close()
                }.nodes,
                pathFillType = PathFillType.NonZero,
                name = "",
                fill = SolidColor(Color(4288387995)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
            )
            // Triangle with vertices (15.5, 12.5), (10.5, 8.5) and (10.5, 16.5), 5 units wide and
            // 8 tall, with its tip on the centre line y 12.5.
            addPath(
                pathData = PathBuilder().apply {
                    // play triangle
                    moveTo(15.5f, 12.5f)
                    lineTo(10.5f, 8.5f)
                    verticalLineTo(16.5f)
                    lineTo(15.5f, 12.5f)
                    close()
                }.nodes,
                pathFillType = PathFillType.NonZero,
                name = "",
                fill = SolidColor(Color(4288387995)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
            )
        }.build()
        // Stores the result so later reads return it without rebuilding.
        playbackSpeedVector = built
        return built
    }
