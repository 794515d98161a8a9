/*
 * Sets UmaConfigApiProvider's retrofit field to the Retrofit bound under the ConfigRetrofit name.
 * Assigning it directly requires that field to stay non-private.
 */
package gpm.tnt_premier.di.providers;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UmaConfigApiProvider__MemberInjector implements MemberInjector<UmaConfigApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public void inject(UmaConfigApiProvider target, Scope scope) {
    target.retrofit = scope.getInstance(retrofit2.Retrofit.class, "gpm.tnt_premier.common.di.ConfigRetrofit");
  }
}
