/*
 * Contract for deciding whether the current version is below a minimum.
 */
package one.premier.feature.app.update.impl.data.appversion

internal interface AppVersionStrategy {

    fun isNeedUpdate(
        currentVersion: String,
        minVersion: String
    ): Boolean

}
