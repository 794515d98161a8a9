/*
 * Fills a SectionEpisodesFragment's injected fields. The base fragment injector runs first, and
 * then the SectionEpisodesPresenter is looked up in the same scope.
 */
package gpm.tnt_premier.featureFilmDetail.sections.ui.seasons;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons.SectionEpisodesPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")    
public final class SectionEpisodesFragment__MemberInjector implements MemberInjector<SectionEpisodesFragment> {

      public MemberInjector superMemberInjector =
          new BaseFragment__MemberInjector();

    @Override
    public void inject(SectionEpisodesFragment target, Scope scope) {
    // The parent fragment's fields are set first, so they are already in place when the subclass
    // presenter is assigned.
    superMemberInjector.inject(target, scope);
  
        target.presenter = scope.getInstance(SectionEpisodesPresenter.class);
      }

      }
