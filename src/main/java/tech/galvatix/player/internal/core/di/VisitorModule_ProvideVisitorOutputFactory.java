/*
 * Builds the visitor output by handing a visitor, taken from an injected provider, to
 * VisitorModule.provideVisitorOutput. get() resolves the visitor first and the module second, and
 * the static method rejects a null result, so the output always wraps whatever visitor the
 * provider currently returns.
 */
package tech.galvatix.player.internal.core.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitor;
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorOutput;

public final class VisitorModule_ProvideVisitorOutputFactory implements Factory<UmaPlayerVisitorOutput> {
    private final VisitorModule module;
    private final Provider<UmaPlayerVisitor> visitorProvider;

    public VisitorModule_ProvideVisitorOutputFactory(VisitorModule module, Provider<UmaPlayerVisitor> visitorProvider) {
        this.module = module;
        this.visitorProvider = visitorProvider;
    }

    public static VisitorModule_ProvideVisitorOutputFactory create(VisitorModule module, Provider<UmaPlayerVisitor> provider) {
        return new VisitorModule_ProvideVisitorOutputFactory(module, provider);
    }

    /**
     * This can be used without a factory instance when a visitor is already at hand. The module's
     * result is checked, and null throws NullPointerException.
     */
    public static UmaPlayerVisitorOutput provideVisitorOutput(VisitorModule module, UmaPlayerVisitor visitor) {
        UmaPlayerVisitorOutput visitorOutput = module.provideVisitorOutput(visitor);
        Preconditions.checkNotNullFromProvides(visitorOutput);
        return visitorOutput;
    }

    @Override
    public UmaPlayerVisitorOutput get() {
        // A new visitor lookup happens on each call. Whether two outputs see the same visitor is
        // decided by visitorProvider.
        return provideVisitorOutput(module, visitorProvider.get());
    }
}
