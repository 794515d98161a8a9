/*
 * Base for components that open an app's page in a market app. Subclasses supply a
 * MarketInfoProvider, isMarketInstalled and marketIntent. getBaseDeeplinkIntent builds an explicit
 * market intent from the provider's first deep link.
 */
package one.premier.features.forceupdate

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri

abstract class ForceUpdateComponent {
    protected abstract val marketInfoProvider: MarketInfoProvider

    /**
     * Получает intent для открытия маркета с конкретным приложением
     *
     * @param marketAppId - идентификатор приложения в маркете
     *
     * Используется только первый базовый deeplink из списка.
     */
    protected fun getBaseDeeplinkIntent(context: Context, marketAppId: String): Intent? {
        return marketInfoProvider.marketBaseDeepLinks.firstOrNull()?.let { marketBaseDeepLinkAndPreferPackageName ->

            val marketBaseDeepLink = marketBaseDeepLinkAndPreferPackageName.baseDeepLink
            val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("$marketBaseDeepLink$marketAppId"))
            val preferMarketPackageName = marketBaseDeepLinkAndPreferPackageName.preferMarketPackageName
            // Only a handler from the preferred package counts; if preferMarketPackageName is null
            // or there is no match, resolved stays null and the method returns null.
            val resolved = context.packageManager.queryIntentActivities(marketIntent, 0).firstOrNull {
                it.activityInfo.applicationInfo.packageName == preferMarketPackageName
            }

            val componentName = resolved?.activityInfo?.let {
                ComponentName(it.packageName, it.name)
            }
            // The explicit component makes the intent open in the preferred market app.
            marketIntent.component = componentName

            marketIntent.takeIf { resolved != null }
        }
    }

    /**
     * Проверяет установку на устройстве приложения маркета
     */
    abstract val isMarketInstalled: Boolean

    abstract val marketIntent: Intent?
}
