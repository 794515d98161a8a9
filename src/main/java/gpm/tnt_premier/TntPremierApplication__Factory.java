package gpm.tnt_premier;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TntPremierApplication__Factory implements Factory<TntPremierApplication> {

  public MemberInjector<TntPremierApplication> memberInjector = new gpm.tnt_premier.TntPremierApplication__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override
  public TntPremierApplication createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The no-arg constructor runs first and the member injector then fills the fields in the same
    // scope, so the fields stay unset until inject returns.
    TntPremierApplication tntPremierApplication = new TntPremierApplication();
     memberInjector.inject(tntPremierApplication, targetScope);
    return tntPremierApplication;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // No scope or singleton annotation is reported, so this factory caches nothing itself.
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
