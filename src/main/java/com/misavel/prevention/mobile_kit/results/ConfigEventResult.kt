package com.misavel.prevention.mobile_kit.results

/**
 * Sealed, so a when over these states must cover all eight or use else; adding a state breaks
 * every exhaustive when.
 */
sealed class ConfigEventResult : KfpResult {

    data object Init : ConfigEventResult() /*Initial object creation finished*/

    /**
     * Only state that is KfpSuccess; Sent and the rest fail a type check on KfpSuccess.
     */
    data object Success : ConfigEventResult(), KfpResult.KfpSuccess /*Config event successfully sent*/

    data object ResendAfterNetworkError : ConfigEventResult() /*Config event resend after network error*/

    data object AlreadyInit : ConfigEventResult() /*Config Result already initialized*/

    data object DisabledInConfig : ConfigEventResult() /*Sending of Config event disabled in sdk settings*/

    data object BadRegion : ConfigEventResult() /*Sending of Config event is not allowed in the user's region*/

    data object AlreadySent : ConfigEventResult() /*Config event has already been sent*/

    data object Sent : ConfigEventResult() /*Config event has sent*/

}
