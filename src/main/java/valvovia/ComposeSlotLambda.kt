/*
 * Re-enters one of two composables with a Composer given at call time: invoke takes the Composer
 * and an integer, and kind chooses between a SharedTransitionLayout over a modifier and content or
 * a RenderVectorGroup over a vector group and its child configs. The change flags passed on come
 * from the stored changedBits, not from the integer argument.
 */
package valvovia

import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.VectorConfig
import androidx.compose.ui.graphics.vector.VectorGroup
import kotlin.jvm.internal.Lambda

/**
 * first and second are cast according to kind on each invoke, and changedBits feeds the change
 * flags every time.
 */
class ComposeSlotLambda(
    first: Any?,
    second: Any?,
    @JvmField val changedBits: Int,
    @JvmField val defaultBits: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    @JvmField
    val first: Any? = first

    @JvmField
    val second: Any? = second

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        return when (this.kind) {
            0 -> {
                val modifier = this.first as Modifier
                val content = this.second as @Composable SharedTransitionScope.() -> Unit

                // changedBits or 1 sets the lowest bit, so 0b0100 becomes 0b0101, before
                // updateChangedFlags adjusts it for the re-entered call.
                invokeComposable(composer, updateChangedFlags(changedBits or 1)) {
                    SharedTransitionLayout(modifier, content)
                }
                Unit
            }

            else -> {
                val groupNode = this.first as VectorGroup
                val children = this.second as Map<String, VectorConfig>

                invokeComposable(composer, updateChangedFlags(changedBits or 1)) {
                    RenderVectorGroup(groupNode, children)
                }
                Unit
            }
        }
    }
}

/** Runs a composable block with the composer and change flags handed over by the caller. */
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}
