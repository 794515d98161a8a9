/*
 * Shows a download's control state as either a static icon or a circular progress ring, chosen
 * from the state's ControlState each time the state property is assigned. The setter switches
 * between the two children of the inflated ViewDownloadStateBinding. ivDownload gets a fixed
 * drawable for idle, finished and unavailable states. vProgress gets a fraction, a centre icon and
 * a ring colour through its update call and progressColor, which match ProgressCircularView's
 * members. The theme's primary icon colour is looked up once at construction and used for normal
 * progress, while network and storage errors use the download_error colour instead.
 */
package gpm.tnt_premier.features.downloads.uma.presentation.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadStateModel
import gpm.tnt_premier.features.downloads.uma.R
import gpm.tnt_premier.features.downloads.uma.databinding.ViewDownloadStateBinding

class DownloadStateLightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Only the setter renders anything. The null initial value goes straight into the backing
     * field, so nothing is drawn until a caller assigns a state.
     */
    var state: DownloadStateModel? = null
        /**
         * Resources.getDrawable with a null theme loads each icon without theme attributes, and
         * lint's compat-loading warning is silenced here.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        set(value) {
            // The whole view is made visible on every assignment, including null and Hidden, so
            // Hidden hides only the two children and the view still takes up layout space.
            visibility = View.VISIBLE
            field = value
            // Each non-null branch sets both children's visibility explicitly, so switching
            // between any two states leaves no stale child showing.
            when (val downloadState = value?.controlState) {
                is DownloadStateModel.ControlState.Hidden -> {
                    binding.vProgress.isVisible = false
                    binding.ivDownload.isVisible = false
                }
                is DownloadStateModel.ControlState.Available -> {
                    binding.vProgress.isVisible = false
                    binding.ivDownload.setImageResource(R.drawable.ic_download_accent)
                    binding.ivDownload.isVisible = true
                }
                is DownloadStateModel.ControlState.InProgress -> {
                    // percent is scaled to a 0..1 fraction, so 45 becomes 0.45, which a
                    // ProgressCircularView would draw as a 162 degree arc.
                    binding.vProgress.update(
                        downloadState.percent / 100F,
                        resources.getDrawable(R.drawable.ic_download_pause, null)
                    )
                    binding.vProgress.progressColor = resources.getColor(primaryIconColorRes, null)
                    binding.vProgress.isVisible = true
                    binding.ivDownload.isVisible = false
                }
                is DownloadStateModel.ControlState.Queued -> {
                    // Queued shows an empty ring with no centre icon, unlike the paused and error
                    // states.
                    binding.vProgress.update(
                        0F,
                        null
                    )
                    binding.vProgress.progressColor = resources.getColor(primaryIconColorRes, null)
                    binding.vProgress.isVisible = true
                    binding.ivDownload.isVisible = false
                }
                is DownloadStateModel.ControlState.OnPause -> {
                    // Paused draws the partial ring with the error arrow icon but keeps the
                    // primary colour. Only the three error states below switch to the error
                    // colour.
                    binding.vProgress.update(
                        downloadState.percent / 100f,
                        resources.getDrawable(R.drawable.ic_down_arrow_error, null)
                    )
                    binding.vProgress.progressColor = resources.getColor(primaryIconColorRes, null)
                    binding.vProgress.isVisible = true
                    binding.ivDownload.isVisible = false
                }
                is DownloadStateModel.ControlState.UnknownError -> {
                    binding.vProgress.isVisible = false
                    binding.ivDownload.setImageResource(R.drawable.ic_download_error)
                    binding.ivDownload.isVisible = true
                }
                is DownloadStateModel.ControlState.NotEnoughStorageError -> {
                    // Storage, Wi-Fi-only and no-network errors are rendered the same way: the
                    // reached fraction, the error arrow and the download_error colour.
                    binding.vProgress.update(
                        downloadState.percent / 100f,
                        resources.getDrawable(R.drawable.ic_down_arrow_error, null)
                    )
                    binding.vProgress.progressColor = resources.getColor(R.color.download_error, null)
                    binding.vProgress.isVisible = true
                    binding.ivDownload.isVisible = false
                }
                is DownloadStateModel.ControlState.OnlyWiFiError -> {
                    binding.vProgress.update(
                        downloadState.percent / 100f,
                        resources.getDrawable(R.drawable.ic_down_arrow_error, null)
                    )
                    binding.vProgress.progressColor = resources.getColor(R.color.download_error, null)
                    binding.vProgress.isVisible = true
                    binding.ivDownload.isVisible = false
                }
                is DownloadStateModel.ControlState.NoNetworkError -> {
                    binding.vProgress.update(
                        downloadState.percent / 100f,
                        resources.getDrawable(R.drawable.ic_down_arrow_error, null)
                    )
                    binding.vProgress.progressColor = resources.getColor(R.color.download_error, null)
                    binding.vProgress.isVisible = true
                    binding.ivDownload.isVisible = false
                }
                is DownloadStateModel.ControlState.Done -> {
                    binding.vProgress.isVisible = false
                    binding.ivDownload.setImageResource(R.drawable.ic_download_done)
                    binding.ivDownload.isVisible = true
                }
                is DownloadStateModel.ControlState.AfterLoaded -> {
                    binding.vProgress.isVisible = false
                    binding.ivDownload.setImageResource(R.drawable.ic_download_in_downloads)
                    binding.ivDownload.isVisible = true
                }
                is DownloadStateModel.ControlState.Unavailable -> {
                    binding.vProgress.isVisible = false
                    binding.ivDownload.setImageResource(R.drawable.ic_download_error)
                    binding.ivDownload.isVisible = true
                }
                // A null state, or a state whose controlState is null, leaves both children as the
                // previous assignment set them.
                null -> Unit
            }
        }
    /**
     * Holds the resource id that the theme's colorIconPrimary attribute refers to, not a colour
     * value, so it is passed to getColor each time a state is rendered.
     */
    private val primaryIconColorRes: Int
    private val binding: ViewDownloadStateBinding

    /**
     * binding is assigned here, after the state property is declared. This works only because the
     * setter never runs during construction.
     */
    init {

        // resolveAttribute with resolveRefs set to true follows references, so resourceId names
        // the final colour resource.
        TypedValue().let { value ->
            context.theme.resolveAttribute(R.attr.colorIconPrimary, value, true)
            primaryIconColorRes = value.resourceId
        }
        // Inflates the layout with this view as the parent, so its children become this
        // FrameLayout's content.
        binding = ViewDownloadStateBinding.inflate(LayoutInflater.from(context), this)
    }
}
