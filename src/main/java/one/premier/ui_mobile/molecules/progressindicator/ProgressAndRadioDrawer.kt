package one.premier.ui_mobile.molecules.progressindicator

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws the ring of ProgressIndicator. InQueue draws DIVIDER_COUNT dashes in the background track
 * colour and ignores [progress]; the other types draw a full background ring, then the track arc
 * from twelve o'clock over progress × MAX_SWEEP, read at draw time.
 */
internal class ProgressAndRadioDrawer(
    private val type: ProgressIndicatorProperties.Type,
    private val colorTrackBackground: Color,
    private val progress: () -> Float,
    private val colorTrack: Color,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val strokeWidth = with(scope) { ProgressIndicatorTokens.strokeWidth.toPx() }
        if (type == ProgressIndicatorProperties.Type.InQueue) {
            val stroke = Stroke(cap = StrokeCap.Round, width = strokeWidth)
            // Each dash takes half its step and is centred on its step's angle, so with eight
            // dashes the first one is centred on twelve o'clock.
            val angleStep = ProgressIndicatorTokens.MAX_SWEEP / ProgressIndicatorTokens.DIVIDER_COUNT
            val dashSweep = angleStep / 2
            val startOffset = ProgressIndicatorTokens.START_ANGLE - dashSweep / 2
            for (i in 0 until ProgressIndicatorTokens.DIVIDER_COUNT) {
                drawProgressArc(scope, startOffset + i * angleStep, dashSweep, colorTrackBackground, stroke)
            }
        } else {
            drawProgressArc(
                scope,
                ProgressIndicatorTokens.START_ANGLE,
                ProgressIndicatorTokens.MAX_SWEEP,
                colorTrackBackground,
                Stroke(cap = StrokeCap.Butt, width = strokeWidth),
            )
            drawProgressArc(
                scope,
                ProgressIndicatorTokens.START_ANGLE,
                progress() * ProgressIndicatorTokens.MAX_SWEEP,
                colorTrack,
                Stroke(cap = StrokeCap.Round, width = strokeWidth),
            )
        }
    }
}
