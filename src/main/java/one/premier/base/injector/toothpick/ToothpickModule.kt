/*
 * Turns AbstractModule's bindings into Toothpick bindings on the wrapped Module. Each method binds
 * target, named by tag if one is given, either to a provider that calls block or to the class
 * clazz.
 */
package one.premier.base.injector.toothpick

import one.premier.base.injector.AbstractModule

import toothpick.config.Binding
import toothpick.config.Module

class ToothpickModule(val module: Module): AbstractModule() {

    protected fun <T> createBinding(tag: String?, target: Class<T>): Binding<T> {
        val binding = module.bind(target)
        if (tag != null) binding.withName(tag)
        return binding
    }

    override fun <T> factoryInternal(tag: String?, target: Class<T>, block: () -> T) {
        val binding = createBinding(tag, target)
        // The provider calls block on every request, so each injection gets a fresh result.
        binding.toProviderInstance { block() }
    }

    override fun <T> singleInternal(tag: String?, target: Class<T>, block: () -> T) {
        val binding = createBinding(tag, target)
        // providesSingletonInScope makes the scope keep the first provided value and reuse it.
        binding.toProviderInstance { block() }.providesSingletonInScope()
    }

    override fun <T> factoryInternal(tag: String?, target: Class<T>, clazz: Class<out T>) {
        val binding = createBinding(tag, target)
        binding.to(clazz).instancesInScope()
    }

    override fun <T> singleInternal(tag: String?, target: Class<T>, clazz: Class<out T>) {
        val binding = createBinding(tag, target)
        binding.to(clazz).singletonInScope()
    }

}
