/*
 * Creates a CancelSubsParamsMapper for Toothpick with its no-argument constructor. The mapper
 * takes no dependencies, so createInstance never reads the scope it is given, and each call
 * returns a new mapper.
 */
package gpm.tnt_premier.featureMyPurchases.cancelSubscription.mappers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class CancelSubsParamsMapper__Factory implements Factory<CancelSubsParamsMapper> {
  @Override
  @org.jetbrains.annotations.NotNull
  public CancelSubsParamsMapper createInstance(@org.jetbrains.annotations.NotNull Scope scope) {
    CancelSubsParamsMapper cancelSubsParamsMapper = new CancelSubsParamsMapper();
    return cancelSubsParamsMapper;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False means no scope annotation, so any scope may create the mapper.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  @org.jetbrains.annotations.NotNull
  public Scope getTargetScope(@org.jetbrains.annotations.NotNull Scope scope) {
    return scope;
  }
}
