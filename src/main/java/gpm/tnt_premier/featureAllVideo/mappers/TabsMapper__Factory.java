/*
 * Toothpick factory that builds a TabsMapper from the ResourceManager resolved, without a
 * qualifier, in the scope it is given. It reports no scope or singleton annotation, and
 * createInstance constructs a new mapper each time.
 */
package gpm.tnt_premier.featureAllVideo.mappers;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class TabsMapper__Factory implements Factory<TabsMapper> {

  @Override
  @SuppressWarnings("unchecked")
  public TabsMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceManager resourceManager = (ResourceManager)targetScope.getInstance(ResourceManager.class);
    TabsMapper tabsMapper = new TabsMapper(resourceManager);
    return tabsMapper;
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
