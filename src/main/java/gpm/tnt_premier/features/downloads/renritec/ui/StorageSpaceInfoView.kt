package gpm.tnt_premier.features.downloads.renritec.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import gpm.tnt_premier.features.downloads.renritec.presentation.selector.SelectDownloadTrackViewModel.SelectDownloadTrackScreenViewState.StorageSpaceInfo
import gpm.tnt_premier.uikit.R

class StorageSpaceInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val barPaint = Paint()
    private var storageInfo: StorageSpaceInfo? = null
    private var usageRect: Rect? = null

    /**
     * The used part of the storage as a bar from the left edge, in the warning colour once usage
     * passes the critical percentage.
     */
    internal fun setStorageInfo(info: StorageSpaceInfo) {
        if (storageInfo != info) {
            storageInfo = info
            updateUsageIndicator()
        }
    }

    private fun updateUsageIndicator() {
        // Before layout the width is 0, so the bar stays empty until onSizeChanged runs this again.
        val info = storageInfo ?: return
        usageRect = Rect(0, 0, (info.usedPercent * width).toInt(), height)
        // usedPercent is a fraction and criticalStoragePercent a percentage.
        val colorRes = if (info.usedPercent * 100 > info.criticalStoragePercent) R.color.warning_text else R.color.color_accent
        barPaint.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateUsageIndicator()
    }

    override fun onDraw(canvas: Canvas) {
        usageRect?.let { canvas.drawRect(it, barPaint) }
    }
}
