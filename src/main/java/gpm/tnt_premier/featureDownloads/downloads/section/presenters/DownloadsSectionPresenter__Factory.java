/*
 * Builds a DownloadsSectionPresenter for the Toothpick dependency-injection library by resolving
 * each of its seven constructor arguments from the scope passed in. createInstance asks
 * getTargetScope which scope to use, and that method returns the given scope unchanged. Both
 * annotation flags are false, so Toothpick treats the presenter as unscoped and calls
 * createInstance for every request.
 */
package gpm.tnt_premier.featureDownloads.downloads.section.presenters;

import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.domain.usecase.MyPremierInteractor;
import gpm.tnt_premier.featureDownloads.downloads.common.presenters.DownloadsPresenterDelegate;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DownloadsSectionPresenter__Factory implements Factory<DownloadsSectionPresenter> {
  @Override
  public DownloadsSectionPresenter createInstance(Scope scope) {
    Scope toothpickscope = (Scope)getTargetScope(scope);
    // The String argument is looked up under the qualifier name
    // gpm.tnt_premier.common.di.SectionTag rather than by type alone, so the scope needs a binding
    // under that name.
    DownloadsSectionPresenter downloadsSectionPresenter = new DownloadsSectionPresenter(toothpickscope.getInstance(AuthInteractor.class),
      toothpickscope.getInstance(RouterWrapper.class),
      toothpickscope.getInstance(ResourceManager.class), toothpickscope.getInstance(
      ConfigInteractor.class), toothpickscope.getInstance(MyPremierInteractor.class),
      toothpickscope.getInstance(java.lang.String.class,
        "gpm.tnt_premier.common.di.SectionTag"), toothpickscope.getInstance(
        DownloadsPresenterDelegate.class));
    return downloadsSectionPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False means the presenter is not tied to a scope, so Toothpick keeps no instance and each
    // lookup builds a new presenter.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
