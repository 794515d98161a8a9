/*
 * Builds the body of the push-permission dialog as a Compose column: a title, a description and a
 * full-width button whose click handler is remembered per context. The other kind only hands back
 * the stored context. Node start, child emission and node end happen in one fixed order within a
 * single call.
 */
package valvovia

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import gpm.tnt_premier.R
import one.premier.handheld.presentationlayer.compose.pages.notifications.`ComposableSingletons$EnablePushNotificationsDialogKt`
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme
import one.premier.ui_mobile.tokens.resolution.Resolution

// kind 0: content of the push notifications permission dialog; otherwise: the Koin definition providing the context.
class EnablePushDialogContent(private val context: Context?, private val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed carry the caller's change state; for example changed
                // = 2 gives (2 and 3) == 2, so false is passed and the composer may skip the body
                // and jump to skipToGroupEnd below.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // Tracing runs only while a trace is active, and each start here is paired
                        // with traceEventEnd after endNode, so both calls must stay inside the
                        // same branch.
                        traceEventStart(
                            1705474139, changed, -1,
                            "one.premier.handheld.presentationlayer.compose.pages.notifications.EnablePushNotificationsDialog.<anonymous> (EnablePushNotificationsDialog.kt:39)"
                        )
                    }
                    val fullWidth = Modifier.fillMaxWidth()
                    val theme = PremierTheme
                    // The when must cover every Resolution value, so a new value needs its own
                    // branch here; the two larger resolutions get a deeper top padding than the
                    // smallest one.
                    val contentPadding = when (theme.resolution) {
                        Resolution.R_1024, Resolution.R_720 -> PaddingValues(Padding.x8, Padding.x10, Padding.x8, Padding.x8)
                        Resolution.R_360 -> PaddingValues(Padding.x6, Padding.x6, Padding.x6, Padding.x6)
                    }
                    val paddedModifier = fullWidth.padding(contentPadding)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally)
                    // This hash becomes the node's composite key through CompositeKeyUpdates after
                    // the node is created or reused.
                    val keyHash = currentCompositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(paddedModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    // Without an applier the composer cannot emit nodes, so the call fails here
                    // before any node work starts.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // startReusableNode opens a node group that endNode closes below; both Text
                    // calls and the Button emitted in between become children of this column.
                    composer.startReusableNode()
                    // On first composition a new layout node is built; on recomposition the
                    // existing node is reused and only updated.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    // Measure policy and composition locals are set on the node before the
                    // modifier and key hash, so the modifier materializes against the current
                    // locals.
                    LayoutNodeUpdates.setMeasurePolicyAndLocals(ComposeUiNode, updater, measurePolicy, updater, localMap)
                    updater.set(materialized, CompositeKeyUpdates.applyKeyHash(ComposeUiNode, updater, keyHash, updater))
                    Text(
                        stringResource(R.string.notification_screen_permission_title),
                        theme.typography.heading3,
                        theme.colorScheme.text,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        stringResource(R.string.notification_screen_permission_description),
                        theme.typography.body3,
                        theme.colorScheme.textSecondary,
                        textAlign = TextAlign.Center
                    )
                    val buttonModifier = Modifier.fillMaxWidth()
                    val shape = RoundedCornerShape(Rounding.XS2)
                    val colors = ButtonDefaults.buttonColors(backgroundColor = theme.colorScheme.controlPrimary)
                    val context = this.context
                    // The click handler is rebuilt only when the context instance changes or no
                    // value is stored yet, so recompositions pass the same handler to Button and
                    // it sees no parameter change.
                    val contextChanged = composer.changedInstance(context)
                    var onClick = composer.rememberedValue()
                    if (contextChanged || onClick == Composer.Empty) {
                        onClick = ContextActions(context, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    // The remembered slot is untyped, so the handler must be cast back to a
                    // no-argument function for Button.
                    @Suppress("UNCHECKED_CAST")
                    Button(
                        onClick = onClick as () -> Unit,
                        modifier = buttonModifier,
                        elevation = null,
                        shape = shape,
                        colors = colors,
                        content = `ComposableSingletons$EnablePushNotificationsDialogKt`.`lambda$208799425`
                    )
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipping, the column and its children keep the nodes emitted in the
                    // previous composition.
                    composer.skipToGroupEnd()
                }
                // Kind 0 returns Unit as the result of a composable body.
                return Unit
            }
            else -> {
                // Any kind other than 0 returns the context, and a null context throws
                // NullPointerException here.
                return context!!
            }
        }
    }
}
