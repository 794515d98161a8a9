/*
 * Builds a NicknameSetupPresenter for Toothpick from a ResourceManager and a RouterWrapper
 * resolved in the requesting scope. Unlike the other comments presenter factories, it needs
 * neither screen parameters nor any interactor.
 */
package gpm.tnt_premier.featureComments.presenters;

import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class NicknameSetupPresenter__Factory implements Factory<NicknameSetupPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public NicknameSetupPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    RouterWrapper routerWrapper = targetScope.getInstance(RouterWrapper.class);
    return new NicknameSetupPresenter(resourceManager, routerWrapper);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * Returning false here tells Toothpick that the presenter class carries no scope annotation.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
