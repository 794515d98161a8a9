/*
 * Creates a FilmTypeTitleMapper through its constructor, using a ResourceManager and a
 * FilmTypeMapper looked up in the given scope. No member injection follows, so the constructor
 * receives everything the mapper gets from this factory. Both flags return false, so the mapper is
 * not cached or tied to a scope here.
 */
package gpm.tnt_premier.featureVideoDetail.sectionVideos.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class FilmTypeTitleMapper__Factory implements Factory<FilmTypeTitleMapper> {
  @Override public FilmTypeTitleMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.premier.component.ui.resources.ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    gpm.tnt_premier.featureBase.mappers.FilmTypeMapper filmTypeMapper = targetScope.getInstance(gpm.tnt_premier.featureBase.mappers.FilmTypeMapper.class);
    // The arguments are passed by position, in the order the constructor declares them.
    return new FilmTypeTitleMapper(resourceManager, filmTypeMapper);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
