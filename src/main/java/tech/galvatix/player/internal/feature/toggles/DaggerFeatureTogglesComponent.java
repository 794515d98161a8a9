package tech.galvatix.player.internal.feature.toggles;

import java.util.Objects;

import tech.galvatix.player.internal.core.di.ApplicationContextModule;
import tech.galvatix.player.internal.core.di.FeatureTogglesModule;
import tech.galvatix.player.internal.core.di.UndefinedContextModule;

/**
 * Cannot be instantiated. Components are obtained only through builder() or create().
 */
public final class DaggerFeatureTogglesComponent {
  private DaggerFeatureTogglesComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static FeatureTogglesComponent create() {
    // Same result as builder().build(), because no builder method stores anything.
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    public FeatureTogglesComponent build() {
      // Each call returns a new, independent component.
      return new FeatureTogglesComponentImpl();
    }

    /**
     * This module is declared, but an instance is not used in the component. This method is
     * deprecated and calls to it can be removed.
     */
    @Deprecated
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // The argument is null-checked and then dropped. Null throws NullPointerException; any other
      // value leaves the build unchanged.
      Objects.requireNonNull(applicationContextModule);
      return this;
    }

    /**
     * This module is declared, but an instance is not used in the component. This method is
     * deprecated and calls to it can be removed.
     */
    @Deprecated
    public Builder featureTogglesModule(FeatureTogglesModule featureTogglesModule) {
      Objects.requireNonNull(featureTogglesModule);
      return this;
    }

    /**
     * This module is declared, but an instance is not used in the component. This method is
     * deprecated and calls to it can be removed.
     */
    @Deprecated
    public Builder undefinedContextModule(UndefinedContextModule undefinedContextModule) {
      Objects.requireNonNull(undefinedContextModule);
      return this;
    }
  }

  private static final class FeatureTogglesComponentImpl implements FeatureTogglesComponent {
    private final FeatureTogglesComponentImpl featureTogglesComponentImpl = this;

    private FeatureTogglesComponentImpl() {
    }
  }
}
