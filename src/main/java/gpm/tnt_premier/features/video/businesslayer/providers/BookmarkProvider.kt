package gpm.tnt_premier.features.video.businesslayer.providers

import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkEntity
import gpm.tnt_premier.objects.PictureType
import gpm.tnt_premier.objects.bookmark.FavoriteUmaList
import gpm.tnt_premier.objects.bookmark.FavoriteUmasItem
import gpm.tnt_premier.server.datalayer.INetworkMetadata
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import org.koin.java.KoinJavaComponent

/**
 * The profile's bookmarks (UMA subscriptions): the bookmark of one item, adding and deleting one,
 * and the pages of the bookmarked cards. An item is bookmarked while its entity has a deleteId.
 */
class BookmarkProvider : AbstractCoroutineProvider() {

    @JvmField
    var api: IUmaOnlineAccessor = KoinJavaComponent.get(IUmaOnlineAccessor::class.java)

    @JvmField
    var metadata: INetworkMetadata = KoinJavaComponent.get(INetworkMetadata::class.java)

    @JvmField
    var credentialHolder: CredentialHolder = KoinJavaComponent.get(CredentialHolder::class.java)

    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    suspend fun umaApiParams(): Map<String, String> = accountManager.currentUmaApiParams()

    suspend fun getBookmark(itemId: String): Result<BookmarkEntity> = runCatching {
        val response = api.getSubscription(itemId).result
        BookmarkEntity(filmId = itemId, deleteId = response?.id?.toString())
    }

    suspend fun addBookmark(itemId: String): Result<BookmarkEntity> = runCatching {
        val response = api.postSubscription(FavoriteUmasItem(UMA_CONTENT_TYPE, itemId)).result
        BookmarkEntity(filmId = itemId, deleteId = response?.id?.toString())
    }

    /**
     * The returned entity has no deleteId: the item is no longer bookmarked.
     */
    suspend fun deleteBookmark(itemId: String, deleteId: String): Result<BookmarkEntity> = runCatching {
        api.deleteSubscription(deleteId)
        BookmarkEntity(filmId = itemId)
    }

    internal fun getBookmarks(
        page: Int,
        pictureType: PictureType,
        callback: (FavoriteUmaList?, Throwable?) -> Unit,
    ) = execute(callback) {
        api.getSubscriptions(pictureType.typeName, page, umaApiParams(), credentialHolder.favouritesExtra).result
    }

    private companion object {
        /**
         * The UMA content type of a bookmarked item.
         */
        const val UMA_CONTENT_TYPE = "95"
    }
}
