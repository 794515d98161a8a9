/*
 * Fills a RecommendationsFragment's injected fields. The base fragment injector runs first, then
 * the RecommendationsPresenter is looked up in the same scope.
 */
package gpm.tnt_premier.featureGallery.recommendations.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureGallery.recommendations.presenters.RecommendationsPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")    
public final class RecommendationsFragment__MemberInjector implements MemberInjector<RecommendationsFragment> {

      public MemberInjector superMemberInjector =
          new BaseFragment__MemberInjector();

    @Override
    public void inject(RecommendationsFragment target, Scope scope) {
    // Base-class fields are set before the subclass presenter field, following the class hierarchy
    // from parent to child.
    superMemberInjector.inject(target, scope);
  
        target.presenter = scope.getInstance(RecommendationsPresenter.class);
      }

      }
