package ru.ralveto.sdk

import ru.ralveto.sdk.datalayer.IBackendApi

/**
 * Added to GidServiceLocator by GidSdk.initialize when GidConfig names a backendApiClass: a
 * request for IBackendApi then gets a new instance of that class (built through its no-arg
 * constructor) instead of the default one; every other type is left to the other factories.
 */
internal class BackendApiFactory(private val backendApiClass: Class<out IBackendApi>) : GidServiceLocator.IFactory {

    override fun create(clazz: Class<*>): Any? =
        if (clazz == IBackendApi::class.java) backendApiClass.getDeclaredConstructor().newInstance() else null
}
