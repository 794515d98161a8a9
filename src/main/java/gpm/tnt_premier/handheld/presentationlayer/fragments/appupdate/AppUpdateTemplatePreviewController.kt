package gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate

import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher

/**
 * A no-op controller: its dispatcher feeds no store and the store keeps its first state, so every
 * click is ignored.
 */
private class AppUpdateTemplatePreviewController : IAppUpdateController {
    override val dispatcher: Dispatcher = Dispatcher()

    override val store: AbstractStore<UpdateStore.State> = UpdateStore()

    override fun init(params: UpdateParams) = Unit

    override fun onCancelClicked() = Unit

    override fun onSkipClicked() = Unit

    override fun onUpdateClicked() = Unit

    override fun onNegativeButtonClicked(type: AppUpdateScreenType) = Unit
}
