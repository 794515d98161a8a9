/*
 * Service contract that exposes a device tag and library version. It runs environment analysis and
 * sends login, logout, session ID, geolocation and UI navigation events, each reporting through an
 * optional callback typed for its own result.
 */
package com.misavel.prevention.mobile_kit

import com.misavel.prevention.mobile_kit.results.KfpResult

interface KfpService {

    val deviceTag: String

    val libraryVersion: String

    fun analyzeEnvironment(
        resultCallback: ((KfpResult.AnalyzeEnvironmentResult) -> Unit)? = null,
    )

    /**
     * The result parameter defaults to SUCCESS, so callers report a failed login only by passing
     * another value explicitly.
     */
    fun sendLogin(
        userId: String,
        userName: String? = null,
        result: KfpLoginResult = KfpLoginResult.SUCCESS,
        resultCallback: ((KfpResult.SendLoginResult) -> Unit)? = null,
    )

    fun sendLogout(
        resultCallback: ((KfpResult.SendLogoutResult) -> Unit)? = null,
    )

    fun sendSessionId(
        sessionId: String,
        resultCallback: ((KfpResult.SendSessionIdResult) -> Unit)? = null,
    )

    fun sendGeolocation(
        resultCallback: ((KfpResult.SendGeolocationResult) -> Unit)? = null,
    )

    fun sendUiNavigation(
        event: String,
        resultCallback: ((KfpResult.SendUiNavigationResult) -> Unit)? = null,
    )
}
