/*
 * Serves as a draw block that paints a path through a platform Paint onto the native canvas
 * beneath the content, then lets the content draw on top. The clipOp value only chooses how the
 * canvas save is undone.
 */
package valvovia

import android.graphics.Paint
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

// Draws [path] with [clipPaint] on the native canvas, then draws the content.
class ClipPathDrawer(val path: Path, val clipPaint: Paint, val clipOp: Int) : (ContentDrawScope) -> Unit { override fun invoke(scope: ContentDrawScope) {
    when (clipOp) {
        // Branch 0 restores to the exact saved count in finally, so the canvas save level is
        // rebalanced even when the path check throws.
        0 -> {
            val canvas = scope.drawContext.canvas.nativeCanvas
            val save = canvas.save()
            try {
                // Only an AndroidPath exposes the platform path; any other Path type throws here,
                // and the content is never drawn.
                if (path !is AndroidPath) {
                    throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                }
                canvas.drawPath(path.internalPath, clipPaint)
            } finally {
                canvas.restoreToCount(save)
            }
            scope.drawContent()
        }
        else -> {
            val canvas = scope.drawContext.canvas.nativeCanvas
            canvas.save()
            if (path !is AndroidPath) {
                throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
            }
            canvas.drawPath(path.internalPath, clipPaint)
            canvas.restore()
            scope.drawContent()
        }
    }
} }
