/*
 * Creates FileStorageRepoImpl for Toothpick from the Android AssetManager and the device data
 * bound in the requesting scope.
 */
package gpm.tnt_premier.data.repository;

import android.content.res.AssetManager;

import one.premier.systemdata.DeviceData;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for FileStorageRepoImpl */
public final class FileStorageRepoImpl__Factory implements Factory<FileStorageRepoImpl> {

  @SuppressWarnings("unchecked")
  @Override
  public FileStorageRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // AssetManager is looked up without a name, so the scope must provide an unqualified binding
    // for it.
    AssetManager assets = targetScope.getInstance(AssetManager.class);
    DeviceData deviceData = targetScope.getInstance(DeviceData.class);
    FileStorageRepoImpl fileStorageRepoImpl = new FileStorageRepoImpl(assets, deviceData);
    return fileStorageRepoImpl;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * Returning the caller's scope keeps both lookups in the scope that requested the repository.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
