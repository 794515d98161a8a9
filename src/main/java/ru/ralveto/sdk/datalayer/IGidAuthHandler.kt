package ru.ralveto.sdk.datalayer

/**
 * Told by the auth requests when an account has logged in (after its token is stored) and when
 * the user has logged out.
 */
internal interface IGidAuthHandler {

    fun login(userId: String)

    fun logout()
}
