/*
 * Sets the retrofit field of a HyperCommentsApiProvider to the Retrofit bound under the
 * HyperCommentsRetrofit name. Assigning it directly requires that field to stay non-private.
 */
package gpm.tnt_premier.di.providers;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HyperCommentsApiProvider__MemberInjector implements MemberInjector<HyperCommentsApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public void inject(HyperCommentsApiProvider target, Scope scope) {
    target.retrofit = scope.getInstance(retrofit2.Retrofit.class, "gpm.tnt_premier.common.di.HyperCommentsRetrofit");
  }
}
