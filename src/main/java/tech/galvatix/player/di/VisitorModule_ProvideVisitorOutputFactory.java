/*
 * Turns the UmaPlayerVisitor from its provider into an UmaPlayerVisitorOutput by calling
 * VisitorModule.provideVisitorOutput. It mirrors the input factory, which takes the same visitor
 * type. Each get call runs the module method again without caching.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitor;
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorOutput;

@DaggerGenerated
public final class VisitorModule_ProvideVisitorOutputFactory implements Factory<UmaPlayerVisitorOutput> {
    public final VisitorModule module;

    public final Provider<UmaPlayerVisitor> visitorProvider;

    public VisitorModule_ProvideVisitorOutputFactory(VisitorModule module, Provider<UmaPlayerVisitor> visitorProvider) {
        this.module = module;
        this.visitorProvider = visitorProvider;
    }

    @Override
    public UmaPlayerVisitorOutput get() {
        // The visitor is resolved on each call and passed with the stored module to the static
        // helper.
        return provideVisitorOutput(module, visitorProvider.get());
    }

    public static VisitorModule_ProvideVisitorOutputFactory create(VisitorModule module, Provider<UmaPlayerVisitor> visitorProvider) {
        return new VisitorModule_ProvideVisitorOutputFactory(module, visitorProvider);
    }

    public static UmaPlayerVisitorOutput provideVisitorOutput(VisitorModule instance, UmaPlayerVisitor visitor) {
        // Returns the module's output if it is non-null and throws NullPointerException if it is
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideVisitorOutput(visitor));
    }
}
