/*
 * Closed set of singleton outcomes for RatDetect, each a KfpResult; only Success also carries the
 * KfpResult.KfpSuccess marker.
 */
package com.misavel.prevention.mobile_kit.results

sealed class RatDetectResult : KfpResult {
    data object Success : RatDetectResult(), KfpResult.KfpSuccess

    data object Init : RatDetectResult()

    data object NotSupported : RatDetectResult()

    data object BadRegion : RatDetectResult()

    data object AlreadyInit : RatDetectResult()

    data object ResendAfterNetworkError : RatDetectResult()

    data object DisabledInConfig : RatDetectResult()
}
