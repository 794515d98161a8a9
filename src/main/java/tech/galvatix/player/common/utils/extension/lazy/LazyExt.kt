/*
 * Builds an unsynchronized lazy value, which must only be read from one thread.
 */
package tech.galvatix.player.common.utils.extension.lazy

internal fun <T> uLazy(initializer: () -> T) = lazy(LazyThreadSafetyMode.NONE, initializer)
