/*
 * Keyed-selector contract that maps a String key to that video's VideoData.
 */
package one.premier.features.player.state.domain.videoData.api

import gpm.tnt_premier.objects.video.VideoData
import one.premier.base.redux.base.selectors.IMultipleSelector

interface IVideoDataSelector : IMultipleSelector<String, VideoData>
