/*
 * Hands an already constructed OtherDownloadService its download directory and notification
 * builder through setter calls, following Dagger's MembersInjector contract. The two providers are
 * stored when the injector is built, either by create or by the constructor. Each injectMembers
 * call then reads both providers and passes the values to the static inject helpers, which call
 * the matching setters.
 */
package tech.galvatix.player.downloader.other;

import androidx.core.app.NotificationCompat;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import java.io.File;

import javax.inject.Provider;

@DaggerGenerated
public final class OtherDownloadService_MembersInjector implements MembersInjector<OtherDownloadService> {
  public final Provider<File> p0Provider;

  public final Provider<NotificationCompat.Builder> p0Provider2;

  public OtherDownloadService_MembersInjector(Provider<File> downloadDirectoryProvider,
      Provider<NotificationCompat.Builder> notificationBuilderProvider) {
    // The order of the arguments fixes the order of the fields: p0Provider supplies the directory
    // and p0Provider2 the notification builder.
    this.p0Provider = downloadDirectoryProvider;
    this.p0Provider2 = notificationBuilderProvider;
  }

  public static MembersInjector<OtherDownloadService> create(
      Provider<File> downloadDirectoryProvider,
      Provider<NotificationCompat.Builder> notificationBuilderProvider) {
    return new OtherDownloadService_MembersInjector(downloadDirectoryProvider, notificationBuilderProvider);
  }

  @Override
  public void injectMembers(OtherDownloadService instance) {
    // get() runs on every injectMembers call, so each injection asks the providers again. The
    // directory is set before the builder.
    injectSetDownloadDirectory(instance, p0Provider.get());
    injectSetNotificationBuilder(instance, p0Provider2.get());
  }

  public static void injectSetDownloadDirectory(OtherDownloadService instance,
      File setDownloadDirectory) {
    instance.setDownloadDirectory(setDownloadDirectory);
  }

  public static void injectSetNotificationBuilder(OtherDownloadService instance,
      NotificationCompat.Builder setNotificationBuilder) {
    instance.setNotificationBuilder(setNotificationBuilder);
  }
}
