/*
 * Fills the retrofit field of an existing GpmUmaSubscriptionsApiProvider with the Retrofit bound
 * under the GpmUmaSubscriptions qualifier, read from the scope passed to inject.
 */
package gpm.tnt_premier.di.providers;

import retrofit2.Retrofit;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class GpmUmaSubscriptionsApiProvider__MemberInjector implements MemberInjector<GpmUmaSubscriptionsApiProvider> {
 @Override 
 public void inject(GpmUmaSubscriptionsApiProvider target, Scope scope) {
  target.retrofit = (Retrofit) scope.getInstance(Retrofit.class, "gpm.tnt_premier.common.di.GpmUmaSubscriptions"); 
 }
}
