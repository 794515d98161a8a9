/*
 * Function interface that converts one value of type F into a T.
 */
package tech.galvatix.player.internal.core

internal fun interface Mapper<F, T> {
    operator fun invoke(from: F): T
}
