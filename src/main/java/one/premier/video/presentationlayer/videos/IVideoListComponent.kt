/*
 * Declares a flux component bound to VideoListState and IVideoListController, with an optional
 * listener that receives card clicks and stub option choices.
 */
package one.premier.video.presentationlayer.videos

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import one.premier.base.flux.IComponent
import one.premier.video.presentationlayer.stubs.IStubComponent

interface IVideoListComponent: IComponent<VideoListState, IVideoListController> {

    interface IListener {
        fun onCardItemClicked(item: ResultsItemCardgroup, index: Int)
        fun onVideoListOptionClicked(option: IStubComponent.Option)
    }

    /**
     * It is nullable, so callers must handle a missing listener.
     */
    val listener: IListener?
}
