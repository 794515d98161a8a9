/*
 * Gives an IForceUpdateController whose init and click handlers do nothing, backed by its own new
 * ForceUpdateStore and Dispatcher, so ForceUpdateTemplate can be built without real behaviour.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.forceupdate

import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher

class ForceUpdateTemplatePreviewController : IForceUpdateController {

    override fun init(params: ForceUpdateParams) = Unit

    override val store: AbstractStore<ForceUpdateStore.State> = ForceUpdateStore()
    override val dispatcher = Dispatcher()

    override fun onUpdateCLicked() = Unit

    override fun onCancelClicked() = Unit
}
