/*
 * Builds AllVideoPresenter objects for a toothpick scope. createInstance takes nine constructor
 * arguments from the scope and then runs the member injector to set the fields the constructor
 * does not take. Because getTargetScope returns its argument unchanged, every lookup uses the
 * caller's own scope, and createInstance builds a new presenter on every call.
 */
package gpm.tnt_premier.featureAllVideo.presenters;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.entity.gallery.AllVideoMapper;
import gpm.tnt_premier.featureAllVideo.mappers.TabsMapper;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager;
import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AllVideoPresenter__Factory implements Factory<AllVideoPresenter> {
  /**
   * This injector runs only after construction, so the fields it sets are not available to the
   * constructor.
   */
  public MemberInjector<AllVideoPresenter> memberInjector = new AllVideoPresenter__MemberInjector();

  @Override public AllVideoPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Three arguments share the String type, so only the qualifier names Title, ItemId and Url
    // tell them apart. The router likewise comes from the LocalRouter qualifier. The argument
    // order must match the constructor's parameter order.
    AllVideoPresenter allVideoPresenter = new AllVideoPresenter(targetScope.getInstance(AllVideoMapper.class), targetScope.getInstance(TabsMapper.class), targetScope.getInstance(RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter"), targetScope.getInstance(String.class, "gpm.tnt_premier.common.di.Title"), targetScope.getInstance(String.class, "gpm.tnt_premier.common.di.ItemId"), targetScope.getInstance(String.class, "gpm.tnt_premier.common.di.Url"), targetScope.getInstance(CredentialHolder.class), targetScope.getInstance(ErrorHandler.class), targetScope.getInstance(FeedManager.class));
    memberInjector.inject(allVideoPresenter, targetScope);
    return allVideoPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
