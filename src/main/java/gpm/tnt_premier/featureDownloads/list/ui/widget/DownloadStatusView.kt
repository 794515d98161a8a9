/*
 * Horizontal row that shows a download's state as an indicator view plus a short status label.
 * Setting state forwards the model to the DownloadStateLightView, then picks the label from its
 * controlState. applyStatus then sets the label's visibility, its color and the row's enabled
 * flag.
 */
package gpm.tnt_premier.featureDownloads.list.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.featureDownloads.downloads.presentation.DownloadStateLightView
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel

class DownloadStatusView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Looked up on every access rather than cached, which works because init inflates the layout
     * before any state can be set.
     */
    private val statusText: TextView
        get() = findViewById(R.id.status_text)

    init {
        inflate(context, R.layout.view_download_status, this)
        orientation = HORIZONTAL
    }

    var state: DownloadStateModel? = null
        set(value) {
            field = value
            show(true)
            findViewById<DownloadStateLightView>(R.id.download_state_view).state = value
            // Null state, null controlState or any unlisted subtype hides the label. In-progress
            // shows the percent truncated, so 42.7 becomes "42%". The Wi-Fi-only and no-network
            // errors share one string.
            when (val controlState = value?.controlState) {
                null -> statusText.visibility = View.GONE
                is DownloadStateModel.ControlState.InProgress -> applyStatus("${controlState.percent.toInt()}%")
                is DownloadStateModel.ControlState.Queued -> applyStatus(context?.getString(R.string.download_action_queue))
                is DownloadStateModel.ControlState.OnPause -> applyStatus(context?.getString(R.string.download_action_pause))
                is DownloadStateModel.ControlState.UnknownError -> applyStatus(context?.getString(R.string.download_action_error), isError = true)
                is DownloadStateModel.ControlState.NotEnoughStorageError -> applyStatus(context?.getString(R.string.download_action_not_enough_storage), isError = true)
                is DownloadStateModel.ControlState.OnlyWiFiError -> applyStatus(context?.getString(R.string.download_action_not_available), isError = true)
                is DownloadStateModel.ControlState.NoNetworkError -> applyStatus(context?.getString(R.string.download_action_not_available), isError = true)
                is DownloadStateModel.ControlState.Done -> applyStatus(context?.getString(R.string.download_action_done), disabled = true)
                is DownloadStateModel.ControlState.Unavailable -> applyStatus(context?.getString(R.string.downloads_video_unavailable), isError = true)
                else -> statusText.visibility = View.GONE
            }
        }

    /**
     * Each call resets isEnabled, so only Done leaves the row disabled, and any later status
     * enables it again.
     */
    private fun applyStatus(text: String? = null, disabled: Boolean = false, isError: Boolean = false) {
        val typedValue = TypedValue()
        // The theme's colorText is resolved on every call and used for every label except errors,
        // which get download_error instead.
        context?.theme?.resolveAttribute(R.attr.colorText, typedValue, true)
        val defaultColor = typedValue.data

        isEnabled = !disabled
        statusText.visibility = View.VISIBLE
        statusText.setTextColor(if (isError) ContextCompat.getColor(context, R.color.download_error) else defaultColor)
        // A null text keeps whatever label was shown before.
        text?.let { statusText.text = text }
    }
}
