/*
 * Defines a closed set of outcome values that callers can match exhaustively with when. Each
 * operation family is its own sealed class. The marker interfaces KfpSuccess and KfpWarning cut
 * across the families, so one is check tests success or warning whatever operation produced the
 * result.
 */
package com.misavel.prevention.mobile_kit.results

import com.misavel.prevention.EventPacket
import com.misavel.prevention.mobile_kit.KfpService

sealed interface KfpResult {
  /**
   * Carries the initialized service and implements neither marker, so is KfpSuccess is false for
   * it.
   */
  data class InitComplete(val kfpService: KfpService) : KfpResult
  data class PacketDelivered(val packet: EventPacket) : KfpSuccess
  /**
   * This is the only KfpWarning in the hierarchy, and it keeps the packet so the caller can
   * inspect it.
   */
  data class PacketNotDelivered(val packet: EventPacket) : KfpWarning

  sealed interface KfpSuccess : KfpResult
  sealed interface KfpWarning : KfpResult

  sealed class SendGeolocationResult : KfpResult {
    data object Success : SendGeolocationResult(), KfpSuccess
    /**
     * Only the Success objects also implement KfpSuccess, so this and every other outcome of a
     * family match neither marker.
     */
    data object ResendAfterNetworkError : SendGeolocationResult()
    data object BadRegion : SendGeolocationResult()
    data object DisabledInConfig : SendGeolocationResult()
  }

  sealed class SendLoginResult : KfpResult {
    data object Success : SendLoginResult(), KfpSuccess
    data object ResendAfterNetworkError : SendLoginResult()
    data object UserIdInvalidFormat : SendLoginResult()
    data object UserNameInvalidFormat : SendLoginResult()
    data object BadRegion : SendLoginResult()
    data object DisabledInConfig : SendLoginResult()
  }

  sealed class SendLogoutResult : KfpResult {
    data object Success : SendLogoutResult(), KfpSuccess
    data object ResendAfterNetworkError : SendLogoutResult()
    data object BadRegion : SendLogoutResult()
    data object DisabledInConfig : SendLogoutResult()
  }

  sealed class SendUiNavigationResult : KfpResult {
    data object Success : SendUiNavigationResult(), KfpSuccess
    data object ResendAfterNetworkError : SendUiNavigationResult()
    data object NavigationPointInvalidFormatError : SendUiNavigationResult()
    data object BadRegion : SendUiNavigationResult()
    data object DisabledInConfig : SendUiNavigationResult()
  }

  sealed class SendSessionIdResult : KfpResult {
    data object Success : SendSessionIdResult(), KfpSuccess
    data object ResendAfterNetworkError : SendSessionIdResult()
    data object SessionIdInvalidFormat : SendSessionIdResult()
    data object BadRegion : SendSessionIdResult()
    data object DisabledInConfig : SendSessionIdResult()
  }

  sealed class AnalyzeEnvironmentResult : KfpResult {
    /**
     * Unlike Success, AlreadyAnalyze is not a KfpSuccess, so a success check counts it as a
     * non-success.
     */
    data object AlreadyAnalyze : AnalyzeEnvironmentResult()
    data object Success : AnalyzeEnvironmentResult(), KfpSuccess
  }
}
