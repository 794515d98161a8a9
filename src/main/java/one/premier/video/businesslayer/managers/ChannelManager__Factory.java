/*
 * Toothpick factory that builds ChannelManager with its no-argument constructor. Because it
 * reports a scope annotation and targets the root scope, Toothpick keeps one instance in the root
 * scope rather than in a child scope.
 */
package one.premier.video.businesslayer.managers;

import toothpick.Factory;
import toothpick.Scope;

public final class ChannelManager__Factory implements Factory<ChannelManager> {
  @Override
  @SuppressWarnings("unchecked")
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  @SuppressWarnings("unchecked")
  public ChannelManager createInstance(Scope scope) {
    ChannelManager target = new ChannelManager();
    return target;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasScopeAnnotation() {
    return true;
  }
}
