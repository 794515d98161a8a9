/*
 * Holds app-wide deep link state: launch and auth flags, utm tags, a one-shot pending redirect,
 * and a flow that carries links to navigation.
 */
package gpm.tnt_premier.deeplink.businesslayer

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

class DeepLinkManagerImpl: DeepLinkManager {

    /**
     * Код, показывающий, что необходимо продолжить открытие диплинка после успешной авторизации
     */
    private var redirectDeepLinkParams: DeepLinkParams? = null

    /**
     * No replay and one extra buffer slot: one tryEmit succeeds without suspending while a
     * collector is busy, but a link emitted with no collector is lost.
     */
    override val navigationFlow: MutableSharedFlow<DeepLinkParams> = MutableSharedFlow(extraBufferCapacity = 1)

    // resolved lazily from the root Koin scope
    private val accountManager: AccountManager by run {
        // This block runs when the object is built, so Koin must already be started; only the
        // AccountManager lookup waits for first use.
        val koin = KoinJavaComponent.getKoin()
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<AccountManager>() }
    }

    /**
     * utm метки, запросившие открытие deep link
     */
    override var utmTags: List<String>? = null

    override var isAppLaunchedByDeepLink: Boolean = false
    override var isAuthRequestedByDeepLink: Boolean = false
    override var isSplashLaunched: Boolean = false

    override fun checkIfAuthRequiredByDeepLink(params: DeepLinkParams) {
        // This only ever sets the flag to true; nothing here resets it.
        if (params.needAuthorization && !accountManager.isAuthorized()) {
            isAuthRequestedByDeepLink = true
        }
    }

    override fun getAndRemoveRedirectDeepLinkParams(): DeepLinkParams? {
        // One-shot read: a second call returns null until setRedirectDeepLinkParams is called
        // again.
        return redirectDeepLinkParams.also { redirectDeepLinkParams = null }
    }

    override fun setRedirectDeepLinkParams(deepLinkParams: DeepLinkParams?) {
        redirectDeepLinkParams = deepLinkParams
    }
}
