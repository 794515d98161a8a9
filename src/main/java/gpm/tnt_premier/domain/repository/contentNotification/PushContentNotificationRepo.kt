/*
 * Push-notification contract in which setUserId returns nothing, while tag writes and resets
 * return Completables. needClear is a mutable flag that any holder can read or set.
 */
package gpm.tnt_premier.domain.repository.contentNotification

import io.reactivex.Completable

interface PushContentNotificationRepo {

    var needClear: Boolean
    val pwDeviceToken: String

    fun setUserId(userId: String)

    fun setUserTag(userId: String, tagName: String, tagValue: List<String>): Completable

    fun resetUserName(): Completable

    fun resetTag(tagName: String, tagValue: List<String>): Completable

}
