/*
 * Builds a GID SDK configuration once the variator config has been fetched and then initializes
 * the SDK in the background. The fetch callback reads the SSO feature flags and string resources
 * to pick the client id and redirect scheme, and assembles a GidConfig that also carries analytics
 * identifiers. It then launches initializeGid on the IO dispatcher. Initialization failures are
 * logged and swallowed, so the callback never reports them to its caller.
 */
package gpm.tnt_premier.features.account

import android.content.Context
import gpm.premier.component.presentationlayer.misc.isTv
import gpm.tnt_premier.VariatorConfigListener
import gpm.tnt_premier.feature.account.R
import gpm.tnt_premier.feature.analytics.Analytics
import gpm.tnt_premier.features.account.businesslayer.flags.GidSsoPublicLocalFlag
import gpm.tnt_premier.features.account.businesslayer.flags.GidSsoPublicRemoteFlag
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.premier.logging.LoggingFeature
import one.premier.logging.entity.Logger
import org.koin.java.KoinJavaComponent
import ru.ralveto.sdk.GidSdkBuilder
import ru.ralveto.sdk.lite.setLiteApiEnabled
import ru.ralveto.sdk.objects.GidConfig

class GidVariatorConfigListener(
    val context: Context,
    val isLoggerEnabled: Boolean,
    val androidTestRunning: Boolean,
    val loggingFeature: LoggingFeature,
) : VariatorConfigListener {

    /**
     * Resolved lazily from the global Koin container on first use, so Koin must be started before
     * the callback runs.
     */
    private val coroutineScope by KoinJavaComponent.getKoin().inject<CoroutineScope>()
    private val logger: Logger by lazy { loggingFeature.createLogger(javaClass.simpleName) }
    private val ssoPublicRemoteFlag = GidSsoPublicRemoteFlag()
    private val ssoPublicLocalFlag = GidSsoPublicLocalFlag()

    override fun onVariatorConfigFetched() {
        // When tests are running, the callback returns before touching resources or the SDK.
        if (androidTestRunning) return
        val ssoClientId = context.getString(R.string.gid_sso_client_id)
        // SSO applies only off TV and only when either flag enables it; for example, a phone with
        // only the remote flag on uses SSO, while a TV never does.
        val isSsoAuth = !context.isTv()
            && (ssoPublicLocalFlag.isForcedAuthWithGidSsoEnabled()
                || ssoPublicRemoteFlag.isAuthWithGidSsoPublic())
        // Each branch pairs a client id with its own redirect scheme, so the two values always
        // come from the same mode.
        val (clientId, redirectScheme) = context.run {
            if (isSsoAuth) {
                ssoClientId to getString(ru.ralveto.sdk.R.string.gid_redirect_url_scheme)
            } else {
                getString(gpm.tnt_premier.server.R.string.gid_client_id) to getString(R.string.gid_lite_redirect_url_scheme)
            }
        }
        val redirectUri =
            "$redirectScheme://" + context.getString(R.string.gid_redirect_url_oauth2_host)
        val baseUrl = context.getString(ru.ralveto.sdk.R.string.gid_base_url)
        val gidBackendBaseUrl = context.getString(ru.ralveto.sdk.R.string.gid_backend_base_url)
        val scope = context.getString(R.string.gid_scope)
        val deviceType = context.getString(ru.ralveto.sdk.R.string.gid_device_type)
        val secret = context.getString(ru.ralveto.sdk.R.string.gid_secret)
        val config = GidConfig(
            clientId = clientId,
            clientSecret = secret,
            baseUrl = baseUrl,
            backendBaseUrl = gidBackendBaseUrl,
            loginRedirectUri = redirectUri,
            scope = scope,
            deviceType = deviceType,
            cid = Analytics.cid,
            sessionId = Analytics.sessionId(Calendar.getInstance()),
            productName = context.getString(R.string.gid_product_name),
        )
        // The SDK build runs on an IO thread, so this method returns before initialization
        // finishes.
        coroutineScope.launch(Dispatchers.IO) {
            initializeGid(context, config, isSsoAuth)
        }
    }

    // The lite API is used only when authorization goes without GID SSO
    private fun initializeGid(context: Context, config: GidConfig, isSsoAuth: Boolean) {
        try {
            GidSdkBuilder(context)
                .setConfig(config)
                .setLoggerEnabled(isLoggerEnabled)
                .setLiteApiEnabled(!isSsoAuth)
                .build()
        } catch (e: Exception) {
            // Errors are only logged; nothing retries the build.
            logger.e(e)
        }
    }
}
