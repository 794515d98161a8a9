/*
 * Supplies the CoroutineDispatcher that TrackInfoModule provides, with no dependencies of its own.
 * Both get() and the static method go through provideCoroutineDispatcher, which refuses a null
 * dispatcher from the module.
 */
package tech.galvatix.player.internal.core.api.trackinfo;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackInfoModule_ProvideCoroutineDispatcherFactory implements Factory<CoroutineDispatcher> {
    private final TrackInfoModule module;

    public TrackInfoModule_ProvideCoroutineDispatcherFactory(TrackInfoModule trackInfoModule) {
        this.module = trackInfoModule;
    }

    public static TrackInfoModule_ProvideCoroutineDispatcherFactory create(TrackInfoModule trackInfoModule) {
        return new TrackInfoModule_ProvideCoroutineDispatcherFactory(trackInfoModule);
    }

    public static CoroutineDispatcher provideCoroutineDispatcher(TrackInfoModule trackInfoModule) {
        CoroutineDispatcher provideCoroutineDispatcher = trackInfoModule.provideCoroutineDispatcher();
        // Throws NullPointerException when the module returns null.
        Preconditions.checkNotNullFromProvides(provideCoroutineDispatcher);
        return provideCoroutineDispatcher;
    }

    @Override // javax.inject.Provider
    public CoroutineDispatcher get() {
        return provideCoroutineDispatcher(this.module);
    }
}
