/*
 * Holds the chosen subtab and the last error, both null initially.
 */
package one.premier.video.presentationlayer.videos

import gpm.tnt_premier.objects.ResourcesItem

import one.premier.base.flux.IState

data class VideoListState(val subtab: ResourcesItem? = null, val error: Throwable? = null) : IState
