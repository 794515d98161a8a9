/*
 * Builds and fronts the clickstream analytics client. The Builder gathers listeners, collectors,
 * URL, network factory, database flag and restore keys. build turns them into a default
 * configurator unless one was supplied, then hands that configurator and the context to
 * SberbankAnalyticsFactory to get the mediator. The resulting SberbankAnalytics forwards events to
 * that mediator and keeps its own copy of the builder's listeners, plus any per-call listener for
 * the length of a sendEvent call.
 */
package ru.melrano.mobile.clickstream.boundary;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import valvovia.converters.AnalyticsRequestBeanConverter;

import ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsConfigurator;
import ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsDefaultConfigurator;
import ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsDefaultConfiguratorManager;
import ru.melrano.mobile.clickstream.factory.DefaultNetworkFactory;
import ru.melrano.mobile.clickstream.factory.NetworkFactory;
import ru.melrano.mobile.clickstream.factory.SberbankAnalyticsFactory;
import ru.melrano.mobile.clickstream.interactor.SberbankAnalyticsMediator;
import ru.melrano.mobile.clickstream.meta.AnalyticsMetaCollector;
import ru.melrano.mobile.clickstream.meta.AnalyticsProfileCollector;
import ru.melrano.mobile.clickstream.models.data.SberbankAnalyticsEvent;
import ru.melrano.mobile.clickstream.utils.Preconditions;
import ru.melrano.mobile.clickstream.utils.StringUtils;

public class SberbankAnalytics implements ISberbankAnalytics {

    /**
     * Filled by copying in the constructor, so addListener calls made on the Builder after build
     * do not reach this instance.
     */
    private final ArrayList listeners;
    private final SberbankAnalyticsMediator mediator;

    /**
     * Package-private, so instances come from Builder.build; addAll copies the given list into a
     * new one instead of keeping the caller's list.
     */
    SberbankAnalytics(ArrayList arrayList, SberbankAnalyticsMediator sberbankAnalyticsMediator) {
        ArrayList<RequestReadyListener> arrayList2 = new ArrayList<>();
        this.listeners = arrayList2;
        this.mediator = sberbankAnalyticsMediator;
        arrayList2.addAll(arrayList);
    }

    @Override // ru.melrano.mobile.clickstream.boundary.ISberbankAnalytics
    public void sendEvent(@NonNull SberbankAnalyticsEvent sberbankAnalyticsEvent) {
        // Delegates with a null listener, so the two-argument sendEvent briefly adds and then
        // removes a null entry.
        sendEvent(sberbankAnalyticsEvent, null);
    }

    @Override // ru.melrano.mobile.clickstream.boundary.ISberbankAnalytics
    public void sendUsersDataEvent(@NonNull SberbankAnalyticsEvent sberbankAnalyticsEvent) {
        // Takes a separate mediator path from sendEvent and never touches the listener list.
        this.mediator.retainUsersDataEvent(sberbankAnalyticsEvent);
    }

    @Override // ru.melrano.mobile.clickstream.boundary.ISberbankAnalytics
    public void sendEvent(@NonNull SberbankAnalyticsEvent sberbankAnalyticsEvent, @Nullable RequestReadyListener requestReadyListener) {
        // The listener is appended before the event is handed to the mediator. Each call adds one
        // entry, which is removed again once the mediator has taken the event.
        this.listeners.add(requestReadyListener);
        this.mediator.retainEvent(sberbankAnalyticsEvent);
        this.listeners.remove(requestReadyListener);
    }

    public static class Builder {
        /**
         * Static, so every builder that never calls setNetworkFactory, or passes null to it,
         * shares this one factory instance.
         */
        private static final NetworkFactory DEFAULT_NETWORK_FACTORY = new DefaultNetworkFactory();
        private SberbankAnalyticsConfigurator configurator;
        private final Context context;
        private boolean dbEnabled;
        private final ArrayList listeners;
        private AnalyticsMetaCollector metaCollector;
        private NetworkFactory networkFactory;
        private AnalyticsProfileCollector profileCollector;
        private final ArrayList restoreProfileKeys;
        private String url;

        public Builder(@NonNull Context context) {
            this.networkFactory = DEFAULT_NETWORK_FACTORY;
            this.context = Preconditions.checkNotNull(context);
            this.listeners = new ArrayList();
            this.restoreProfileKeys = new ArrayList();
        }

        public Builder addListener(@NonNull RequestReadyListener requestReadyListener) {
            this.listeners.add(Preconditions.checkNotNull(requestReadyListener, "Listener can't be null!"));
            return this;
        }

        /**
         * A default configurator is assembled only when none is set, and it is then stored in the
         * builder. A second build call therefore reuses it and ignores any url, factory, database
         * flag, key or collector changes made in between. Without setAnalyticsMetaCollector, the
         * null collectors are passed to the manager, which runs them through checkNotNull.
         */
        public ISberbankAnalytics build() {
            if (this.configurator == null) {
                SberbankAnalyticsDefaultConfiguratorManager sberbankAnalyticsDefaultConfiguratorManager = new SberbankAnalyticsDefaultConfiguratorManager();
                sberbankAnalyticsDefaultConfiguratorManager.setAnalyticsMetaCollector(this.metaCollector, this.profileCollector);
                String customUrl = this.url;
                // Without setCustomUrl, the manager keeps its own built-in URL.
                if (customUrl != null) {
                    sberbankAnalyticsDefaultConfiguratorManager.setUrl(customUrl);
                }
                sberbankAnalyticsDefaultConfiguratorManager.setEventSender(this.networkFactory.createEventSender());
                sberbankAnalyticsDefaultConfiguratorManager.setConverter(new AnalyticsRequestBeanConverter());
                sberbankAnalyticsDefaultConfiguratorManager.setDbEnabled(this.dbEnabled);
                // The manager appends these keys into its own list, so later setRestoreProfileKeys
                // calls on this builder do not change the built configurator.
                sberbankAnalyticsDefaultConfiguratorManager.setRestoreProfileKeys(this.restoreProfileKeys);
                this.configurator = new SberbankAnalyticsDefaultConfigurator(sberbankAnalyticsDefaultConfiguratorManager);
            }
            // Listeners and context are used whether the configurator is the default one or a
            // supplied one, and each call builds a new mediator.
            return new SberbankAnalytics(this.listeners, new SberbankAnalyticsFactory(this.configurator, this.context).buildSberbankAnalyticsMediator());
        }

        public Builder setAnalyticsDbEnabled(boolean dbEnabled) {
            this.dbEnabled = dbEnabled;
            return this;
        }

        public Builder setAnalyticsMetaCollector(@NonNull AnalyticsMetaCollector analyticsMetaCollector, @NonNull AnalyticsProfileCollector analyticsProfileCollector) {
            this.metaCollector = Preconditions.checkNotNull(analyticsMetaCollector, "Meta getter can't be null!");
            this.profileCollector = Preconditions.checkNotNull(analyticsProfileCollector, "Profile getter can't be null!");
            return this;
        }

        /**
         * A supplied configurator skips the default assembly in build, so the url, network
         * factory, database flag, restore keys and collectors set on this builder go unused.
         */
        public ISberbankAnalytics setConfiguratorAndBuild(@NonNull SberbankAnalyticsConfigurator sberbankAnalyticsConfigurator) {
            this.configurator = Preconditions.checkNotNull(sberbankAnalyticsConfigurator, "Configurator can't be null!");
            return build();
        }

        public Builder setCustomUrl(@NonNull String url) {
            this.url = Preconditions.checkNotNull(url, "Url can't be null!");
            return this;
        }

        public Builder setNetworkFactory(@Nullable NetworkFactory networkFactory) {
            if (networkFactory == null) {
                networkFactory = DEFAULT_NETWORK_FACTORY;
            }
            this.networkFactory = networkFactory;
            return this;
        }

        /**
         * Keys accumulate across calls and duplicates are kept. Entries that fail
         * StringUtils.isNotEmpty are dropped, so setRestoreProfileKeys("a", "", "b") adds only a
         * and b.
         */
        public Builder setRestoreProfileKeys(@NonNull String... keys) {
            for (String key : keys) {
                if (StringUtils.isNotEmpty(key)) {
                    this.restoreProfileKeys.add(key);
                }
            }
            return this;
        }
    }

    /**
     * Throwing null raises a NullPointerException, so this no-argument constructor never
     * completes.
     */
    private SberbankAnalytics() {
        throw null;
    }
}
