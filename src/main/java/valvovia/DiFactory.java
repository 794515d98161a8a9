/*
 * Supplier that builds one of two ad-loader components from the given ads loader DI container,
 * selected by kind. Kind 0 assembles an AdEngineRepositoryImpl from the container's ExoPlayer, its
 * two event buses and shared repositories, and any other kind assembles a
 * CurrentVideoWatcherDaemonImpl. Each invoke constructs a fresh instance and reads the settings
 * repository at that moment, so settings are not captured when the factory is created.
 */
package valvovia;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

import ru.renritec.adsdk.sdk.internal.common.di.Di;
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.repository.AdEngineRepositoryImpl;
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.currentvideo.CurrentVideoWatcherDaemonImpl;
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.di.RenritecAdsLoaderDi;
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.di.RenritecAdsLoaderDi$adEngineRepository_delegate$lambda$2$$inlined$getRxApi$1;
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.di.RenritecAdsLoaderDi$adEngineRepository_delegate$lambda$2$$inlined$getRxApi$2;

public final class DiFactory implements Function0 {
    public final int kind;
    public final RenritecAdsLoaderDi di;

    public DiFactory(RenritecAdsLoaderDi renritecAdsLoaderDi, int i) {
        this.kind = i;
        this.di = renritecAdsLoaderDi;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                RenritecAdsLoaderDi renritecAdsLoaderDi = this.di;
                ExoPlayer player = renritecAdsLoaderDi.a;
                // Both dispatcher arguments are the main immediate dispatcher; each getRxApi
                // wrapper takes the b of its own event bus, and OnVideoLoadedReference receives
                // the container itself.
                return new AdEngineRepositoryImpl(player, new RenritecAdsLoaderDi$adEngineRepository_delegate$lambda$2$$inlined$getRxApi$1(renritecAdsLoaderDi.getMedia3EventBus().b), new RenritecAdsLoaderDi$adEngineRepository_delegate$lambda$2$$inlined$getRxApi$2(renritecAdsLoaderDi.getAdEngineEventBus().b), Dispatchers.getMain().getImmediate(), Dispatchers.getMain().getImmediate(), Di.Repository.INSTANCE.getSettingsRepository().getSaveAdStateWhenLeaveVideoFlag(), Di.Repository.INSTANCE.getAdvertItemRepository(), new OnVideoLoadedReference(renritecAdsLoaderDi));
            default:
                renritecAdsLoaderDi = this.di;
                // Uses the same ExoPlayer field a as kind 0, plus the configured video id
                // extractor and the Media3 event bus.
                return new CurrentVideoWatcherDaemonImpl(renritecAdsLoaderDi.a, Di.Repository.INSTANCE.getSettingsRepository().getVideoIdExtractor(), renritecAdsLoaderDi.getMedia3EventBus());
        }
    }
}
