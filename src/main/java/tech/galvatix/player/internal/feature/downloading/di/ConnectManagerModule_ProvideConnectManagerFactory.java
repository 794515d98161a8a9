/*
 * Builds a ConnectManager from an Android Context by delegating to ConnectManagerModule. get reads
 * the context provider on every call and forwards to the static provideConnectManager, so any
 * reuse of the result depends on how the caller wraps this factory.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.ConnectManager;

public final class ConnectManagerModule_ProvideConnectManagerFactory implements Factory<ConnectManager> {
    private final ConnectManagerModule module;

    private final Provider<Context> contextProvider;

    public ConnectManagerModule_ProvideConnectManagerFactory(ConnectManagerModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ConnectManagerModule_ProvideConnectManagerFactory create(ConnectManagerModule module, Provider<Context> contextProvider) {
        return new ConnectManagerModule_ProvideConnectManagerFactory(module, contextProvider);
    }

    public static ConnectManager provideConnectManager(ConnectManagerModule module, Context context) {
        ConnectManager connectManager = module.provideConnectManager(context);
        // A null return from the module method is stopped here with an exception, instead of
        // reaching whoever injects the ConnectManager.
        Preconditions.checkNotNullFromProvides(connectManager);
        return connectManager;
    }

    @Override
    public ConnectManager get() {
        return provideConnectManager(this.module, this.contextProvider.get());
    }
}
