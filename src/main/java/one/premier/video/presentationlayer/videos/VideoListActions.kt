/*
 * Defines the two video-list actions: setting a subtab, or recording an error.
 */
package one.premier.video.presentationlayer.videos

import gpm.tnt_premier.objects.ResourcesItem
import one.premier.base.flux.IAction

sealed class VideoListActions : IAction

class INITIALIZE(val subtab: ResourcesItem) : VideoListActions()

class INVALID(val error: Throwable?) : VideoListActions()
