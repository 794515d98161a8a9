/*
 * Supplies Toothpick with AppInfoPresenter instances. It resolves a profile manager, the app-info
 * interactor, a schedulers container, the AppInfoMapper and an ErrorHandler from the requesting
 * scope, in that order, and passes them to the constructor. No scope annotation or per-scope
 * singleton is reported.
 */
package gpm.tnt_premier.featuremy.featureappinfo.presention;

import profile.ProfileManager;

import gpm.tnt_premier.domain.usecase.AppInfoInteractor;
import gpm.tnt_premier.featurebase.errors.ErrorHandler;
import gpm.tnt_premier.featuremy.featureappinfo.mapper.AppInfoMapper;

import rx.SchedulersContainer;

import toothpick.Factory;
import toothpick.Scope;

public final class AppInfoPresenter__Factory implements Factory<AppInfoPresenter> {

    @Override
    public AppInfoPresenter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The variable is named accountManager but holds a ProfileManager; it fills the first
        // constructor parameter.
        ProfileManager accountManager = targetScope.getInstance(ProfileManager.class);
        AppInfoInteractor appInfoInteractor = targetScope.getInstance(AppInfoInteractor.class);
        SchedulersContainer schedulersContainer = targetScope.getInstance(SchedulersContainer.class);
        // AppInfoMapper is itself resolved through the scope, so its AppResources dependency is
        // resolved as part of this call.
        AppInfoMapper appInfoMapper = targetScope.getInstance(AppInfoMapper.class);
        ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
        return new AppInfoPresenter(accountManager, appInfoInteractor, schedulersContainer, appInfoMapper, errorHandler);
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
