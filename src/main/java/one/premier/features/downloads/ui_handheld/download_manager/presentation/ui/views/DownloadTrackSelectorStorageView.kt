/*
 * Draws a horizontal bar whose length is the used share of storage, and whose color switches once
 * usage passes a critical threshold. Each setter stores its input and reruns updateUsageIndicator,
 * which rebuilds the cached rectangle and paint color and then invalidates. onDraw only paints
 * that cached rectangle. onSizeChanged reruns the computation, so a bar set before layout, at
 * width 0, gets its real length once the view is measured.
 */
package one.premier.features.downloads.ui_handheld.download_manager.presentation.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import gpm.tnt_premier.uikit.R
import one.premier.features.downloads.ui_handheld.download_manager.presentation.entity.StorageUiState

class DownloadTrackSelectorStorageView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attributes, defStyle) {

    private val barPaint: Paint = Paint()
    private var storageInfo: StorageUiState? = null
    private var usageRect: Rect? = null
    /**
     * These hold color resource IDs, not resolved colors; they are resolved through ContextCompat
     * on every update.
     */
    private var criticalColor: Int = R.color.warning_text
    private var nonCriticalColor: Int = R.color.color_accent

    @Suppress("MagicNumber")
    fun updateUsageIndicator() {
        // Without storage info nothing is recomputed or invalidated, so the previous bar stays as
        // drawn.
        storageInfo?.let { info ->
            val width = width.toFloat()
            val height = height
            // usedPercent is scaled by the pixel width: 0.5 on a 400 px wide view gives a bar
            // ending at x=200.
            val usedPart = info.usedPercent * width
            var usedPartPercent = info.usedPercent
            usageRect = Rect(0, height, usedPart.toInt(), 0)
            // The comparison is strict, so usage exactly equal to the critical percent still gets
            // the non-critical color.
            val storageColor = if (usedPartPercent > info.criticalStoragePercent) criticalColor else nonCriticalColor
            barPaint.color = ContextCompat.getColor(context, storageColor)
            invalidate()
        }
    }

    fun clear() {
        storageInfo = null
        usageRect = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        this.usageRect?.let {
            canvas.drawRect(it, barPaint)
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        updateUsageIndicator()
    }

    fun setCriticalColor(@ColorRes colorResId: Int) {
        criticalColor = colorResId
        updateUsageIndicator()
    }

    fun setNonCriticalColor(@ColorRes colorResId: Int) {
        nonCriticalColor = colorResId
        updateUsageIndicator()
    }

    fun setStorageInfo(info: StorageUiState) {
        // Equal state is skipped to avoid a redundant recompute and redraw.
        if (storageInfo != info) {
            this.storageInfo = info
            updateUsageIndicator()
        }
    }
}
