/*
 * Loads card groups by object id or by URL, with an optional profile id and optional style, name
 * and quantity filters. It also keeps a cache keyed by id that can be read, written, and updated
 * by applying a function to the cached value.
 */
package gpm.tnt_premier.domain.repository.gpmUma

import gpm.tnt_premier.objects.feed.Cardgroup

import io.reactivex.Completable
import io.reactivex.Single

interface CardgroupRepo {

    fun getCardgroup(
        profileID: String?,
        objectId: String,
        style: String?,
        name: String?,
        quantity: Int?,
    ): Single<Cardgroup>

    fun getCardgroupByUrl(url: String, profileID: String?): Single<Cardgroup>

    fun getCardfeedsourceByUrl(profileID: String?, url: String): Single<Cardgroup>

    fun getCardgroupFromCache(id: String): Single<Cardgroup>
    fun putCardgroupToCache(id: String, cardgroup: Cardgroup): Completable

    fun updateCardgroupInCache(id: String, update: (Cardgroup) -> Cardgroup): Completable
}
