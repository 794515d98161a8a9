/*
 * Composable content that shows the sport group view for a view model and its current view state.
 * On each composition it either skips, or it reads the state and builds remembered wrappers around
 * the supplied callbacks and view-model methods. These are grouped into SportGroupViewCallbacks
 * and SportGroupSuccessViewCallbacks and passed, with the showcases controller, error handler and
 * top bar feature, to SportGroupView. Each remembered value is rebuilt only when its keys change,
 * so callbacks keep the same instance across recompositions.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import gpm.premier.component.presentationlayer.States;
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import one.premier.features.showcases.core.presentationlayer.ShowcasesController;
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupSuccessViewCallbacks;
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupViewCallbacks;
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupViewKt;
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupViewState;
import one.premier.ui.sport.group.handheld.impl.ui.viewmodel.SportGroupViewModel;
import one.premier.ui.top.bar.handheld.TopBarScreenHandheldUiFeature;

public final class RootViewContent implements Function2 {
    public final SportGroupViewModel viewModel;
    public final Function0 primaryCallback;
    public final Function0 secondaryCallback;
    public final Function0 itemCallback;
    public final Function0 extraCallback;
    public final Function1 successCallback;
    public final IErrorHandler errorHandler;
    public final TopBarScreenHandheldUiFeature topBarFeature;
    public final State viewState;

    public RootViewContent(SportGroupViewModel sportGroupViewModel, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function1, IErrorHandler iErrorHandler, TopBarScreenHandheldUiFeature topBarScreenHandheldUiFeature, State state) {
        this.viewModel = sportGroupViewModel;
        this.primaryCallback = function0;
        this.secondaryCallback = function02;
        this.itemCallback = function03;
        this.extraCallback = function04;
        this.successCallback = function1;
        this.errorHandler = iErrorHandler;
        this.topBarFeature = topBarScreenHandheldUiFeature;
        this.viewState = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // shouldExecute receives whether the low two bits of changed differ from 2, along with the
        // lowest bit. When it declines, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2056994163, changed, -1, "one.premier.ui.sport.group.handheld.impl.ui.RootView.<anonymous>.<anonymous> (RootView.kt:75)");
            }
            SportGroupViewModel sportGroupViewModel = this.viewModel;
            ShowcasesController showcasesController = sportGroupViewModel.getShowcasesController();
            // Reading the State value during composition makes a later change to it recompose this
            // content.
            SportGroupViewState sportGroupViewState = (SportGroupViewState) this.viewState.getValue();
            Function0 primary = this.primaryCallback;
            // The non-short-circuit | makes both changed calls run on every composition, so each
            // key is recorded in its slot even when the first has already changed.
            boolean invalid = composer.changed(primary) | composer.changedInstance(sportGroupViewModel);
            // Remembered values are read from slots in call order, so these blocks must run in the
            // same order on every composition. The empty sentinel marks the first composition.
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == Composer.Companion_2.getEmpty()) {
                // Pairs the primary callback with the view model and is rebuilt when either of
                // them changes.
                rememberedValue = new ActionLambda(29, primary, sportGroupViewModel);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function02 = (Function0) rememberedValue;
            Function0 item = this.itemCallback;
            boolean invalid2 = composer.changed(item) | composer.changedInstance(sportGroupViewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (invalid2 || rememberedValue2 == Composer.Companion_2.getEmpty()) {
                // Pairs the item callback with the view model and is used as a one-argument
                // function.
                rememberedValue2 = new AdIndicatorVisibilityLambda(24, item, sportGroupViewModel);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 function1 = (Function1) rememberedValue2;
            boolean invalid3 = composer.changedInstance(sportGroupViewModel);
            Object rememberedValue3 = composer.rememberedValue();
            if (invalid3 || rememberedValue3 == Composer.Companion_2.getEmpty()) {
                // Bound reference to the view model's onResume, keyed only on the view model
                // instance.
                ResumeFunctionReference resumeReference = new ResumeFunctionReference(0, sportGroupViewModel, SportGroupViewModel.class, "onResume", "onResume()V", 0);
                composer.updateRememberedValue(resumeReference);
                rememberedValue3 = resumeReference;
            }
            Function0 onResume = (Function0) ((KFunction) rememberedValue3);
            // The argument order is the wrapped primary callback, the secondary callback as given,
            // the item wrapper, onResume and the extra callback.
            SportGroupViewCallbacks sportGroupViewCallbacks = new SportGroupViewCallbacks(function02, this.secondaryCallback, function1, onResume, this.extraCallback);
            boolean invalid4 = composer.changedInstance(sportGroupViewModel);
            Object rememberedValue4 = composer.rememberedValue();
            if (invalid4 || rememberedValue4 == Composer.Companion_2.getEmpty()) {
                ScrolledUpFunctionReference scrolledUpReference = new ScrolledUpFunctionReference(0, sportGroupViewModel, SportGroupViewModel.class, "scrolledUp", "scrolledUp()V", 0);
                composer.updateRememberedValue(scrolledUpReference);
                rememberedValue4 = scrolledUpReference;
            }
            Function0 function04 = (Function0) ((KFunction) rememberedValue4);
            boolean invalid5 = composer.changedInstance(sportGroupViewModel);
            Object rememberedValue5 = composer.rememberedValue();
            if (invalid5 || rememberedValue5 == Composer.Companion_2.getEmpty()) {
                // Arity 2 matches the two int parameters in updateListPosition's signature.
                ListPositionFunctionReference listPositionReference = new ListPositionFunctionReference(2, sportGroupViewModel, SportGroupViewModel.class, "updateListPosition", "updateListPosition(II)V", 0);
                composer.updateRememberedValue(listPositionReference);
                rememberedValue5 = listPositionReference;
            }
            Function2 updateListPosition = (Function2) ((KFunction) rememberedValue5);
            // Bundles the success callback with the scrolledUp and updateListPosition references.
            SportGroupSuccessViewCallbacks successViewCallbacks = new SportGroupSuccessViewCallbacks(this.successCallback, function04, updateListPosition);
            SportGroupViewKt.SportGroupView(showcasesController, sportGroupViewState, sportGroupViewCallbacks, successViewCallbacks, this.errorHandler, this.topBarFeature, composer, States.$stable << 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
