/*
 * Reads and stores a list of content notification tags, both as RxJava types.
 */
package gpm.tnt_premier.domain.repository.contentNotification

import io.reactivex.Completable
import io.reactivex.Single

interface LocalContentNotificationRepo {
    fun get(): Single<List<String>>
    fun put(tags: List<String>): Completable
}
