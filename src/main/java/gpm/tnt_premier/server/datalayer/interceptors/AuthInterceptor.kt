/*
 * Stamps every API request with shared headers: referer, JSON Accept and Content-type, device type
 * and id, the auth token when non-empty, the UMA bearer token unless the Retrofit method opts out,
 * and a profile id for non-main profiles. The Retrofit Invocation tag links a request to its
 * interface method so its ApiConfig annotation can be read. header() replaces existing values, so
 * these override anything set by callers, except the profile id, which is kept if already present.
 */
package gpm.tnt_premier.server.datalayer.interceptors

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.datalayer.accessors.ApiConfig
import gpm.tnt_premier.server.datalayer.headers.APPLICATION_JSON
import gpm.tnt_premier.server.datalayer.headers.APPLICATION_JSON_UTF8
import gpm.tnt_premier.server.datalayer.headers.HEADER_ACCEPT
import gpm.tnt_premier.server.datalayer.headers.HEADER_AUTHORIZATION
import gpm.tnt_premier.server.datalayer.headers.HEADER_AUTH_TOKEN
import gpm.tnt_premier.server.datalayer.headers.HEADER_CONTENT_TYPE
import gpm.tnt_premier.server.datalayer.headers.HEADER_DEVICE_ID
import gpm.tnt_premier.server.datalayer.headers.HEADER_DEVICE_TYPE
import gpm.tnt_premier.server.datalayer.headers.HEADER_REFERER
import gpm.tnt_premier.server.datalayer.headers.HEADER_USER_PROFILE_ID
import gpm.tnt_premier.server.datalayer.headers.UMA_JWT_PREFIX

import java.lang.reflect.Method

import okhttp3.Interceptor
import okhttp3.Response

import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.features.server.businesslayer.INetworkMetadata

import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

import retrofit2.Invocation

/**
 * Интерцептор, добавляющий автризационные данные к запросу
 */
internal class AuthInterceptor : Interceptor {

    // Зависимости лениво берутся из корневого скоупа Koin
    private val networkMetadata: INetworkMetadata by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { scope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { scope.get<INetworkMetadata>() }
    }
    private val deviceInfo: DeviceInfoFeature by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { scope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { scope.get<DeviceInfoFeature>() }
    }
    private val credentialHolder: CredentialHolder by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { scope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { scope.get<CredentialHolder>() }
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val builder = request.newBuilder()
        // Set to true only when the method carries ApiConfig with ignoreAuth; true suppresses the
        // Authorization header below.
        var requestWithToken = false

        // если данный .. ignoreAuth() то, трек не будет передавать в хединге JWTBearer токен
        val invocation = chain.request().tag(Invocation::class.java)
        // Requests not built by Retrofit have no Invocation tag, so the flag stays false and the
        // UMA token is attached when present.
        val method: Method? = invocation?.method()
        if (null != method) {
            val api = method.getAnnotation(ApiConfig::class.java)
            requestWithToken = api != null && api.ignoreAuth
        }

        builder.header(HEADER_REFERER, credentialHolder.referer())
        builder.header(HEADER_ACCEPT, APPLICATION_JSON_UTF8)
        builder.header(HEADER_CONTENT_TYPE, APPLICATION_JSON)
        builder.header(HEADER_DEVICE_TYPE, deviceInfo.deviceType)
        builder.header(HEADER_DEVICE_ID, deviceInfo.deviceId)

        // An empty token leaves x-auth-token unset rather than sending an empty value.
        val pmid = networkMetadata.authToken().token()
        if (pmid.isNotEmpty()) {
            builder.header(HEADER_AUTH_TOKEN, pmid)
        }

        if (!requestWithToken) {
            // Null or blank tokens are skipped; token abc is sent as "JWTBearer abc".
            credentialHolder.umaToken?.takeIf { it.isNotBlank() }?.let { token ->

                builder.header(HEADER_AUTHORIZATION, "$UMA_JWT_PREFIX$token")
            }
        }

        // хидер профиля добавляется, только если он ещё не задан и выбран не основной профиль
        if (request.header(HEADER_USER_PROFILE_ID) == null && !networkMetadata.isMainProfileSelected) {

            // A null or blank id adds no header, even when a non-main profile is selected.
            val currentProfileId = networkMetadata.currentProfileId()
            if (!currentProfileId.isNullOrBlank()) {

                builder.header(HEADER_USER_PROFILE_ID, currentProfileId)
            }
        }

        return chain.proceed(builder.build())
    }
}
