package one.premier.features.onboardings.api.presentation.external

import android.content.Context

/**
 * Both methods default packageName to null, so callers may leave it out.
 */
interface InstalledAppChecker {

    /**
     * Проверка на то, что
     * можно открыть данный
     * [url] на телефоне
     */
    fun canHandle(
        context: Context,
        url: String,
        packageName: String? = null
    ): Boolean

    /**
     * Открытие во внешнем
     * приложении
     */
    fun open(
        context: Context,
        url: String,
        packageName: String? = null
    ): Boolean
}
