/*
 * Extends the advert component contract with a request to enter fullscreen.
 */
package tech.galvatix.player.internal.feature.ads.core

import tech.galvatix.player.internal.feature.ads.core.presentation.ui.AdvertComponent

internal interface MobileAdvertComponent : AdvertComponent {
    fun setFullscreen()
}
