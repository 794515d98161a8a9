/*
 * Builds the SDK's services for GidServiceLocator: create receives a requested class, takes the
 * first matching branch in a fixed order and returns a new object of that kind. Network APIs come
 * from GidApiFactory and GoyaApiFactory. Most other builders first ask the locator for a Context,
 * and the account storage also asks for a GidConfig, so both must be obtainable from the locator
 * before those types are requested. A class that matches no branch is created through its
 * no-argument constructor.
 */
package ru.ralveto.sdk

import android.content.Context
import ru.ralveto.sdk.datalayer.AccountStorageController
import ru.ralveto.sdk.datalayer.GidAccountProvider
import ru.ralveto.sdk.datalayer.GidApiPathProvider
import ru.ralveto.sdk.datalayer.GidAuthHandler
import ru.ralveto.sdk.datalayer.GidClipboardManager
import ru.ralveto.sdk.datalayer.GidSecretProvider
import ru.ralveto.sdk.datalayer.GoyaApiFactory
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IAnchorApi
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.datalayer.IClipboardManager
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.datalayer.IGidAuthHandler
import ru.ralveto.sdk.datalayer.IGoyaApi
import ru.ralveto.sdk.datalayer.IPathProvider
import ru.ralveto.sdk.datalayer.ISecretProvider
import ru.ralveto.sdk.datalayer.IUrlProvider
import ru.ralveto.sdk.datalayer.UrlProvider
import ru.ralveto.sdk.exceptions.GidExceptionMessageMatcher
import ru.ralveto.sdk.exceptions.IExceptionMessageMatcher
import ru.ralveto.sdk.objects.GidConfig

internal class GidFactory : GidServiceLocator.IFactory {
    override fun create(clazz: Class<*>): Any =
            when {
                // isAssignableFrom is true when the listed type is the requested class or a
                // subtype of it. A request for Any or Object therefore matches this first branch
                // and yields an IGidApi, so branch order decides which object a broad supertype
                // receives.
                clazz.isAssignableFrom(IGidApi::class.java) -> createApi()
                clazz.isAssignableFrom(IBackendApi::class.java) -> createBackendApi()
                clazz.isAssignableFrom(IAnchorApi::class.java) -> createAnchorApi()
                clazz.isAssignableFrom(IGoyaApi::class.java) -> createGoyaApi()
                clazz.isAssignableFrom(IAccountStorage::class.java) -> createAccountStorage()
                clazz.isAssignableFrom(IExceptionMessageMatcher::class.java) -> createExceptionMessageMatcher()
                clazz.isAssignableFrom(IPathProvider::class.java) -> createPathProvider()
                clazz.isAssignableFrom(IClipboardManager::class.java) -> createClipboardManager()
                clazz.isAssignableFrom(IGidAuthHandler::class.java) -> createAuthHandler()
                clazz.isAssignableFrom(GidAccountProvider::class.java) -> createGidAccountProvider()
                clazz.isAssignableFrom(ISecretProvider::class.java) -> createSecretProvider()
                clazz.isAssignableFrom(IUrlProvider::class.java) -> createUrlProvider()
                else -> clazz.newInstance()
            }

    /**
     * The client id is read from GidConfig once, when this storage is built, so a later change to
     * the config's clientId does not reach this instance.
     */
    private fun createAccountStorage(): IAccountStorage {
        return AccountStorageController(
            GidServiceLocator.inject(Context::class.java),
            GidServiceLocator.inject(GidConfig::class.java).clientId
        )
    }

    private fun createApi(): IGidApi =
            GidApiFactory.createApi()

    private fun createBackendApi(): IBackendApi = GidApiFactory.createBackendApi()

    private fun createAnchorApi(): IAnchorApi = GidApiFactory.createAnchorApi()

    private fun createGoyaApi(): IGoyaApi = GoyaApiFactory.createGoyaApi()

    private fun createExceptionMessageMatcher(): IExceptionMessageMatcher {
        return GidExceptionMessageMatcher(GidServiceLocator.inject(Context::class.java))
    }

    private fun createPathProvider(): IPathProvider {
        return GidApiPathProvider(GidServiceLocator.inject(Context::class.java))
    }

    private fun createClipboardManager(): IClipboardManager {
        return GidClipboardManager(GidServiceLocator.inject(Context::class.java))
    }

    private fun createAuthHandler(): IGidAuthHandler {
        // GidAuthHandler needs no injected dependencies, unlike the Context-based builders around
        // it.
        return GidAuthHandler()
    }

    /**
     * GidAccountProvider is matched by its concrete class rather than an interface, so only a
     * request for that class, or a supertype not caught by an earlier branch, reaches this
     * builder.
     */
    private fun createGidAccountProvider(): GidAccountProvider {
        return GidAccountProvider(GidServiceLocator.inject(Context::class.java))
    }

    private fun createSecretProvider(): ISecretProvider {
        return GidSecretProvider(GidServiceLocator.inject(Context::class.java))
    }

    private fun createUrlProvider(): IUrlProvider {
        return UrlProvider(GidServiceLocator.inject(Context::class.java))
    }
}
