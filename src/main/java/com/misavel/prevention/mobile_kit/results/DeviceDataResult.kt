package com.misavel.prevention.mobile_kit.results

/**
 * Sealed, so a when over these states must cover all nine or use else.
 */
sealed class DeviceDataResult : KfpResult {

    data object Init : DeviceDataResult() /*Initial object creation finished*/

    /**
     * Only state that is KfpSuccess; Sent and every other state fail a type check on KfpSuccess.
     */
    data object Success : DeviceDataResult(), KfpResult.KfpSuccess /*deviceData event successfully sent*/

    data object ResendAfterNetworkError : DeviceDataResult() /*deviceData event resend after network error*/

    data object AlreadyInit : DeviceDataResult() /*deviceData Result already initialized*/

    data object DisabledInConfig : DeviceDataResult() /*Sending of deviceData event disabled in sdk settings*/

    data object BadRegion : DeviceDataResult() /*Sending of deviceData event is not allowed in the user's region*/

    data object AlreadySent : DeviceDataResult() /*deviceData event has already been sent*/

    data object NotSupported : DeviceDataResult() /*deviceData request not supported*/

    data object Sent : DeviceDataResult() /*deviceData event has sent*/

}
