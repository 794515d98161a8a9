/*
 * Serves as a four-argument composable navigation destination for a TV channel card fragment. It
 * takes an animation scope, a back-stack entry, a Composer and change flags. Variant 0 holds the
 * card controller and finishes the host activity. Any other value holds the controller and renders
 * a page-not-found screen whose two callbacks are remembered across recompositions. Tracing start
 * and end calls bracket both bodies.
 */
package valvovia;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

import one.premier.composeatomic.mobile.widgets.error.PageNotFoundPage;
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose;

public final class TvChannelCardComposeLambda implements Function4 {
    // Selects which composable destination this lambda renders
    public final int variant;
    /**
     * Shared by both branches for the card controller, the host activity, and the lazily created
     * feedback view model.
     */
    public final TvChannelCardFragmentCompose fragment;

    public TvChannelCardComposeLambda(int i, TvChannelCardFragmentCompose tvChannelCardFragmentCompose) {
        this.variant = i;
        this.fragment = tvChannelCardFragmentCompose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int intValue = ((Integer) obj4).intValue();
                TvChannelCardFragmentCompose.Companion companion = TvChannelCardFragmentCompose.Companion;
                // Trace start runs only when this check returns true, while the end call is
                // guarded separately by isTraceInProgress.
                if (ComposeChecks.checkNotNullAndTracing(composable, "$this$composable", it, "it")) {
                    ComposerKt.traceEventStart(-1742190676, intValue, -1, "one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose.Content.<anonymous>.<anonymous>.<anonymous> (TvChannelCardFragmentCompose.kt:266)");
                }
                this.fragment.getCardController().hold();
                // The controller is held first, then the whole activity is closed, not just this
                // destination.
                this.fragment.requireActivity().finish();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                AnimatedContentScope composable2 = (AnimatedContentScope) obj;
                NavBackStackEntry it2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue2 = ((Integer) obj4).intValue();
                TvChannelCardFragmentCompose.Companion companion2 = TvChannelCardFragmentCompose.Companion;
                if (ComposeChecks.checkNotNullAndTracing(composable2, "$this$composable", it2, "it")) {
                    ComposerKt.traceEventStart(1457973044, intValue2, -1, "one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose.Content.<anonymous>.<anonymous>.<anonymous> (TvChannelCardFragmentCompose.kt:277)");
                }
                this.fragment.getCardController().hold();
                TvChannelCardFragmentCompose tvChannelCardFragmentCompose = this.fragment;
                // Each rememberedValue call reads the next slot in order, so the two remember
                // blocks must keep this order on every composition. A new callback is made only
                // when the fragment instance changed or the slot is still empty.
                boolean changedInstance = composer2.changedInstance(tvChannelCardFragmentCompose);
                Object rememberedValue = composer2.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    // Reusing the remembered instance keeps the callback identity stable, so the
                    // page is not recomposed just because a new lambda was created.
                    rememberedValue = new TvChannelCardSupplier(3, tvChannelCardFragmentCompose);
                    composer2.updateRememberedValue(rememberedValue);
                }
                Function0 function0 = (Function0) rememberedValue;
                // Reading the lazy value creates the view model on first access and returns that
                // same instance afterwards.
                FeedbackViewModel feedbackViewModel = (FeedbackViewModel) this.fragment.feedbackViewModelLazy.getValue();
                boolean changedInstance2 = composer2.changedInstance(feedbackViewModel);
                Object rememberedValue2 = composer2.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    // Builds a reference to the view model's no-argument send method; it is
                    // rebuilt only when a different view model instance appears.
                    rememberedValue2 = new ScreenActionReference(0, feedbackViewModel, FeedbackViewModel.class, "send", "send()V", 0, 16);
                    composer2.updateRememberedValue(rememberedValue2);
                }
                // The remembered supplier becomes the page's first callback and the send reference
                // its second, both passed as Function0.
                new PageNotFoundPage(function0, (Function0) ((KFunction) rememberedValue2)).Create(composer2, PageNotFoundPage.$stable);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
