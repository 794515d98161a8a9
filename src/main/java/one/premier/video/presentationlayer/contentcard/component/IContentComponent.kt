/*
 * Binds the lifecycle component contract to the mobile content card state and its controller, so
 * content views share one typed interface.
 */
package one.premier.video.presentationlayer.contentcard.component

import one.premier.base.flux.android.LifecycleComponent
import one.premier.video.presentationlayer.contentcard.ContentCardStateMobile
import one.premier.video.presentationlayer.contentcard.mobile.ContentCardControllerMobile

 interface IContentComponent: LifecycleComponent<ContentCardStateMobile, ContentCardControllerMobile>
