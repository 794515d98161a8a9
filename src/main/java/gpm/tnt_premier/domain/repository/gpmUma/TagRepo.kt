/*
 * Loads tags by object id, with optional style, name and quantity, or by URL. It keeps an id-keyed
 * cache that supports reads with an optional expiration time, writes, and function-based updates.
 */
package gpm.tnt_premier.domain.repository.gpmUma

import gpm.tnt_premier.objects.Tags

import io.reactivex.Completable
import io.reactivex.Single

interface TagRepo {

    fun getTags(
        objectId: String,
        style: String?,
        name: String?,
        quantity: Int?
    ): Single<Tags>

    fun getTagsByUrl(url: String): Single<Tags>

    fun getTagsFromCache(id: String, expirationTimeMs: Long? = null): Single<Tags>

    fun putTagsToCache(id: String, tags: Tags): Completable

    fun updateTagsInCache(id: String, update: (Tags) -> Tags): Completable
}
