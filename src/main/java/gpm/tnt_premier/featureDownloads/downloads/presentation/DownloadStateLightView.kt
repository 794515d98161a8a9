/*
 * Shows a single download's status in one of two ways: as a static icon (ivDownload) or as a
 * progress indicator (vProgress) with an icon inside it. All drawing happens in the state setter.
 * Assigning a DownloadStateModel makes this view visible, then uses its controlState to pick which
 * child is shown and with what icon, tint and progress fraction. The normal progress tint is
 * resolved from the theme once, when the view is constructed.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.featureDownloads.databinding.ViewDownloadStateBinding
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel

class DownloadStateLightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflating with this view as the parent places the layout's children inside this FrameLayout,
     * and binding keeps the references to them.
     */
    private val binding = ViewDownloadStateBinding.inflate(LayoutInflater.from(context), this)

    /**
     * resolveAttribute with resolveRefs set to true follows the theme attribute to a colour
     * resource id, which is later passed to getColor. This lookup runs only once, at construction.
     */
    private val iconColorRes: Int = TypedValue().let {
        context.theme.resolveAttribute(R.attr.colorIconPrimary, it, true)
        it.resourceId
    }

    /**
     * Assigning null still makes the view visible, but no branch below matches, so the children
     * keep whatever the previous state left on them.
     */
    var state: DownloadStateModel? = null
        set(value) {
            field = value
            show(true)
            val controlState = value?.controlState
            // There is no else branch, so a controlState missing from this list also leaves the
            // children unchanged.
            when {
                // Both children are hidden, so the view is visible but shows nothing.
                controlState is DownloadStateModel.ControlState.Hidden -> {
                    binding.vProgress.show(false)
                    binding.ivDownload.show(false)
                }
                controlState is DownloadStateModel.ControlState.Available -> {
                    binding.vProgress.show(false)
                    binding.ivDownload.setImageResource(R.drawable.ic_download_accent)
                    binding.ivDownload.show(true)
                }
                controlState is DownloadStateModel.ControlState.InProgress -> {
                    // percent is divided by 100 to get the fraction that update takes, on the same
                    // scale as the 0f used for Queued. For example, 45 becomes 0.45. While
                    // running, a pause icon sits inside the progress.
                    binding.vProgress.update(controlState.percent / 100, resources.getDrawable(R.drawable.ic_download_pause, null))
                    binding.vProgress.progressColor = resources.getColor(iconColorRes, null)
                    binding.vProgress.show(true)
                    binding.ivDownload.show(false)
                }
                controlState is DownloadStateModel.ControlState.Queued -> {
                    // A queued download shows the themed progress at zero with no icon inside.
                    binding.vProgress.update(0f, null)
                    binding.vProgress.progressColor = resources.getColor(iconColorRes, null)
                    binding.vProgress.show(true)
                    binding.ivDownload.show(false)
                }
                controlState is DownloadStateModel.ControlState.OnPause -> {
                    // A paused download keeps the progress it reached and shows a down-arrow icon,
                    // in place of the pause icon used while running.
                    binding.vProgress.update(controlState.percent / 100, resources.getDrawable(R.drawable.ic_down_arrow, null))
                    binding.vProgress.progressColor = resources.getColor(iconColorRes, null)
                    binding.vProgress.show(true)
                    binding.ivDownload.show(false)
                }
                // This error shows only the static error icon with no progress, unlike the three
                // errors below.
                controlState is DownloadStateModel.ControlState.UnknownError -> {
                    binding.vProgress.show(false)
                    binding.ivDownload.setImageResource(R.drawable.ic_download_error)
                    binding.ivDownload.show(true)
                }
                // The storage, Wi-Fi-only and no-network errors are drawn the same way. Each keeps
                // the progress fraction reached, uses the error arrow icon, and takes the fixed
                // download_error colour in place of the themed tint.
                controlState is DownloadStateModel.ControlState.NotEnoughStorageError -> {
                    binding.vProgress.update(controlState.percent / 100, resources.getDrawable(R.drawable.ic_down_arrow_error, null))
                    binding.vProgress.progressColor = resources.getColor(R.color.download_error, null)
                    binding.vProgress.show(true)
                    binding.ivDownload.show(false)
                }
                controlState is DownloadStateModel.ControlState.OnlyWiFiError -> {
                    binding.vProgress.update(controlState.percent / 100, resources.getDrawable(R.drawable.ic_down_arrow_error, null))
                    binding.vProgress.progressColor = resources.getColor(R.color.download_error, null)
                    binding.vProgress.show(true)
                    binding.ivDownload.show(false)
                }
                controlState is DownloadStateModel.ControlState.NoNetworkError -> {
                    binding.vProgress.update(controlState.percent / 100, resources.getDrawable(R.drawable.ic_down_arrow_error, null))
                    binding.vProgress.progressColor = resources.getColor(R.color.download_error, null)
                    binding.vProgress.show(true)
                    binding.ivDownload.show(false)
                }
                // Done and AfterLoaded both show only the static icon and differ only in the
                // drawable used.
                controlState is DownloadStateModel.ControlState.Done -> {
                    binding.vProgress.show(false)
                    binding.ivDownload.setImageResource(R.drawable.ic_download_done)
                    binding.ivDownload.show(true)
                }
                controlState is DownloadStateModel.ControlState.AfterLoaded -> {
                    binding.vProgress.show(false)
                    binding.ivDownload.setImageResource(R.drawable.ic_download_in_downloads)
                    binding.ivDownload.show(true)
                }
                // Unavailable uses the same icon as UnknownError, so the two look identical.
                controlState is DownloadStateModel.ControlState.Unavailable -> {
                    binding.vProgress.show(false)
                    binding.ivDownload.setImageResource(R.drawable.ic_download_error)
                    binding.ivDownload.show(true)
                }
            }
        }
}
