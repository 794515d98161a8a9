/*
 * Declares how an app store link is looked up for a URL scheme with a Context; the result is
 * nullable.
 */
package one.premier.features.onboardings.api.presentation.external

import android.content.Context
import one.premier.features.onboardings.api.domain.entity.AppStoreLink

interface AppStoreLinkProvider {

    /**
     * Получение ссылки для открытия
     */
    fun getStoreLinkByScheme(
        context: Context,
        scheme: String
    ): AppStoreLink?
}
