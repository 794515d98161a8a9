package com.misavel.prevention.mobile_kit.results

/**
 * Represents the result of a VOIP call detection check.
 *
 * This sealed class encapsulates all possible outcomes when checking for VOIP calls
 * on the device, providing information about success or various failure scenarios.
 */
public sealed class VoipCallResult : KfpResult {
    /**
     * VOIP call detection completed successfully.
     *
     * This indicates that the VOIP call detection was performed without errors.
     */
    public data object Success : VoipCallResult(), KfpResult.KfpSuccess

    /**
     * Indicates that the VOIP call detection is disabled in the SDK configuration.
     */
    public data object DisabledInConfig : VoipCallResult()

    /**
     * Indicates that VOIP call detection is not supported on the current device or Android version.
     */
    public data object NotSupported : VoipCallResult()

    /**
     * Contains warnings encountered during VOIP call detection.
     */
    public sealed class Warning : VoipCallResult(), KfpResult.KfpWarning {
        /**
         * Indicates that the device is in a blocked region and the operation is not allowed.
         */
        public data object BadRegion : Warning()
    }

    /**
     * Indicates that the SDK has not been properly initialized.
     */
    public data object Init : VoipCallResult()

    /**
     * Indicates that the SDK has already been initialized.
     */
    public data object AlreadyInit : VoipCallResult()

    /**
     * Indicates that a previously failed VOIP call detection should be retried after a network error.
     */
    public data object ResendAfterNetworkError : VoipCallResult()
}
