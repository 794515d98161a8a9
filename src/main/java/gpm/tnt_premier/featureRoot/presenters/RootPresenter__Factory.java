/*
 * Creates RootPresenter for Toothpick in two steps. Eight dependencies are fetched from the scope
 * and passed to the constructor, then the shared member injector fills the field-injected
 * accountManager. All lookups use the scope passed in, since getTargetScope returns it unchanged,
 * and both annotation flags report false.
 */
package gpm.tnt_premier.featureRoot.presenters;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RootPresenter__Factory implements Factory<RootPresenter> {
  /**
   * One injector instance is kept per factory and reused for every presenter it builds.
   */
  public MemberInjector<RootPresenter> memberInjector = new RootPresenter__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public RootPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookups run in the order of the constructor's parameters, param1 through param8, and
    // their order and types must match RootPresenter's constructor.
    gpm.tnt_premier.domain.usecase.ConfigInteractor param1 = (gpm.tnt_premier.domain.usecase.ConfigInteractor) targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    gpm.tnt_premier.featureRoot.mappers.ExitMapper param2 = (gpm.tnt_premier.featureRoot.mappers.ExitMapper) targetScope.getInstance(gpm.tnt_premier.featureRoot.mappers.ExitMapper.class);
    gpm.tnt_premier.featureBase.mappers.BottomBarItemsMapper param3 = (gpm.tnt_premier.featureBase.mappers.BottomBarItemsMapper) targetScope.getInstance(gpm.tnt_premier.featureBase.mappers.BottomBarItemsMapper.class);
    gpm.premier.component.ui.resources.ResourceManager param4 = (gpm.premier.component.ui.resources.ResourceManager) targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    gpm.tnt_premier.auth.CredentialHolder param5 = (gpm.tnt_premier.auth.CredentialHolder) targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    gpm.tnt_premier.domain.usecase.SubscriptionsInteractor param6 = (gpm.tnt_premier.domain.usecase.SubscriptionsInteractor) targetScope.getInstance(gpm.tnt_premier.domain.usecase.SubscriptionsInteractor.class);
    // The router is resolved by type plus this name qualifier, so a RouterWrapper bound without
    // that name is not the one used here.
    gpm.tnt_premier.navigation.RouterWrapper param7 = (gpm.tnt_premier.navigation.RouterWrapper) targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");
    gpm.tnt_premier.domain.usecase.AuthInteractor param8 = (gpm.tnt_premier.domain.usecase.AuthInteractor) targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    gpm.tnt_premier.featureRoot.presenters.RootPresenter presenter = new gpm.tnt_premier.featureRoot.presenters.RootPresenter(param1, param2, param3, param4, param5, param6, param7, param8);
    // Field injection happens only after construction, so accountManager is still null while the
    // constructor runs.
    memberInjector.inject(presenter, targetScope);
    return presenter;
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
