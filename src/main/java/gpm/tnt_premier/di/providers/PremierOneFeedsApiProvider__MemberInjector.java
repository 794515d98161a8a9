/*
 * Sets PremierOneFeedsApiProvider's retrofit field to the Retrofit bound under the
 * GpmUmaAuthClient name. Direct assignment needs that field to be non-private.
 */
package gpm.tnt_premier.di.providers;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PremierOneFeedsApiProvider__MemberInjector implements MemberInjector<PremierOneFeedsApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public void inject(PremierOneFeedsApiProvider target, Scope scope) {
    target.retrofit = scope.getInstance(retrofit2.Retrofit.class, "gpm.tnt_premier.common.di.GpmUmaAuthClient");
  }
}
