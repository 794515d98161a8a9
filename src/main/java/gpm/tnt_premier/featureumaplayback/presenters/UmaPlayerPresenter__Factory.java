/*
 * Assembles a UmaPlayerPresenter from five scope bindings: player config, player settings, age
 * confirmation mediator, error handler and app resources. createInstance resolves them in the
 * scope that getTargetScope returns, which is the caller's own, then passes them to the
 * constructor in that order.
 */
package gpm.tnt_premier.featureumaplayback.presenters;

import player.PlayerSettings;

import gpm.tnt_premier.domainRefactoring.mediators.ageConfirm.AgeConfirmMediator;
import gpm.tnt_premier.featurebase.errors.ErrorHandler;

import toothpick.Factory;
import toothpick.Scope;

import resources.AppResources;

public final class UmaPlayerPresenter__Factory implements Factory<UmaPlayerPresenter> {
  @Override
  public UmaPlayerPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // PlayerConfig has no import, so by Java's rules it names the type of that name in this
    // presenters package.
    PlayerConfig config = targetScope.getInstance(PlayerConfig.class);
    PlayerSettings settings = targetScope.getInstance(PlayerSettings.class);
    AgeConfirmMediator ageConfirmMediator = targetScope.getInstance(AgeConfirmMediator.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    AppResources appResources = targetScope.getInstance(AppResources.class);
    return new UmaPlayerPresenter(config, settings, ageConfirmMediator, errorHandler, appResources);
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
