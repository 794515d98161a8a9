/*
 * Supplies fixed TV values for the four platform parameters through default getters. Any
 * implementing holder reports the same screen size, orientation, touch point and player name
 * without overriding them. Because each getter returns a private constant, the values cannot
 * differ between instances.
 */
package tech.galvatix.player.leanback.internal.feature.markup

import tech.galvatix.player.internal.feature.markup.PlatformParametersHolder

internal interface TvPlatformParametersHolder : PlatformParametersHolder {

    override val playerScreenSize: String
        get() = SCREEN_SIZE_STANDARD_VALUE
    override val deviceOrientation: String
        get() = DEVICE_ORIENTATION_HORIZONTAL_VALUE
    override val touchPoint: String
        get() = TOUCH_POINT_TV_VALUE
    override val playerName: String
        get() = PLAYER_NAME_TV_VALUE

    companion object {
        private const val SCREEN_SIZE_STANDARD_VALUE = "S"
        private const val DEVICE_ORIENTATION_HORIZONTAL_VALUE = "H"
        private const val TOUCH_POINT_TV_VALUE = "tv_box"
        private const val PLAYER_NAME_TV_VALUE = "sample_player_androidtv"
    }
}
