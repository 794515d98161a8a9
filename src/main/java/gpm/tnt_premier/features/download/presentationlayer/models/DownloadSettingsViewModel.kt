/*
 * Publishes the download settings list from DownloadSettingsProvider and rebuilds it on every
 * account change, after injecting its dependencies from the app scope. Target clicks become a
 * one-shot SelectionState, and toggles go straight to the provider to be persisted. onCleared
 * releases the account subscription.
 */
package gpm.tnt_premier.features.download.presentationlayer.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import gpm.tnt_premier.common.rx.DisposableHolder
import gpm.tnt_premier.common.rx.bind
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.featureBase.models.settings.SettingsTargetItem
import gpm.tnt_premier.featureBase.models.settings.SettingsToggleItem
import gpm.tnt_premier.features.download.businesslayer.providers.DownloadSettingsProvider
import gpm.tnt_premier.objects.PostModel

import javax.inject.Inject

import toothpick.Toothpick

class DownloadSettingsViewModel : ViewModel() {

    sealed class SelectionState {
        object Nothing : SelectionState()
        object VideoQuality : SelectionState()
        object Devices : SelectionState()
    }


    @Inject
    lateinit var downloadSettingsProvider: DownloadSettingsProvider

    @Inject
    lateinit var authInteractor: AuthInteractor


    @Suppress("MemberVisibilityCanBePrivate")
    private val disposableHolder: DisposableHolder = DisposableHolder()

    private val items = MutableLiveData<List<PostModel>>()
    fun items(): LiveData<List<PostModel>> = items

    private val selectionState = MutableLiveData<SelectionState>(SelectionState.Nothing)
    fun selectionState(): LiveData<SelectionState> = selectionState

    /**
     * Injection has to run first, because setItems and observe read lateinit fields that would
     * throw if they were still unset.
     */
    init {
        inject()

        setItems()
        observe()
    }


    private fun inject() {
        val parentScope = Toothpick.openScope("app scope")
        Toothpick.inject(this, parentScope)
    }

    override fun onCleared() {
        disposableHolder.dispose()
        super.onCleared()
    }

    private fun setItems() {
        items.value = downloadSettingsProvider.getSettings()
    }

    /**
     * Subscribe to models observables.
     */
    private fun observe() {
        // Any account change rebuilds the whole list from the provider. Binding to
        // disposableHolder lets onCleared end this subscription.
        authInteractor.accountChangeObservable.subscribe { setItems() }.bind(disposableHolder)
    }


    fun onTargetItemClick(item: SettingsTargetItem) {
        // Tag "video_quality" maps to VideoQuality, "devices" maps to Devices, and any other tag
        // maps to Nothing.
        selectionState.value = when (item.tag) {
            "video_quality" -> SelectionState.VideoQuality
            "devices" -> SelectionState.Devices
            else -> SelectionState.Nothing
        }

        // Resetting right away means active observers get the chosen state once, while a later
        // observer only sees Nothing, so the selection is not replayed.
        selectionState.value = SelectionState.Nothing
    }


    fun onToggleItemToggled(item: SettingsToggleItem, isToggled: Boolean) {
        downloadSettingsProvider.persistSetting(
            item,
            isToggled
        )
    }

}
