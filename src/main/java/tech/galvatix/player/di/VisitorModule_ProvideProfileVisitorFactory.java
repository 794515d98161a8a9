/*
 * Derives an UmaPlayerProfileVisitor from an UmaPlayerVisitor by handing the visitor from its
 * provider to VisitorModule.provideProfileVisitor. The input, output and profile visitor factories
 * in this package all take the same UmaPlayerVisitor type. Whether they share one visitor object
 * depends on how that provider is bound.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.uma.model.visitor.UmaPlayerProfileVisitor;
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitor;

@DaggerGenerated
public final class VisitorModule_ProvideProfileVisitorFactory implements Factory<UmaPlayerProfileVisitor> {
    public final VisitorModule module;

    public final Provider<UmaPlayerVisitor> visitorProvider;

    public VisitorModule_ProvideProfileVisitorFactory(VisitorModule module, Provider<UmaPlayerVisitor> visitorProvider) {
        this.module = module;
        this.visitorProvider = visitorProvider;
    }

    @Override
    public UmaPlayerProfileVisitor get() {
        // The visitor is fetched on each call, before the module method runs.
        return provideProfileVisitor(module, visitorProvider.get());
    }

    public static VisitorModule_ProvideProfileVisitorFactory create(VisitorModule module, Provider<UmaPlayerVisitor> visitorProvider) {
        return new VisitorModule_ProvideProfileVisitorFactory(module, visitorProvider);
    }

    public static UmaPlayerProfileVisitor provideProfileVisitor(VisitorModule instance, UmaPlayerVisitor visitor) {
        // Throws NullPointerException if the module returns no profile visitor.
        return Preconditions.checkNotNullFromProvides(instance.provideProfileVisitor(visitor));
    }
}
