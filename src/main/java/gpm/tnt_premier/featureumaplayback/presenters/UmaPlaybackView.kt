/*
 * Declares the calls the playback presenter sends to its screen. The strategy annotations tell the
 * MVP framework which calls to keep for views that attach later.
 */
package gpm.tnt_premier.featureUmaPlayback.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import gpm.tnt_premier.featureUmaPlayback.models.UmaPlaybackParams
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.account.Profile

import tech.galvatix.player.pub.view.IMobileUmaPlayer

interface UmaPlaybackView : MvpView {

    /**
     * Delivered once to a view and then dropped, so a view that attaches after delivery does not
     * receive it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun initPlayer(params: UmaPlaybackParams, headers: Map<String, String>, currentProfile: Profile?)

    /**
     * Like the annotations below, this keeps only the latest call of its kind and replays it to
     * each newly attached view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun play(umaPlayerView: IMobileUmaPlayer)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hidePlayer(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProcessingState(state: ProcessingState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMessage(message: String)
}
