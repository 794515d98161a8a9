/*
 * Marker interface tying a play-button controller to a state type, adding no members.
 */
package one.premier.video.presentationlayer.viewscomponents

import one.premier.base.common.IState
import one.premier.base.flux.IController

interface IPlayButtonController<STATE: IState>: IController<STATE>
