/*
 * Closed set of singleton screen-share outcomes, each a KfpResult; NoDisplayManager is its only
 * case absent from the other two result types.
 */
package com.misavel.prevention.mobile_kit.results

sealed class ScreenShareResult : KfpResult {
    /**
     * Sole member here that is also a KfpResult.KfpSuccess.
     */
    data object Success : ScreenShareResult(), KfpResult.KfpSuccess

    data object Init : ScreenShareResult()

    data object NotSupported : ScreenShareResult()

    data object BadRegion : ScreenShareResult()

    data object AlreadyInit : ScreenShareResult()

    data object ResendAfterNetworkError : ScreenShareResult()

    data object NoDisplayManager : ScreenShareResult()

    data object DisabledInConfig : ScreenShareResult()
}
