/*
 * Pairs a screen size class with an orientation. getConfig flattens the pair into one of eight
 * combined values. isMobile and isTablet classify the device by size alone.
 */
package one.premier.base.composekit.deviceconfiguration

data class DeviceScreenConfiguration(
    val size: DeviceScreenSize,
    val orientation: DeviceScreenOrientation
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

    enum class Config {
        SmallPort,
        MediumPort,
        BigPort,
        LargePort,
        SmallLand,
        MediumLand,
        BigLand,
        LargeLand
    }

    /**
     * Each of the 4 sizes maps to one of 2 Config values, chosen by orientation. For example,
     * Medium with Landscape gives MediumLand.
     */
    fun getConfig(): Config {
        return when (orientation) {
            DeviceScreenOrientation.Landscape -> {
                when (size) {
                    DeviceScreenSize.Small -> Config.SmallLand
                    DeviceScreenSize.Medium -> Config.MediumLand
                    DeviceScreenSize.Big -> Config.BigLand
                    DeviceScreenSize.Large -> Config.LargeLand
                }
            }

            DeviceScreenOrientation.Portrait -> {
                when (size) {
                    DeviceScreenSize.Small -> Config.SmallPort
                    DeviceScreenSize.Medium -> Config.MediumPort
                    DeviceScreenSize.Big -> Config.BigPort
                    DeviceScreenSize.Large -> Config.LargePort
                }
            }
        }
    }

    /**
     * Only Small counts as mobile, whatever the orientation.
     */
    fun isMobile(): Boolean {
        return size == DeviceScreenSize.Small
    }

    /**
     * Medium, Big and Large all count as tablet.
     */
    fun isTablet(): Boolean {
        return !isMobile()
    }
}
