/*
 * Wraps Android SDK level checks: each returns true when the device's API level is at or above the
 * named release, so newer releases also pass.
 */
package gpm.tnt_premier.common

object AppVersions {

    fun isKitkat() = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT

    fun isLollipop() = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP

    fun isMarshmallow() = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M

    fun isNougat() = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N

    fun isOreo() = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O

}
