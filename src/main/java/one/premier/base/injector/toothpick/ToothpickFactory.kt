/*
 * Backs Injector with Toothpick: create() fills a fresh Module through ToothpickModule and
 * installs it into one lazily opened scope, which inject() also reads.
 */
package one.premier.base.injector.toothpick

import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector

import toothpick.Scope
import toothpick.config.Module

class ToothpickFactory: Injector.IFactory {

    companion object {

        const val DEFAULT_SCOPE = "app scope"

    }

    protected val scope: Scope get() = scopeLazy.value

    private val scopeLazy = lazy {
        toothpick.Toothpick.openScope(DEFAULT_SCOPE)
    }

    override fun create(block: (AbstractModule) -> Unit): AbstractModule {
        val module = Module()
        val m = ToothpickModule(module)
        block(m)
        scope.installModules(module)
        return m
    }

    override fun <T> inject(tag: Any?, clazz: Class<T>): T {
        // A non-null tag is matched by its toString() as the binding name.
        return when (tag) {
            null -> scope.getInstance(clazz)
            else -> scope.getInstance(clazz, tag.toString())
        }
    }

}
