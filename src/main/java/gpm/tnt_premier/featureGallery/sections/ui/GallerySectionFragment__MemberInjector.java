package gpm.tnt_premier.featureGallery.sections.ui;

import gpm.tnt_premier.featureBase.mappers.FreemiumMapper;
import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureGallery.sections.presenters.GallerySectionPresenter;

import one.premier.imageloader.ImageLoader;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GallerySectionFragment__MemberInjector implements MemberInjector<GallerySectionFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(GallerySectionFragment target, Scope scope) {
    // Base-class fields are injected first, then this fragment's presenter, image loader and
    // freemium mapper, all resolved from the same scope.
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(GallerySectionPresenter.class);
    target.imageLoader = scope.getInstance(ImageLoader.class);
    target.freemiumMapper = scope.getInstance(FreemiumMapper.class);
  }
}
