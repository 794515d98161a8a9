/*
 * Checks whether downloads and playback are allowed and signals a refusal by throwing. Every check
 * runs through applySettings, which loads the settings for the current login and passes them, with
 * the current connection info, to a check function. When no settings exist, nothing is checked.
 * The init block reruns the download check on every settings change, as does onConnectionChanged,
 * and both discard any failure.
 */
package gpm.tnt_premier.data.managers

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.entity.settings.Settings
import gpm.tnt_premier.domain.managers.RestrictionManager
import gpm.tnt_premier.domain.repository.SettingsRepo
import gpm.tnt_premier.handheld.presentationlayer.models.MobilePlayCheck
import gpm.tnt_premier.objects.player.ErrorRestriction
import one.premier.systemdata.ConnectionInfo
import one.premier.systemdata.DeviceData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import restrictions.PlaySettingsCheck

@Singleton
class RestrictionManagerImpl @Inject constructor(
    private val deviceData: DeviceData,
    private val settingsRepo: SettingsRepo,
    private val credentials: CredentialHolder
) : RestrictionManager {

    private val scope = CoroutineScope(Dispatchers.IO)

    init {
        settingsRepo.changeFlow.onEach {

            // Without runCatching, a thrown restriction would cancel the collection and stop later
            // change handling.
            runCatching { checkDownload() }

        }.launchIn(scope)
    }

    private fun applySettings(operation: (Settings, ConnectionInfo) -> Unit) {
        settingsRepo.getSettings(credentials.login)?.let { settings ->
            operation.invoke(settings, deviceData.getConnectionInfo())
        }
    }

    override fun checkDownload() {
        applySettings { settings, connectionInfo ->
            if (!settings.downloadOnMobileData && connectionInfo.isMobileConnected) {
                // For example, downloadOnMobileData set to false on a mobile connection throws.
                // Every other combination returns normally.
                throw ErrorRestriction.DownloadOnMobile
            }
        }
    }

    override fun checkPlay() {
        applySettings(PlaySettingsCheck())
    }

    override fun checkPlayOnMobile() {
        applySettings(MobilePlayCheck(1))
    }

    override fun onConnectionChanged() {
        runCatching { checkDownload() }
    }
}
