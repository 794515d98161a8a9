/*
 * Creates restore-subscriptions fragments for Toothpick. It calls the no-argument constructor,
 * then fills the fragment's injected fields through the member injector, using the caller's scope
 * because neither flag ties it to another scope.
 */
package gpm.tnt_premier.featureRestoreSubscriptions.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RestoreSubscriptionsFragment__Factory implements Factory<RestoreSubscriptionsFragment> {
  	public MemberInjector<RestoreSubscriptionsFragment> memberInjector = new RestoreSubscriptionsFragment__MemberInjector();

	@Override
	public RestoreSubscriptionsFragment createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		RestoreSubscriptionsFragment restoreSubscriptionsFragment = new RestoreSubscriptionsFragment();
		// Injection runs before the fragment is returned, so callers receive it with its presenter
		// already set.
		memberInjector.inject(restoreSubscriptionsFragment, targetScope);
		return restoreSubscriptionsFragment;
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
