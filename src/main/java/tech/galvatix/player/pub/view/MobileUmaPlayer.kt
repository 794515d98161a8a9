package tech.galvatix.player.pub.view

import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.advert.AdvertPlayerHolder

interface MobileUmaPlayer : PlayerHolder, AdvertPlayerHolder, ControlPanelController {

    /**
     * @return all **uma-player** components are in immutable list for mobile
     */
    val components: List<@JvmSuppressWildcards Component>
}
