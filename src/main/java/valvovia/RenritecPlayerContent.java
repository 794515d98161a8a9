/*
 * Composable bodies for a player fragment, chosen by variant: 0 builds the whole player screen, 1
 * shows a not-found page whose action sends feedback, and any other value shows the fragment's
 * auth-attention stub. Variant 0 collects the view model's state flow as lifecycle-aware state and
 * remembers a nav controller and screen configuration. It then hooks orientation, lifecycle and
 * initial-configuration callbacks, launches a main effect with the nav controller, and renders
 * themed content through ComposeLambdaDispatcher. Each callback object is cached in the composer
 * and rebuilt only when its inputs change.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import one.premier.base.compose.runtime.effect.LaunchedMainEffectKt;
import one.premier.features.player.FragmentHelpersKt;
import one.premier.features.player.data.PlayerState;
import one.premier.features.player.listeners.ObserveLifecycleKt;
import one.premier.features.player.orientation.OrientationHelpersKt;
import one.premier.handheld.presentationlayer.compose.pages.BasePageNotFoundPageKt;
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment;
import one.premier.ui_core.localcomposition.DeviceConfigurationKt;
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration;
import one.premier.ui_mobile.theme.PremierThemeKt;

public final class RenritecPlayerContent implements Function2 {
    /**
     * 0 selects the full player screen, 1 the not-found page, and any other value the auth stub.
     */
    public final int variant;
    public final RenritecPlayerFragment fragment;

    public RenritecPlayerContent(RenritecPlayerFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int intValue;
        int intValue2;
        int i = this.variant;
        RenritecPlayerFragment renritecPlayerFragment = this.fragment;
        // Used by variant 1 and the other variants. It is cleared below when the low two changed
        // bits equal 2, which marks the parameters as unchanged.
        boolean z = true;
        switch (i) {
            case 0:
                Composer composer = (Composer) p1;
                intValue = ((Integer) p2).intValue();
                RenritecPlayerFragment.Companion companion = RenritecPlayerFragment.Companion;
                // Skips when the low two changed bits equal 2 and skipping is allowed; bit 0
                // forces execution.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(738266519, intValue, -1, "one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment.onCreateView.<anonymous>.<anonymous> (RenritecPlayerFragment.kt:177)");
                    }
                    // Default mask 7 sets bits 0 to 2, so the three null arguments (lifecycle
                    // owner, minimum state, coroutine context) take their defaults. Reading the
                    // result's value later makes this body recompose on each new state.
                    final State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle(renritecPlayerFragment.getViewModel().getStateFlow(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
                    // The empty array adds no extra navigators.
                    final NavHostController rememberNavController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
                    DeviceScreenConfiguration screenConfiguration = DeviceConfigurationKt.rememberScreenConfiguration(composer, 0);
                    // Packed window container size. It keys the cached size action below, so a
                    // resize rebuilds that action.
                    long containerSize = composer.consume(CompositionLocalsKt.getLocalWindowInfo()).getContainerSize_YbymL2g();
                    renritecPlayerFragment.observeConfigurationAndOrientation(screenConfiguration.isMobile(), collectAsStateWithLifecycle, composer, 0);
                    // Reads the current strategy from state, so each new strategy is requested
                    // again on recomposition.
                    OrientationHelpersKt.RequestOrientation(((PlayerState) collectAsStateWithLifecycle.getValue()).getOrientationState().getStrategy(), composer, 0);
                    // The non-short-circuit | runs both change checks every time. Each check
                    // records its input in the composer, so skipping one would shift the recorded
                    // slots.
                    boolean changedInstance = composer.changedInstance(renritecPlayerFragment) | composer.changed(containerSize);
                    // rememberedValue reads the next cached slot, so these remember blocks must
                    // run in the same order on every composition. An object is rebuilt when an
                    // input changed or the slot is still empty.
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ContainerSizeAction(renritecPlayerFragment, containerSize, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    boolean changedInstance2 = composer.changedInstance(renritecPlayerFragment);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Keyed only on the fragment, so a resize does not rebuild this second
                        // lifecycle callback.
                        rememberedValue2 = new RenritecPlayerFragmentAction(renritecPlayerFragment, 2);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // Default mask 23 is bits 0, 1, 2 and 4, which are exactly the four null
                    // arguments. The two cached actions fill the fourth and sixth parameters.
                    ObserveLifecycleKt.ObserveLifecycle(null, null, null, (Function0) rememberedValue, null, (Function0) rememberedValue2, composer, 0, 23);
                    boolean changedInstance3 = composer.changedInstance(renritecPlayerFragment);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new RenritecPlayerFragmentAction(renritecPlayerFragment, 3);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    FragmentHelpersKt.HandleInitialConfigurationEvent((Function0) rememberedValue3, composer, 0);
                    Unit unit = Unit.INSTANCE;
                    boolean changedInstance4 = composer.changedInstance(renritecPlayerFragment) | composer.changedInstance(rememberNavController);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new PlayerSuspendLambda(renritecPlayerFragment, rememberNavController, null, 8);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    // The key is the constant Unit, so it never changes between recompositions.
                    // The suspend block is cached per fragment and nav controller.
                    LaunchedMainEffectKt.LaunchedMainEffect(unit, (Function2) rememberedValue4, composer, 6);
                    // The themed body receives the screen configuration, nav controller, fragment
                    // and state. Remembering it under a fixed key keeps one lambda instance across
                    // recompositions.
                    PremierThemeKt.PremierTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(1295057826, true, new ComposeLambdaDispatcher(7, screenConfiguration, rememberNavController, renritecPlayerFragment, collectAsStateWithLifecycle), composer, 54), composer, 48, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped group keeps its previous output.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                intValue2 = ((Integer) p2).intValue();
                RenritecPlayerFragment.Companion companion2 = RenritecPlayerFragment.Companion;
                if ((intValue2 & 3) == 2) {
                    z = false;
                }
                if (composer2.shouldExecute(z, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-934658619, intValue2, -1, "one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RenritecPlayerFragment.kt:218)");
                    }
                    // The view model comes from the fragment's feedbackViewModel holder, and the
                    // cached action is rebuilt when that instance changes.
                    FeedbackViewModel feedbackViewModel = (FeedbackViewModel) renritecPlayerFragment.feedbackViewModel.getValue();
                    boolean changedInstance5 = composer2.changedInstance(feedbackViewModel);
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                        // Built from the view model, the FeedbackViewModel class, the name send
                        // and the descriptor send()V, which together describe a bound reference to
                        // send taking no arguments.
                        rememberedValue5 = new PlayPauseClickAction(0, feedbackViewModel, FeedbackViewModel.class, "send", "send()V", 0, 20);
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    // Cast through KFunction to Function0, so the page invokes the action with no
                    // arguments.
                    BasePageNotFoundPageKt.BasePageNotFoundPage((Function0) ((KFunction) rememberedValue5), composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p1;
                intValue2 = ((Integer) p2).intValue();
                RenritecPlayerFragment.Companion companion3 = RenritecPlayerFragment.Companion;
                if ((intValue2 & 3) == 2) {
                    z = false;
                }
                if (composer3.shouldExecute(z, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(788646100, intValue2, -1, "one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RenritecPlayerFragment.kt:225)");
                    }
                    renritecPlayerFragment.AuthAttentionStub(composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
