/*
 * Looks up the ResourceManager from the injector scope on each call; as an object, it keeps no
 * state of its own.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import gpm.premier.component.ui.resources.ResourceManager
import one.premier.handheld.Injector

private object ProfileFragmentResourceManagerProvider : () -> ResourceManager {
    override fun invoke(): ResourceManager {
        return Injector.scope.getInstance(ResourceManager::class.java)
    }
}
