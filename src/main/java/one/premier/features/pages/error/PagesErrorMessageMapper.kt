package one.premier.features.pages.error

import android.content.Context
import gpm.tnt_premier.uikit.R
import one.premier.base.errors.mapper.ErrorMessageMapper
import one.premier.features.pages.data.PageError
import org.koin.java.KoinJavaComponent

/**
 * Gives a page that could not be loaded the same text as the page-not-found screen; any other
 * error, and null, map to null so the next mapper is tried.
 */
class PagesErrorMessageMapper : ErrorMessageMapper {
    private val context: Context by KoinJavaComponent.getKoin().inject()

    override fun map(error: Throwable?): String? {
        if (error is PageError) {
            return context.getString(R.string.no_content_page_title)
        }
        return null
    }
}
