package com.misavel.prevention.mobile_kit.results

/**
 * Sealed, so a when over these outcomes can be exhaustive without an else branch. Only Success
 * implements KfpResult.KfpSuccess, so an is KfpSuccess check is false for Sent and Init too. Each
 * case is a payload-free data object whose toString returns its name.
 */
public sealed class DeviceJailbreakEventResult : KfpResult {
    /**
     *   Jailbreak detection already has been initialized.
     */
    public data object AlreadyInit : DeviceJailbreakEventResult()

    /**
     *   Jailbreak detection event has already been sent to the backend.
     */
    public data object AlreadySent : DeviceJailbreakEventResult()

    /**
     *   Jailbreak event has been sent to the backend successfully.
     */
    public data object Sent : DeviceJailbreakEventResult()

    /**
     *   Jailbreak detection initialization has been successfully completed.
     */
    public data object Init : DeviceJailbreakEventResult()

    /**
     *   Jailbreak detection event has been sent successfully.
     */
    public data object Success : DeviceJailbreakEventResult(), KfpResult.KfpSuccess

    /**
     *   Jailbreak detection event has not been sent, because it was disabled in configuration.
     */
    public data object DisabledInConfig : DeviceJailbreakEventResult()

    /**
     *   Jailbreak detection event has not been sent, because of the bad region.
     */
    public data object BadRegion : DeviceJailbreakEventResult()

    /**
     *   A network error has occurred, so the event will be resent.
     */
    public data object ResendAfterNetworkError : DeviceJailbreakEventResult()

    /**
     *   Jailbreak detection event has not been sent, because it was not supported on this platform.
     */
    public data object NotSupported : DeviceJailbreakEventResult()
}
