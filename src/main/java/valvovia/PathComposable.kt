/*
 * Forwards every argument unchanged to the vector Path composable from Compose UI, adding no logic
 * or defaults. It can only be used where that vector Path may itself be called, inside a vector
 * image's composition. Fill and stroke may be null, and the trim values and alphas pass through
 * without range checks.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.Path
import androidx.compose.ui.graphics.vector.PathNode

@Composable
internal fun PathComposable(
    pathData: List<PathNode>,
    pathFillType: PathFillType,
    name: String,
    fill: Brush?,
    fillAlpha: Float,
    stroke: Brush?,
    strokeAlpha: Float,
    strokeLineWidth: Float,
    strokeLineCap: StrokeCap,
    strokeLineJoin: StrokeJoin,
    strokeLineMiter: Float,
    trimPathStart: Float,
    trimPathEnd: Float,
    trimPathOffset: Float
) {
    Path(
        pathData = pathData,
        pathFillType = pathFillType,
        name = name,
        fill = fill,
        fillAlpha = fillAlpha,
        stroke = stroke,
        strokeAlpha = strokeAlpha,
        strokeLineWidth = strokeLineWidth,
        strokeLineCap = strokeLineCap,
        strokeLineJoin = strokeLineJoin,
        strokeLineMiter = strokeLineMiter,
        trimPathStart = trimPathStart,
        trimPathEnd = trimPathEnd,
        trimPathOffset = trimPathOffset
    )
}
