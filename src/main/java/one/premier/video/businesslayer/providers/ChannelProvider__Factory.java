/*
 * Toothpick factory that builds ChannelProvider with its no-argument constructor. It targets
 * whatever scope requests it and reports no scope annotation, so Toothpick ties no instance to a
 * scope and creates one for each injection.
 */
package one.premier.video.businesslayer.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class ChannelProvider__Factory implements Factory<ChannelProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public ChannelProvider createInstance(Scope scope) {
    ChannelProvider target = new ChannelProvider();
    return target;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasScopeAnnotation() {
    return false;
  }
}
