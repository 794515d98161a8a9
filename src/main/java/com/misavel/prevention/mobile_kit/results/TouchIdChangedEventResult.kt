package com.misavel.prevention.mobile_kit.results

/**
 * Represents the result of a TouchID changed event.
 *
 * This sealed class encapsulates all possible outcomes when sending fingerprint change event to help
 * interpret the different scenarios that may occur during event submission.
 */
public sealed class TouchIdChangedEventResult : KfpResult {
    /**
     * The change event was successfully sent to the server.
     */
    public data object Success : TouchIdChangedEventResult(), KfpResult.KfpSuccess

    /**
     * The change event was sent to the server.
     */
    public data object Sent : TouchIdChangedEventResult()

    /**
     * The event was not sent because it was already sent previously.
     */
    public data object AlreadySent : TouchIdChangedEventResult()

    /**
     * The event was not sent because the fingerprint has not changed.
     */
    public data object Unchanged : TouchIdChangedEventResult()

    /** Indicates that the event is disabled in the SDK configuration. */
    public data object DisabledInConfig : TouchIdChangedEventResult()

    /** Indicates that the SDK is not properly initialized. */
    public data object Init : TouchIdChangedEventResult()

    /** Indicates that the event is not supported on the current device. */
    public data object NotSupported : TouchIdChangedEventResult()

    /**
     * Indicates that a previously failed send attempt should be retried after a network error.
     */
    public data object ResendAfterNetworkError : TouchIdChangedEventResult()

    /**
     * Indicates that the SDK has already been initialized.
     */
    public data object AlreadyInit : TouchIdChangedEventResult()

    /**
     * Indicates that the device is in a blocked region and the operation is not allowed.
     */
    public data object BadRegion : TouchIdChangedEventResult()
}
