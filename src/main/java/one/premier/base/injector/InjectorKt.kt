/*
 * Top-level shortcuts to Injector.inject; lazyInject defers the lookup until the Lazy is first
 * read.
 */
@file:JvmName("InjectorKt")

package one.premier.base.injector

inline fun <reified T: Any> inject(tag: Any? = null): T {
    return Injector.inject(tag, T::class.java)
}

inline fun <reified T: Any> lazyInject(tag: Any? = null): Lazy<T> {
    return lazy { Injector.inject(tag, T::class.java) }
}
