package com.misavel.prevention.mobile_kit.results

/**
 * Same cases as DeviceJailbreakEventResult, one for one, and adding a case breaks exhaustive when
 * expressions over this type. Only Success implements KfpResult.KfpSuccess, so Sent and Init fail
 * an is KfpSuccess check. Cases are data objects and carry no detail.
 */
public sealed class DeviceRootDetectionResult : KfpResult {
    /**
     *   Rooted detection already has been initialized.
     */
    public data object AlreadyInit : DeviceRootDetectionResult()

    /**
     *   Rooted detection event has already been sent to the backend.
     */
    public data object AlreadySent : DeviceRootDetectionResult()

    /**
     *   Root detection initialization has been successfully completed.
     */
    public data object Init : DeviceRootDetectionResult()

    /**
     *   Root detection event has been sent successfully.
     */
    public data object Success : DeviceRootDetectionResult(), KfpResult.KfpSuccess


    /**
     *   Root detection event has been sent to the backend successfully.
     */
    public data object Sent : DeviceRootDetectionResult()

    /**
     *   Root detection event has not been sent, because it was disabled in configuration.
     */
    public data object DisabledInConfig : DeviceRootDetectionResult()

    /**
     *   Root detection event has not been sent, because of the bad region.
     */
    public data object BadRegion : DeviceRootDetectionResult()

    /**
     *   A network error has occurred, so the event will be resent.
     */
    public data object ResendAfterNetworkError : DeviceRootDetectionResult()

    /**
     *   Root detection event has not been sent, because it was not supported on this platform.
     */
    public data object NotSupported : DeviceRootDetectionResult()
}
