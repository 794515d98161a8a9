/*
 * Turns raw download events from the download helper into categorized state changes for a single
 * registered callback. For each event, the listener maps the DownloadInfo to a state model and a
 * list item. It then picks a DownloadChange.State subtype from the current control state and the
 * previous event's control state, and records the current one. At construction the profile id from
 * the credential holder is pushed into the helper. Register attaches the listener and sets the
 * callback; unregister detaches it and drops the callback.
 */
package gpm.tnt_premier.features.download.businesslayer.providers

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.entity.error.ErrorNetworkConnection
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureDownloads.list.mapper.DownloadItemMapper
import gpm.tnt_premier.featureDownloads.list.model.DownloadFilmItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadItem
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadListener
import gpm.tnt_premier.featureDownloads.umaDownloader.mapper.DownloadsStateMapper
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadInfo
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel
import gpm.tnt_premier.features.download.businesslayer.wrappers.DownloadChange
import javax.inject.Inject

class DownloadStateProvider @Inject constructor(
    private val credentialHolder: CredentialHolder,
    private val downloadHelper: DownloadHelper,
    private val downloadStateMapper: DownloadsStateMapper,
    private val downloadItemMapper: DownloadItemMapper,
    private val errorHandler: ErrorHandler
) {

    /**
     * Control state of the previous event. It is shared across all downloads rather than kept per
     * id, so the repeat checks compare against whichever download reported last. It is null until
     * the first event.
     */
    private var lastState: DownloadStateModel.ControlState? = null
    /**
     * Single callback slot: registering again replaces it. Events that arrive while it is null are
     * still mapped but not delivered.
     */
    private var onDownloadStateChanged: ((DownloadChange.State) -> Unit)? = null


    init {
        // Skipped when no profile id is available, which leaves the helper's current profile
        // unchanged.
        credentialHolder.getProfileID()?.let {
            downloadHelper.setCurrentProfileId(it)
        }
    }

    private val downloadListener : DownloadListener = object : DownloadListener {
        override fun onDownloadChange(downloadInfo: DownloadInfo) {
            val downloadState = downloadStateMapper.map(downloadInfo)
            val downloadItem = downloadItemMapper.downloadInfoToItem(
                downloadInfo,
                downloadState
            )
            val downloadChange =
                DownloadChange(downloadItem, downloadState)

            when(downloadState.controlState){
                is DownloadStateModel.ControlState.Done -> {
                    onDownloadStateChanged?.invoke(DownloadChange.State.Done(downloadChange))

                    // After the first Done, a second Done follows for the same DownloadInfo. It is
                    // rebuilt with the state from getInDownloadsState, so the receiver gets the
                    // item mapped in both states.
                    val doneState = downloadStateMapper.getInDownloadsState()
                    val itemToRemove: DownloadFilmItem =
                        downloadItemMapper.downloadInfoToItem(
                            downloadInfo,
                            doneState
                        )
                    val doneChange = DownloadChange(
                        itemToRemove,
                        doneState
                    )
                    onDownloadStateChanged?.invoke(
                        DownloadChange.State.Done(doneChange)
                    )
                }
                is DownloadStateModel.ControlState.NoNetworkError -> {
                    // The first NoNetworkError is reported as NoNetwork; a repeat right after
                    // another NoNetworkError goes out as Other.
                    if (lastState !is DownloadStateModel.ControlState.NoNetworkError) {
                        // The connection error is handed to the error handler only on this first
                        // report, never on the repeats that go out as Other.
                        errorHandler.mapInitError(ErrorNetworkConnection())
                        onDownloadStateChanged?.invoke(DownloadChange.State.NoNetwork(downloadChange))
                    } else onDownloadStateChanged?.invoke(DownloadChange.State.Other(downloadChange))
                }
                is DownloadStateModel.ControlState.OnlyWiFiError -> {
                    // Here the first OnlyWiFiError goes out as Other. Only an OnlyWiFiError that
                    // directly follows another one becomes CannotDownloadOnMobileData.
                    if (lastState is DownloadStateModel.ControlState.OnlyWiFiError)
                        onDownloadStateChanged?.invoke(DownloadChange.State.CannotDownloadOnMobileData(downloadChange))
                    else onDownloadStateChanged?.invoke(DownloadChange.State.Other(downloadChange))
                }
                else -> {
                    onDownloadStateChanged?.invoke(DownloadChange.State.Other(downloadChange))
                }
            }

            // Set after dispatch so the checks above always see the previous event's state, not
            // the current one.
            lastState = downloadState.controlState
        }

        override fun onPreDownloadError() {}
    }

    // Available only when the download exists for the current profile and is not in state 200
    fun isDownloadAvailable(item: DownloadItem): Boolean =
        downloadHelper.getDownloadCurrentProfile(item.id)?.let { it.state != 200 } == true

    /**
     * The callback is set before the listener is attached, so the very first event already has a
     * receiver.
     */
    fun registerDownloadChangeListener(onDownloadItemChanged: (DownloadChange.State) -> Unit) {
        onDownloadStateChanged = onDownloadItemChanged
        downloadHelper.addListener(downloadListener)
    }

    fun unregisterDownloadChangeListener() {
        // Detaching before clearing the callback stops further events from being mapped once
        // nobody receives them.
        downloadHelper.removeListener(downloadListener)
        onDownloadStateChanged = null
    }

    fun resume(id: String) = downloadHelper.resume(id)

    fun stop(id: String) = downloadHelper.stop(id)
}
