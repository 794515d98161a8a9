/*
 * Builds a HelpPresenter for Toothpick by resolving four collaborators from the given scope and
 * passing them to the constructor in the order router, config interactor, resource manager and
 * feedback helper. The factory reports no scope annotation and no singleton flag, and it looks
 * everything up in the scope it was handed, so every createInstance call constructs a new
 * presenter.
 */
package gpm.tnt_premier.featureSettings.help.presenters;

import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.featureBase.feedback.FeedbackHelper;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class HelpPresenter__Factory implements Factory<HelpPresenter> {
  @Override
  public HelpPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RouterWrapper routerWrapper = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    FeedbackHelper feedbackHelper = targetScope.getInstance(gpm.tnt_premier.featureBase.feedback.FeedbackHelper.class);
    // The argument order must match the HelpPresenter constructor's parameter order.
    HelpPresenter helpPresenter = new HelpPresenter(routerWrapper, configInteractor, resourceManager, feedbackHelper);
    return helpPresenter;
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
