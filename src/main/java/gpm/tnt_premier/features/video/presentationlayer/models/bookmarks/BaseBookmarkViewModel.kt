/*
 * Base for the bookmark view models: it injects the bookmark and account managers from the global
 * Koin container, and it gives subclasses a logger and an authorization check.
 */
package gpm.tnt_premier.features.video.presentationlayer.models.bookmarks

import androidx.lifecycle.ViewModel
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.video.businesslayer.managers.BookmarkManager
import one.premier.logger.DummyLog
import one.premier.logger.Logger
import org.koin.java.KoinJavaComponent

open class BaseBookmarkViewModel : ViewModel() {

    /**
     * This is resolved lazily on first access, so Koin must be started before the property is
     * read.
     */
    val bookmarkManager: BookmarkManager by KoinJavaComponent.getKoin().inject()

    val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    val logger: DummyLog = Logger.createLogger(TAG)

    fun isAuthorized(): Boolean = accountManager.isAuthorized()

    companion object {
        protected const val TAG = "Bookmark"
        protected const val PAGING_PAGE_SIZE = 8
    }
}
