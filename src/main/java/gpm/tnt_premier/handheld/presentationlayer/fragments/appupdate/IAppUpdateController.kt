/*
 * Defines the update screen's controller, and its companion init() builds the working one. Each
 * call becomes a store action or event passed to a Dispatcher that has the controller's own
 * UpdateStore registered. init(params) fills the state that the template reads, and the button
 * calls raise CloseScreen, SkipUpdate or OpenMarketActivity events.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate

import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.feature.app.update.AppUpdateFeature
import org.koin.java.KoinJavaComponent

interface IAppUpdateController: IController<UpdateStore.State> {

    fun init(params: UpdateParams)

    fun onCancelClicked()
    fun onNegativeButtonClicked(type: AppUpdateScreenType)
    fun onSkipClicked()
    fun onUpdateClicked()

    companion object {
        fun init(): IAppUpdateController = object : IAppUpdateController {
            override val store = UpdateStore()

            // Resolved lazily from Koin on first use, which here is the first update click.
            private val appUpdateFeature: AppUpdateFeature by KoinJavaComponent.getKoin().inject()

            // Registering the store lets handled actions reach it; without add(store),
            // InitializeState would never update the state.
            override val dispatcher: Dispatcher = Dispatcher().apply {
                add(store)
            }

            override fun init(params: UpdateParams) {
                dispatcher.handle(UpdateStore.Actions.InitializeState(params))
            }

            override fun onCancelClicked() {
                dispatcher.handle(UpdateStore.Events.CloseScreen)
            }

            override fun onNegativeButtonClicked(type: AppUpdateScreenType) {
                when (type) {
                    AppUpdateScreenType.FORCE_UPDATE -> onCancelClicked()
                    AppUpdateScreenType.SOFT_UPDATE -> onSkipClicked()
                }
            }

            override fun onSkipClicked() {
                dispatcher.handle(UpdateStore.Events.SkipUpdate)
            }

            override fun onUpdateClicked() {
                // With no market link the click dispatches nothing and the screen stays as it is.
                appUpdateFeature.marketLink?.let {
                    dispatcher.handle(UpdateStore.Events.OpenMarketActivity(it))
                }
            }
        }
    }
}
