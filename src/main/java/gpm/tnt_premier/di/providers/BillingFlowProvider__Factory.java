/*
 * Supplies a BillingFlowProvider from the BillingClient and only the state relay. The updated
 * relay used by the other billing providers is not requested here. Both dependencies come from the
 * scope passed in, and each createInstance call builds a new provider.
 */
package gpm.tnt_premier.di.providers;

import com.android.billingclient.api.BillingClient;
import com.jakewharton.rxrelay2.Relay;

import toothpick.Factory;
import toothpick.Scope;

public final class BillingFlowProvider__Factory implements Factory<BillingFlowProvider> {

  @Override
  public BillingFlowProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BillingClient client = targetScope.getInstance(BillingClient.class);
    // The qualifier must match exactly, or the lookup resolves a different or unbound Relay.
    Relay stateObservable = targetScope.getInstance(Relay.class, "gpm.tnt_premier.di.BillingClientStateObservable");
    BillingFlowProvider billingFlowProvider =
        new BillingFlowProvider(client, stateObservable);
    return billingFlowProvider;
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
