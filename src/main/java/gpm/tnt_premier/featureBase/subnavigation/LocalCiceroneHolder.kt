/*
 * Keeps one Cicerone per container tag, created on first request and reused until releaseCicerone
 * drops it. After that, the next request for the same tag creates a fresh instance.
 */
package gpm.tnt_premier.featureBase.subnavigation

import gpm.tnt_premier.navigation.FlowRouter
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.ScreensFactory

import javax.inject.Inject

import ru.terrakok.cicerone.Cicerone

class LocalCiceroneHolder @Inject constructor(private val screensFactory: ScreensFactory) {

    private val containers = LinkedHashMap<String, Cicerone<FlowRouter>>()

    fun getCicerone(containerTag: String): Cicerone<FlowRouter> {
        return containers.getOrPut(containerTag) {
            Cicerone.create(FlowRouter())
        }
    }

    fun getRouterWrapper(containerTag: String): RouterWrapper {
        // The cast holds because every stored Cicerone is created around a FlowRouter.
        val screenRouter = getCicerone(containerTag).router as FlowRouter
        return RouterWrapper(screenRouter, screensFactory)
    }

    fun releaseCicerone(containerTag: String) {
        containers.remove(containerTag)
    }
}
