/*
 * Defines the errors that can stop a download from starting, as one abstract base with a nested
 * subclass per cause, so callers can catch them all together or match a single case.
 */
package gpm.tnt_premier.features.downloads.domain.entity.errors

/**
 * Overrides cause and message instead of passing them to Exception's constructor, so each subclass
 * only supplies fixed values; only GetDownloadContentRequestFailedException sets a cause.
 */
abstract class StartDownloadException(
    override val cause: Throwable? = null,
    override val message: String? = null
) : Exception() {
    class ContentNotAvailableForDownloadException :
        StartDownloadException(message = "Content not available for download")

    class DeviceIsNotActivatedException :
        StartDownloadException(message = "Failed to activate device")

    class VideoQualityNotFoundException :
        StartDownloadException(message = "Failed to find a video quality for download")

    class NetworkNotAvailableException :
        StartDownloadException(message = "Network connection is lost")

    /**
     * The failed request's error becomes the cause, and a null error leaves the cause null.
     */
    class GetDownloadContentRequestFailedException(error: Throwable?) :
        StartDownloadException(error, "Failed to get a download content")

    class NotAllowedToDownloadOnMobileNetworkException :
        StartDownloadException(message = "Failed to downloadContent on mobile network")

    class LowStorageException :
        StartDownloadException(message = "Not enough space to download content")

    class VpnIsOnException :
        StartDownloadException(message = "Unable to download video, vpn is on")

    /**
     * Unlike most other cases, this one and TracksSelectionCancelledException report a user's
     * cancellation rather than a device, network or content condition.
     */
    class UserCanceledRequirementsChecksException :
        StartDownloadException(message = "User canceled requirements checks")

    class DownloadIsAttachedToAlreadyDownloadedContentException :
        StartDownloadException(message = "Download is attached to already downloaded content")

    class SupportedTrackNotFoundException :
        StartDownloadException(message = "Failed to find a supported track for download")

    class TracksSelectionCancelledException :
        StartDownloadException(message = "Track selection canceled")
}
