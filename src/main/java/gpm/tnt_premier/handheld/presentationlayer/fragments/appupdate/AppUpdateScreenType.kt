package gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate

/**
 * Which app update screen is shown: a forced update, or a soft one the user may put off.
 */
enum class AppUpdateScreenType {
    FORCE_UPDATE,
    SOFT_UPDATE,
}
