/*
 * Adapts a SberbankAnalyticsDefaultConfiguratorManager to the SberbankAnalyticsConfigurator
 * interface, answering each getter by reading the manager at call time. Nothing is cached, so
 * setter calls made on the manager after construction show up in later reads.
 */
package ru.melrano.mobile.clickstream.configuration;

import androidx.annotation.NonNull;

import java.util.List;

import ru.melrano.mobile.clickstream.meta.AnalyticsMetaCollector;
import ru.melrano.mobile.clickstream.meta.AnalyticsProfileCollector;
import ru.melrano.mobile.clickstream.models.data.converters.ConverterToAnalyticsRequestBean;
import ru.melrano.mobile.clickstream.network.AnalyticsEventSender;
import ru.melrano.mobile.clickstream.network.SberbankAnalyticsNetworkResult;
import ru.melrano.mobile.clickstream.utils.Preconditions;

public class SberbankAnalyticsDefaultConfigurator implements SberbankAnalyticsConfigurator {
    /**
     * Holds the only state; every interface method reads from it.
     */
    private final SberbankAnalyticsDefaultConfiguratorManager manager;

    public SberbankAnalyticsDefaultConfigurator(@NonNull SberbankAnalyticsDefaultConfiguratorManager sberbankAnalyticsDefaultConfiguratorManager) {
        this.manager = Preconditions.checkNotNull(sberbankAnalyticsDefaultConfiguratorManager);
    }

    @Override // ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsConfigurator
    public int chunkSizeGetter() {
        return this.manager.getChunkSize();
    }

    @Override // ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsConfigurator
    public int clearMonthCount() {
        return this.manager.getClearMonthCount();
    }

    @Override // ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsConfigurator
    @NonNull
    public ConverterToAnalyticsRequestBean<SberbankAnalyticsNetworkResult> getConverter() {
        // The manager returns its converter without a check, unlike the collectors and sender, so
        // this is null until setConverter has run.
        return this.manager.getConverter();
    }

    @Override // ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsConfigurator
    public boolean isDbEnabled() {
        return this.manager.isDbEnabled();
    }

    @Override // ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsConfigurator
    @NonNull
    public AnalyticsMetaCollector metaCollectorGetter() {
        // The manager passes the field through checkNotNull with a "must be set" message, so an
        // unset collector is caught when read, not when this configurator is made.
        return this.manager.getMetaCollector();
    }

    @Override // ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsConfigurator
    @NonNull
    public AnalyticsProfileCollector profileCollectorGetter() {
        return this.manager.getProfileCollector();
    }

    @Override // ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsConfigurator
    public List<String> restoreProfileKeys() {
        // Returns the manager's own list object, so changes made through it are seen by the
        // manager too.
        return this.manager.getRestoreProfileKeys();
    }

    @Override // ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsConfigurator
    @NonNull
    public AnalyticsEventSender senderGetter() {
        return this.manager.getEventSender();
    }

    @Override // ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsConfigurator
    public long timerDelay() {
        return this.manager.getTimerDelay();
    }

    @Override // ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsConfigurator
    @NonNull
    public String ulrGetter() {
        // Gives the manager's built-in URL unless setUrl was called on it.
        return this.manager.getUrl();
    }
}
