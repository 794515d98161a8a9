/*
 * Implements three unrelated two-argument callbacks, chosen by branch. The first computes backdrop
 * drag anchors and a target value from a layout size and constraints. The second composes a
 * wrapped content function with its constraints. The third composes the profile page as a
 * scrolling column of two templates, with an optional spacer on landscape tablets. The size field
 * serves as the back-layer height, the forwarded size and the horizontal padding in dp,
 * respectively.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.DraggableAnchors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.handheld.presentationlayer.compose.pages.profile.ProfilePage
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileListTemplate
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileOptionListTemplate
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

// branch selects which of the merged lambdas runs
class ProfileContentBlock(
    val size: Float,
    val subject: Any,
    val extra: Any,
    val branch: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes branch to 1 and reorders the arguments, so subject is the content function and extra
     * is the constraints.
     */
    constructor(function: Function4<*, *, *, *, *>, constraints: Constraints, size: Float) :
        this(size, function, constraints, 1)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (branch) {
            0 -> {
                val state = subject as BackdropScaffoldState
                val ref = extra as Ref.FloatRef
                val layout = p1 as IntSize
                val content = p2 as Constraints
                val backLayerHeight = size
                // The builder receives the layout height, the back-layer height and their
                // difference, plus the shared FloatRef. For example, a height of 800 and a back
                // layer of 200 pass 800, 200 and 600.
                val anchors =
                    DraggableAnchors<BackdropValue>(BackdropAnchorsBuilder(
                        layout.height.toFloat(),
                        backLayerHeight,
                        layout.height.toFloat() - backLayerHeight,
                        0,
                        ref
                    ))

                // A Revealed target is kept only when the new anchors contain a Revealed position,
                // and otherwise it falls back to Concealed, while Concealed passes through
                // unchecked.
                val target = when (state.targetValue) {
                    BackdropValue.Concealed -> BackdropValue.Concealed
                    BackdropValue.Revealed ->
                        if (anchors.hasAnchorFor(BackdropValue.Revealed))
                            BackdropValue.Revealed
                        else BackdropValue.Concealed
                }

                // The caller receives both the anchors and the target chosen for them as one pair.
                Pair(anchors, target)
            }
            1 -> {
                val function = subject as Function4<Any?, Any?, Any?, Any?, Any?>
                val constraints = extra as Constraints
                val composer = p1 as Composer
                val lifecycle = p2 as Int

                // The low two bits of the flags are 2 when the arguments are known to be
                // unchanged, and shouldExecute decides between running the body and skipping the
                // group.
                if (composer.shouldExecute((lifecycle and 3) != 2, (lifecycle and 1))) {
                    if (androidx.compose.runtime.isTraceInProgress())
                        androidx.compose.runtime.traceEventStart(
                            -344317043, lifecycle, -1,
                            "androidx.compose.material.BackdropStack.<anonymous>.<anonymous>.<anonymous> (BackdropScaffold.kt:583)"
                        )
                    // Forwards the constraints and size to the content function with a zero flags
                    // argument.
                    function.invoke(constraints, size, composer, 0)
                    if (androidx.compose.runtime.isTraceInProgress())
                        androidx.compose.runtime.traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val page = subject as ProfilePage
                val state = extra as DeviceScreenConfiguration
                val composer = p1 as Composer
                val lifecycle = p2 as Int

                val proxy = lifecycle and 3
                if (composer.shouldExecute((proxy != 2), (lifecycle and 1))) {
                    if (androidx.compose.runtime.isTraceInProgress())
                        androidx.compose.runtime.traceEventStart(
                            -1006078554, lifecycle, -1,
                            "one.premier.handheld.presentationlayer.compose.pages.profile.ProfilePage.Content.<anonymous>.<anonymous> (ProfilePage.kt:68)"
                        )
                    // The column is padded horizontally by size dp, fills the width, scrolls
                    // vertically from offset 0 and carries a test tag.
                    val modifier = Modifier
                        .padding(horizontal = Dp(size))
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState(0, composer, 0, 1))
                        .testTag("profilePage")
                    // The children stack from the top and align to the start edge.
                    val policy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hashCode = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // An applier must be present before any node is started.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // A new node is created only while the composer is inserting, and on
                    // recomposition the existing node is reused. The node stays open until endNode
                    // below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    // The measure policy and composition locals are set before the modifier, which
                    // is applied together with the composite key hash.
                    NodePolicyUpdater.setPolicyAndLocals(nodeCompanion, composer, policy, composer, localMap)
                    updater.set(materialized, NodeKeyHashUpdater.modifierSetter(nodeCompanion, composer, hashCode, composer))
                    (page.controller.value as ProfileListTemplate).invoke(composer, 0)
                    (page.viewErrorHandler.value as ProfileOptionListTemplate).invoke(composer, 0)
                    // Only a tablet in landscape gets a 100 dp spacer. Each case opens a replace
                    // group under its own key, so the two content shapes are tracked apart, and
                    // both groups close with the shared endReplaceGroup.
                    if (state.isTablet &&
                        state.orientation == DeviceScreenConfiguration.DeviceScreenOrientation.Landscape
                    ) {
                        composer.startReplaceGroup(-1835485659)
                        AtomSpace(100.dp, Dp(0f), composer, 6, 2)
                    } else {
                        composer.startReplaceGroup(-1839090618)
                    }
                    composer.endReplaceGroup()
                    // Closes the node opened by startReusableNode, after the templates and
                    // optional spacer have been emitted inside it.
                    composer.endNode()
                    if (androidx.compose.runtime.isTraceInProgress())
                        androidx.compose.runtime.traceEventEnd()
                } else {
                    // Skipping keeps the composer's position in step when the body does not run.
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
