package tech.galvatix.player.components.controller

import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.config.BaseUmaConfig

/**
 * Interface which allows to control components
 */
internal interface ComponentController {
    /**
     * Register new components to player
     *
     * @param config player config that decides whether default components are added
     * @param externalComponents list of external components to register
     */
    fun registerComponents(config: BaseUmaConfig, externalComponents: List<Component>)
}
