// The inlined Box node relies on Compose helpers that are not public.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import nsk.ads.sdk.library.adsmanagment.ads.parent.StringBoundLambda
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.lite.GidSkdLiteExtensionsKt
import ru.ralveto.sdk.objects.GidAccount

/**
 * Behaviour depends on kind. Kind 0 runs as a composable body that emits a Box whose semantics
 * come from tag, then runs content inside that Box. Kind 1 hands tag, content and the
 * account/error pair to GidSdk.k and returns its result. Any other kind does the same with
 * GidSkdLiteExtensionsKt.h.
 */
class CallbackLambda2(
    val tag: String,
    val kind: Int,
    val content: Function2<*, *, *>
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs when the low two bits of changed are not 2, as with changed = 0 or
                // 1, or when the composer is not skipping. Otherwise the whole group is skipped
                // below.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            916917707,
                            changed,
                            -1,
                            "androidx.compose.foundation.TooltipPopup.<anonymous> (BasicTooltip.kt:144)"
                        )
                    }
                    // The semantics block is remembered, and it is rebuilt only on first
                    // composition or when tag changes, so the same instance is kept while tag
                    // stays the same.
                    val tagChanged = composer.changed(tag)
                    var semanticsBlock = composer.rememberedValue()
                    if (tagChanged || semanticsBlock === Composer.Empty) {
                        semanticsBlock = StringBoundLambda(tag, 4)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val modifier = Modifier.semantics(properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = composer.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // The node can only be emitted with an applier in place, so this check comes
                    // before startReusableNode.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // On first insertion a new ComposeUiNode is created at this slot, and on
                    // recomposition the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The policy and locals must be applied after the node is started or reused
                    // above, because they target the current node.
                    NodeLayoutSetup.applyPolicyAndLocals(ComposeUiNode.Companion, composer, policy, composer, localMap)
                    // The materialized modifier and key hash go to the same node, before content
                    // runs inside it.
                    Updater<ComposeUiNode>(composer).set(
                        nodeModifier,
                        ComposeNodeUpdaters.applyKeyHash(ComposeUiNode.Companion, composer, keyHash, composer)
                    )
                    // The helper runs content and closes the node, and the trace is ended only
                    // when it returns true.
                    if (ComposeNodeContent.invokeAndEndNode(composer, 0, content)) {
                        traceEventEnd()
                    }
                } else {
                    // A skipped group keeps the previously emitted Box and its contents unchanged.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                // p1 must be a GidAccount or null and p2 a Throwable or null, or the cast throws
                // ClassCastException.
                return GidSdk.k(tag, content, p1 as GidAccount?, p2 as Throwable?)
            }

            else -> {
                return GidSkdLiteExtensionsKt.h(tag, content, p1 as GidAccount?, p2 as Throwable?)
            }
        }
    }
}
