/*
 * Builds DeepLinkParserFactory instances for Toothpick with the no-argument constructor, so every
 * request gets a new object and nothing is read from the scope.
 */
package gpm.tnt_premier.deeplink.businesslayer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("checkstyle:all")
public final class DeepLinkParserFactory__Factory implements Factory<gpm.tnt_premier.deeplink.businesslayer.DeepLinkParserFactory> {
  @Override
  public gpm.tnt_premier.deeplink.businesslayer.DeepLinkParserFactory createInstance(Scope scope) {
    // The scope argument is ignored because the constructor needs no dependencies.
    return new gpm.tnt_premier.deeplink.businesslayer.DeepLinkParserFactory();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
