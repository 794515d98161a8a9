/*
 * Composable content lambda that renders a banner pager bound to a store. Each run collects the
 * store's state flow as lifecycle-aware Compose State and remembers one callback object built over
 * the store. It passes both to BannerCommunicationPager, together with the captured banner state,
 * height, auto-play flag and event handler. The Composer and the changed-flags int arrive as the
 * two invoke arguments.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import one.premier.base.flux.AbstractStore;
import one.premier.features.onboardings.api.presentation.banner.BannerBigState;
import one.premier.features.onboardings.impl.presentation.banner.mobile.BannerCommunicationPagerKt;
import one.premier.features.onboardings.impl.presentation.banner.mobile.BannerCommunicationPagerStore;

public final class BannerCommunicationBlock implements Function2 {
    public final BannerCommunicationPagerStore store;
    public final BannerBigState bannerState;
    public final float height;
    public final boolean autoPlay;
    public final Function1 onEvent;

    public BannerCommunicationBlock(BannerCommunicationPagerStore bannerCommunicationPagerStore, BannerBigState bannerBigState, float f, boolean z, Function1 function1) {
        this.store = bannerCommunicationPagerStore;
        this.bannerState = bannerBigState;
        this.height = f;
        this.autoPlay = z;
        this.onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // (flags & 3) != 2 is false only when no parameter changed and the call is not forced. For
        // example, flags 2 lets the composer skip to the group end, while 0 or 3 make the body
        // run.
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1362062688, iIntValue, -1, "one.premier.feature.showcases.ui.mobile.rows.banner.ShowcaseBannerBlock.<anonymous>.<anonymous> (ShowcaseBannerBlock.kt:126)");
            }
            AbstractStore bannerCommunicationPagerStore = this.store;
            // The nulls plus the default mask 7 select the default lifecycle owner, minimum state
            // and coroutine context.
            State stateCollectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle(bannerCommunicationPagerStore.state(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
            boolean zChangedInstance = composer.changedInstance(bannerCommunicationPagerStore);
            Object objRememberedValue = composer.rememberedValue();
            // The callback is rebuilt only when a different store instance arrives or the slot is
            // empty, so the pager receives the same object across recompositions.
            if (zChangedInstance || objRememberedValue == Composer.Companion_2.getEmpty()) {
                objRememberedValue = new ReferenceInvoker(bannerCommunicationPagerStore, 3);
                composer.updateRememberedValue(objRememberedValue);
            }
            // The remembered object must be both a KFunction and a Function1, or the casts throw.
            // BannerBigState.$stable << 3 places the stability bits in the slot for the second
            // parameter, bannerState.
            BannerCommunicationPagerKt.BannerCommunicationPager_osbwsH8(stateCollectAsStateWithLifecycle, this.bannerState, this.height, this.autoPlay, (Function1) ((KFunction) objRememberedValue), this.onEvent, composer, BannerBigState.$stable << 3, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
