/*
 * Sets ProfileApiProvider's retrofit field to the Retrofit bound under the ProfileRetrofit name in
 * the given scope. The field must be non-private for direct assignment.
 */
package gpm.tnt_premier.di.providers;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileApiProvider__MemberInjector implements MemberInjector<ProfileApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public void inject(ProfileApiProvider target, Scope scope) {
    target.retrofit = scope.getInstance(retrofit2.Retrofit.class, "gpm.tnt_premier.common.di.ProfileRetrofit");
  }
}
