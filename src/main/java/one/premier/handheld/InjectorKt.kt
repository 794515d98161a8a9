/*
 * A lazy delegate that asks Injector for the instance on first access, not when the property is
 * declared.
 */
@file:JvmName("InjectorKt")

package one.premier.handheld

inline fun <reified T> inject(): Lazy<T> = lazy { Injector.instance<T>() }
