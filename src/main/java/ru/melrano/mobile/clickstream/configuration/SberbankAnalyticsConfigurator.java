package ru.melrano.mobile.clickstream.configuration;

import androidx.annotation.NonNull;

import java.util.List;

import ru.melrano.mobile.clickstream.meta.AnalyticsMetaCollector;
import ru.melrano.mobile.clickstream.meta.AnalyticsProfileCollector;
import ru.melrano.mobile.clickstream.models.data.converters.ConverterToAnalyticsRequestBean;
import ru.melrano.mobile.clickstream.network.AnalyticsEventSender;
import ru.melrano.mobile.clickstream.network.SberbankAnalyticsNetworkResult;

/** The settings the analytics parts are built from. */
public interface SberbankAnalyticsConfigurator {
    int chunkSizeGetter();

    int clearMonthCount();

    @NonNull
    ConverterToAnalyticsRequestBean<SberbankAnalyticsNetworkResult> getConverter();

    boolean isDbEnabled();

    @NonNull
    AnalyticsMetaCollector metaCollectorGetter();

    @NonNull
    AnalyticsProfileCollector profileCollectorGetter();

    List<String> restoreProfileKeys();

    @NonNull
    AnalyticsEventSender senderGetter();

    long timerDelay();

    @NonNull
    String ulrGetter();
}
