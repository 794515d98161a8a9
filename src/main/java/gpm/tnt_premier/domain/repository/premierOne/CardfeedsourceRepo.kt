/*
 * Card-group contract that fetches a group by object id, with style, name, quantity and extra
 * params, or by URL, and keeps groups in a cache keyed by id. Cached groups can be read with an
 * optional expiry, stored, or rewritten through an update function.
 */
package gpm.tnt_premier.domain.repository.premierOne

import gpm.tnt_premier.objects.feed.Cardgroup
import io.reactivex.Completable
import io.reactivex.Single

interface CardfeedsourceRepo {
    fun getCardfeedsource(
        profileID: String?,
        objectId: String,
        style: String?,
        name: String?,
        quantity: Int?,
        extra: Map<String, String>
    ): Single<Cardgroup>

    fun getCardfeedsourceByUrl(
        profileID: String?,
        url: String
    ): Single<Cardgroup>

    fun getCardfeedsourceByUrlObs(
        profileID: String?,
        url: String,
        id: String
    ): Single<Cardgroup>

    /**
     * Возвращает коллекцию из локального хранилища
     */
    fun getCardfeedsourceFromCache(
        id: String,
        expirationTimeMs: Long? = null
    ): Single<Cardgroup>

    fun putCardfeedsourceToCache(
        id: String,
        cardgroup: Cardgroup
    ): Completable

    /**
     * The update lambda maps the cached Cardgroup to the one that replaces it, so a
     * read-modify-write is done in one call.
     */
    fun updateCardfeedsourceInCache(
        id: String,
        update: (Cardgroup) -> Cardgroup
    ): Completable

}
