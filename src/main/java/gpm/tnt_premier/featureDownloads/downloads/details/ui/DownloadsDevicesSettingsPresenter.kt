/*
 * Loads the devices allowed to download and revokes one on request, driving the devices settings
 * view. Each view attach shows progress and calls updateItems, and account changes seen after the
 * first attach call it again. updateItems fetches devices on the main coroutine scope, keeps those
 * with an id and a name, and pushes them with the loading state cleared; every failure pushes an
 * empty list, and two ApiException codes also run an auth step that ends by retrying.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.DownloadInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureDownloads.downloads.common.models.DeviceItem
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.ProcessingState
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@InjectViewState
class DownloadsDevicesSettingsPresenter @Inject constructor(
    private val router: RouterWrapper,
    private val authInteractor: AuthInteractor,
    private val downloadInteractor: DownloadInteractor,
    private val resourceManager: ResourceManager
) : BasePresenter<DownloadsDevicesSettingsView>(), ResourceManager by resourceManager {

    /**
     * Main-thread scope for all loads and revokes; cancelled in onDestroy so none of them reaches
     * the view afterward.
     */
    private val scope = MainScope()

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    fun onClickBack() {
        router.exit()
    }

    fun onDeviceDeleted(device: DeviceItem) {
        // On success or failure the list is reloaded from the server, so a device that was not
        // revoked shows again.
        scope.launch {
            runCatching { downloadInteractor.disallowDeviceDownload(device.id) }
                .onSuccess { updateItems() }
                .onFailure { updateItems() }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The subscription is handed to bind from the base presenter, and each emitted account
        // change reloads the list.
        authInteractor.accountChangeObservable
            .subscribe { updateItems() }
            .bind()
    }

    fun updateItems() {
        scope.launch {
            runCatching { downloadInteractor.getDownloadableDevices() }
            .onSuccess { devices ->
                val postModels = devices.mapNotNull { device ->
                    val id = device.id
                    if (id != null) {
                        val name = device.deviceName?.toString()
                        if (name != null) {
                            DeviceItem(id, name)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
                viewState.setItems(postModels)
                // Clears the progress state set in attachView once the list is in place.
                viewState.setEmptyState(ProcessingState.None)
            }
            .onFailure {
                when (it) {
                    is ApiException -> {
                        // Auth errors: re-authenticate, then reload the list
                        when (it.code) {
                            1401 -> {
                                viewState.setItems(emptyList())
                                viewState.setEmptyState(ProcessingState.None)
                                // The list is emptied first, and updateItems is passed as the
                                // callback, so the load is tried again after the auth step.
                                authInteractor.innerLogoutThenFunc { updateItems() }
                            }
                            1402 -> {
                                viewState.setItems(emptyList())
                                viewState.setEmptyState(ProcessingState.None)
                                authInteractor.updateTokenThenFunc { updateItems() }
                            }
                            else -> {
                                viewState.setItems(emptyList())
                                viewState.setEmptyState(ProcessingState.None)
                            }
                        }
                    }
                    else -> {
                        viewState.setItems(emptyList())
                        viewState.setEmptyState(ProcessingState.None)
                    }
                }
            }
        }
    }

    override fun attachView(view: DownloadsDevicesSettingsView) {
        super.attachView(view)
        // Runs on every attach, not just the first, so returning to the screen always reloads from
        // the server.
        viewState.setEmptyState(ProcessingState.Progress)
        updateItems()
    }
}
