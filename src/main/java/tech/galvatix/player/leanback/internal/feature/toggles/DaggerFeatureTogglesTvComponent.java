/*
 * Builds a component that supplies a feature-toggle repository to player fragment creators and
 * toggle fragments. Builder collects the modules, and build() defaults a missing
 * FeatureTogglesModule before constructing the private implementation. The implementation's
 * initialize step wires a context, made from the undefined-context module, into the repository
 * factory. Each inject method then passes that repository to a members-injector static helper,
 * except the TvAdvertFragment overload, which sets nothing.
 */
package tech.galvatix.player.leanback.internal.feature.toggles;

import java.util.Objects;

import valvovia.Qg.c;
import valvovia.Qg.i;

import tech.galvatix.player.internal.core.di.ApplicationContextModule;
import tech.galvatix.player.internal.core.di.FeatureTogglesModule;
import tech.galvatix.player.internal.core.di.FeatureTogglesModule_ProvideFeatureTogglesRepositoryFactory;
import tech.galvatix.player.internal.core.di.UndefinedContextModule;
import tech.galvatix.player.internal.core.di.UndefinedContextModule_ProvideContextFactory;
import tech.galvatix.player.internal.feature.toggles.IFeatureToggleRepository;
import tech.galvatix.player.leanback.internal.feature.ads.core.ui.TvAdvertFragment;
import tech.galvatix.player.leanback.pub.PlayerFragmentCreator;
import tech.galvatix.player.leanback.pub.PlayerFragmentCreator_MembersInjector;

/**
 * The private constructor blocks instances of this holder, so components are obtained only through
 * builder() and Builder.build().
 */
public final class DaggerFeatureTogglesTvComponent {
  private DaggerFeatureTogglesTvComponent() {
  }

  /**
   * Every call returns a fresh Builder, so module choices made for one component never leak into
   * another.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Left null unless the setter is called; build() then substitutes a new FeatureTogglesModule.
     */
    private FeatureTogglesModule featureTogglesModule;

    /**
     * Unlike featureTogglesModule, this module gets no default in build().
     */
    private UndefinedContextModule undefinedContextModule;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here rather than falling back to the default
     * later. A second call overwrites the first module.
     */
    public Builder featureTogglesModule(FeatureTogglesModule featureTogglesModule) {
      this.featureTogglesModule = Objects.requireNonNull(featureTogglesModule);
      return this;
    }

    /**
     * @deprecated The module instance is not used by the component; this method is a no-op.
     */
    @Deprecated
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // The null check still runs, so passing null throws NullPointerException even though the
      // module itself is discarded.
      Objects.requireNonNull(applicationContextModule);
      return this;
    }

    public Builder undefinedContextModule(UndefinedContextModule undefinedContextModule) {
      this.undefinedContextModule = Objects.requireNonNull(undefinedContextModule);
      return this;
    }

    public FeatureTogglesTvComponent build() {
      // The default is created only when no module was supplied, so a caller's module is always
      // kept.
      if (featureTogglesModule == null) {
        this.featureTogglesModule = new FeatureTogglesModule();
      }
      // The undefined-context module is handed, with its class, to valvovia.Kl.a.a and then passed
      // to the component unchanged.
      valvovia.Kl.a.a(UndefinedContextModule.class, undefinedContextModule);
      return new FeatureTogglesTvComponentImpl(featureTogglesModule, undefinedContextModule);
    }
  }

  /**
   * Both fields are assigned once, during construction, and every inject method reads the same
   * featureToggleRepository field.
   */
  private static final class FeatureTogglesTvComponentImpl implements FeatureTogglesTvComponent {
    private i context;

    private i featureToggleRepository;

    FeatureTogglesTvComponentImpl(FeatureTogglesModule featureTogglesModule,
        UndefinedContextModule undefinedContextModule) {

      initialize(featureTogglesModule, undefinedContextModule);

    }

    private void initialize(final FeatureTogglesModule featureTogglesModule,
        final UndefinedContextModule undefinedContextModule) {
      // Context must be assigned first because the next line passes this field into the repository
      // factory; swapping the two lines would hand it null.
      this.context = c.b(UndefinedContextModule_ProvideContextFactory.create(undefinedContextModule));
      this.featureToggleRepository = c.b(FeatureTogglesModule_ProvideFeatureTogglesRepositoryFactory.create(featureTogglesModule, context));
    }

    @Override
    public final void inject(PlayerFragmentCreator playerFragmentCreator) {
      injectPlayerFragmentCreator(playerFragmentCreator);
    }

    /**
     * Deliberately empty: injecting a TvAdvertFragment through this component leaves its members
     * untouched.
     */
    @Override
    public final void inject(TvAdvertFragment tvAdvertFragment) {
    }

    @Override
    public final void inject(TogglesTvFragment togglesTvFragment) {
      injectTogglesTvFragment(togglesTvFragment);
    }

    /**
     * The value from get() is cast to IFeatureToggleRepository and set through the creator's
     * setter helper; the same instance is returned.
     */
    private PlayerFragmentCreator injectPlayerFragmentCreator(
        PlayerFragmentCreator instance) {
      PlayerFragmentCreator_MembersInjector.injectSetFeatureToggleRepository$player_leanbackRelease(instance,
          (IFeatureToggleRepository) featureToggleRepository.get());
      return instance;
    }

    /**
     * Reads the same featureToggleRepository field as the creator path, so both fragment kinds
     * draw from one source.
     */
    private TogglesTvFragment injectTogglesTvFragment(TogglesTvFragment instance) {
      TogglesTvFragment_MembersInjector.injectFeatureToggleRepository(instance,
          (IFeatureToggleRepository) featureToggleRepository.get());
      return instance;
    }
  }
}
