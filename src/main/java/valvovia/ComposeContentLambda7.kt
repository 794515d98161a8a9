/*
 * Routes one Compose restartable lambda to one of many composable wrappers, chosen by kind. When
 * Compose invokes it with the Composer and an int, it calls the matching wrapper with the stored
 * content. Most kinds call their wrapper with changedFlags or 1, which updateChangedFlags then
 * passes on; setting the lowest bit marks the call as forced, so the wrapper cannot skip. Kind 10
 * instead emits its own Box layout node inline and reads the passed int as its changed flags.
 * Kinds 0 to 13 return Unit, while any other kind returns its call's value.
 */
package valvovia

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.text.BasicSecureTextFieldKt
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.material.MaterialTheme_androidKt
import androidx.compose.material.SnackbarKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.tooling.InspectableKt
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.ViewModelKt

import one.premier.composeatomic.tv.ContentWithoutRippleFocusedAlphaKt
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel
import one.premier.handheld.presentationlayer.dialogs.payment.ui.base.PaymentScreenWithHandleKt
import one.premier.ui_tv.organisms.keyboard.common.ControlKeysRowKt
import one.premier.ui_tv.theme.PremierThemeKt

import org.koin.androidx.compose.KoinAndroidContextKt
import org.koin.androidx.compose.scope.KoinAndroidScopeKt

import ru.evtatia.sdk.kassa.payments.utils.compose.OnLifecycleEventKt

class ComposeContentLambda(
    val changedFlags: Int,
    val kind: Int,
    val content: Function2<Any?, Any?, Any?>,
) : Function2<Any?, Any?, Any?> {

    /**
     * The o argument must be the Composer, or the cast throws; o1 is read only by kind 10 and by
     * the fallback branch.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        when (kind) {
            0 -> {
                BasicSecureTextFieldKt.a(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1), content)
            }
            1 -> {
                ContentWithoutRippleFocusedAlphaKt.ContentWithoutRippleFocusedAlpha(content, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1))
            }
            2 -> {
                ControlKeysRowKt.AnimatedHorizontalSpacer(composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1), content)
            }
            3 -> {
                val popupProperties = DefaultTextContextMenuDropdownProvider_androidKt.a
                DefaultTextContextMenuDropdownProvider_androidKt.ProvideDefaultTextContextMenuDropdown(content, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1))
            }
            4 -> {
                val effectScope = EffectsKt.a
                EffectsKt.LaunchedEffect(content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1))
            }
            5 -> {
                InspectableKt.InInspectionModeOnly(content, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1))
            }
            6 -> {
                KoinAndroidContextKt.KoinAndroidContext(content, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1))
            }
            7 -> {
                KoinAndroidScopeKt.KoinFragmentScope(content, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1))
            }
            8 -> {
                KoinAndroidScopeKt.KoinActivityScope(content, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1))
            }
            9 -> {
                MaterialTheme_androidKt.PlatformMaterialTheme(content, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1))
            }
            10 -> {
                // Onboarding tooltip overlay: the content plus the themed onboarding layer in one box
                val intValue = o1 as Int
                // Runs the body unless the two low bits of the flags equal 2 and the composer can
                // skip: flags 2 may skip, while flags 3 or 0 always run.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Trace start and end are paired on the same condition, so this group shows up
                    // only while a trace is active.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1604325846, intValue, -1,
                            "one.premier.features.onboardings.impl.presentation.popup.tooltip.OnboardingsTooltipContentOverlayImpl.CreateOverlay.<anonymous> (OnboardingsTooltipContentOverlayImpl.kt:26)")
                    }
                    val activity = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as ComponentActivity
                    val extras = if (activity != null) activity.defaultViewModelCreationExtras else CreationExtras.Empty
                    // The view model is scoped to the activity's store using its default creation
                    // extras, so other callers asking that activity for this type get the same
                    // instance.
                    val model = ViewModelKt.viewModel(OnboardingDialogViewModel::class, activity, null, null, extras,
                        composer, 0, 0) as OnboardingDialogViewModel
                    val modifierCompanion = Modifier.Companion
                    // With TopStart alignment and propagateMinConstraints off, children stack at
                    // the top start corner and get no minimum size from the box.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The composite key hash identifies this position in the composition and is
                    // written onto the node below.
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.constructor
                    // A node can only be emitted through an applier; invalidApplier throws when
                    // there is none.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new layout node is created; on recomposition the
                    // existing node at this slot is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.`constructor-impl`(composer)
                    // These node updates must run between startReusableNode and endNode, so they
                    // land on the node just created or reused.
                    MeasurePolicyUpdater.applyPolicyAndLocals(nodeCompanion, updater, policy, updater,
                        currentCompositionLocalMap)
                    Updater.`set-impl`(updater, modifier,
                        CompositeKeyUpdater.applyKeyHash(nodeCompanion, updater, hashCode, updater))
                    // The content is emitted first and the themed onboarding layer second, so the
                    // box draws the layer above the content.
                    content.invoke(composer, 0)
                    // rememberComposableLambda keeps one lambda instance across recompositions
                    // under this key, holding the view model, the flags and the activity.
                    PremierThemeKt.PremierTheme(null,
                        ComposableLambdaKt.rememberComposableLambda(-1588058437, true,
                            CloseButtonUpdate(model, changedFlags, activity), composer, 54) as Function2<*, *, *>,
                        composer, 48, 1)
                    // Closes the node opened by startReusableNode; leaving it out would unbalance
                    // the composer's groups.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previously emitted node and its children unchanged.
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                PaymentScreenWithHandleKt.PaymentScreenWithHandle(content, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1))
            }
            12 -> {
                SelectionContainerKt.DisableSelection(content, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1))
            }
            13 -> {
                val snackbarValue = SnackbarKt.a
                SnackbarKt.c(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1), content)
            }
            else -> return OnLifecycleEventKt.a(changedFlags, composer, o1 as Int?, content)
        }
        // Every branch except the fallback ends here and returns Unit.
        return Unit
    }
}
