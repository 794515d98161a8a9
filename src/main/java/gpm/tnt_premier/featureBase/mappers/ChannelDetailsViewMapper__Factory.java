/*
 * Creates ChannelDetailsViewMapper through its no-argument constructor without reading the scope.
 * Both annotation flags are false, so the factory declares no scope binding or singleton.
 */
package gpm.tnt_premier.featurebase.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class ChannelDetailsViewMapper__Factory implements Factory<ChannelDetailsViewMapper> {
  @Override
  public ChannelDetailsViewMapper createInstance(Scope scope) {
    return new ChannelDetailsViewMapper();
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
