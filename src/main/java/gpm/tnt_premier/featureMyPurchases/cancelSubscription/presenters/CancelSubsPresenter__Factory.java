/*
 * Builds a CancelSubsPresenter for Toothpick. It resolves a ConfigInteractor, a
 * PlaybackPrepareParams and a ResourceManager from the scope and passes them to the constructor in
 * that order. The scope is used unchanged, and each call creates a new presenter.
 */
package gpm.tnt_premier.featureMyPurchases.cancelSubscription.presenters;

import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.navigation.models.playback.PlaybackPrepareParams;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class CancelSubsPresenter__Factory implements Factory<CancelSubsPresenter> {
  @Override
  @org.jetbrains.annotations.NotNull
  public CancelSubsPresenter createInstance(@org.jetbrains.annotations.NotNull Scope scope) {
    scope = (Scope)getTargetScope(scope);
    ConfigInteractor configInteractor = (ConfigInteractor)scope.getInstance(ConfigInteractor.class);
    // The params object comes from the same scope as the services, so the presenter receives
    // whatever PlaybackPrepareParams instance that scope provides.
    PlaybackPrepareParams params = (PlaybackPrepareParams)scope.getInstance(PlaybackPrepareParams.class);
    ResourceManager resourceManager = (ResourceManager)scope.getInstance(ResourceManager.class);
    CancelSubsPresenter cancelSubsPresenter = new CancelSubsPresenter(configInteractor, params, resourceManager);
    return cancelSubsPresenter;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False means the presenter is not marked as a singleton in its scope.
    return false;
  }

  @Override
  @org.jetbrains.annotations.NotNull
  public Scope getTargetScope(@org.jetbrains.annotations.NotNull Scope scope) {
    return scope;
  }
}
