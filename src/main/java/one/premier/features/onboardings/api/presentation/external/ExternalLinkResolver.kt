package one.premier.features.onboardings.api.presentation.external

import android.content.Context

/**
 * Opening needs a Context, and the outcome is reported as a Boolean.
 */
interface ExternalLinkResolver {

    /**
     * Открывает ссылку [url] во
     * внешнем приложении / браузере
     */
    fun open(
        context: Context,
        url: String
    ): Boolean
}
