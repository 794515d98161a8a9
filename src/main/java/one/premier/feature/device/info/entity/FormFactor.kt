package one.premier.feature.device.info.entity

/**
 * Kind of device the app runs on; phones and tablets count as handheld.
 */
enum class FormFactor {
    MOBILE,
    TABLET,
    TV,
    UNDEFINED;

    val isHandheld: Boolean get() = this == MOBILE || this == TABLET
}
