/*
 * Persists a list of notification tag strings under one fixed key in the notifications table. Each
 * blocking storage read or write is wrapped in a Single or Completable, so the work runs only on
 * subscription, on the schedulers the schedule extension applies.
 */
package gpm.tnt_premier.data.repository.notification

import gpm.tnt_premier.data.storage.Table
import gpm.tnt_premier.domain.repository.contentNotification.LocalContentNotificationRepo
import gpm.tnt_premier.domain.schedulers.schedule
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.data.storage.Storage
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class LocalContentNotificationRepoImpl @Inject constructor(
    storage: Storage<List<String>>,
    schedulersProvider: SchedulersProvider
) : LocalContentNotificationRepo {

    private val tagStorage = storage
    private val schedulers = schedulersProvider

    private fun saveTags(tags: List<String>) {
        tagStorage.update(Table.NOTIFICATIONS.tableName, STORAGE_KEY, tags)
    }

    private fun loadTags(): List<String> {
        return tagStorage.read(Table.NOTIFICATIONS.tableName, STORAGE_KEY)
    }

    override fun get(): Single<List<String>> {
        return Single.fromCallable {
            loadTags()
        }.schedule(schedulers)
    }

    /**
     * Writes the given list as the one value under STORAGE_KEY, which is the list a later get
     * reads back.
     */
    override fun put(tags: List<String>): Completable {
        return Completable.fromAction {
            saveTags(tags)
        }.schedule(schedulers)
    }

    companion object {
        /**
         * Shared by get and put, so changing it leaves earlier saved tags unreachable.
         */
        private const val STORAGE_KEY = "notifications ids"
    }

}
