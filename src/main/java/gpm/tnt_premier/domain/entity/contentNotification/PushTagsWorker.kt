/*
 * Pushes push-notification user data through the repository, pairing the user id from the
 * credential holder with a tag name read from config. Each tag operation reads that name lazily
 * inside a Single and fails the returned Completable when it is empty. The clear operation resets
 * the user name before the tag, and the needClear flag lives in the repository.
 */
package gpm.tnt_premier.domain.entity.contentNotification

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.repository.contentNotification.PushContentNotificationRepo
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import io.reactivex.Completable
import io.reactivex.Single

class PushTagsWorker(
    private val pushNotificationRepo: PushContentNotificationRepo,
    private val credentialHolder: CredentialHolder,
    private val configInteractor: ConfigInteractor
) {
    private fun getPassmediaId(): String {
        return credentialHolder.passMediaId
    }

    private fun getTagName(): Single<String> {
        return Single.fromCallable {
            // A missing config section or tag gives an empty string, which both callers treat as
            // an error.
            configInteractor.config.contentNotifications?.pushwooshTag ?: ""
        }
    }

    fun clear(): Completable {
        return pushNotificationRepo.resetUserName()
            .andThen(getTagName())
            .flatMapCompletable { tagName ->
                if (tagName.isNotEmpty()) {
                    pushNotificationRepo.resetTag(tagName, listOf())
                } else {
                    // Throwing inside flatMapCompletable makes the Completable end with an error;
                    // the user name reset has already run by then.
                    throw  RuntimeException("error tag name is empty")
                }
            }
    }

    var needClear: Boolean
        get() = pushNotificationRepo.needClear
        set(value) {
            pushNotificationRepo.needClear = value
        }

    fun setPushTag(tags: List<String>): Completable {
        return getTagName()
            .flatMapCompletable { tagName ->
                if (tagName.isNotEmpty()) {
                    pushNotificationRepo.setUserTag(getPassmediaId(), tagName, tags)
                } else {
                    // With no tag name the user id is still registered before the error is
                    // signalled.
                    pushNotificationRepo.setUserId(getPassmediaId())
                    throw RuntimeException("error tag name")
                }
            }
    }

    fun setUserId(userId: String) {
        pushNotificationRepo.setUserId(userId)
    }
}
