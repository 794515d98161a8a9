/*
 * Supplies an AndroidX NotificationCompat.Builder by passing a Context from the provider to
 * DownloadModule.provideNotificationBuilder. The Context is resolved and the module method is
 * called again on every get(). A null builder is rejected with a NullPointerException before it
 * reaches the injection site.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadModule_ProvideNotificationBuilderFactory implements Factory<NotificationCompat.Builder> {
  public final DownloadModule module;

  public final Provider<Context> contextProvider;

  public DownloadModule_ProvideNotificationBuilderFactory(DownloadModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationCompat.Builder get() {
    // A builder is mutable, and whether callers share one depends on what the module method
    // returns, since this factory caches nothing.
    return provideNotificationBuilder(module, contextProvider.get());
  }

  public static DownloadModule_ProvideNotificationBuilderFactory create(DownloadModule module,
      Provider<Context> contextProvider) {
    // Wraps the module and provider and does not resolve the Context yet.
    return new DownloadModule_ProvideNotificationBuilderFactory(module, contextProvider);
  }

  public static NotificationCompat.Builder provideNotificationBuilder(DownloadModule instance,
      Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationBuilder(context));
  }
}
