/*
 * Implements the legacy IBookmarkProxy contract by handing each request to the injected favorites
 * interactor.
 */
package gpm.tnt_premier.handheld.businesslayer.handlers

import com.jakewharton.rxrelay2.Relay
import gpm.tnt_premier.domain.usecase.FavoritesInteractor
import gpm.tnt_premier.legacy.IBookmarkProxy
import javax.inject.Inject
import kotlin.Pair

/**
 * обертка над старым кодом
 */
@Deprecated("обертка над старым кодом")
class BookmarkProxyMobile : IBookmarkProxy {

    @Inject
    lateinit var interactor: FavoritesInteractor

    /**
     * The relay is fetched from the interactor on every read, and the interactor must be injected
     * before the first read.
     */
    override val needUpdateFavoriteGalleryRelay: Relay<Pair<Int, Boolean>>
        get() = interactor.getNeedUpdateFavoriteGalleryRelay()
}
