/*
 * Builds an AboutMapper from the scope's ResourceManager and a String bound under a name, passing
 * both to the constructor on each call.
 */
package gpm.tnt_premier.featureSettings.about.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class AboutMapper__Factory implements Factory<AboutMapper> {
  @Override
  public AboutMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.premier.component.ui.resources.ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    // The String is resolved by type together with the name "gpm.tnt_premier.common.di.AppName",
    // so only a binding registered under that exact name matches, not a plain unnamed String
    // binding.
    java.lang.String appName = targetScope.getInstance(java.lang.String.class, "gpm.tnt_premier.common.di.AppName");
    AboutMapper aboutMapper = new AboutMapper(resourceManager, appName);
    return aboutMapper;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
