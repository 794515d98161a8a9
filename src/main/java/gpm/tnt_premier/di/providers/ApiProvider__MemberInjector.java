/*
 * Injects ApiProvider's gson field with the Gson bound under the GpmUmaGson name; the subclass
 * member injectors run this before setting their own client.
 */
package gpm.tnt_premier.di.providers;

import com.google.gson.Gson;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ApiProvider__MemberInjector implements MemberInjector<ApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public void inject(ApiProvider target, Scope scope) {
    target.gson = scope.getInstance(Gson.class, "gpm.tnt_premier.common.di.GpmUmaGson");
  }
}
