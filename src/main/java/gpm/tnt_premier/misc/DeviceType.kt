/*
 * Maps device kinds to string values; fromValue needs an exact match, so "tv" gives null.
 */
package gpm.tnt_premier.misc

enum class DeviceType(val value: String) {
    MOBILE("mobile"),
    TABLET("tablet"),
    TV("android_tv");

    companion object {
        /** An unknown value gives null. */
        fun fromValue(value: String?): DeviceType? = entries.firstOrNull { it.value == value }
    }
}
