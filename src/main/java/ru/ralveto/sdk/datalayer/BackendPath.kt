/*
 * Names the five backend requests: OTP auth, auth code, refresh, revoke, score.
 */
package ru.ralveto.sdk.datalayer

enum class BackendPath {
    REQUEST_AUTH_OTP, REQUEST_AUTH_CODE, REQUEST_REFRESH, REQUEST_REVOKE, REQUEST_SCORE,
}
