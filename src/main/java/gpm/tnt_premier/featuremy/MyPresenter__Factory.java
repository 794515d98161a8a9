/*
 * Supplies Toothpick with MyPresenter instances. It resolves the interactor, error handler,
 * resources, menu mapper and account manager from the requesting scope and passes them
 * positionally to the constructor. No scope annotation or per-scope singleton is reported.
 */
package gpm.tnt_premier.featuremy;

import account.AccountManager;

import gpm.tnt_premier.featurebase.errors.ErrorHandler;
import gpm.tnt_premier.featuremy.mappers.MenuMapper;

import toothpick.Factory;
import toothpick.Scope;

import usecases.MyInteractor;

public final class MyPresenter__Factory implements Factory<MyPresenter> {

    @Override
    public MyPresenter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        MyInteractor interactor = targetScope.getInstance(MyInteractor.class);
        ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
        // AppResources is written with its full package name here instead of through an import.
        resources.AppResources appResources = targetScope.getInstance(resources.AppResources.class);
        MenuMapper menuMapper = targetScope.getInstance(MenuMapper.class);
        AccountManager accountManager = targetScope.getInstance(AccountManager.class);
        // Arguments are passed in the constructor's declared order; a failure from any earlier
        // lookup stops before construction.
        return new MyPresenter(interactor, errorHandler, appResources, menuMapper, accountManager);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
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
