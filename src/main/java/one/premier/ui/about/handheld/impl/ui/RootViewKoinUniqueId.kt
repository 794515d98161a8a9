/*
 * Returns a fresh id on each call: the Koin scope id, a colon, then a generated id.
 */
package one.premier.ui.about.handheld.impl.ui

import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools
import org.koin.mp.generateId

class RootViewKoinUniqueId(
    private val scope: Scope,
) : () -> String {

    override fun invoke(): String = "${scope.id}:${KoinPlatformTools.generateId()}"
}
