package tech.galvatix.player.leanback.internal.feature.navigation

import tech.galvatix.player.pub.component.Component

/**
 * Base TV router
 */
interface BaseTvRouter: Component {
    /**
     * Fun for close overlapping Fragments
     */
    fun closeOverlappingFragments()
}
