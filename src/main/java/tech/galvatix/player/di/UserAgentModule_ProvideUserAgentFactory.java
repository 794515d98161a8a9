/*
 * Produces the user agent string by passing a Context from its provider to
 * UserAgentModule.provideUserAgent, running the module method on every get call.
 */
package tech.galvatix.player.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class UserAgentModule_ProvideUserAgentFactory implements Factory<String> {
  public final UserAgentModule module;

  public final Provider<Context> contextProvider;

  public UserAgentModule_ProvideUserAgentFactory(
      UserAgentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // Only the context is resolved here; the module itself was fixed at construction.
    return provideUserAgent(module, contextProvider.get());
  }

  public static UserAgentModule_ProvideUserAgentFactory create(
      UserAgentModule module, Provider<Context> contextProvider) {
    return new UserAgentModule_ProvideUserAgentFactory(module, contextProvider);
  }

  public static String provideUserAgent(UserAgentModule instance, Context context) {
    // A null user agent from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgent(context));
  }
}
