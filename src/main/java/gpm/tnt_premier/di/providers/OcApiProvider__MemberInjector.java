/*
 * Sets OcApiProvider's retrofit field from the scope's unnamed Retrofit binding rather than a
 * named one.
 */
package gpm.tnt_premier.di.providers;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OcApiProvider__MemberInjector implements MemberInjector<OcApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public void inject(OcApiProvider target, Scope scope) {
    target.retrofit = scope.getInstance(retrofit2.Retrofit.class);
  }
}
