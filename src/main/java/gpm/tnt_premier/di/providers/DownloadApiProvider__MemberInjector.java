/*
 * Injects into an existing DownloadApiProvider the Retrofit bound under the DownloadRetrofit
 * qualifier of the given scope, replacing whatever its retrofit field held.
 */
package gpm.tnt_premier.di.providers;

import retrofit2.Retrofit;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class DownloadApiProvider__MemberInjector implements MemberInjector<DownloadApiProvider> {
 @Override 
 public void inject(DownloadApiProvider target, Scope scope) {
  target.retrofit = (Retrofit) scope.getInstance(Retrofit.class, "gpm.tnt_premier.common.di.DownloadRetrofit"); 
 }
}
