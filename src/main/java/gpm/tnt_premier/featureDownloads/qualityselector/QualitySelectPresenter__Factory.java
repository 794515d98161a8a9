/*
 * Builds a QualitySelectPresenter for Toothpick by resolving its six constructor dependencies from
 * the given scope: a router wrapper, a download helper, a quality mapper and three domain
 * interactors. getTargetScope returns that scope unchanged and both annotation flags are false, so
 * each request builds a new presenter with arguments resolved at that moment.
 */
package gpm.tnt_premier.featureDownloads.qualityselector;

import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.DownloadInteractor;
import gpm.tnt_premier.domain.usecase.SettingsInteractor;
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper;
import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class QualitySelectPresenter__Factory implements Factory<QualitySelectPresenter> {
  @Override
  public QualitySelectPresenter createInstance(Scope scope) {
    Scope toothpickscope = (Scope)getTargetScope(scope);
    // The arguments must follow the order of the presenter constructor's parameters. Unless the
    // scope binds them otherwise, DownloadHelper and QualityMapper are built by their own
    // factories, and DownloadHelper also requests a QualityMapper of its own.
    QualitySelectPresenter qualitySelectPresenter = new QualitySelectPresenter(toothpickscope.getInstance(
      RouterWrapper.class),
      toothpickscope.getInstance(DownloadHelper.class),
      toothpickscope.getInstance(QualityMapper.class),
      toothpickscope.getInstance(SettingsInteractor.class),
      toothpickscope.getInstance(DownloadInteractor.class),
      toothpickscope.getInstance(AuthInteractor.class));
    return qualitySelectPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
