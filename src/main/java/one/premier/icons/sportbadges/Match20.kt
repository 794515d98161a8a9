/*
 * Builds the 119 by 20 dp Match20 badge once, caches it in a file-private variable, and returns
 * that instance on later reads. It adds four filled paths in order, and each later path is painted
 * over the earlier ones. First come a near-black path and a gold-gradient path whose coordinates
 * meet at 43.77. Then come gold-gradient glyphs with x values right of that split, and near-white
 * glyphs left of it. The glyph outlines are grown step by step on mutable builders, mixing direct
 * builder calls with valvovia helpers that receive the builder and coordinates.
 */
package one.premier.icons.sportbadges

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import valvovia.PathClosers
import valvovia.PathEnds
import valvovia.PathLinks
import valvovia.PathMoves
import valvovia.PathOpeners
import valvovia.PathRuns
import valvovia.PathSteps
import valvovia.PathTurns
import valvovia.VectorParts

/**
 * Null until the first read of Match20; nothing here resets it.
 */
private var cachedMatch20: ImageVector? = null

/**
 * [ImageVector]`("Match20", size: 119.0 x 20.0, defaultWidth = 119.0.dp, defaultHeight = 20.0.dp,
 * viewportWidth = 119.0, viewportHeight = 20.0)`
 */
public val IconsSportBadges.Match20: ImageVector
  get() {
    val currentImageVector = cachedMatch20
    if(currentImageVector != null) return currentImageVector
    // The viewport equals the default size, so one unit is one dp at default size. For example,
    // the split at 43.77 sits 43.77 dp from the left edge.
    val builder = ImageVector.Builder(
      name = "Match20",
      defaultWidth = 119.0.dp,
      defaultHeight = 20.0.dp,
      viewportWidth = 119.0f,
      viewportHeight = 20.0f
    )
    // EvenOdd leaves unfilled any area that this path's subpaths cover an even number of times.
    // The other three paths use NonZero instead.
    builder.addPath(
      pathData = PathLinks.finishNodes(PathRuns.startOutline(43.77f, 0.0f, 119.0f, 20.0f, 43.77f), 0.0f),
      pathFillType = PathFillType.EvenOdd,
      name = "",
      fill = SolidColor(Color(0xFF0F0F0F)),
      fillAlpha = 1.0f,
      stroke = null,
      strokeAlpha = 1.0f,
      strokeLineWidth = 0.0f,
      strokeLineCap = StrokeCap.Butt,
      strokeLineJoin = StrokeJoin.Miter,
      strokeLineMiter = 4.0f
    )
    // The axis runs from (-3.45, 7.31) to (120.83, 4.25), slightly past the viewport at both ends.
    // The 0.42 stop falls near x = -3.45 + 0.42 × 124.28 ≈ 48.75, so the brightest band lies just
    // right of 43.77.
    val gradient = Brush.linearGradient(
      VectorParts.colorStop(0xFFD49E31, 0.0f),
      VectorParts.colorStop(0xFFFBE466, 0.42f),
      VectorParts.colorStop(0xFFD9A637, 1.0f),
      start = Offset(-3.45f, 7.31f),
      end = Offset(120.83f, 4.25f)
    )
    builder.addPath(
      pathData = PathLinks.finishNodes(PathRuns.startOutline(0.0f, 0.0f, 43.77f, 20.0f, 0.0f), 0.0f),
      pathFillType = PathFillType.NonZero,
      name = "",
      fill = gradient,
      fillAlpha = 1.0f,
      stroke = null,
      strokeAlpha = 1.0f,
      strokeLineWidth = 0.0f,
      strokeLineCap = StrokeCap.Butt,
      strokeLineJoin = StrokeJoin.Miter,
      strokeLineMiter = 4.0f
    )
    // Uses the same stops and axis as gradient, so the glyphs take colour from the same ramp by
    // viewport position.
    val textGradient = Brush.linearGradient(
      VectorParts.colorStop(0xFFD49E31, 0.0f),
      VectorParts.colorStop(0xFFFBE466, 0.42f),
      VectorParts.colorStop(0xFFD9A637, 1.0f),
      start = Offset(-3.45f, 7.31f),
      end = Offset(120.83f, 4.25f)
    )
    val textPath = PathRuns.startOutline(97.95f, 3.85f, 105.61f, 7.4f, 101.36f)
    textPath.verticalLineTo(8.18f)
    textPath.horizontalLineTo(104.06f)
    textPath.lineTo(103.23f, 11.73f)
    PathSteps.addSteps(textPath, 101.36f, 12.51f, 105.61f, 16.07f)
    // The four edges after this call bound a 1.97 by 2.56 box (x 109.85 to 111.82, y 7.4 to 9.96),
    // traced left, down, right, then up.
    PathRuns.closeAndMove(textPath, 97.95f, 3.85f, 111.82f, 7.4f)
    textPath.horizontalLineTo(109.85f)
    textPath.verticalLineTo(9.96f)
    textPath.horizontalLineTo(111.82f)
    textPath.verticalLineTo(7.4f)
    textPath.close()
    // The edges shown next turn down, left, up, then right, the opposite way from the box. The box
    // lies inside this outline (106.43 to 115.33 by 3.85 to 16.07). Under NonZero their windings
    // cancel there, so the box shows as a hole.
    PathOpeners.moveAndStep(textPath, 115.33f, 3.85f, 13.51f, 109.85f)
    textPath.verticalLineTo(16.07f)
    textPath.horizontalLineTo(106.43f)
    textPath.verticalLineTo(3.85f)
    textPath.horizontalLineTo(115.33f)
    textPath.close()
    PathMoves.moveAndTurn(textPath, 93.5f, 12.51f, 91.53f, 9.96f)
    PathRuns.closeAndMove(textPath, 93.5f, 12.51f, 97.02f, 16.07f)
    VectorParts.addRun(textPath, 6.4f, 91.53f, 3.85f, 88.02f)
    PathRuns.runCloseAndMove(textPath, 16.07f, 97.02f, 83.67f, 3.85f)
    PathSteps.addSteps(textPath, 87.19f, 16.07f, 83.67f, 9.29f)
    // This point and lineTo(81.19, 7.74) both sit at x 81.19, midway between 78.7 and 83.67 (2.485
    // either side), so the diagonals are symmetric.
    textPath.lineTo(81.19f, 13.18f)
    PathLinks.lineAndRun(textPath, 78.7f, 9.29f, 16.07f, 75.18f)
    textPath.verticalLineTo(3.85f)
    textPath.horizontalLineTo(78.7f)
    textPath.lineTo(81.19f, 7.74f)
    PathMoves.lineCloseAndMove(textPath, 83.67f, 3.85f, 62.46f, 7.4f)
    // This box and its enclosing outline repeat the earlier pair shifted left by 49.36 (111.82 −
    // 62.46). The winding is the same, so this box is also cut out.
    textPath.horizontalLineTo(60.49f)
    textPath.verticalLineTo(9.96f)
    textPath.horizontalLineTo(62.46f)
    textPath.verticalLineTo(7.4f)
    textPath.close()
    PathOpeners.moveAndStep(textPath, 65.97f, 3.85f, 13.51f, 60.49f)
    textPath.verticalLineTo(16.07f)
    textPath.horizontalLineTo(56.97f)
    textPath.verticalLineTo(3.85f)
    textPath.horizontalLineTo(65.97f)
    textPath.close()
    PathMoves.moveAndTurn(textPath, 47.14f, 3.85f, 56.04f, 16.07f)
    PathSteps.addSteps(textPath, 52.63f, 7.4f, 50.66f, 16.07f)
    PathRuns.closeAndMove(textPath, 47.14f, 3.85f, 74.46f, 12.51f)
    VectorParts.addRun(textPath, 16.07f, 66.8f, 3.85f, 74.46f)
    VectorParts.addRun(textPath, 7.4f, 70.22f, 8.18f, 72.91f)
    PathLinks.lineAndTurn(textPath, 72.08f, 11.73f, 70.22f, 12.51f)
    builder.addPath(
      pathData = PathClosers.endNodes(textPath, 74.46f),
      pathFillType = PathFillType.NonZero,
      name = "",
      fill = textGradient,
      fillAlpha = 1.0f,
      stroke = null,
      strokeAlpha = 1.0f,
      strokeLineWidth = 0.0f,
      strokeLineCap = StrokeCap.Butt,
      strokeLineJoin = StrokeJoin.Miter,
      strokeLineMiter = 4.0f
    )
    val numberPath = PathBuilder()
    numberPath.moveTo(23.9f, 7.33f)
    numberPath.verticalLineTo(15.99f)
    numberPath.horizontalLineTo(20.39f)
    numberPath.verticalLineTo(13.44f)
    PathRuns.addTurns(numberPath, 16.56f, 15.0f, 15.99f, 11.49f)
    numberPath.verticalLineTo(9.21f)
    numberPath.lineTo(9.0f, 13.1f)
    PathLinks.lineAndRun(numberPath, 6.73f, 9.21f, 15.99f, 3.21f)
    numberPath.verticalLineTo(3.77f)
    numberPath.horizontalLineTo(6.73f)
    // The diagonals from the top-edge points at 6.73 and 11.69 meet at x 9.21, 2.48 from each.
    numberPath.lineTo(9.21f, 7.66f)
    PathLinks.lineAndTurn(numberPath, 11.69f, 3.77f, 15.21f, 9.44f)
    PathLinks.lineAndTurn(numberPath, 18.63f, 3.77f, 34.98f, 9.88f)
    PathSteps.addSteps(numberPath, 36.94f, 3.77f, 40.46f, 15.99f)
    PathSteps.addSteps(numberPath, 36.94f, 13.44f, 31.46f, 7.33f)
    PathSteps.addSteps(numberPath, 29.6f, 15.99f, 25.87f, 7.33f)
    PathTurns.addSegment(numberPath, 23.9f, 18.73f, 9.88f, 20.49f)
    builder.addPath(
      pathData = PathEnds.endSegmentNodes(numberPath, 6.99f, 18.73f, 9.88f),
      pathFillType = PathFillType.NonZero,
      name = "",
      fill = SolidColor(Color(0xFFFAFAFA)),
      fillAlpha = 1.0f,
      stroke = null,
      strokeAlpha = 1.0f,
      strokeLineWidth = 0.0f,
      strokeLineCap = StrokeCap.Butt,
      strokeLineJoin = StrokeJoin.Miter,
      strokeLineMiter = 4.0f
    )
    // Stores the vector before returning it, so the next read skips every step above.
    return builder.build().also { cachedMatch20 = it }
  }
