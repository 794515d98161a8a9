/*
 * Builds an AddDownloadMapper for the Toothpick injector. It resolves a ResourceManager and then a
 * VideoQualityMapper from the requesting scope and passes them to the constructor in that order.
 */
package gpm.tnt_premier.featureDownloads.add.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class AddDownloadMapper__Factory implements Factory<AddDownloadMapper> {

  @SuppressWarnings("unchecked")
  @Override public AddDownloadMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.premier.component.ui.resources.ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    gpm.tnt_premier.featureBase.mappers.VideoQualityMapper videoQualityMapper = targetScope.getInstance(gpm.tnt_premier.featureBase.mappers.VideoQualityMapper.class);
    return new AddDownloadMapper(resourceManager
       , videoQualityMapper
    );
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Returning false tells Toothpick the class has no scope annotation, so the mapper is not pinned
   * to one particular scope.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
