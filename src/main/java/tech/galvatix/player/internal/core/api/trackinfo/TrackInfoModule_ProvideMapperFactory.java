/*
 * Supplies the mapper that turns TrackInfoApiModel into TrackInfo, taken from TrackInfoModule. The
 * factory needs no other inputs. It feeds the repository factory's mapper dependency, and it
 * rejects a null mapper on every path.
 */
package tech.galvatix.player.internal.core.api.trackinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.internal.core.Mapper;
import tech.galvatix.player.internal.core.api.trackinfo.data.model.TrackInfoApiModel;
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfo;

public final class TrackInfoModule_ProvideMapperFactory implements Factory<Mapper<TrackInfoApiModel, TrackInfo>> {
    private final TrackInfoModule module;

    public TrackInfoModule_ProvideMapperFactory(TrackInfoModule trackInfoModule) {
        this.module = trackInfoModule;
    }

    public static TrackInfoModule_ProvideMapperFactory create(TrackInfoModule trackInfoModule) {
        return new TrackInfoModule_ProvideMapperFactory(trackInfoModule);
    }

    public static Mapper<TrackInfoApiModel, TrackInfo> provideMapper(TrackInfoModule trackInfoModule) {
        Mapper<TrackInfoApiModel, TrackInfo> provideMapper = trackInfoModule.provideMapper();
        // Throws NullPointerException if the module hands back no mapper.
        Preconditions.checkNotNullFromProvides(provideMapper);
        return provideMapper;
    }

    @Override // javax.inject.Provider
    public Mapper<TrackInfoApiModel, TrackInfo> get() {
        return provideMapper(this.module);
    }
}
