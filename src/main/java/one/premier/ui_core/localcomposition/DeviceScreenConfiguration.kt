package one.premier.ui_core.localcomposition

/**
 * Screen size class (by the shorter side, in dp) and orientation of the device, as provided by
 * LocalDeviceScreenConfiguration.
 */
data class DeviceScreenConfiguration(
    val size: DeviceScreenSize,
    val orientation: DeviceScreenOrientation,
) {
    enum class DeviceScreenSize {
        Small,
        Medium,
        Big,
        Large
    }

    enum class DeviceScreenOrientation {
        Portrait,
        Landscape
    }

    /**
     * Only the Small size counts as a phone.
     */
    val isMobile: Boolean
        get() = size == DeviceScreenSize.Small

    /**
     * Every size other than Small counts as a tablet, Medium included.
     */
    val isTablet: Boolean
        get() = !isMobile

    val isLandscape: Boolean
        get() = orientation == DeviceScreenOrientation.Landscape

    companion object {
        /**
         * Value used where no configuration has been measured yet: a phone in portrait.
         */
        val stub = DeviceScreenConfiguration(
            size = DeviceScreenSize.Small,
            orientation = DeviceScreenOrientation.Portrait,
        )
    }
}
