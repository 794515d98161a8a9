/*
 * Dagger factory that builds a MarkupComponent from a Context, an OkHttpClient, a
 * PlaybackParamsHolder and a String source, delegating the construction to
 * TvComponentModule.provideMarkupComponent. Nothing is resolved when the factory is created; each
 * get call pulls all four providers and runs the module method once, and the result must not be
 * null.
 */
package tech.galvatix.player.leanback.internal.core.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.feature.markup.MarkupComponent;
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder;

public final class TvComponentModule_ProvideMarkupComponentFactory implements Factory<MarkupComponent> {
    private final TvComponentModule module;
    private final Provider<Context> contextProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<PlaybackParamsHolder> paramsHolderProvider;
    private final Provider<String> sourceProvider;

    public TvComponentModule_ProvideMarkupComponentFactory(TvComponentModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider, Provider<PlaybackParamsHolder> paramsHolderProvider, Provider<String> sourceProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.paramsHolderProvider = paramsHolderProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public MarkupComponent get() {
        // Providers are resolved in the module method's parameter order, so the String source is
        // requested last and each call gets whatever the source provider yields at that moment.
        return provideMarkupComponent(module, contextProvider.get(), clientProvider.get(), paramsHolderProvider.get(), sourceProvider.get());
    }

    public static TvComponentModule_ProvideMarkupComponentFactory create(TvComponentModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider, Provider<PlaybackParamsHolder> paramsHolderProvider, Provider<String> sourceProvider) {
        return new TvComponentModule_ProvideMarkupComponentFactory(module, contextProvider, clientProvider, paramsHolderProvider, sourceProvider);
    }

    public static MarkupComponent provideMarkupComponent(TvComponentModule instance, Context context, OkHttpClient client, PlaybackParamsHolder paramsHolder, String source) {
        MarkupComponent component = instance.provideMarkupComponent(context, client, paramsHolder, source);
        // checkNotNullFromProvides throws a NullPointerException if the module method returned
        // null, so a missing MarkupComponent fails here at injection time instead of later,
        // wherever the component is first used.
        Preconditions.checkNotNullFromProvides(component);
        return component;
    }
}
