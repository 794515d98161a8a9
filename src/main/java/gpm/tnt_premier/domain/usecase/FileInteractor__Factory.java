/*
 * Supplies FileInteractor instances to Toothpick by resolving one FileStorageRepo from the
 * requesting scope and passing it to the constructor; no annotations are reported and the lookup
 * scope is the one given.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class FileInteractor__Factory implements Factory<FileInteractor> {
  @Override
  public FileInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.repository.FileStorageRepo fileStorageRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.FileStorageRepo.class);
    FileInteractor fileInteractor = new gpm.tnt_premier.domain.usecase.FileInteractor(fileStorageRepo);
    return fileInteractor;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
	  return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
	  return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      return scope;
  }
}
