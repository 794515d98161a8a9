/*
 * Closed set of singleton outcomes for screen recording events; being sealed, a when over
 * ScreenRecordingEventResult can be exhaustive without an else branch.
 */
package com.misavel.prevention.mobile_kit.results

sealed class ScreenRecordingEventResult : KfpResult {
    data object Sent : ScreenRecordingEventResult()

    /**
     * Only this object, not Sent, also implements KfpResult.KfpSuccess.
     */
    data object Success : ScreenRecordingEventResult(), KfpResult.KfpSuccess

    data object Init : ScreenRecordingEventResult()

    data object NotSupported : ScreenRecordingEventResult()

    data object AlreadySent : ScreenRecordingEventResult()

    data object BadRegion : ScreenRecordingEventResult()

    data object AlreadyInit : ScreenRecordingEventResult()

    data object ResendAfterNetworkError : ScreenRecordingEventResult()

    data object DisabledInConfig : ScreenRecordingEventResult()
}
