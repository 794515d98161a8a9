/*
 * Creates a SectionSeasonsFragment with its no-argument constructor, then injects its fields from
 * the given scope through the member injector held in this factory. The scope is used unchanged,
 * and neither annotation flag is set, so every lookup yields a new fragment.
 */
package gpm.tnt_premier.featureFilmDetail.sections.ui.seasons;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")    
public final class SectionSeasonsFragment__Factory implements Factory<SectionSeasonsFragment> {

      public MemberInjector<SectionSeasonsFragment> memberInjector = new gpm.tnt_premier.featureFilmDetail.sections.ui.seasons.SectionSeasonsFragment__MemberInjector();

      @Override
      public SectionSeasonsFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        SectionSeasonsFragment sectionSeasonsFragment = new SectionSeasonsFragment();
        // Injection runs after construction, so the fragment's constructor sees none of the
        // injected fields.
        memberInjector.inject(sectionSeasonsFragment, targetScope);
        return sectionSeasonsFragment;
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
