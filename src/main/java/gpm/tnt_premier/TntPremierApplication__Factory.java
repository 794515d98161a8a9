/*
 * Lets Toothpick create TntPremierApplication through its no-argument constructor, so the object
 * comes back with no fields injected; TntPremierApplication__MemberInjector fills those in
 * separately.
 */
package gpm.tnt_premier;

import toothpick.Factory;
import toothpick.Scope;

public final class TntPremierApplication__Factory implements Factory<TntPremierApplication> {

  @SuppressWarnings("unchecked")
  @Override
  public TntPremierApplication createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TntPremierApplication tntPremierApplication = new TntPremierApplication();
    return tntPremierApplication;
  }

  /**
   * Both annotation flags are false, so Toothpick sees neither a scope nor a singleton marker on
   * the class.
   */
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
