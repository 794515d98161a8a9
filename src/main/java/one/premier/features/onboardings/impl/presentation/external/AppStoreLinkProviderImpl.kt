/*
 * Picks an app store link for a supported deeplink scheme. It chooses the TV or mobile store list
 * by device type and returns the first entry that the InstalledAppChecker reports it can handle.
 */
package one.premier.features.onboardings.impl.presentation.external

import android.content.Context

import gpm.premier.component.presentationlayer.misc.isTv

import one.premier.features.onboardings.api.domain.entity.AppStoreLink
import one.premier.features.onboardings.api.presentation.external.AppStoreLinkProvider
import one.premier.features.onboardings.api.presentation.external.InstalledAppChecker

class AppStoreLinkProviderImpl(
    private val installedAppChecker: InstalledAppChecker
) : AppStoreLinkProvider {

    /**
     * Only the renritec scheme, matched case-insensitively, maps to a store link; any other scheme
     * returns null.
     */
    override fun getStoreLinkByScheme(context: Context, scheme: String): AppStoreLink? {
        if (scheme.equals(RENRITEC_SCHEME, ignoreCase = true)) {
            // Device type only changes which list is searched; the scheme check above decides
            // whether any lookup happens at all.
            val supportiveStoreLinks = if (context.isTv()) {
                TV_STORES_BY_PRIORITY
            } else {
                MOBILE_STORES_BY_PRIORITY
            }
            // List order is priority, so the first entry that canHandle accepts wins and earlier
            // stores shadow later ones; if no entry is accepted, the result is null.
            return supportiveStoreLinks.firstOrNull {
                installedAppChecker.canHandle(context, it.deeplink, it.packageName)
            }
        }
        return null
    }

    companion object {
        const val RENRITEC_SCHEME = "renritec"
        /**
         * Store deeplinks searched on phones, highest priority first; entries with a null
         * packageName are passed to canHandle without a package.
         */
        val MOBILE_STORES_BY_PRIORITY: List<AppStoreLink> = listOf(
            AppStoreLink(
                deeplink = "market://details?id=rtb.mobile.android",
                packageName = "com.android.vending"
            ),
            AppStoreLink(
                deeplink = "rustore://apps.rustore.ru/app/ru.renritec.app",
                packageName = "ru.vk.store"
            ),
            AppStoreLink(
                deeplink = "sberdevices://app/ru.renritec.app",
                packageName = null
            ),
            AppStoreLink(
                deeplink = "yandexstore://details?id=ru.renritec.app",
                packageName = null
            )
        )

        /**
         * Matches the mobile list except for the second entry, which targets a TV app id and a TV
         * store package.
         */
        val TV_STORES_BY_PRIORITY: List<AppStoreLink> = listOf(
            AppStoreLink(
                deeplink = "market://details?id=rtb.mobile.android",
                packageName = "com.android.vending"
            ),
            AppStoreLink(
                deeplink = "rustore://apps.rustore.ru/app/ru.renritec.app.tv",
                packageName = "ru.vk.store.tv"
            ),
            AppStoreLink(
                deeplink = "sberdevices://app/ru.renritec.app",
                packageName = null
            ),
            AppStoreLink(
                deeplink = "yandexstore://details?id=ru.renritec.app",
                packageName = null
            )
        )
    }
}
