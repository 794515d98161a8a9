/*
 * Supplies FilmTypeMapper instances to Toothpick; the mapper takes no dependencies, so the scope
 * is never queried.
 */
package gpm.tnt_premier.featureBase.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class FilmTypeMapper__Factory implements Factory<FilmTypeMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public FilmTypeMapper createInstance(Scope scope) {
    // Every call returns a new mapper.
    return new FilmTypeMapper();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
