/*
 * Creates a SectionVideosFragment with its no-argument constructor, then fills its injected fields
 * from the given scope through the member injector held in this factory. No scope or singleton
 * annotation is reported, so each lookup yields a new fragment.
 */
package gpm.tnt_premier.featureFilmDetail.sections.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")    
public final class SectionVideosFragment__Factory implements Factory<SectionVideosFragment> {

      public MemberInjector<SectionVideosFragment> memberInjector = new gpm.tnt_premier.featureFilmDetail.sections.ui.SectionVideosFragment__MemberInjector();

      @Override
      public SectionVideosFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        SectionVideosFragment sectionVideosFragment = new SectionVideosFragment();
        // Fields are set only after construction, so the fragment's constructor cannot rely on any
        // injected value.
        memberInjector.inject(sectionVideosFragment, targetScope);
        return sectionVideosFragment;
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
