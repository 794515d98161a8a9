/*
 * Holds one tab controller and one list controller, each built lazily through its interface's init
 * and kept for the ViewModel's lifetime.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel

import one.premier.video.presentationlayer.filter.IVideoTabController
import one.premier.video.presentationlayer.videos.IVideoListController

class AllVideoViewModel2 : ViewModel() {
    val videoTabController: IVideoTabController by lazy { IVideoTabController.init() }
    val videoListController: IVideoListController by lazy { IVideoListController.init() }
}
