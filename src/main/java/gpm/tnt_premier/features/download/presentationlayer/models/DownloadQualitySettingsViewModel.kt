/*
 * Backs the download quality settings screen by delegating to the injected quality provider. It
 * refreshes the provider on creation and on each account change, forwards user edits to be
 * persisted, and passes the provider's results through for the selected quality and the toggle
 * items.
 */
package gpm.tnt_premier.features.download.presentationlayer.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import gpm.tnt_premier.common.rx.DisposableHolder
import gpm.tnt_premier.common.rx.bind
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.featureBase.models.settings.SettingsToggleItem
import gpm.tnt_premier.features.download.businesslayer.providers.DownloadQualityProvider

import javax.inject.Inject

import toothpick.Toothpick

public class DownloadQualitySettingsViewModel : ViewModel() {

    /**
     * Runs before the second init block, which uses the injected fields; reversing the two would
     * touch an uninitialized lateinit.
     */
    init {
        Toothpick
            .inject(this, Toothpick.openScope("app scope"))
    }

    @Inject
    lateinit var qualityProvider: DownloadQualityProvider

    @Inject
    lateinit var authInteractor: AuthInteractor

    private val disposableHolder = DisposableHolder()

    init {
        qualityProvider.refresh()

        authInteractor.accountChangeObservable
            .subscribe {
                qualityProvider.refresh()
            }.bind(disposableHolder)
    }

    fun isGlobalQualitySetting() = qualityProvider.honorGlobalQualitySetting()

    override fun onCleared() {
        // Disposing here stops the account-change refreshes once this ViewModel is cleared.
        disposableHolder.dispose()
        super.onCleared()
    }

    fun onQualityChanged(quality: Int) {
        qualityProvider.persistQuality(quality)
    }

    fun onToggleItemToggled(item: SettingsToggleItem, isToggled: Boolean) {
        qualityProvider.persistSetting(item, isToggled)
    }

    fun selectedQuality(): LiveData<Int?> = qualityProvider.preferredQuality()

    fun settingsItems() = qualityProvider.settingsItems()

}
