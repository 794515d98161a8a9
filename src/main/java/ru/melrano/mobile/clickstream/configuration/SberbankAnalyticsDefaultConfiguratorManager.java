/*
 * Mutable holder of the default analytics settings that SberbankAnalyticsDefaultConfigurator
 * reads. The public setters fill it, and SberbankAnalytics.Builder is one caller. The getters are
 * package-private and final, so only code in this package reads the values. Chunk size, timer
 * delay, month count and URL start with built-in values. The collectors, sender and converter
 * start null and must be set before their getters are used.
 */
package ru.melrano.mobile.clickstream.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import ru.melrano.mobile.clickstream.meta.AnalyticsMetaCollector;
import ru.melrano.mobile.clickstream.meta.AnalyticsProfileCollector;
import ru.melrano.mobile.clickstream.models.data.converters.ConverterToAnalyticsRequestBean;
import ru.melrano.mobile.clickstream.network.AnalyticsEventSender;
import ru.melrano.mobile.clickstream.network.SberbankAnalyticsNetworkResult;
import ru.melrano.mobile.clickstream.utils.CollectionUtils;
import ru.melrano.mobile.clickstream.utils.Preconditions;

public class SberbankAnalyticsDefaultConfiguratorManager {
    private AnalyticsEventSender eventSender;
    private ConverterToAnalyticsRequestBean<SberbankAnalyticsNetworkResult> converter;
    private boolean dbEnabled;
    private AnalyticsMetaCollector metaCollector;
    private AnalyticsProfileCollector profileCollector;
    /**
     * Final and filled only by appending, so keys from several setRestoreProfileKeys calls add up.
     */
    private final ArrayList restoreProfileKeys = new ArrayList();
    private String url = "https://events.example:8097/metrics/mobile";
    /**
     * These values stay as given unless their setters are called; SberbankAnalytics.Builder never
     * calls setChunkSize, setTimerDelay or setClearMonthCount.
     */
    private int chunkSize = 10;
    private long timerDelay = 10000;
    private int clearMonthCount = 1;

    @NonNull
    final AnalyticsMetaCollector getMetaCollector() {
        // checkNotNull with a message turns an unset collector into an error at read time instead
        // of a later null use.
        return Preconditions.checkNotNull(this.metaCollector, "Meta getter must be set!");
    }

    @NonNull
    final AnalyticsProfileCollector getProfileCollector() {
        return Preconditions.checkNotNull(this.profileCollector, "Meta getter must be set!");
    }

    final int getChunkSize() {
        return this.chunkSize;
    }

    final int getClearMonthCount() {
        return this.clearMonthCount;
    }

    @NonNull
    final ConverterToAnalyticsRequestBean<SberbankAnalyticsNetworkResult> getConverter() {
        return this.converter;
    }

    @NonNull
    final AnalyticsEventSender getEventSender() {
        // The sender gets the same read-time check as the collectors, while the converter and URL
        // getters return their fields as they are.
        return Preconditions.checkNotNull(this.eventSender, "EventSeder was not set!");
    }

    final boolean isDbEnabled() {
        return this.dbEnabled;
    }

    @NonNull
    final ArrayList getRestoreProfileKeys() {
        // Hands out the live list, not a copy, so callers and this manager share it.
        return this.restoreProfileKeys;
    }

    final long getTimerDelay() {
        return this.timerDelay;
    }

    @NonNull
    final String getUrl() {
        return this.url;
    }

    public void setAnalyticsMetaCollector(@NonNull AnalyticsMetaCollector analyticsMetaCollector, @NonNull AnalyticsProfileCollector analyticsProfileCollector) {
        this.metaCollector = Preconditions.checkNotNull(analyticsMetaCollector);
        this.profileCollector = Preconditions.checkNotNull(analyticsProfileCollector);
    }

    public void setChunkSize(int chunkSize) {
        // Any int is stored as given; no range check happens here.
        this.chunkSize = chunkSize;
    }

    public void setClearMonthCount(int clearMonthCount) {
        // Only negatives are rejected, so zero is accepted; -1 throws InvalidParameterException
        // and leaves the earlier value in place.
        if (clearMonthCount < 0) {
            throw new InvalidParameterException("Value of monthCount must be positive");
        }
        this.clearMonthCount = clearMonthCount;
    }

    public void setConverter(@NonNull ConverterToAnalyticsRequestBean<SberbankAnalyticsNetworkResult> converterToAnalyticsRequestBean) {
        this.converter = Preconditions.checkNotNull(converterToAnalyticsRequestBean);
    }

    public void setDbEnabled(boolean dbEnabled) {
        this.dbEnabled = dbEnabled;
    }

    public void setEventSender(@NonNull AnalyticsEventSender analyticsEventSender) {
        this.eventSender = Preconditions.checkNotNull(analyticsEventSender);
    }

    public void setRestoreProfileKeys(@Nullable List<String> list) {
        // A null or empty list leaves the keys unchanged. Otherwise the entries are appended after
        // any earlier ones, duplicates included.
        if (CollectionUtils.isNotEmpty(list)) {
            this.restoreProfileKeys.addAll(list);
        }
    }

    public void setTimerDelay(long timerDelay) {
        this.timerDelay = timerDelay;
    }

    public void setUrl(@NonNull String url) {
        this.url = Preconditions.checkNotNull(url);
    }
}
