/*
 * Contract for a favorites store in which RxJava Singles fetch a paged favorites list and add or
 * check one entry, while deleting completes with no value. The profile id may be null on every
 * call, but the ids to add or delete may not.
 */
package gpm.tnt_premier.domain.repository

import com.jakewharton.rxrelay2.Relay
import gpm.tnt_premier.domain.entity.api.gpmUma.favorite.FavoriteArrayResponse
import gpm.tnt_premier.objects.bookmark.FavoriteUmaAddResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface FavoritesRepo {

    fun getFavoritesFromUma(
        profileID: String?,
        pageNum: Int,
        extra: Map<String, String>
    ): Single<FavoriteArrayResponse>

    fun addFavoriteUma(profileID: String?, umaId: String): Single<FavoriteUmaAddResponse>

    fun checkFavoriteUma(profileID: String?, umaId: String?): Single<FavoriteUmaAddResponse>

    fun checkFavoriteUmaSecond(profileID: String?, umaId: String?): Single<FavoriteUmaAddResponse>

    fun deleteFavoriteUma(profileID: String?, deleteId: String): Completable

    /**
     * A Relay both accepts and emits values, so callers can push Int/Boolean pairs as well as
     * watch them.
     */
    val needUpdateFavoriteGalleryRelay: Relay<Pair<Int, Boolean>>

    val favoritesChangeObservable: Observable<String>

    val favoritesCacheObservable: Observable<String>

}
