/*
 * Serves tag sets from the network accessor or from a local tag storage, returning RxJava Single
 * or Completable streams with the provider's schedulers applied. Network lookups run in a
 * coroutine scope on the IO dispatcher, either by object id with an optional filter, cursor and
 * age, or by a direct url. Cache methods wrap storage calls keyed by id. Network results are not
 * written to the cache here; callers do that through putTagsToCache.
 */
package gpm.tnt_premier.data.repository.gpmUma

import gpm.tnt_premier.data.storage.gpmUma.tags.TagStorage
import gpm.tnt_premier.domain.entity.completable
import gpm.tnt_premier.domain.entity.single
import gpm.tnt_premier.domain.repository.gpmUma.TagRepo
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.schedulers.schedule
import gpm.tnt_premier.objects.Tags
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import gpm.tnt_premier.server.misc.toRxSingle

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class TagRepoImpl @Inject constructor(
    private val schedulersProvider: SchedulersProvider,
    private val umaTagsApi: IUmaOnlineAccessor,
    private val tagStorage: TagStorage
) : TagRepo {
    protected val scope = CoroutineScope(Dispatchers.IO)

    override fun getTags(objectId: String, filter: String?, cursor: String?, age: Int?): Single<Tags> =
        scope.toRxSingle { umaTagsApi.getTagsVideo(objectId, filter, cursor, age).result!! }.schedule(schedulersProvider)

    override fun getTagsByUrl(url: String): Single<Tags> =
        scope.toRxSingle { umaTagsApi.getTagsByUrl(url).result!! }.schedule(schedulersProvider)

    override fun getTagsFromCache(id: String, version: Long?): Single<Tags> =
        single { tagStorage.getTags(id, version) }
            .schedule(schedulersProvider)

    override fun putTagsToCache(id: String, tags: Tags): Completable =
        completable {
            tagStorage.putTags(id, tags)
        }
            .schedule(schedulersProvider)

    override fun updateTagsInCache(id: String, update: Tags.() -> Tags): Completable =
        completable {
            tagStorage.updateTags(id, update)
        }
            .schedule(schedulersProvider)
}
