/*
 * Sets up a CookieUpdaterApi by first running the ApiProvider injector for the inherited gson
 * field, then assigning the OkHttpClient bound under the CookieUpdaterClient name.
 */
package gpm.tnt_premier.di.providers;

import okhttp3.OkHttpClient;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CookieUpdaterApi__MemberInjector implements MemberInjector<CookieUpdaterApi> {
  public ApiProvider__MemberInjector superMemberInjector = new ApiProvider__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public void inject(CookieUpdaterApi target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.okHttpClient = scope.getInstance(OkHttpClient.class, "gpm.tnt_premier.common.di.CookieUpdaterClient");
  }
}
