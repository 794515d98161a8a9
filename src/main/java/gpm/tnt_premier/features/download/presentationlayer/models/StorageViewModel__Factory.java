/*
 * Builds StorageViewModel objects for the Toothpick scope that requests them. The object is
 * created with its no-arg constructor, and the paired member injector then sets its storage
 * provider from the same scope before createInstance returns it.
 */
package gpm.tnt_premier.features.download.presentationlayer.models;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("unchecked")
public final class StorageViewModel__Factory implements Factory<gpm.tnt_premier.features.download.presentationlayer.models.StorageViewModel> {
  /**
   * One injector serves every createInstance call on this factory. It sets storageProvider on each
   * new view model.
   */
  public MemberInjector<gpm.tnt_premier.features.download.presentationlayer.models.StorageViewModel> memberInjector = new gpm.tnt_premier.features.download.presentationlayer.models.StorageViewModel__MemberInjector();

  @Override public gpm.tnt_premier.features.download.presentationlayer.models.StorageViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.features.download.presentationlayer.models.StorageViewModel storageViewModel = new gpm.tnt_premier.features.download.presentationlayer.models.StorageViewModel();
    // Injection comes after construction and before the return, so the view model is never handed
    // out without its provider.
    memberInjector.inject(storageViewModel, targetScope);
    return storageViewModel;
  }

  /**
   * Returns the caller's scope unchanged, so the storage provider is resolved in the requesting
   * scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so Toothpick treats the class as unscoped and does not keep a singleton
   * instance.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
