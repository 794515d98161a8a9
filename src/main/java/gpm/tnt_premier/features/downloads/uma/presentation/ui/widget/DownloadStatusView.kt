/*
 * Shows a download's status as an indicator view plus a short text label in a horizontal row
 * inflated from a layout. Assigning state makes the row visible, passes the model to the
 * indicator, then sets the label text, color and enabled flag through showStatus. Child views are
 * found by id on each use, so the layout must be inflated first, which the init block does.
 */
package gpm.tnt_premier.features.downloads.uma.presentation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadStateModel
import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadStateModel.ControlState
import gpm.tnt_premier.features.downloads.uma.R
import gpm.tnt_premier.features.downloads.uma.presentation.ui.view.DownloadStateLightView

class DownloadStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_download_status, this)
        orientation = HORIZONTAL
    }

    /**
     * Looked up on every access rather than cached.
     */
    private val findStatusText: TextView
        get() = findViewById(R.id.status_text)

    var state: DownloadStateModel? = null
        set(value) {
            field = value
            // The row becomes visible on every assignment, including null; the fallback branch
            // hides only the text.
            visibility = VISIBLE

            val view: DownloadStateLightView = findViewById(R.id.download_state_view)
            view.state = value

            // Progress percent is truncated by toInt, so 57.9 shows as "57%". Done disables the
            // row. UnknownError, storage, network and Unavailable pass isError true. A null or
            // unmatched state hides just the text and leaves its color and the enabled flag as
            // they were.
            when (val controlState = state?.controlState) {
                is ControlState.Queued -> showStatus(this, this, context?.getString(R.string.download_action_queue))
                is ControlState.InProgress -> showStatus(this, this, "${controlState.percent.toInt()}%")
                is ControlState.OnPause -> showStatus(this, this, context?.getString(R.string.download_action_pause))
                is ControlState.UnknownError -> showStatus(this, this, context?.getString(R.string.download_action_error), isError = true)
                is ControlState.NotEnoughStorageError -> showStatus(this, this, context?.getString(R.string.download_action_not_enough_storage), false, true)
                is ControlState.OnlyWiFiError -> showStatus(this, this, context?.getString(R.string.download_action_not_available), false, true)
                is ControlState.NoNetworkError -> showStatus(this, this, context?.getString(R.string.download_action_not_available), false, true)
                is ControlState.Done -> showStatus(this, this, context?.getString(R.string.download_action_done), true)
                is ControlState.Unavailable -> showStatus(this, this, context?.getString(R.string.downloads_video_unavailable), false, true)
                else -> {
                    val current = findStatusText
                    current.visibility = GONE
                }
            }
        }

    companion object {
        /**
         * The setter passes the same instance for both view parameters. The theme's colorText
         * attribute is resolved into a TypedValue whose data is used as the normal text color;
         * isError swaps in download_error.
         */
        private fun showStatus(statusView: DownloadStatusView, hostView: DownloadStatusView, text: String?, disabled: Boolean = false, isError: Boolean = false) {
            val value = TypedValue()
            hostView.context?.theme?.resolveAttribute(R.attr.colorText, value, true)
            val primaryTextColor = value.data

            hostView.isEnabled = !disabled
            statusView.findStatusText.visibility = View.VISIBLE

            statusView.findStatusText.setTextColor(
                if (isError) {
                    ContextCompat.getColor(hostView.context, R.color.download_error)
                } else {
                    primaryTextColor
                }
            )

            // A null text, which happens when context is null, keeps the previous label while
            // color and visibility still change.
            if (text != null) {
                statusView.findStatusText.text = text
            }
        }
    }
}
