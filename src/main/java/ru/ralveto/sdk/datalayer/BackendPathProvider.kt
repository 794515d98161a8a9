/*
 * Holds relative backend paths, each built with the API version from GidSdk.apiVersion when an
 * instance is created; code exchange and refresh share one token path, and any default can be
 * overridden.
 */
package ru.ralveto.sdk.datalayer

import ru.ralveto.sdk.GidSdk

data class BackendPathProvider(
    val authOtpPath: String = "/api/v${GidSdk.apiVersion.version}/backend/auth",
    val authCodePath: String = "/api/v${GidSdk.apiVersion.version}/backend/oauth/token",
    val refreshPath: String = "/api/v${GidSdk.apiVersion.version}/backend/oauth/token",
    val revokePath: String = "/api/v${GidSdk.apiVersion.version}/backend/oauth/revoke",
    val scorePath: String = "/api/v${GidSdk.apiVersion.version}/backend/score",
)
