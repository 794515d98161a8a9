/*
 * Collects the checks that must pass before a download starts. Each failed check becomes a
 * StartDownloadException subtype, so callers can catch it and tell the causes apart. The network
 * checks read connectivity and VPN state synchronously, and the user checks suspend on their use
 * cases. Device activation and attaching a profile to content already downloaded return a Boolean
 * instead of throwing.
 */
package gpm.tnt_premier.features.downloads.impl.domain.interactors

import gpm.tnt_premier.features.downloads.domain.entity.errors.StartDownloadException
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.AttachProfileToAlreadyDownloadedContentUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.AuthorizeUserIfNeededUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.CheckAgeAndPinRestrictionsUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.CheckAllowDownloadOnMobileDataUseCase
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.PurchaseSubscriptionIfNeededUseCase
import gpm.tnt_premier.features.downloads.presentation.navigation.DownloadServiceScreenRouter
import gpm.tnt_premier.features.downloads.presentation.navigation.devices.DownloadableDevicesScreenRouter
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.core.vpn.VpnStateFeature

class DownloadRequirementsInteractor(
    private val checkAllowDownloadOnMobileDataUseCase: CheckAllowDownloadOnMobileDataUseCase,
    private val purchaseSubscriptionIfNeededUseCase: PurchaseSubscriptionIfNeededUseCase,
    private val checkAgeAndPinRestrictionsUseCase: CheckAgeAndPinRestrictionsUseCase,
    private val attachProfileToAlreadyDownloadedContentUseCase: AttachProfileToAlreadyDownloadedContentUseCase,
    private val authorizeUserIfNeededUseCase: AuthorizeUserIfNeededUseCase,
    private val downloadServiceScreenRouter: DownloadServiceScreenRouter,
    private val downloadableDevicesScreenRouter: DownloadableDevicesScreenRouter,
    private val vpnFeature: VpnStateFeature,
    private val connectivityFeature: ConnectivityStateFeature
) {

    /**
     * Connectivity is tested first. A device that is offline with a VPN on therefore gets
     * NetworkNotAvailableException, not VpnIsOnException.
     */
    fun checkNetworkRequirements() {
        if (!connectivityFeature.isNetworkConnected())
            throw StartDownloadException.NetworkNotAvailableException()

        if (vpnFeature.isVpnActive())
            throw StartDownloadException.VpnIsOnException()
    }

    /**
     * Throws instead of returning the flag, so a caller continues only when this returns normally.
     */
    suspend fun checkAllowDownloadOnMobileData() {
        if (!checkAllowDownloadOnMobileDataUseCase())
            throw StartDownloadException.NotAllowedToDownloadOnMobileNetworkException()
    }

    /**
     * Runs authorization, then the subscription check, then the age and PIN restrictions. The
     * first false stops the chain, so the later use cases are not invoked. All three refusals
     * throw the same UserCanceledRequirementsChecksException.
     */
    suspend fun checkUserRequirements(
        isClickedFromContentCard: Boolean,
        videoId: String,
        filmId: String?,
        ageRestriction: Int?,
    ) {
        if (!authorizeUserIfNeededUseCase(isClickedFromContentCard))
            throw StartDownloadException.UserCanceledRequirementsChecksException()

        if (!purchaseSubscriptionIfNeededUseCase(videoId, filmId))
            throw StartDownloadException.UserCanceledRequirementsChecksException()

        if (!checkAgeAndPinRestrictionsUseCase(ageRestriction))
            throw StartDownloadException.UserCanceledRequirementsChecksException()
    }

    /**
     * Returns true only when the activation dialog returns exactly true and the devices screen
     * then returns a non-null result whose isSuccess is true. A dialog result of false or null
     * skips the devices screen, and a null screen result falls through to false.
     */
    suspend fun activateDeviceForDownload(): Boolean =
        downloadServiceScreenRouter.toActivateDeviceDialogScreen()
            .takeIf { it == true }
            ?.let {
                downloadableDevicesScreenRouter.toDownloadableDevicesScreen()
                    ?.isSuccess
            }
            ?: false

    /**
     * Passes the caller's DownloadContentInteractor through with videoId and returns the use
     * case's answer as is.
     */
    suspend fun attachDownloadToAlreadyDownloadedContent(
        videoId: String,
        downloadContentInteractor: DownloadContentInteractor
    ): Boolean =
        attachProfileToAlreadyDownloadedContentUseCase(videoId, downloadContentInteractor)
}
