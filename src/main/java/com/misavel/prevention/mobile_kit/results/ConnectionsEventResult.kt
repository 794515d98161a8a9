package com.misavel.prevention.mobile_kit.results

/**
 * Sealed, so a when over these states must cover all ten, NoTime included, or use else.
 */
sealed class ConnectionsEventResult : KfpResult {

    data object Init : ConnectionsEventResult() /*Initial object creation finished*/

    /**
     * Only state that is KfpSuccess, so a type check on KfpSuccess is false for Sent and every
     * other state.
     */
    data object Success : ConnectionsEventResult(), KfpResult.KfpSuccess /*Connections event successfully sent*/

    data object ResendAfterNetworkError : ConnectionsEventResult() /*Connections event resend after network error*/

    data object AlreadyInit : ConnectionsEventResult() /*Connections Result already initialized*/

    data object DisabledInConfig : ConnectionsEventResult() /*Sending of Connections event disabled in sdk settings*/

    data object BadRegion : ConnectionsEventResult() /*Sending of Connections event is not allowed in the user's region*/

    data object AlreadySent : ConnectionsEventResult() /*Connections event has already been sent*/

    data object NoTime : ConnectionsEventResult()

    data object NotSupported : ConnectionsEventResult() /*Connections request not supported*/

    data object Sent : ConnectionsEventResult() /*Connections event has sent*/

}
