/*
 * Builds a WebLinkPresenter for Toothpick by resolving the router, resource manager, WebLinkData,
 * config interactor and feedback helper from the supplied scope, then passing them to the
 * constructor in that order. The factory reports no scope annotation and no singleton flag, and it
 * uses the scope it receives unchanged, so each createInstance call produces a new presenter.
 */
package gpm.tnt_premier.featureSettings.link.presenters;

import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.featureBase.feedback.FeedbackHelper;
import gpm.tnt_premier.featureSettings.link.models.WebLinkData;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class WebLinkPresenter__Factory implements Factory<WebLinkPresenter> {
  @Override
  public WebLinkPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RouterWrapper routerWrapper = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    // WebLinkData is looked up the same way as the services, so this scope must be able to supply
    // an instance before createInstance runs.
    WebLinkData webLinkData = targetScope.getInstance(gpm.tnt_premier.featureSettings.link.models.WebLinkData.class);
    ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    FeedbackHelper feedbackHelper = targetScope.getInstance(gpm.tnt_premier.featureBase.feedback.FeedbackHelper.class);
    WebLinkPresenter webLinkPresenter = new WebLinkPresenter(routerWrapper, resourceManager, webLinkData, configInteractor, feedbackHelper);
    return webLinkPresenter;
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
