package ru.ralveto.sdk.datalayer

/**
 * Builds the Goya analytics API for GidFactory; a new instance on every call, typed as the
 * interface.
 */
internal object GoyaApiFactory {

    fun createGoyaApi(): IGoyaApi = GoyaApi()
}
