/*
 * Base type whose subclasses return a User-Agent string; SEPARATOR holds a single space.
 */
package tech.galvatix.player.internal.feature.useragent

/** Provides a User-Agent string. */
internal abstract class UserAgent {

    abstract fun stringValue(): String

    companion object {
        internal const val SEPARATOR = " "
    }
}
