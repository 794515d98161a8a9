/*
 * Supplies a UmaPlayerProfileVisitor by giving an UmaPlayerVisitor from visitorProvider to
 * VisitorModule.provideProfileVisitor, and throws if the result is null. These visitor types come
 * from the tech.galvatix.player.uma.model.visitor package, not from the internal package that the
 * presenter factory imports. The two UmaPlayerVisitor names are therefore separate classes that
 * share a simple name, and the one bound here must be the public-package one.
 */
package tech.galvatix.player.internal.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.uma.model.visitor.UmaPlayerProfileVisitor;
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitor;

public final class VisitorModule_ProvideProfileVisitorFactory implements Factory<UmaPlayerProfileVisitor> {
  private final VisitorModule module;

  private final Provider<UmaPlayerVisitor> visitorProvider;

  public VisitorModule_ProvideProfileVisitorFactory(VisitorModule module,
      Provider<UmaPlayerVisitor> visitorProvider) {
    this.module = module;
    this.visitorProvider = visitorProvider;
  }

  public static VisitorModule_ProvideProfileVisitorFactory create(VisitorModule module,
      Provider<UmaPlayerVisitor> visitorProvider) {
    return new VisitorModule_ProvideProfileVisitorFactory(module, visitorProvider);
  }

  public static UmaPlayerProfileVisitor provideProfileVisitor(VisitorModule instance,
      UmaPlayerVisitor visitor) {
    UmaPlayerProfileVisitor profileVisitor = instance.provideProfileVisitor(visitor);
    Preconditions.checkNotNullFromProvides(profileVisitor);
    return profileVisitor;
  }

  @Override
  public UmaPlayerProfileVisitor get() {
    // The visitor is resolved again on each call, before the module method runs.
    return provideProfileVisitor(module, visitorProvider.get());
  }
}
