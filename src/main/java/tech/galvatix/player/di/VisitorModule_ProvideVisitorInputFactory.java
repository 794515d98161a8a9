/*
 * Turns the UmaPlayerVisitor from its provider into an UmaPlayerVisitorInput by passing it to
 * VisitorModule.provideVisitorInput. The listener factory in this package takes this input type as
 * one of its dependencies, and a separate factory maps the same visitor type to
 * UmaPlayerVisitorOutput.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitor;
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorInput;

@DaggerGenerated
public final class VisitorModule_ProvideVisitorInputFactory implements Factory<UmaPlayerVisitorInput> {
    public final VisitorModule module;

    public final Provider<UmaPlayerVisitor> visitorProvider;

    public VisitorModule_ProvideVisitorInputFactory(VisitorModule module, Provider<UmaPlayerVisitor> visitorProvider) {
        this.module = module;
        this.visitorProvider = visitorProvider;
    }

    @Override
    public UmaPlayerVisitorInput get() {
        // The visitor is resolved on each call and forwarded with the stored module.
        return provideVisitorInput(module, visitorProvider.get());
    }

    public static VisitorModule_ProvideVisitorInputFactory create(VisitorModule module, Provider<UmaPlayerVisitor> visitorProvider) {
        return new VisitorModule_ProvideVisitorInputFactory(module, visitorProvider);
    }

    public static UmaPlayerVisitorInput provideVisitorInput(VisitorModule instance, UmaPlayerVisitor visitor) {
        // Non-null results pass through unchanged; a null result raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideVisitorInput(visitor));
    }
}
