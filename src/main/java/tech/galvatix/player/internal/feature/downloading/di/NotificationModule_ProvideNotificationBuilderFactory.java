/*
 * Supplies a NotificationBuilder for injection by taking a Context from its provider and passing
 * it to NotificationModule.provideNotificationBuilder. The Context is fetched only when get()
 * runs, not when the factory is built or made through create(). Each get() calls the module again
 * without caching, and the module's result passes through ProvisionChecks.checkNotNull before it
 * is returned.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import android.content.Context;

import javax.inject.Provider;

import valvovia.checks.ProvisionChecks;
import valvovia.inject.ProviderFactory;
import valvovia.notification.NotificationBuilder;

public final class NotificationModule_ProvideNotificationBuilderFactory implements ProviderFactory<NotificationBuilder> {
    private final NotificationModule module;
    private final Provider<Context> contextProvider;

    public NotificationModule_ProvideNotificationBuilderFactory(NotificationModule notificationModule, Provider<Context> contextProvider) {
        this.module = notificationModule;
        this.contextProvider = contextProvider;
    }

    public static NotificationModule_ProvideNotificationBuilderFactory create(NotificationModule notificationModule, Provider<Context> contextProvider) {
        return new NotificationModule_ProvideNotificationBuilderFactory(notificationModule, contextProvider);
    }

    /**
     * Static entry point for callers that already hold a Context and need no provider.
     */
    public static NotificationBuilder provideNotificationBuilder(NotificationModule notificationModule, Context context) {
        NotificationBuilder provideNotificationBuilder = notificationModule.provideNotificationBuilder(context);
        ProvisionChecks.checkNotNull(provideNotificationBuilder);
        return provideNotificationBuilder;
    }

    @Override
    public NotificationBuilder get() {
        return provideNotificationBuilder(this.module, this.contextProvider.get());
    }
}
