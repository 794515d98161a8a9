/*
 * Holds the device list for the download device settings screen and reloads it from the provider
 * on creation, after each account change and after every removal attempt. Items and state are
 * handed out as read-only LiveData, and the account-change subscription lives until onCleared
 * disposes it.
 */
package gpm.tnt_premier.features.download.presentationlayer.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import gpm.tnt_premier.common.rx.DisposableHolder
import gpm.tnt_premier.common.rx.bind
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.featureDownloads.downloads.common.models.DeviceItem
import gpm.tnt_premier.features.download.businesslayer.providers.DownloadDeviceProvider
import gpm.tnt_premier.objects.ProcessingState

import javax.inject.Inject

import toothpick.Toothpick

public class DownloadDeviceSettingsViewModel : ViewModel() {

    /**
     * This init block must stay above the second one: Kotlin runs initializers in order, and the
     * second block reads the injected lateinit fields.
     */
    init {
        Toothpick
            .inject(this, Toothpick.openScope("app scope"))
    }

    @Inject
    lateinit var deviceProvider: DownloadDeviceProvider

    @Inject
    lateinit var authInteractor: AuthInteractor

    private val disposableHolder = DisposableHolder()

    private val items = MutableLiveData<List<DeviceItem>>()

    private val state = MutableLiveData<ProcessingState>(ProcessingState.None)

    init {
        updateItems()

        authInteractor
            .accountChangeObservable
            .subscribe {
                updateItems()
            }.bind(disposableHolder)
    }

    /**
     * The cast only narrows the type callers see; it returns the same mutable object.
     */
    fun items() = items as LiveData<List<DeviceItem>>

    override fun onCleared() {
        disposableHolder.dispose()
        super.onCleared()
    }

    /**
     * The list is reloaded after the removal, whether it succeeded or failed, so a device that was
     * not revoked shows again.
     */
    fun onDeviceDeleted(device: DeviceItem) {
        deviceProvider.removeDevice(
            device,
            onSuccess = { updateItems() },
            onError = { updateItems() }
        )
    }

    fun state() = state as LiveData<ProcessingState>

    /**
     * Both callbacks write through value, which LiveData allows only on the main thread, so the
     * provider has to call them there. A failed load shows an empty list instead of keeping the
     * old items.
     */
    fun updateItems() {
        deviceProvider.getDevices(
            onSuccess = {
                items.value = it
                state.value = ProcessingState.None
            },
            onError = {
                items.value = listOf()
                state.value = ProcessingState.None
            }
        )
    }

}
