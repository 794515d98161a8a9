/*
 * Toothpick factory for FirebaseAnalyticsEventProvider. It pulls the Context out of the scope it
 * is given and creates a new provider on each call, with no scope or singleton annotation.
 */
package gpm.tnt_premier.data.analytics;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class FirebaseAnalyticsEventProvider__Factory implements Factory<FirebaseAnalyticsEventProvider> {
  @Override
  public FirebaseAnalyticsEventProvider createInstance(Scope scope) {
    // The Context must already be bound in this scope or one of its parents, otherwise the lookup
    // fails.
    Context context = getTargetScope(scope).getInstance(Context.class);
    return new FirebaseAnalyticsEventProvider(context);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
