/*
 * Supplies a BillingClientProvider from the Context and the same two named relays, in
 * state-then-updated order, all resolved from the given scope. The factory applies no scope or
 * singleton rule, so createInstance returns a fresh provider on every call.
 */
package gpm.tnt_premier.di.providers;

import android.content.Context;

import com.jakewharton.rxrelay2.Relay;

import toothpick.Factory;
import toothpick.Scope;

public final class BillingClientProvider__Factory implements Factory<BillingClientProvider> {

  @Override
  public BillingClientProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    // These are the same qualifier names the BillingApiProvider factory uses, so both providers
    // receive whatever objects are bound under those names in this scope.
    Relay stateObservable = targetScope.getInstance(Relay.class, "gpm.tnt_premier.di.BillingClientStateObservable");
    Relay updatedObservable = targetScope.getInstance(Relay.class, "gpm.tnt_premier.di.BillingClientUpdatedObservable");
    BillingClientProvider billingClientProvider =
        new BillingClientProvider(context, stateObservable, updatedObservable);
    return billingClientProvider;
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
