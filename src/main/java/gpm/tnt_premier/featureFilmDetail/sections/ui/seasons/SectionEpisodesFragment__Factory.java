/*
 * Creates a SectionEpisodesFragment with its no-argument constructor, then injects its fields from
 * the given scope using the member injector held in this factory. The scope is used unchanged, and
 * neither annotation flag is set, so a new fragment comes back on every lookup.
 */
package gpm.tnt_premier.featureFilmDetail.sections.ui.seasons;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")    
public final class SectionEpisodesFragment__Factory implements Factory<SectionEpisodesFragment> {

      public MemberInjector<SectionEpisodesFragment> memberInjector = new gpm.tnt_premier.featureFilmDetail.sections.ui.seasons.SectionEpisodesFragment__MemberInjector();

      @Override
      public SectionEpisodesFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        SectionEpisodesFragment sectionEpisodesFragment = new SectionEpisodesFragment();
        // Injection happens after the constructor returns, so injected fields are still unset
        // while the fragment is being constructed.
        memberInjector.inject(sectionEpisodesFragment, targetScope);
        return sectionEpisodesFragment;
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
