/*
 * Toothpick factory that builds TabResourcePresenter in the requesting scope. It resolves all
 * seven constructor arguments from that scope and passes them in the constructor's parameter
 * order.
 */
package gpm.tnt_premier.featureTabResourceContent.presenters;

import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.featureTabResourceContent.mappers.TabResourceMapper;
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.tnt_premier.navigation.models.tabResource.TabResourceParams;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class TabResourcePresenter__Factory implements Factory<TabResourcePresenter> {
  public TabResourcePresenter__Factory() {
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

  @Override
  public TabResourcePresenter createInstance(Scope scope) {
    // RouterWrapper is requested twice: the first argument uses the binding named
    // gpm.tnt_premier.common.di.LocalRouter, and the fourth uses the unnamed binding, so the two
    // may be different routers. Swapping these argument positions would hand each router to the
    // wrong parameter.
    Scope targetScope = getTargetScope(scope);
    TabResourcePresenter target = new TabResourcePresenter(targetScope.getInstance(RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter"), targetScope.getInstance(TabResourceParams.class), targetScope.getInstance(TabResourceMapper.class), targetScope.getInstance(RouterWrapper.class), targetScope.getInstance(ResourceManager.class), targetScope.getInstance(ErrorHandler.class), targetScope.getInstance(FeedManager.class));return target;
  }
}
