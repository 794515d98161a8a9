package gpm.tnt_premier.misc

object DeviceType {
    const val MOBILE = "mobile"
    const val TABLET = "tablet"
    /**
     * The TV value is "android_tv", not "tv".
     */
    const val TV = "android_tv"
}
