/*
 * Shows a clickable overlay panel with a title and an optional icon taken from
 * VideoOverlayViewData, and hides the panel while no data is set. Tapping the panel passes the
 * current data to onOverlayClickListener.
 */
package gpm.tnt_premier.featurePlayback.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featurePlayback.R
import gpm.tnt_premier.featurePlayback.models.uiModel.VideoOverlayViewData

class VideoOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var onOverlayClickListener: (VideoOverlayViewData) -> Unit = { }

    /**
     * Setting null only hides the panel and leaves the previous title and icon in their views; a
     * non-null value fills both in before showing the panel.
     */
    var viewData: VideoOverlayViewData? = null
        set(value) {
            field = value
            if (value == null) {
                findViewById<LinearLayout>(R.id.vOverlayPanel).show(false)
            } else {
                findViewById<AppCompatTextView>(R.id.tvOverlayTitle).text = value.title
                findViewById<AppCompatImageView>(R.id.ivOverlayIcon).setImageResource(value.iconRes)
                // An iconRes of 0 hides the icon view, leaving only the title.
                findViewById<AppCompatImageView>(R.id.ivOverlayIcon).show(value.iconRes != 0)
                findViewById<LinearLayout>(R.id.vOverlayPanel).show(true)
            }
        }

    init {
        inflate(context, R.layout.view_video_overlay, this)

        findViewById<LinearLayout>(R.id.vOverlayPanel).setOnClickListener {
            // A click while viewData is null returns early, so the listener only ever receives
            // non-null data.
            onOverlayClickListener(viewData ?: return@setOnClickListener)
        }

        // Assigning here runs the setter, so the panel starts hidden.
        viewData = null
    }
}
