/*
 * Stores a kind tag, a Long and four untyped values in one single-argument function, with one
 * public constructor per kind so each instance's tag matches its values. invoke casts the values
 * back for the chosen kind: 0 binds an insert statement, 1 draws an underline below tab content,
 * and any other kind reacts to a test timeout. The Long serves each kind differently: as the first
 * bound value, as a packed color, and as the timeout shown in the failure message.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.cash.sqldelight.db.SqlPreparedStatement
import com.misavel.prevention.PacketCacheQueries
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.test.TestScopeImpl
import kotlinx.coroutines.test.UncompletedCoroutinesError
import kotlinx.coroutines.test.dumpCoroutines
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_tv.molecules.tab.TabTokens

/**
 * Single-argument function whose behaviour is chosen by [kind]:
 * 0 binds a statement, 1 draws a tab underline, 2 handles a test timeout.
 */
class TaggedLambda private constructor(
    val kind: Int,
    val amount: Long,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : (Any?) -> Any? {

    /**
     * Builds kind 0; the four strings may be null and are bound after amount.
     */
    constructor(
        amount: Long,
        first: String?,
        second: String?,
        third: String?,
        fourth: String?
    ) : this(0, amount, first, second, third, fourth)

    /**
     * Builds kind 1; amount must hold a packed Compose color value.
     */
    constructor(
        first: MutableFloatState,
        second: TextStyle,
        amount: Long,
        third: Animatable<Float, AnimationVector1D>,
        fourth: TabTokens
    ) : this(1, amount, first, second, third, fourth)

    /**
     * Builds kind 2; the two Ref holders are where results are handed back to the caller.
     */
    constructor(
        first: TestScopeImpl,
        amount: Long,
        second: AtomicFlag,
        third: Ref.ObjectRef<Throwable?>,
        fourth: Ref.ObjectRef<CancellationException?>
    ) : this(2, amount, first, second, third, fourth)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // p1 must be the SqlPreparedStatement being bound; whatever the binding call returns is
        // passed back.
        0 -> {
            val lastPacketDetectTime = first as String?
            val lastInstallTime = second as String?
            val firstInstallTime = third as String?
            val packetsUpdateTime = fourth as String?
            PacketCacheQueries.bindScannedAppInsert(
                amount,
                lastPacketDetectTime,
                lastInstallTime,
                firstInstallTime,
                packetsUpdateTime,
                p1 as SqlPreparedStatement
            )
        }
        1 -> {
            val contentWidth = first as MutableFloatState
            val textStyle = second as TextStyle
            val tick = third as Animatable<Float, AnimationVector1D>
            val tokens = fourth as TabTokens
            (p1 as ContentDrawScope).run {
                // The measured width is stored on each draw and read back below, so centring
                // always uses the current width: a width of 100 with a tick of 40 puts the tick at
                // x = 30, spanning 30 to 70.
                contentWidth.floatValue = size.width
                // Takes the line height's number as dp and adds the x3 padding to set the
                // underline's top; for example 20 and 8 dp at density 2 give 56 px.
                val gap = textStyle.lineHeight.value.dp.toPx() +
                        with(Padding) { x3.toPx() }
                // Content is drawn first so the underline is painted on top of it.
                drawContent()
                drawRoundRect(
                    color = Color(amount.toULong()),
                    topLeft = Offset(x = (contentWidth.floatValue - tick.value) / 2, y = gap),
                    size = Size(
                        width = tick.value,
                        height = with(tokens) { UNDERLINE_HEIGHT.toPx() }
                    ),
                    cornerRadius = CornerRadius(x = with(Rounding) { XS4.toPx() })
                )
            }
        }

        else -> {
            val tail = first as TestScopeImpl
            val isJobCompletedSuccessfully = second as AtomicFlag
            val observedTimeoutThrowable = third as Ref.ObjectRef<Throwable?>
            val observedTimeoutCancellationException = fourth as Ref.ObjectRef<CancellationException?>
            // Any other argument, including null, is ignored and the branch still returns Unit.
            if (p1 is TimeoutCancellationException) {
                dumpCoroutines()

                // Snapshot of the children still active when the timeout fires, used both for the
                // choice below and for the listed jobs.
                val activeChildren = tail.children.filterTo(mutableListOf()) { it.isActive }
                val finalCause = buildString {
                    append("After waiting for ")
                    TimeoutText.appendTimeout(amount, ", ", this)

                    val updater = AtomicFlag.updater
                    // A flag value of 1 means the test body finished; finished with active
                    // children lists them, finished without active children means it completed
                    // late, otherwise the body never completed.
                    append(if (updater.get(isJobCompletedSuccessfully) == 1 && activeChildren.isNotEmpty()) {
                        JobListFormat.formatActiveJobs(
                            "there were active child jobs: ",
                            ". Use `TestScope.backgroundScope` to launch the coroutines " +
                                    "that need to be cancelled when the test body finishes",
                            activeChildren
                        )
                    } else if (updater.get(isJobCompletedSuccessfully) == 1) {
                        "the test completed, but only after the timeout"
                    } else {
                        "the test body did not run to completion"
                    })
                }
                // Results go back through the Ref holders, so the caller can read the error and
                // recognise its own cancellation cause.
                observedTimeoutThrowable.element = UncompletedCoroutinesError(finalCause)
                observedTimeoutCancellationException.element = CancellationException("The test timed out")
                // The scope is cancelled with the very instance stored above, which was just
                // assigned and so is non-null here.
                tail.cancel(observedTimeoutCancellationException.element!!)
            }
            Unit
        }
    }
}
