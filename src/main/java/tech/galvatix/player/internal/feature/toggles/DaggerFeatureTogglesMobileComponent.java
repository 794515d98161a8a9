/*
 * Assembles the feature-toggles object graph. A Builder collects modules, and build returns a
 * FeatureTogglesComponentImpl. That implementation wires two memoized providers: one for the
 * Context and one for the IFeatureToggleRepository that depends on it. Its inject methods push the
 * single shared repository into MobileControlPanel through a setter and into TogglesFragment
 * through a field. Callers must supply an UndefinedContextModule before build.
 */
package tech.galvatix.player.internal.feature.toggles;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.di.ApplicationContextModule;
import tech.galvatix.player.internal.core.di.FeatureTogglesModule;
import tech.galvatix.player.internal.core.di.FeatureTogglesModule_ProvideFeatureTogglesRepositoryFactory;
import tech.galvatix.player.internal.core.di.UndefinedContextModule;
import tech.galvatix.player.internal.core.di.UndefinedContextModule_ProvideContextFactory;
import tech.galvatix.player.internal.feature.ads.core.ui.AdvertViewImpl;
import tech.galvatix.player.internal.feature.controls.MobileControlPanel;
import tech.galvatix.player.internal.feature.controls.MobileControlPanel_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFeatureTogglesMobileComponent {
  private DaggerFeatureTogglesMobileComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Left null until set; build falls back to a new FeatureTogglesModule when it was never
     * provided.
     */
    private FeatureTogglesModule featureTogglesModule;

    private UndefinedContextModule undefinedContextModule;

    private Builder() {
    }

    @Deprecated
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder undefinedContextModule(UndefinedContextModule undefinedContextModule) {
      // Null is rejected at once with NullPointerException, so only build detects a module that
      // was never set.
      this.undefinedContextModule = Preconditions.checkNotNull(undefinedContextModule);
      return this;
    }

    public Builder featureTogglesModule(FeatureTogglesModule featureTogglesModule) {
      this.featureTogglesModule = Preconditions.checkNotNull(featureTogglesModule);
      return this;
    }

    public FeatureTogglesMobileComponent build() {
      if (featureTogglesModule == null) {
        this.featureTogglesModule = new FeatureTogglesModule();
      }
      // Throws IllegalStateException naming UndefinedContextModule when undefinedContextModule was
      // not set. The toggles module checked above never fails because it has a default.
      Preconditions.checkBuilderRequirement(undefinedContextModule, UndefinedContextModule.class);
      return new FeatureTogglesComponentImpl(featureTogglesModule, undefinedContextModule);
    }
  }

  private static final class FeatureTogglesComponentImpl implements FeatureTogglesMobileComponent {
    private Provider<Context> provideContextProvider;

    private Provider<IFeatureToggleRepository> provideFeatureTogglesRepositoryProvider;

    private FeatureTogglesComponentImpl(FeatureTogglesModule featureTogglesModule,
        UndefinedContextModule undefinedContextModule) {

      initialize(featureTogglesModule, undefinedContextModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FeatureTogglesModule featureTogglesModule,
        final UndefinedContextModule undefinedContextModule) {
      // DoubleCheck makes the context provider return one instance for the component's lifetime.
      // That instance is created lazily on the first get, which is guarded for concurrent first
      // calls.
      this.provideContextProvider = DoubleCheck.provider((Provider) UndefinedContextModule_ProvideContextFactory.create(undefinedContextModule));
      // Must follow the context line, because the repository factory captures
      // provideContextProvider; swapped, it would receive null. Wrapped in DoubleCheck, so
      // MobileControlPanel and TogglesFragment injections share one repository.
      this.provideFeatureTogglesRepositoryProvider = DoubleCheck.provider((Provider) FeatureTogglesModule_ProvideFeatureTogglesRepositoryFactory.create(featureTogglesModule, provideContextProvider));
    }

    @Override
    public void inject(MobileControlPanel mobileControlPanel) {
      injectMobileControlPanel(mobileControlPanel);
    }

    /**
     * The repository is resolved here rather than in the constructor, so the context and
     * repository are first created by the first injection.
     */
    private MobileControlPanel injectMobileControlPanel(MobileControlPanel instance) {
      MobileControlPanel_MembersInjector.injectSetToggles(instance, provideFeatureTogglesRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AdvertViewImpl advertViewImpl) {
    }

    @Override
    public void inject(TogglesFragment togglesFragment) {
      injectTogglesFragment(togglesFragment);
    }

    private TogglesFragment injectTogglesFragment(TogglesFragment instance) {
      TogglesFragment_MembersInjector.injectFeatureToggleRepository(instance, provideFeatureTogglesRepositoryProvider.get());
      return instance;
    }
  }
}
