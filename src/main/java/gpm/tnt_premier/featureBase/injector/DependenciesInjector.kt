/*
 * Injects a target from a Toothpick scope chain rooted at "app scope", after installing
 * caller-supplied bindings on the last named scope.
 */
package gpm.tnt_premier.featureBase.injector

import toothpick.Toothpick
import toothpick.config.Module

interface DependenciesInjector {

    fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: Module.() -> Unit = {},
        isShouldBeClosed: (String) -> Boolean = { true }
    ) {
        val scope = Toothpick.openScopes("app scope", *scopesName.toTypedArray())
        val module = object : Module() { init { moduleProvider() } }
        scope.installModules(module)
        Toothpick.inject(target, scope)
        // With the default predicate every named scope closes afterwards, while "app scope" itself
        // stays open.
        scopesName.forEach {
            if(isShouldBeClosed(it)) {
                Toothpick.closeScope(it)
            }
        }
    }

}
