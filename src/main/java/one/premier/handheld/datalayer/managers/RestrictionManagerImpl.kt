/*
 * Implements the restriction checks by reading the current login's settings and the current
 * connectivity state, then applying each check's own conditions to them. Dependencies are pulled
 * lazily from the global Koin container. On construction it runs the download check once, reruns
 * it on the IO dispatcher each time the settings repository signals a change, and reruns it again
 * on connection changes. On those automatic paths runCatching swallows failures, while callers of
 * the public check methods receive any exception.
 */
package one.premier.handheld.datalayer.managers

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.managers.RestrictionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.core.connectivity.entity.ConnectivityState
import one.premier.core.connectivity.entity.ConnectivityType
import one.premier.features.handheld.domain.entity.settings.Settings
import one.premier.features.handheld.domain.repository.SettingsRepo
import org.koin.java.KoinJavaComponent

class RestrictionManagerImpl : RestrictionManager {

    /**
     * These are resolved on first access, which happens during init, so they must already be
     * registered in Koin when this class is built.
     */
    private val settingsRepo: SettingsRepo by KoinJavaComponent.getKoin().inject()
    private val credentialHolder: CredentialHolder by KoinJavaComponent.getKoin().inject()
    private val connectivityStateFeature: ConnectivityStateFeature by KoinJavaComponent.getKoin().inject()

    private val scope = CoroutineScope(Dispatchers.IO)

    init {
        // runCatching keeps a failing check from aborting construction.
        runCatching { checkDownload() }
        // Each emission of the settings change flow triggers a rerun of the check inside this
        // scope.
        settingsRepo.changeFlow.onEach {
            update()
        }.launchIn(scope)
    }

    private fun update() {
        runCatching { checkDownload() }
    }

    /**
     * Returns early when watching on mobile data is allowed, or when on cellular with mobile
     * downloads turned off.
     */
    override fun checkDownload() {
        updateSettings { settings, state ->
            if (settings.watchOnMobileData) return@updateSettings

            val downloadOnlyOnWifi = !settings.downloadOnMobileData
            if (isCellularConnection(state) && downloadOnlyOnWifi) return@updateSettings
        }
    }

    override fun checkPlay() {
        updateSettings { _, _ -> }
    }

    override fun checkPlayOnMobile() {
        updateSettings { settings, state ->
            val shouldInterruptShare = settings.watchOnMobileData
            // Exits when mobile watching is allowed or the connection is not cellular.
            if (shouldInterruptShare || !isCellularConnection(state)) return@updateSettings
        }
    }

    override fun onConnectionChanged() {
        runCatching { checkDownload() }
    }

    /**
     * Settings are looked up for the current login, and when there are none the action is skipped.
     * The action receives the stored settings as they are.
     */
    private fun updateSettings(settingAction: (settings: Settings, connectivityState: ConnectivityState) -> Unit) {
        // Connectivity is read once per call from the feature's current state value, so the action
        // sees a single snapshot.
        settingsRepo.getSettings(credentialHolder.login)?.let { settings ->
            settingAction.invoke(settings, connectivityStateFeature.state.value)
        }
    }

    /**
     * Only an active cellular connection counts; any non-active state returns false.
     */
    private fun isCellularConnection(state: ConnectivityState): Boolean {
        return state is ConnectivityState.Active && state.connectivityType is ConnectivityType.Cellular
    }
}
