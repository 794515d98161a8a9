/*
 * Supplies an androidx NotificationCompat.Builder to Dagger by passing a Context from its Provider
 * to DownloadModule.provideNotificationBuilder.
 */
package tech.galvatix.player.downloader.di;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideNotificationBuilderFactory implements Factory<NotificationCompat.Builder> {
  public final DownloadModule module;
  @SuppressWarnings("DReferenceProblem")
  public final Provider<Context> contextProvider;
  @SuppressWarnings("DReferenceProblem")
  public DownloadModule_ProvideNotificationBuilderFactory(DownloadModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  @SuppressWarnings("DReferenceProblem")
  @Override
  public NotificationCompat.Builder get() {
    // No builder is kept between calls, and every get() fetches the Context and asks the module
    // again. Two consumers that call this factory therefore share one builder only if the module
    // itself returns the same instance.
    return provideNotificationBuilder(module, contextProvider.get());
  }
  @SuppressWarnings("DReferenceProblem")
  public static DownloadModule_ProvideNotificationBuilderFactory create(DownloadModule module,
      Provider<Context> contextProvider) {
    return new DownloadModule_ProvideNotificationBuilderFactory(module, contextProvider);
  }
  @SuppressWarnings("DReferenceProblem")
  public static NotificationCompat.Builder provideNotificationBuilder(DownloadModule instance,
      Context context) {
    // A null builder from the module raises NullPointerException here instead of reaching the
    // notification code.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationBuilder(context));
  }
}
