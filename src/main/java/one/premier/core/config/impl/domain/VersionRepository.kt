/*
 * Contract for reading the app's version code, version name and id.
 */
package one.premier.core.config.impl.domain

internal interface VersionRepository {
    val code: Long
    val name: String
    val appId: String
}
