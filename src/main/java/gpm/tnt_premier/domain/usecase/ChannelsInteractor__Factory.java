/*
 * Supplies ChannelsInteractor instances to Toothpick by resolving a ChannelsRepo and a
 * ConfigInteractor from the requesting scope and passing them to the constructor in that order; no
 * scope or singleton annotation is reported.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class ChannelsInteractor__Factory implements Factory<ChannelsInteractor> {
  @Override
  public ChannelsInteractor createInstance(Scope scope) {
    // Because getTargetScope returns its argument unchanged, both dependencies are resolved from
    // whatever scope asked for the interactor.
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.repository.gpmUma.ChannelsRepo channelsRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.gpmUma.ChannelsRepo.class);
    gpm.tnt_premier.domain.usecase.ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    ChannelsInteractor channelsInteractor = new gpm.tnt_premier.domain.usecase.ChannelsInteractor(channelsRepo, configInteractor);
    return channelsInteractor;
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
  public Scope getTargetScope(Scope scope) {
      return scope;
  }
}
