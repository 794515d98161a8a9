package one.premier.features.forceupdate.handheld.strategy

import android.content.Context

import one.premier.features.forceupdate.MarketInfoProvider
import one.premier.features.forceupdate.handheld.api.ForceUpdateInstallSourceMobile
import one.premier.features.forceupdate.handheld.google.GoogleMarketInfoProvider
import one.premier.features.forceupdate.handheld.rustore.RustoreMarketInfoProvider

/**
 * Возвращает параметры маркета для мобильного приложения:
 * если приложение установлено не из google и на устройстве есть rustore - объект для рустора (deeplink, имя приложения в маркете),
 * иначе - объект для google
 */
internal class MarketInfoProviderStrategy {

    /**
     * Re-reads the install source and installed packages on each call and returns a new provider
     * every time.
     */
    fun get(context: Context): MarketInfoProvider {
        val isGoogle = ApplicationInfoProvider.getInstallSource(context).isGoogle
        val isRustoreInstalled = ApplicationInfoProvider.isAppInstalled(context, ForceUpdateInstallSourceMobile.RUSTORE.packageName)

        // An UNDEFINED source also picks the RUSTORE provider when that store is installed;
        // otherwise Google, even when no store is present.
        return if (!isGoogle && isRustoreInstalled) {
            RustoreMarketInfoProvider()
        } else {
            GoogleMarketInfoProvider()
        }
    }
}
