package ru.ralveto.sdk

import ru.ralveto.sdk.datalayer.GidApi
import ru.ralveto.sdk.datalayer.GidAuthApi
import ru.ralveto.sdk.datalayer.IAnchorApi
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.datalayer.IGidApi

/**
 * Default API implementations for the SDK's factories; a new instance on every call, typed as the
 * interface.
 */
internal object GidApiFactory {

    fun createApi(): IGidApi = GidApi()

    fun createBackendApi(): IBackendApi = GidAuthApi()

    fun createAnchorApi(): IAnchorApi = GidAnchorApi()
}
