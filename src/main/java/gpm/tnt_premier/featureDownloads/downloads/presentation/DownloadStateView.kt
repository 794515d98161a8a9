/*
 * Shows one download's status as either a circular progress indicator or a single static icon,
 * chosen by the ControlState inside the assigned DownloadStateModel. Assigning `state` is the only
 * way to drive it. Each assignment makes this container visible, then the matching branch
 * configures vProgress and ivDownload. The progress states share one colour. The storage,
 * Wi-Fi-only and no-network errors switch to the error colour. Finished, failed and unavailable
 * states hide the progress and show a drawable in ivDownload instead.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.featureDownloads.databinding.ViewDownloadStateBinding
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel

class DownloadStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Passing `this` as the root attaches the layout's children directly to this FrameLayout, so
     * every binder view exists once construction finishes.
     */
    private val binder: ViewDownloadStateBinding =
        ViewDownloadStateBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds a colour resource id, not a colour value; the progress branches resolve it with
     * resources.getColor each time they apply it.
     */
    private val progressNormalColor = R.color.download_state_progress

    /**
     * The backing field is stored before any view is touched, so reading `state` returns the new
     * value even for null.
     */
    var state: DownloadStateModel? = null
        set(value) {
            field = value
            // Runs before the branch, so even a null or Hidden state leaves this container
            // visible; Hidden only hides the two children.
            show(true)

            // percent comes as 0..100, the progress view takes a fraction
            when (val controlState = value?.controlState) {
                is DownloadStateModel.ControlState.Hidden -> {
                    binder.vProgress.show(false)
                    binder.ivDownload.show(false)
                }

                is DownloadStateModel.ControlState.Available -> {
                    binder.vProgress.show(false)
                    binder.ivDownload.setImageResource(R.drawable.ic_download_accent)
                    binder.ivDownload.show(true)
                }

                is DownloadStateModel.ControlState.InProgress -> {
                    // For percent 45 the ring fills to 0.45 with the pause icon in its centre. The
                    // colour is reset here because the error branches below tint the same reused
                    // view red.
                    binder.vProgress.update(
                        progress = controlState.percent / 100f,
                        centerIcon = resources.getDrawable(R.drawable.ic_download_pause)
                    )
                    binder.vProgress.progressColor = resources.getColor(progressNormalColor)
                    binder.vProgress.show(true)
                    binder.ivDownload.show(false)
                }

                is DownloadStateModel.ControlState.Queued -> {
                    // Queued draws an empty ring with no centre icon and reads no percent from the
                    // state.
                    binder.vProgress.update(
                        progress = 0f,
                        centerIcon = null
                    )
                    binder.vProgress.progressColor = resources.getColor(progressNormalColor)
                    binder.vProgress.show(true)
                    binder.ivDownload.show(false)
                }

                is DownloadStateModel.ControlState.OnPause -> {
                    // OnPause keeps the partial fill but puts the down arrow in the centre, where
                    // InProgress shows pause.
                    binder.vProgress.update(
                        progress = controlState.percent / 100f,
                        centerIcon = resources.getDrawable(R.drawable.ic_down_arrow)
                    )
                    binder.vProgress.progressColor = resources.getColor(progressNormalColor)
                    binder.vProgress.show(true)
                    binder.ivDownload.show(false)
                }

                is DownloadStateModel.ControlState.UnknownError -> {
                    // UnknownError hides the ring and shows the same error drawable that
                    // Unavailable uses.
                    binder.vProgress.show(false)
                    binder.ivDownload.setImageResource(R.drawable.ic_download_error)
                    binder.ivDownload.show(true)
                }

                is DownloadStateModel.ControlState.NotEnoughStorageError -> {
                    // This branch and the Wi-Fi-only and no-network branches keep the partial fill
                    // visible. They swap to the error arrow and the error colour, so a later
                    // progress state must set the normal colour again.
                    binder.vProgress.update(
                        progress = controlState.percent / 100f,
                        centerIcon = resources.getDrawable(R.drawable.ic_down_arrow_error)
                    )
                    binder.vProgress.progressColor = resources.getColor(R.color.download_error)
                    binder.vProgress.show(true)
                    binder.ivDownload.show(false)
                }

                is DownloadStateModel.ControlState.OnlyWiFiError -> {
                    binder.vProgress.update(
                        progress = controlState.percent / 100f,
                        centerIcon = resources.getDrawable(R.drawable.ic_down_arrow_error)
                    )
                    binder.vProgress.progressColor = resources.getColor(R.color.download_error)
                    binder.vProgress.show(true)
                    binder.ivDownload.show(false)
                }

                is DownloadStateModel.ControlState.NoNetworkError -> {
                    binder.vProgress.update(
                        progress = controlState.percent / 100f,
                        centerIcon = resources.getDrawable(R.drawable.ic_down_arrow_error)
                    )
                    binder.vProgress.progressColor = resources.getColor(R.color.download_error)
                    binder.vProgress.show(true)
                    binder.ivDownload.show(false)
                }

                is DownloadStateModel.ControlState.Done -> {
                    // Done and AfterLoaded both drop the ring and differ only in which drawable
                    // ivDownload shows.
                    binder.vProgress.show(false)
                    binder.ivDownload.setImageResource(R.drawable.ic_download_done)
                    binder.ivDownload.show(true)
                }

                is DownloadStateModel.ControlState.AfterLoaded -> {
                    binder.vProgress.show(false)
                    binder.ivDownload.setImageResource(R.drawable.ic_download_in_downloads)
                    binder.ivDownload.show(true)
                }

                is DownloadStateModel.ControlState.Unavailable -> {
                    binder.vProgress.show(false)
                    binder.ivDownload.setImageResource(R.drawable.ic_download_error)
                    binder.ivDownload.show(true)
                }

                // A null state changes neither child, so they keep whatever the previous state
                // left.
                null -> Unit
            }
        }
}
