/*
 * Wraps the favorites repository so that callers never pass a profile themselves: each call reads
 * CredentialHolder when it runs. When the main profile is chosen, the profile argument is null;
 * otherwise it is the stored profileID. Results come back as Rx Single or Completable values from
 * the repository. The relay getter exposes the repository's own relay, so emitters and listeners
 * share one stream.
 */
package gpm.tnt_premier.domain.usecase

import com.jakewharton.rxrelay2.Relay

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.entity.api.gpmUma.favorite.FavoriteArrayResponse
import gpm.tnt_premier.domain.repository.FavoritesRepo
import gpm.tnt_premier.objects.bookmark.FavoriteUmaAddResponse

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class FavoritesInteractor @Inject constructor(
    private val favoritesRepo: FavoritesRepo,
    private val credentialHolder: CredentialHolder
) {
    /**
     * Hands out the repository's relay itself, not a copy, so anything pushed here reaches every
     * subscriber of the repository.
     */
    fun getNeedUpdateFavoriteGalleryRelay(): Relay<Pair<Int, Boolean>> = favoritesRepo.needUpdateFavoriteGalleryRelay

    /**
     * Only this call also sends credentialHolder.favouritesExtra.
     */
    fun getUmaFavorites(pageNum: Int): Single<FavoriteArrayResponse> =
        favoritesRepo.getFavoritesFromUma(
            if (credentialHolder.isChosenMainProfile) null else credentialHolder.profileID,
            pageNum,
            credentialHolder.favouritesExtra
        )

    fun addFavorite(umaId: String): Single<FavoriteUmaAddResponse> =
        favoritesRepo.addFavoriteUma(
            if (credentialHolder.isChosenMainProfile) null else credentialHolder.profileID,
            umaId
        )

    fun deleteFavorite(deleteId: String): Completable =
        favoritesRepo.deleteFavoriteUma(
            if (credentialHolder.isChosenMainProfile) null else credentialHolder.profileID,
            deleteId
        )


    /**
     * The id is nullable and is passed through as it is.
     */
    fun checkFavorite(id: String?): Single<FavoriteUmaAddResponse> =
        favoritesRepo.checkFavoriteUma(
            if (credentialHolder.isChosenMainProfile) null else credentialHolder.profileID,
            id
        )
}
