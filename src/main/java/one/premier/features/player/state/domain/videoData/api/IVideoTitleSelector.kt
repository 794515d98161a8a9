/*
 * Keyed-selector contract that maps a String key to a video title.
 */
package one.premier.features.player.state.domain.videoData.api

import one.premier.base.redux.base.selectors.IMultipleSelector

interface IVideoTitleSelector : IMultipleSelector<String, String>
