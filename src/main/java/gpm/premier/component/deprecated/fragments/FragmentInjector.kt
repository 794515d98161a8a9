/*
 * Opens the scope chain under "app scope", installs a module built by moduleProvider and injects
 * target. It then closes each named scope that isShouldBeClosed accepts, which by default is all
 * of them.
 */
package gpm.premier.component.deprecated.fragments

import toothpick.Toothpick
import toothpick.config.Module

class FragmentInjector {
    fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: Module.() -> Unit = { },
        isShouldBeClosed: (String) -> Boolean = { true },
    ) {
        val currentScope = Toothpick.openScopes("app scope", *scopesName.toTypedArray())
        currentScope.installModules(object : Module() {
            init {
                moduleProvider()
            }
        })

        Toothpick.inject(target, currentScope)
        // A closed scope is opened afresh on the next inject call.
        scopesName.forEach {
            if (isShouldBeClosed(it)) {
                Toothpick.closeScope(it)
            }
        }
    }
}
