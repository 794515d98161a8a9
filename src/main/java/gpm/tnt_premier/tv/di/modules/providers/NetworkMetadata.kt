/*
 * Supplies per-request metadata to the network layer by reading device data, credentials and
 * remote config. The dependencies are field-injected from the "app scope" Toothpick scope inside
 * init, so they are ready as soon as construction finishes. The token provider reads the access
 * token on every call instead of caching it.
 */
package gpm.tnt_premier.tv.di.modules.providers

import android.content.Context
import android.os.Build
import config.ConfigInteractor
import device.DeviceData
import javax.inject.Inject
import metadata.ApiMetadata
import session.CredentialHolder
import toothpick.Toothpick

class NetworkMetadata @Inject constructor() : ApiMetadata {

    @Inject
    lateinit var deviceData: DeviceData

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var credentials: CredentialHolder

    @Inject
    lateinit var configInteractor: ConfigInteractor

    init {
        // If the scope cannot supply every dependency, later reads of a lateinit field throw.
        Toothpick.inject(this, Toothpick.openScope("app scope"))
    }

    private val tokenProvider = TokenProvider()

    override fun isLoggedIn() = credentials.isLoggedIn()

    override fun invalidate() {
    }

    override fun getSessionId(): String {
        return deviceData.getSessionId()
    }

    override fun getRegion(): String {
        return deviceData.getRegion()
    }

    override fun getDeviceModel(): String {
        return deviceData.getModel()
    }

    override fun getOsVersion(): String {
        return "AndroidTV ${Build.VERSION.RELEASE}"
    }

    override fun getAppId(): String {
        return deviceData.getAppId()
    }

    override fun getLocale(): String {
        return deviceData.getLocale()
    }

    override fun getDeviceId(): String {
        return deviceData.getDeviceId()
    }

    override fun getRefreshToken(): String {
        return credentials.getRefreshToken()
    }

    override suspend fun cacheExpirationTimeMs(): Long {
        // A missing config, missing cache settings or missing expiration value each yield 0.
        return configInteractor.loadConfig()?.getCacheSettings()?.getExpirationTimeMs() ?: 0
    }

    override fun getTokenProvider(): TokenProvider {
        return tokenProvider
    }

    override fun isGuest(): Boolean {
        return credentials.isGuest()
    }

    override fun getUserAgent(): String {
        // With the current version this produces "premier-one-AndroidTV-2.80.0".
        return String.format("premier-one-AndroidTV-%s", getAppVersion())
    }

    override fun getAppVersion(): String {
        // Every version lookup refreshes the session, so building the user agent does too.
        deviceData.refreshSession()
        return "2.80.0"
    }

    override fun getProfileId(): String {
        return deviceData.getProfileId()
    }

    override fun getUserId(): String {
        return credentials.getUserId()
    }

    /**
     * Declared inner so it reads the enclosing instance's credentials each time getToken is
     * called.
     */
    inner class TokenProvider {
        fun getToken() : String? {
            return credentials.getAccessToken()
        }
    }
}
