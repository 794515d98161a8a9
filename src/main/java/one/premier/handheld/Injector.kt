/*
 * Gives global access to the Toothpick scope named "app scope" and resolves instances from it by
 * their reified type.
 */
package one.premier.handheld

import androidx.compose.runtime.internal.StabilityInferred

import toothpick.Scope
import toothpick.Toothpick

@StabilityInferred(parameters = 0)
object Injector {
    /**
     * Opened when the object is first used.
     */
    val scope: Scope = Toothpick.openScope("app scope")

    inline fun <reified CLASS> instance(): CLASS {
        return scope.getInstance(CLASS::class.java)
    }
}
