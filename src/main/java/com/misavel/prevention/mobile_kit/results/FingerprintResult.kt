package com.misavel.prevention.mobile_kit.results

/**
 * Sealed set of fingerprint outcomes. Only Success is a KfpResult.KfpSuccess, and every other
 * case, Sent and Init included, fails that check. Being data objects, each case is a single
 * instance, so callers can compare with equality or match with is.
 */
public sealed class FingerprintResult : KfpResult {
    /**
     *   Fingerprint operation has been successfully completed.
     */
    public data object Success : FingerprintResult(), KfpResult.KfpSuccess

    /**
     *   Fingerprint initialization has been successfully completed.
     */
    public data object Init : FingerprintResult()

    /**
     *   Fingerprint operation has been sent successfully.
     */
    public data object Sent : FingerprintResult()

    /**
     *   Fingerprint operation already has been initialized.
     */
    public data object AlreadyInit : FingerprintResult()

    /**
     *   Fingerprint operation has already been sent to the backend.
     */
    public data object AlreadySent : FingerprintResult()

    /**
     *   Fingerprint operation has not been sent, because it was disabled in configuration.
     */
    public data object DisabledInConfig : FingerprintResult()

    /**
     *   Fingerprint operation has not been sent, because of the bad region config.
     */
    public data object BadRegion : FingerprintResult()

    /**
     *   A network error has occurred, so the operation will be resent.
     */
    public data object ResendAfterNetworkError : FingerprintResult()

    /**
     *  Fingerprint operation has not been sent, because it was not supported on this platform.
     */
    public data object NotSupported : FingerprintResult()
}
