/*
 * The sealed class is the closed set of actions this package passes around. Each subclass carries
 * only the data it needs: a group index, a position, a wait value or a BaseContextDTO. The four
 * objects carry none.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.action

import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.context.BaseContextDTO
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.internal.AdStateDataSource

internal sealed class FsmAction {

    class AwaitAdGroup(val contextDTO: BaseContextDTO, val await: Long) : FsmAction()

    class AwaitPostRoll(val contextDTO: BaseContextDTO, val detectPosition: Long) : FsmAction()

    // само событие что нечего погружать
    object NothingToLoad : FsmAction()

    object ExitPostRollWaitingWindow : FsmAction()

    object OnEndScreenShown : FsmAction()

    /**
     * TryLoadAdGroup carries only an index and a detect position, not a BaseContextDTO, unlike
     * AwaitAdGroup and AwaitPostRoll.
     */
    class TryLoadAdGroup(val adGroupIndex: Int, val detectPosition: Long) : FsmAction()

    class AdGroupFinished(val adGroupIndex: Int) : FsmAction()

    class FailLoadAdGroup(val adGroupIndex: Int) : FsmAction()

    /**
     * adStateDataSource defaults to null, so callers that have no player-state source can omit it.
     */
    class PlayAdGroup(
        val contextDTO: BaseContextDTO,
        val adStateDataSource: AdStateDataSource? = null
    ) : FsmAction()
}
