/*
 * Exposes a version string; implementations may return null.
 */
package tech.galvatix.player.internal.feature.useragent.version

interface Version {
    fun stringValue(): String?
}
