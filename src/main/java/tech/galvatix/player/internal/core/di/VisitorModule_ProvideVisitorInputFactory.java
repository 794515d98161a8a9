/*
 * Builds the visitor input by passing a visitor from an injected provider to
 * VisitorModule.provideVisitorInput. Each get() first pulls a visitor from visitorProvider and
 * then calls the module, so each input is tied to whatever visitor that provider yields at that
 * moment.
 */
package tech.galvatix.player.internal.core.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitor;
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorInput;

public final class VisitorModule_ProvideVisitorInputFactory implements Factory<UmaPlayerVisitorInput> {
    private final VisitorModule module;
    private final Provider<UmaPlayerVisitor> visitorProvider;

    public VisitorModule_ProvideVisitorInputFactory(VisitorModule module, Provider<UmaPlayerVisitor> visitorProvider) {
        this.module = module;
        this.visitorProvider = visitorProvider;
    }

    public static VisitorModule_ProvideVisitorInputFactory create(VisitorModule module, Provider<UmaPlayerVisitor> provider) {
        return new VisitorModule_ProvideVisitorInputFactory(module, provider);
    }

    /**
     * Callers that already hold a visitor can use this static path and skip the provider. A null
     * from the module throws NullPointerException.
     */
    public static UmaPlayerVisitorInput provideVisitorInput(VisitorModule module, UmaPlayerVisitor visitor) {
        UmaPlayerVisitorInput visitorInput = module.provideVisitorInput(visitor);
        Preconditions.checkNotNullFromProvides(visitorInput);
        return visitorInput;
    }

    @Override
    public UmaPlayerVisitorInput get() {
        // visitorProvider.get() runs on every call. Successive inputs share one visitor only if
        // that provider caches.
        return provideVisitorInput(module, visitorProvider.get());
    }
}
