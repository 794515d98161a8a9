/*
 * Builds ChooseDeviceFragment instances for Toothpick: createInstance calls the no-argument
 * constructor, then has ChooseDeviceFragment__MemberInjector fill its fields from the scope it was
 * given. getTargetScope returns that scope unchanged and both annotation checks report false, so
 * each createInstance call constructs a new fragment.
 */
package gpm.tnt_premier.featureChangeDevice.change.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ChooseDeviceFragment__Factory implements Factory<ChooseDeviceFragment> {
  public MemberInjector<ChooseDeviceFragment> memberInjector =
      new ChooseDeviceFragment__MemberInjector();

  @Override
  public ChooseDeviceFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ChooseDeviceFragment chooseDeviceFragment = new ChooseDeviceFragment();
    memberInjector.inject(chooseDeviceFragment, targetScope);
    return chooseDeviceFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
