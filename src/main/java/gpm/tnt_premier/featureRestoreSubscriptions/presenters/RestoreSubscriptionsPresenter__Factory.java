/*
 * Builds a restore-subscriptions presenter for Toothpick by taking its five dependencies from the
 * given scope and passing them to the constructor. It requests two RouterWrapper instances: one
 * bound under the LocalRouter name and one from the unnamed binding. The argument order has to
 * match the constructor's parameter order.
 */
package gpm.tnt_premier.featureRestoreSubscriptions.presenters;

import gpm.tnt_premier.domain.usecase.SubscriptionsInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class RestoreSubscriptionsPresenter__Factory implements Factory<RestoreSubscriptionsPresenter> {

	@Override
	public RestoreSubscriptionsPresenter createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		RouterWrapper localRouter = targetScope.getInstance(RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");
		RouterWrapper router = targetScope.getInstance(RouterWrapper.class);
		ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
		ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
		SubscriptionsInteractor subscriptionsInteractor = targetScope.getInstance(SubscriptionsInteractor.class);
		RestoreSubscriptionsPresenter presenter = new RestoreSubscriptionsPresenter(localRouter, router, resourceManager, errorHandler, subscriptionsInteractor);
		return presenter;
	}

	/**
	 * Both flags are false, so Toothpick does not tie the presenter to a particular scope, and
	 * getTargetScope simply returns the caller's scope.
	 */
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
