/*
 * Creates a RecommendationsFragment with its no-argument constructor, then injects its fields from
 * the given scope using the member injector held in this factory. No scope or singleton annotation
 * is reported, so a new fragment is returned on each lookup.
 */
package gpm.tnt_premier.featureGallery.recommendations.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")    
public final class RecommendationsFragment__Factory implements Factory<RecommendationsFragment> {

      public MemberInjector<RecommendationsFragment> memberInjector = new gpm.tnt_premier.featureGallery.recommendations.ui.RecommendationsFragment__MemberInjector();

      @Override
      public RecommendationsFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        RecommendationsFragment recommendationsFragment = new RecommendationsFragment();
        // Fields are injected only after the constructor returns, so injected values cannot be
        // used during construction.
        memberInjector.inject(recommendationsFragment, targetScope);
        return recommendationsFragment;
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
