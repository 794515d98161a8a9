/*
 * Supplies the visitor from VisitorModule.provideVisitor() as a provider. get() asks the module
 * again on every call and keeps nothing, so if one shared visitor is needed, the code that wraps
 * this factory must do the caching.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitor;

public final class VisitorModule_ProvideVisitorFactory implements Factory<UmaPlayerVisitor> {
    private final VisitorModule module;

    public VisitorModule_ProvideVisitorFactory(VisitorModule module) {
        this.module = module;
    }

    public static VisitorModule_ProvideVisitorFactory create(VisitorModule module) {
        return new VisitorModule_ProvideVisitorFactory(module);
    }

    /**
     * A null from the module throws NullPointerException here, so no caller ever receives a null
     * visitor.
     */
    public static UmaPlayerVisitor provideVisitor(VisitorModule module) {
        UmaPlayerVisitor visitor = module.provideVisitor();
        Preconditions.checkNotNullFromProvides(visitor);
        return visitor;
    }

    @Override
    public UmaPlayerVisitor get() {
        return provideVisitor(module);
    }
}
