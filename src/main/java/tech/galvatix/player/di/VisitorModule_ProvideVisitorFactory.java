/*
 * Supplies the base UmaPlayerVisitor directly from VisitorModule.provideVisitor; it has no
 * dependencies, so the factory holds only the module.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitor;

@DaggerGenerated
public final class VisitorModule_ProvideVisitorFactory implements Factory<UmaPlayerVisitor> {
    public final VisitorModule module;

    public VisitorModule_ProvideVisitorFactory(VisitorModule module) {
        this.module = module;
    }

    @Override
    public UmaPlayerVisitor get() {
        // Calls the module method on every get, with nothing cached in this class.
        return provideVisitor(module);
    }

    public static VisitorModule_ProvideVisitorFactory create(VisitorModule module) {
        return new VisitorModule_ProvideVisitorFactory(module);
    }

    public static UmaPlayerVisitor provideVisitor(VisitorModule instance) {
        // A null visitor from the module leads to a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideVisitor());
    }
}
