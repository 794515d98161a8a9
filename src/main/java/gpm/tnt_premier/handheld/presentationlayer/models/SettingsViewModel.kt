/*
 * Backs a settings screen by keeping the download settings list in a StateFlow that is rebuilt
 * from the provider whenever the settings flow emits. It also writes toggles back through the
 * provider and decides from account and connectivity state whether the remove account and
 * notifications settings may be shown. Reading and writing take separate paths: changeSettings
 * returns nothing, and the UI sees the change only once settingsFlow emits again. Dependencies are
 * injected lazily from Koin, so each is resolved on first use, and the settings ones are resolved
 * inside init.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.PostAuthScreen
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.settings.SettingsToggleItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.features.downloads.ui_handheld.settings.domain.providers.DownloadSettingsListProvider
import one.premier.features.handheld.domain.usecase.SettingsInteractor
import one.premier.features.notifications.presentation.controllers.INotificationsSettingsController
import org.koin.java.KoinJavaComponent

internal class SettingsViewModel : ViewModel() {

    private val accountManager by KoinJavaComponent.getKoin().inject<AccountManager>()
    private val settingsInteractor by KoinJavaComponent.getKoin().inject<SettingsInteractor>()
    private val downloadSettingsListProvider by KoinJavaComponent.getKoin().inject<DownloadSettingsListProvider>()

    /**
     * Starts empty so downloadItems() has a value before the settings first emit.
     */
    private val mutableDownloadItems: MutableStateFlow<List<PostModel>> = MutableStateFlow(emptyList())

    val notificationsSettingsController: INotificationsSettingsController = INotificationsSettingsController.init()

    private val connectivityStateFeature by KoinJavaComponent.getKoin().inject<ConnectivityStateFeature>()

    init {
        // Rebuilds the provider's items on every settings change into the state flow for the
        // ViewModel's lifetime. Collection stops when viewModelScope is cancelled.
        viewModelScope.launch {
            // The emitted settings value is not used; each emission only triggers a fresh
            // getSettings() call on the provider.
            settingsInteractor.settingsFlow.map { downloadSettingsListProvider.getSettings() }.collect { items ->
                mutableDownloadItems.value = items
            }
        }
    }

    fun observePostAuthScreen(): Flow<PostAuthScreen> {
        return accountManager.postAuthScreenEvent
    }

    /**
     * True only for an authorized user on the main profile; a secondary profile or an unauthorized
     * session gets false.
     */
    fun areRemoveAccountSettingsAvailable(): Boolean {
        return accountManager.isAuthorized() && accountManager.isCurrentProfileMain()
    }

    /**
     * Writes the toggle through the provider. The displayed list comes only from the settings flow
     * collected in init.
     */
    fun changeSettings(item: SettingsToggleItem, isToggled: Boolean) {
        downloadSettingsListProvider.persistSetting(item, isToggled)
    }

    fun downloadItems(): StateFlow<List<PostModel>> = mutableDownloadItems.asStateFlow()

    fun areNotificationsSettingsAvailable(): Boolean {
        // Adds a network check to the remove account conditions, so this turns false when offline
        // even while signed in on the main profile.
        return accountManager.isCurrentProfileMain() && accountManager.isAuthorized() && connectivityStateFeature.isNetworkConnected()
    }
}
