/*
 * Fills a SectionVideosFragment's injected fields. The base fragment injector runs first, then the
 * presenter is looked up in the same scope.
 */
package gpm.tnt_premier.featureFilmDetail.sections.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureFilmDetail.sections.presenters.videos.SectionVideosPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")    
public final class SectionVideosFragment__MemberInjector implements MemberInjector<SectionVideosFragment> {

      public MemberInjector superMemberInjector =
          new BaseFragment__MemberInjector();

    @Override
    public void inject(SectionVideosFragment target, Scope scope) {
    // Base-class fields are set before the subclass's own presenter field, following the class
    // hierarchy from parent to child.
    superMemberInjector.inject(target, scope);
  
        target.presenter = scope.getInstance(SectionVideosPresenter.class);
      }

      }
