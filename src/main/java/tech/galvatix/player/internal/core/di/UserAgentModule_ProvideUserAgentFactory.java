/*
 * Supplies a user agent String by passing a Context from contextProvider to
 * UserAgentModule.provideUserAgent and rejecting a null result. The module is asked again on each
 * get(). A caller that needs one fixed string therefore relies on the module, or on scoping
 * outside this class, to reuse it.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class UserAgentModule_ProvideUserAgentFactory implements Factory<String> {
  private final UserAgentModule module;

  private final Provider<Context> contextProvider;

  public UserAgentModule_ProvideUserAgentFactory(UserAgentModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static UserAgentModule_ProvideUserAgentFactory create(UserAgentModule module,
      Provider<Context> contextProvider) {
    return new UserAgentModule_ProvideUserAgentFactory(module, contextProvider);
  }

  public static String provideUserAgent(UserAgentModule instance, Context context) {
    String userAgent = instance.provideUserAgent(context);
    // A null user agent throws here.
    Preconditions.checkNotNullFromProvides(userAgent);
    return userAgent;
  }

  @Override
  public String get() {
    return provideUserAgent(module, contextProvider.get());
  }
}
