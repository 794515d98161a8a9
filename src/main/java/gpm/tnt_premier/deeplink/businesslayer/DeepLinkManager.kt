package gpm.tnt_premier.deeplink.businesslayer

import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import kotlinx.coroutines.flow.MutableSharedFlow

interface DeepLinkManager {

    /**
     * Флоу для отправки дип линки на исполнение навигации
     */
    val navigationFlow: MutableSharedFlow<DeepLinkParams>

    var isAppLaunchedByDeepLink: Boolean
    var isAuthRequestedByDeepLink: Boolean
    var isSplashLaunched: Boolean

    var utmTags: List<String>?

    /**
     * Код, показывающий, что необходимо продолжить открытие диплинка после успешной авторизации
     */
    fun setRedirectDeepLinkParams(deepLinkParams: DeepLinkParams?)

    /**
     * This can only set isAuthRequestedByDeepLink to true. Clearing it is up to callers.
     */
    fun checkIfAuthRequiredByDeepLink(params: DeepLinkParams)

    /**
     * Pending redirect params are handed out at most once. Later calls get null until they are set
     * again.
     */
    fun getAndRemoveRedirectDeepLinkParams(): DeepLinkParams?

    companion object {
        const val KEY_IS_LAUNCHED_BY_DEEP_LINK = "isLaunchedByDeepLink"
        const val KEY_IS_AUTH_REQUESTED_BY_DEEP_LINK = "isAuthRequestedByDeepLink"
    }
}
