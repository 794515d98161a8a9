package com.misavel.prevention.mobile_kit.results

/**
 * Represents the result of a screenshot capture attempt.
 *
 * This sealed class encapsulates all possible states that can occur during the process of capturing
 * a screenshot, from success to various failure or warning conditions.
 */
public sealed class ScreenshotResult : KfpResult {

    /**
     * Screenshot was successfully captured and processed.
     */
    public data object Success : ScreenshotResult(), KfpResult.KfpSuccess

    /**
     * Indicates that the SDK has not been properly initialized.
     */
    public data object Init : ScreenshotResult()

    /**
     * Indicates that the SDK has already been initialized.
     */
    public data object AlreadyInit : ScreenshotResult()

    /**
     * Indicates that screenshot capture is not supported on the current device or Android version.
     */
    public data object NotSupported : ScreenshotResult()

    /**
     * Indicates that screenshot sending is disabled in the SDK configuration.
     */
    public data object DisabledInConfig : ScreenshotResult()

    /**
     * Indicates that the device is in a blocked region and the operation is not allowed.
     */
    public data object BadRegion : ScreenshotResult()

    /**
     * Indicates that a previously failed screenshot send should be retried after a network error.
     */
    public data object ResendAfterNetworkError : ScreenshotResult()
}
