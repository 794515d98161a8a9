/*
 * Lets the Toothpick injector build a StorageFactory by fetching a Context from the requesting
 * scope and passing it to the constructor.
 */
package gpm.tnt_premier.datalayer.storages;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class StorageFactory__Factory implements Factory<StorageFactory> {
  @Override
  @SuppressWarnings("unchecked")
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public StorageFactory createInstance(Scope scope) {
    return new StorageFactory(getTargetScope(scope).getInstance(Context.class));
  }

  /**
   * Both flags are false, telling Toothpick the class carries neither a scope annotation nor a
   * singleton-in-scope annotation.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
