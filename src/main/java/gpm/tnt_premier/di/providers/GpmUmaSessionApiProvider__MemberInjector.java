/*
 * Sets the retrofit field of an already built GpmUmaSessionApiProvider to the Retrofit bound under
 * the GpmUmaSessionClient qualifier in the given scope.
 */
package gpm.tnt_premier.di.providers;

import retrofit2.Retrofit;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class GpmUmaSessionApiProvider__MemberInjector implements MemberInjector<GpmUmaSessionApiProvider> {
 @Override 
 public void inject(GpmUmaSessionApiProvider target, Scope scope) {
  target.retrofit = (Retrofit) scope.getInstance(Retrofit.class, "gpm.tnt_premier.common.di.GpmUmaSessionClient"); 
 }
}
