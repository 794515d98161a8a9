/*
 * Turns a DownloadInfo's numeric state, including the synthetic 100 and 200 from
 * DownloadableContentMapper, into a DownloadStateModel. The model holds a control state, localized
 * action text and an optional error color. Context and ConnectivityManager are injected lazily on
 * first use. Stop and failure reasons refine states 0, 1 and 4.
 */
package gpm.tnt_premier.features.downloads.businesslayer.objects.mappers

import android.content.Context
import androidx.core.content.ContextCompat
import gpm.tnt_premier.features.downloads.R
import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadInfo
import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadStateModel
import one.premier.base.injector.Injector
import one.premier.features.connectivity.businesslayer.managers.ConnectivityManager

class DownloadsStateMapper {
    private val contextLazy = lazy<Context> { Injector.inject(null, Context::class.java) }
    private val connectivityManagerLazy = lazy<ConnectivityManager> { Injector.inject(null, ConnectivityManager::class.java) }

    private val context: Context get() = contextLazy.value

    /**
     * A null download maps to Available, and a missing percent counts as 0.
     */
    fun map(download: DownloadInfo?): DownloadStateModel {
        var color: Int? = null

        val percent = download?.percent ?: 0F
        // Any state not listed, such as 5, falls to Available, like null.
        val (state, text) = when (download?.state) {
            null -> DownloadStateModel.ControlState.Available to context.getString(R.string.download_action_available)
            3 -> DownloadStateModel.ControlState.Done to context.getString(R.string.download_action_done)
            100 -> DownloadStateModel.ControlState.AfterLoaded to context.getString(R.string.download_action_in_downloads)

            // The label truncates the percent: 42.6 shows "42%".
            2 -> DownloadStateModel.ControlState.InProgress(percent = percent) to "${percent.toInt()}%"

            // Both state-4 outcomes use the error color; only failureReason 5 yields
            // NotEnoughStorageError, which keeps the percent.
            4 -> {
                color = ContextCompat.getColor(context, R.color.download_error)

                when (download.failureReason == 5) {
                    true -> DownloadStateModel.ControlState.NotEnoughStorageError(percent = percent) to context.getString(R.string.download_action_not_enough_storage)
                    false -> DownloadStateModel.ControlState.UnknownError to context.getString(R.string.download_action_error)
                }
            }

            // A queued download with stopReason 4 becomes NoNetworkError in the error color; every
            // other stopReason stays Queued with no color.
            0 -> {
                when (download.stopReason != 4) {
                    true -> DownloadStateModel.ControlState.Queued(percent = percent) to context.getString(R.string.download_action_queue)
                    false -> {
                        color = ContextCompat.getColor(context, R.color.download_error)
                        DownloadStateModel.ControlState.NoNetworkError(percent = download.percent) to context.getString(R.string.download_action_not_available)
                    }
                }
            }

            // For stopReason 1 the result is Queued, and for 2 or any unlisted reason it is
            // OnPause, all with no color.
            1 -> when (download.stopReason) {
                1 -> DownloadStateModel.ControlState.Queued(percent = percent) to context.getString(R.string.download_action_queue)
                2 -> DownloadStateModel.ControlState.OnPause(percent = percent) to context.getString(R.string.download_action_pause)
                // Connectivity is checked at call time. With a network, the stop is shown as
                // OnlyWiFiError, otherwise as NoNetworkError, and neither gets the error color.
                3 -> when (connectivityManagerLazy.value.isNetworkAvailable()) {
                    true -> DownloadStateModel.ControlState.OnlyWiFiError(percent = percent) to context.getString(R.string.download_action_not_available)
                    else -> DownloadStateModel.ControlState.NoNetworkError(percent = download.percent) to context.getString(R.string.download_action_not_available)
                }

                // Unlike stopReason 3, this NoNetworkError sets the error color.
                4 -> {
                    color = ContextCompat.getColor(context, R.color.download_error)
                    DownloadStateModel.ControlState.NoNetworkError(percent = download.percent) to context.getString(R.string.download_action_not_available)
                }
                else -> DownloadStateModel.ControlState.OnPause(percent = percent) to context.getString(R.string.download_action_pause)
            }

            200 -> DownloadStateModel.ControlState.Unavailable to context.getString(R.string.downloads_video_unavailable)
            else -> DownloadStateModel.ControlState.Available to context.getString(R.string.download_action_available)
        }

        // actionTextColor stays null unless an error branch assigned it.
        return DownloadStateModel(controlState = state, actionText = text, actionTextColor = color)
    }

    /**
     * Gives the same AfterLoaded state and text as state 100, without reading any DownloadInfo.
     */
    fun getInDownloadsState(): DownloadStateModel =
        DownloadStateModel(controlState = DownloadStateModel.ControlState.AfterLoaded, actionText = context.getString(R.string.download_action_in_downloads))
}
