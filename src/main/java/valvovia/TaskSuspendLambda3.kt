/*
 * Packs several coroutine bodies into one suspend function over a CoroutineScope, picking the body
 * by kind and reading its inputs from value and owner. Kind 0 starts a drag, kind 1 runs a size
 * animation, kinds 2 and 3 drive tickers on a fixed delay, and any other kind runs the TVIS
 * refresh loop.
 */
package valvovia

import androidx.compose.animation.SizeAnimationModifierNode
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ru.renritec.adsdk.ui.common.Ticker
import ru.valvoro.tvis.TvisSDK

/**
 * Owner must be the type its kind casts it to, or invoke throws ClassCastException; only kind 1
 * reads animData.
 */
class TaskSuspendLambda3 private constructor(
    val kind: Int,
    val value: Long,
    val owner: Any,
    private val animData: SizeAnimationModifierNode.AnimData?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Serves the ticker kinds 2 and 3, where value is the tick period in milliseconds; animData
     * stays null here.
     */
    constructor(value: Long, owner: Any, kind: Int) : this(kind, value, owner, null)

    constructor(
        data: SizeAnimationModifierNode.AnimData,
        value: Long,
        sizeModifier: AnimatedSizeModifierNode,
    ) : this(1, value, sizeModifier, data)

    constructor(dragNode: DraggableNode, value: Long) : this(0, value, dragNode, null)

    constructor(tvisSDK: TvisSDK) : this(4, 0L, tvisSDK, null)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val dragNode = owner as DraggableNode
                // Value holds the packed Offset bits, so the drag starts at the position encoded
                // in that Long.
                dragNode.onDragStarted.invoke(scope, Offset(value))
            }
            1 -> {
                val sizeModifier = owner as AnimatedSizeModifierNode
                // Only the kind-1 constructor sets animData, so kind 1 built through another
                // constructor throws here.
                val data = animData!!
                val result = data.anim.animateTo(
                    IntSize(value),
                    sizeModifier.animationSpec
                )
                // An interrupted animation skips the callback, so it only ever receives sizes the
                // animation actually reached.
                if (result.endReason == AnimationEndReason.Finished) {
                    sizeModifier.sizeChangeCallback?.invoke(data.startSize, result.endState.value)
                }
            }
            2 -> {
                val ticker = owner as Ticker
                // The delay comes before each tick, so with value 500 the ticks fall at about 500,
                // 1000 and 1500 ms.
                while (scope.isActive) {
                    delay(value)
                    ticker.onTick()
                }
            }
            3 -> {
                val cls = owner as ru.renritec.adsdk.sdk.internal.common.clazz.base.Ticker
                if (!scope.isActive) {
                    return
                }
                delay(value)
                // A tick is skipped once killed is set, and a throwable from onTick is caught, so
                // only an inactive scope or cancellation inside delay ends the loop.
                while (true) {
                    try {
                        if (!cls.killed.get()) {
                            cls.onTick()
                        } else {
                            StringBuilder().append("onTick").append(" - ")
                            cls.getTag()
                            cls.toString()
                        }
                    } catch (throwable: Throwable) {
                        cls.getTag()
                        throwable.toString()
                    }
                    if (!scope.isActive) {
                        break
                    }
                    delay(value)
                }
            }
            else -> {
                val tvisSDK = owner as TvisSDK
                // Refreshes the TVIS state once per second while the scope is active.
                while (scope.isActive) {
                    // Shifts the clock by the stream offset, so a clock of 1_000_000 with offset
                    // 3_000 gives 997_000.
                    val frameTimestamp = System.currentTimeMillis() - tvisSDK.streamTimeOffset
                    tvisSDK.bracketsResolver.setFrameTimestamp(frameTimestamp)
                    val actualTvisUrl = tvisSDK.getActualTvisUrl()
                    tvisSDK.checkAndUpdateNewTvisUrlServer(actualTvisUrl)
                    tvisSDK.fetchIfNeeded(frameTimestamp)
                    tvisSDK.playAdIfNeeded(frameTimestamp)
                    delay(1000L)
                }
            }
        }
    }
}
