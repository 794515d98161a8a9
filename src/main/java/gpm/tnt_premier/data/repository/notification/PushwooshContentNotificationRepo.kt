/*
 * Keeps the app user in sync with Pushwoosh. It sets the in-app user id only when it differs,
 * sends list-valued tags with the outcome reported through a Completable, and stores a boolean
 * flag in preferences. setUserTag updates the id before sending the tag, so the tag is recorded
 * against the new user.
 */
package gpm.tnt_premier.data.repository.notification

import com.pushwoosh.Pushwoosh
import com.pushwoosh.inapp.PushwooshInApp
import com.pushwoosh.tags.TagsBundle

import gpm.tnt_premier.domain.repository.contentNotification.PushContentNotificationRepo
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.schedulers.schedule
import gpm.tnt_premier.systemdata.preferences.PreferencesManager

import io.reactivex.Completable

import javax.inject.Inject

class PushwooshContentNotificationRepo @Inject constructor(
    private val schedulersProvider: SchedulersProvider,
    private var preferencesManager: PreferencesManager
) : PushContentNotificationRepo {

    override fun setUserId(userId: String) {
        updateUserIdIfNeed(userId)
    }

    /**
     * Yields an empty string while Pushwoosh has no push token.
     */
    override val pwDeviceToken: String get() = Pushwoosh.getInstance().pushToken ?: ""

    override fun setUserTag(userId: String, tagName: String, tagValue: List<String>): Completable {
        // fromAction defers the id update until subscription, and andThen starts the tag send only
        // after that update completes.
        return Completable.fromAction { updateUserIdIfNeed(userId) }
            .andThen(setTag(tagName, tagValue))
    }

    // Falls back to the device hwid as the Pushwoosh user id
    override fun resetUserName(): Completable {
        // Not passed through schedule, so it runs on the subscribing thread.
        return Completable.fromAction { updateUserIdIfNeed(Pushwoosh.getInstance().hwid) }
    }

    /**
     * Comparing first skips setUserId when the id already matches, so repeated calls with the same
     * id change nothing.
     */
    private fun updateUserIdIfNeed(userId: String) {
        val currentUserId = PushwooshInApp.getInstance().userId
        if (currentUserId != userId) {
            PushwooshInApp.getInstance().setUserId(userId)
        }
    }

    override fun resetTag(tagName: String, tagValue: List<String>): Completable {
        return setTag(tagName, tagValue)
    }

    /**
     * Bridges the Pushwoosh callback to Rx. It completes on success, and on failure it errors with
     * the result's exception, or with an IllegalStateException when none is given.
     */
    private fun setTag(tagName: String, tagValue: List<String>): Completable = Completable.create { emitter ->
        val tags = TagsBundle.Builder().putList(tagName, tagValue).build()
        Pushwoosh.getInstance().sendTags(tags) { result ->
            if (result.isSuccess) {
                emitter.onComplete()
            } else {
                emitter.onError(result.exception ?: IllegalStateException("Failed to send tags"))
            }
        }
    }.schedule(schedulersProvider)

    override var needClear: Boolean set(value) {
        preferencesManager.putBoolean(NEED_CLEAR_KEY, value)
    }

        get() {
        // Reads return false when the key was never written.
        return preferencesManager.getBoolean(NEED_CLEAR_KEY, false)
    }

    companion object {
        @Deprecated("")
        const val NEED_CLEAR_KEY = "need clear key"
    }
}
