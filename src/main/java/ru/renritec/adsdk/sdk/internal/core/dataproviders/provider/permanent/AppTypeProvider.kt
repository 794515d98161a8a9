/*
 * Maps the host app's AppType to a fixed string label, chosen once at construction.
 */
package ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.permanent

import ru.renritec.adsdk.api.settings.AppType
import ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.base.InternalDataProvider

internal class AppTypeProvider(appType: AppType) : InternalDataProvider<String> {

    /**
     * Any value other than MOBILE or TV maps to "unknown".
     */
    private val type = when (appType) {
        AppType.MOBILE -> "app"
        AppType.TV -> "tv"
        else -> "unknown"
    }

    override fun getData(): String = type
}
