/*
 * Exposes the app's version code and version name.
 */
package one.premier.base.config

interface BuildConfigData {
    fun versionCode(): Int
    fun versionName(): String
}
