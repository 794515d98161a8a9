/*
 * Receives a parsed model of type T, or a LockScreen through onLock.
 */
package tech.galvatix.player.uma.data.repository

import tech.galvatix.player.uma.domain.model.lockscreen.LockScreen

internal interface ResponseCallback<T : LockScreen> {

    fun onSuccess(model: T)

    fun onLock(lock: LockScreen)
}
