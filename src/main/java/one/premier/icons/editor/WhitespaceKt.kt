/*
 * Builds the Whitespace icon on [IconsEditor], cached after first read like the others. It is a 72
 * by 24 vector, three times wider than tall, stroked 2 units in opaque white.
 */
package one.premier.icons.editor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

private var cachedWhitespace: ImageVector? = null
public val IconsEditor.Whitespace: ImageVector
    get() {
        cachedWhitespace?.let {
            return it
        }
        return ImageVector.Builder("whitespace", 72.dp, 24.dp, 72f, 24f).apply {
            addPath(pathData = PathBuilder().apply {
                // This open three-sided path runs from (12, 9) down to y 15, across to x 60 and
                // back up to y 9. Without close() the top edge from (60, 9) to (12, 9) is not
                // drawn, and the Round caps finish both ends.
                moveTo(12f, 9f)
                verticalLineTo(15f)
                horizontalLineTo(60f)
                verticalLineTo(9f)
            }.nodes, name = "", stroke = SolidColor(Color(0xFFFFFFFF)), strokeAlpha = 1f, strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero)
        }.build().also { cachedWhitespace = it }
    }
