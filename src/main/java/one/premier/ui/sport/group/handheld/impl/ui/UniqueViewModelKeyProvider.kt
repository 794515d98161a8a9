/*
 * Builds view model keys from the scope id, a colon and a freshly generated id, so each call
 * returns a new key.
 */
package one.premier.ui.sport.group.handheld.impl.ui

import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools
import org.koin.mp.generateId

class UniqueViewModelKeyProvider(
    private val scope: Scope
) : () -> String {
    override fun invoke(): String =
        "${scope.id}:${KoinPlatformTools.generateId()}"
}
