/*
 * Supplies a BillingApiProvider built from a BillingClient and two Relay instances resolved from
 * the given scope. The two relays share one raw type and are told apart only by their qualifier
 * names. The constructor takes the state relay before the updated relay, so swapping the two
 * lookups would wire the streams the wrong way round.
 */
package gpm.tnt_premier.di.providers;

import com.android.billingclient.api.BillingClient;
import com.jakewharton.rxrelay2.Relay;

import toothpick.Factory;
import toothpick.Scope;

public final class BillingApiProvider__Factory implements Factory<BillingApiProvider> {

  @Override
  public BillingApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BillingClient client = targetScope.getInstance(BillingClient.class);
    // The name string is the only thing that selects which relay arrives here, so it must match
    // the name the relay was bound under.
    Relay stateObservable = targetScope.getInstance(Relay.class, "gpm.tnt_premier.di.BillingClientStateObservable");
    Relay updatedObservable = targetScope.getInstance(Relay.class, "gpm.tnt_premier.di.BillingClientUpdatedObservable");
    BillingApiProvider billingApiProvider =
        new BillingApiProvider(client, stateObservable, updatedObservable);
    return billingApiProvider;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    Scope parentScope = scope;
    return parentScope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
