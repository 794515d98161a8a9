/*
 * Reacts to video tab state changes by passing each new subtab selection to an optional listener,
 * while apply, initialize and updateConfiguration only delegate to the IComponent defaults.
 */
package one.premier.video.presentationlayer.filter

import gpm.tnt_premier.objects.ResourcesItem
import kotlinx.coroutines.CoroutineScope
import one.premier.base.flux.IComponent
import one.premier.video.presentationlayer.stubs.IStubComponent

interface IVideoTabComponent : IComponent<VideoTabState, IVideoTabController> {
    val listener: IListener?

    override fun handle(oldState: VideoTabState?, newState: VideoTabState) {
        // Notify the listener only when the selected subtab actually changes
        if (newState.selectedSubtab != oldState?.selectedSubtab) {
            // A null listener drops the event. On the first state oldState is null, so a null
            // selectedSubtab is not reported then, but a later change from some subtab to null is.
            listener?.onSubtabChanged(newState.selectedSubtab)
        }
    }

    override fun apply(newState: VideoTabState) {
        super.apply(newState)
    }

    override fun initialize(scope: CoroutineScope) {
        super.initialize(scope)
    }

    override fun updateConfiguration() {
        super.updateConfiguration()
    }

    interface IListener {
        fun onSubtabChanged(subtab: ResourcesItem?)
        fun onVideoTabOptionClicked(option: IStubComponent.Option)
    }
}
