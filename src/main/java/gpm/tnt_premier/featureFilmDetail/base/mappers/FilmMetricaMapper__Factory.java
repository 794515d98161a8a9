/*
 * Supplies FilmMetricaMapper to Toothpick by calling its no-argument constructor on every
 * createInstance call. No fields are injected and the scope is never read.
 */
package gpm.tnt_premier.featureFilmDetail.base.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class FilmMetricaMapper__Factory implements Factory<FilmMetricaMapper> {
  @Override public FilmMetricaMapper createInstance(Scope scope) {
    return new FilmMetricaMapper();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
