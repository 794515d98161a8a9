package tech.galvatix.player.internal.feature.content.uma.data.repository

import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen

/**
 * R must itself be a LockScreen. A lock result reaches onLock instead of onSuccess.
 */
internal interface ResponseCallback<R : LockScreen> {
    /**
     * The operation success with model.
     */
    fun onSuccess(model: R)

    /**
     * The operation fail by lock screen.
     */
    fun onLock(lock: LockScreen)
}
