/*
 * Pairs an integer version code with its readable version name.
 */
package gpm.tnt_premier.domain.entity.appinfo

data class BuildConfigData(
    val versionCode: Int,
    val versionName: String,
)
