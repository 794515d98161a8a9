/*
 * Builds lazy values without synchronization, so read them from one thread only.
 */
package tech.galvatix.player.internal.core.extension.lazy

internal fun <T> uLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
