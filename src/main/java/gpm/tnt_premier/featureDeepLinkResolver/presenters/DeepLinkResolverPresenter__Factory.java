/*
 * Constructs a DeepLinkResolverPresenter from three arguments looked up in the target scope: a
 * RouterWrapper, a String url and a DeepLinkParser.Factory. They are passed to the constructor in
 * that order.
 */
package gpm.tnt_premier.featureDeepLinkResolver.presenters;

import gpm.tnt_premier.deeplink.businesslayer.DeepLinkParser;
import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DeepLinkResolverPresenter__Factory implements Factory<DeepLinkResolverPresenter> {

  @Override public DeepLinkResolverPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RouterWrapper router = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    // The url is looked up by the plain String class. Whatever String the scope binds becomes the
    // link that the presenter is given.
    String url = targetScope.getInstance(String.class);
    DeepLinkParser.Factory parserFactory = targetScope.getInstance(gpm.tnt_premier.deeplink.businesslayer.DeepLinkParser.Factory.class);
    return new DeepLinkResolverPresenter(router, url, parserFactory);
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
