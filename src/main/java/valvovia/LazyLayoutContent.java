/*
 * Content lambda for a lazy layout that wires item content, slot reuse, prefetching and measuring
 * into one SubcomposeLayout. It receives a SaveableStateHolder, the Composer and the changed
 * flags. An item content factory is remembered first and feeds a remembered SubcomposeLayoutState
 * whose reuse policy is built from it. When a prefetch state is present, a DisposableEffect ties
 * that state, the factory, the layout state and a scheduler together. Finally the factory and the
 * measure policy become the measure lambda of the SubcomposeLayout.
 */
package valvovia;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchStateKt;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.layout.SubcomposeLayoutState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LazyLayoutContent implements Function3 {
    public final LazyLayoutPrefetchState $prefetchState;
    public final LazyLayoutMeasurePolicy $measurePolicy;
    public final Modifier $modifier;
    public final State $stateRef;

    public LazyLayoutContent(LazyLayoutPrefetchState lazyLayoutPrefetchState, Modifier modifier, LazyLayoutMeasurePolicy lazyLayoutMeasurePolicy, State state) {
        this.$prefetchState = lazyLayoutPrefetchState;
        this.$modifier = modifier;
        this.$measurePolicy = lazyLayoutMeasurePolicy;
        this.$stateRef = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SaveableStateHolder saveableStateHolder = (SaveableStateHolder) obj;
        Composer composer = (Composer) obj2;
        int i2 = (Integer) obj3;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-933153643, i2, -1, "androidx.compose.foundation.lazy.layout.LazyLayout.<anonymous> (LazyLayout.kt:115)");
        }
        Object objRememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion_2;
        // Created only on the first composition. Later runs reuse this factory, so it keeps the
        // SaveableStateHolder passed the first time and reaches $stateRef only through the lambda.
        if (objRememberedValue == companion.getEmpty()) {
            objRememberedValue = new LazyLayoutItemContentFactory(saveableStateHolder, new StateProviderLambda(1, this.$stateRef));
            composer.updateRememberedValue(objRememberedValue);
        }
        LazyLayoutItemContentFactory lazyLayoutItemContentFactory = (LazyLayoutItemContentFactory) objRememberedValue;
        Object objRememberedValue2 = composer.rememberedValue();
        // Also created once, and its reuse policy wraps that same factory instance, so the two
        // stay paired across recompositions.
        if (objRememberedValue2 == companion.getEmpty()) {
            objRememberedValue2 = new SubcomposeLayoutState(new ContentTypeSlotReusePolicy(lazyLayoutItemContentFactory));
            composer.updateRememberedValue(objRememberedValue2);
        }
        SubcomposeLayoutState subcomposeLayoutState = (SubcomposeLayoutState) objRememberedValue2;
        LazyLayoutPrefetchState lazyLayoutPrefetchState = this.$prefetchState;
        // Each branch opens exactly one replace group, which the endReplaceGroup after the if/else
        // closes; keep the starts and ends paired or the slot table goes out of step.
        if (lazyLayoutPrefetchState != null) {
            composer.startReplaceGroup(1743490539);
            PrefetchScheduler prefetchScheduler = lazyLayoutPrefetchState.getPrefetchScheduler$foundation();
            // A scheduler supplied by the prefetch state wins; otherwise a default one is
            // remembered inside its own inner group, so the two paths do not share slots.
            if (prefetchScheduler != null) {
                composer.startReplaceGroup(887526010);
            } else {
                composer.startReplaceGroup(887527095);
                prefetchScheduler = PrefetchScheduler_androidKt.rememberDefaultPrefetchScheduler(composer, 0);
            }
            composer.endReplaceGroup();
            Object[] objArr = {lazyLayoutPrefetchState, lazyLayoutItemContentFactory, subcomposeLayoutState, prefetchScheduler};
            // changed compares the prefetch state by equality, while changedInstance compares the
            // other three by reference; any difference rebuilds the effect lambda.
            boolean zChanged = composer.changed(lazyLayoutPrefetchState) | composer.changedInstance(lazyLayoutItemContentFactory)
                    | composer.changedInstance(subcomposeLayoutState) | composer.changedInstance(prefetchScheduler);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged || objRememberedValue3 == companion.getEmpty()) {
                objRememberedValue3 = new ImpressionUpdateFunction(3, lazyLayoutPrefetchState, lazyLayoutItemContentFactory, subcomposeLayoutState, prefetchScheduler);
                composer.updateRememberedValue(objRememberedValue3);
            }
            // The four objects in objArr are the effect keys, so a change in any of them disposes
            // the old effect and starts the new one.
            EffectsKt.DisposableEffect(objArr, (Function1) objRememberedValue3, composer, 0);
        } else {
            composer.startReplaceGroup(1737291469);
        }
        composer.endReplaceGroup();
        // Called with the prefetch state even when it is null.
        Modifier modifierTraversablePrefetchState = LazyLayoutPrefetchStateKt.traversablePrefetchState(this.$modifier, lazyLayoutPrefetchState);
        boolean zChanged2 = composer.changed(lazyLayoutItemContentFactory);
        LazyLayoutMeasurePolicy lazyLayoutMeasurePolicy = this.$measurePolicy;
        boolean zChanged3 = zChanged2 | composer.changed(lazyLayoutMeasurePolicy);
        Object objRememberedValue4 = composer.rememberedValue();
        // The measure lambda is rebuilt only when the factory or the measure policy changes.
        if (zChanged3 || objRememberedValue4 == companion.getEmpty()) {
            objRememberedValue4 = new ContentLambda4(6, lazyLayoutItemContentFactory, lazyLayoutMeasurePolicy);
            composer.updateRememberedValue(objRememberedValue4);
        }
        SubcomposeLayoutKt.SubcomposeLayout(subcomposeLayoutState, modifierTraversablePrefetchState, (Function2) objRememberedValue4, composer, SubcomposeLayoutState.$stable, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
