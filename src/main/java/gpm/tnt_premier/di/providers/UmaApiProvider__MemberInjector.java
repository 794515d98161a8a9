/*
 * Injects an UmaApiProvider by running the ApiProvider injector for the inherited gson field, then
 * setting okHttpClient to the client bound under GpmUmaAuthClient.
 */
package gpm.tnt_premier.di.providers;

import okhttp3.OkHttpClient;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UmaApiProvider__MemberInjector implements MemberInjector<UmaApiProvider> {
  public ApiProvider__MemberInjector superMemberInjector = new ApiProvider__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public void inject(UmaApiProvider target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // The client name matches PremierApi's, so both receive the same named client binding.
    target.okHttpClient = scope.getInstance(OkHttpClient.class, "gpm.tnt_premier.common.di.GpmUmaAuthClient");
  }
}
