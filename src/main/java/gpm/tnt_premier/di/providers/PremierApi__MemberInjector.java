/*
 * Injects a PremierApi by running the ApiProvider injector for the inherited gson field, then
 * setting okHttpClient to the client bound under GpmUmaAuthClient.
 */
package gpm.tnt_premier.di.providers;

import okhttp3.OkHttpClient;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PremierApi__MemberInjector implements MemberInjector<PremierApi> {
  public ApiProvider__MemberInjector superMemberInjector = new ApiProvider__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public void inject(PremierApi target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // This uses the GpmUmaAuthClient binding, not the CookieUpdaterClient one that
    // CookieUpdaterApi gets.
    target.okHttpClient = scope.getInstance(OkHttpClient.class, "gpm.tnt_premier.common.di.GpmUmaAuthClient");
  }
}
