/*
 * Implements favorites operations on GpmUmaFavoritesApi: fetching a page of favorites, checking
 * favorite status through two different API calls, and adding and deleting items. It also exposes
 * two ChangePublisher observables bound to the ui scheduler and a relay of (Int, Boolean) pairs
 * that other code can subscribe to or push into.
 */
package gpm.tnt_premier.data.repository

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import gpm.tnt_premier.data.api.gpmUma.GpmUmaFavoritesApi
import gpm.tnt_premier.domain.entity.api.gpmUma.favorite.FavoriteArrayResponse
import gpm.tnt_premier.domain.repository.FavoritesRepo
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.schedulers.schedule
import gpm.tnt_premier.objects.bookmark.FavoriteUmaAddResponse
import gpm.tnt_premier.objects.bookmark.FavoriteUmasItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import kotlin.Pair

class FavoritesUmaRepoImpl @Inject constructor(
  private val schedulersProvider: SchedulersProvider, private val gpmUmaFavoritesApi: GpmUmaFavoritesApi
) : FavoritesRepo {

  companion object {
    /**
     * Card group sent with every favorites page request.
     */
    const val UMA_CARD_GROUP = "card_group"
    /**
     * Content type placed in each FavoriteUmasItem that addFavoriteUma creates.
     */
    const val UMA_CONTENT_TYPE = "95"
  }

  private val favoritesCachePublisher = ChangePublisher<String>(schedulersProvider.ui)
  override val favoritesCacheObservable: Observable<String> = favoritesCachePublisher.observable

  private val favoritesChangePublisher = ChangePublisher<String>(schedulersProvider.ui)
  override val favoritesChangeObservable: Observable<String> =
    favoritesChangePublisher.observable

  /**
   * A PublishRelay passes on only values accepted after a subscriber attaches and never emits an
   * error or completion, so a late subscriber misses earlier updates.
   */
  override val needUpdateFavoriteGalleryRelay: Relay<Pair<Int, Boolean>> = PublishRelay.create()

  /**
   * Only this call applies schedule(schedulersProvider) here. The check, add and delete calls
   * return the API's Single or Completable unchanged, so their callers pick the threads.
   */
  override fun getFavoritesFromUma(
    profileID: String?,
    pageNum: Int,
    extra: Map<String, String>
  ): Single<FavoriteArrayResponse> =
    gpmUmaFavoritesApi.getFavoriteArray(profileID, UMA_CARD_GROUP, pageNum, extra)
      .schedule(schedulersProvider)

  override fun checkFavoriteUma(profileID: String?, umaId: String?): Single<FavoriteUmaAddResponse> =
    gpmUmaFavoritesApi.checkStatusTv(profileID, umaId)
  /**
   * Works like checkFavoriteUma but goes through the API's checkStatusTvSec call with a different
   * id.
   */
  override fun checkFavoriteUmaSecond(profileID: String?, id: String?): Single<FavoriteUmaAddResponse> =
    gpmUmaFavoritesApi.checkStatusTvSec(profileID, id)

  /**
   * Wraps the id together with UMA_CONTENT_TYPE into the FavoriteUmasItem the API receives.
   */
  override fun addFavoriteUma(
    profileID: String?,
    umaId: String,
  ): Single<FavoriteUmaAddResponse> =
    gpmUmaFavoritesApi.addToUmasFavorites(
      profileID, FavoriteUmasItem(UMA_CONTENT_TYPE, umaId)
    )

  override fun deleteFavoriteUma(
    profileID: String?,
    deleteId: String,
  ): Completable = gpmUmaFavoritesApi.deleteFromUmasFavorites(profileID, deleteId)

}
