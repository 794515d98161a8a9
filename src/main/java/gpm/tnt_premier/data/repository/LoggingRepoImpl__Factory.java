/*
 * Builds a LoggingRepoImpl for Toothpick from three scope lookups, DeviceData, PlayerLogMapper and
 * SchedulersProvider, which are passed to the constructor in that order.
 */
package gpm.tnt_premier.data.repository;

import gpm.tnt_premier.data.mappers.PlayerLogMapper;
import gpm.tnt_premier.domain.schedulers.SchedulersProvider;
import one.premier.systemdata.DeviceData;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class LoggingRepoImpl__Factory implements Factory<LoggingRepoImpl> {
  @Override
  public LoggingRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DeviceData deviceData = targetScope.getInstance(DeviceData.class);
    // PlayerLogMapper is itself resolved through the scope, so it comes from whatever binding or
    // factory the scope has for it rather than being constructed here.
    PlayerLogMapper playerLogMapper = targetScope.getInstance(PlayerLogMapper.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    return new LoggingRepoImpl(deviceData, playerLogMapper, schedulersProvider);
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
