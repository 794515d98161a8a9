/*
 * Asks the user to allow downloads over mobile data when that setting is off, the device is
 * connected and the active connection is not Wi-Fi. Accepting through the screen's callback
 * relaxes the download service requirement to any network and stores the permission, so the prompt
 * is not shown again. Only an explicit true from the screen counts as consent. When the condition
 * does not hold, the check simply passes.
 */
package gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements

import androidx.annotation.OptIn
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.media3.common.util.UnstableApi
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadSettingsInteractor
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadService
import gpm.tnt_premier.features.downloads.presentation.navigation.DownloadServiceScreenRouter
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.core.connectivity.entity.ConnectivityState
import one.premier.core.connectivity.entity.ConnectivityType

/**
 * Проверка разрешения на скачивание в мобильной сети
 */
class CheckAllowDownloadOnMobileDataUseCase(
    private val downloadServiceScreenRouter: DownloadServiceScreenRouter,
    private val settingsRepository: DownloadSettingsInteractor,
    private val downloadService: PremierDownloadService,
    private val connectivityStateFeature: ConnectivityStateFeature
) : suspend () -> Boolean {

    @OptIn(UnstableApi::class)
    override suspend fun invoke(): Boolean {
        // If the state is not Active, the as? cast gives null, which is not WiFi, so a connected
        // device in any other state is treated as being on mobile data.
        if (!settingsRepository.allowDownloadOnMobileData
            && connectivityStateFeature.isNetworkConnected()
            && (connectivityStateFeature.state.value as? ConnectivityState.Active)?.connectivityType !is ConnectivityType.WiFi
        ) {
            return downloadServiceScreenRouter.toAllowDownloadOnMobileNetworkScreen {
                // Requirements.NETWORK lets downloads run on any network, metered ones included.
                downloadService.setRequirements(Requirements(Requirements.NETWORK))
                settingsRepository.allowDownloadOnMobileData = true
            } == true
        }

        return true
    }
}
