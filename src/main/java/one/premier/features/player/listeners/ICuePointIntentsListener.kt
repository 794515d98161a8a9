/*
 * Cue-point callbacks in which every shortcut forwards its fixed UI action to onClickCuePoint, so
 * an implementer must override only that method.
 */
package one.premier.features.player.listeners

import androidx.compose.runtime.Stable
import one.premier.features.player.actions.UI

@Stable
interface ICuePointIntentsListener {
    fun onClickCuePoint(state: UI.CuePointUIAction)
    fun onSkipIntro() = onClickCuePoint(UI.SkipIntro)
    fun onDisableAd() = onClickCuePoint(UI.DisableAd)
    fun onWatchCaption() = onClickCuePoint(UI.WatchCaptions)
    fun onWatchNext() = onClickCuePoint(UI.WatchNext)
}
