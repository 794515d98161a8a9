/*
 * Collects the fields of one analytics event through chained setters and turns them into an
 * AnalyticsData in build(). Setters only store values, and every setter except setEventAction
 * accepts null. The event timestamp is not set by the caller: build() takes it from the clock, so
 * it records when the event was built. Custom properties accumulate across addProperty and
 * addProperties calls and are passed on only when at least one was added.
 */
package ru.melrano.mobile.clickstream.models.data.builders;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ru.melrano.mobile.clickstream.models.data.AnalyticsData;
import ru.melrano.mobile.clickstream.models.data.AnalyticsProperty;
import ru.melrano.mobile.clickstream.utils.AnalyticsTimeFormatUtils;
import ru.melrano.mobile.clickstream.utils.Preconditions;
import ru.melrano.mobile.clickstream.utils.StringUtils;

public class AnalyticsDataBuilder {

    /**
     * Custom key/value pairs kept in insertion order; repeated keys stay as separate entries
     * because a list, not a map, holds them.
     */
    private final ArrayList<AnalyticsProperty> properties = new ArrayList<>();

    private String eventAction;

    private String eventCategory;

    private String eventType;

    private String value;

    private String geoLatitude;

    private String geoLongitude;

    private String cellularProvider;

    private String batteryLevel;

    private String connectionType;

    private String internalIp;

    /**
     * Appends every entry as given, without the key check that addProperty applies, so entries
     * with empty keys can enter this way.
     */
    public AnalyticsDataBuilder addProperties(@NonNull List<AnalyticsProperty> properties) {
        this.properties.addAll(properties);
        return this;
    }

    /**
     * Pairs whose key StringUtils.isNotEmpty rejects are dropped silently and the builder is still
     * returned, so a chain never breaks on a bad key; the value itself is not checked here.
     */
    public AnalyticsDataBuilder addProperty(@NonNull String key, @NonNull String value) {
        if (StringUtils.isNotEmpty(key)) {
            this.properties.add(new AnalyticsProperty(key, value));
        }
        return this;
    }

    /**
     * Each call reads the current time again, so two builds from one builder carry different
     * timestamps. With no properties, null is passed instead of an empty list; otherwise the
     * builder's own list instance is handed over, with no copy made here.
     */
    @NonNull
    public AnalyticsData build() {
        return properties.isEmpty() ?
                new AnalyticsData(
                        eventCategory,
                        eventAction,
                        eventType,
                        value,
                        AnalyticsTimeFormatUtils.formatDate(Calendar.getInstance().getTime()),
                        geoLatitude,
                        geoLongitude,
                        cellularProvider,
                        batteryLevel,
                        connectionType,
                        internalIp,
                        null
                ) :
                new AnalyticsData(
                        eventCategory,
                        eventAction,
                        eventType,
                        value,
                        AnalyticsTimeFormatUtils.formatDate(Calendar.getInstance().getTime()),
                        geoLatitude,
                        geoLongitude,
                        cellularProvider,
                        batteryLevel,
                        connectionType,
                        internalIp,
                        properties);
    }

    public AnalyticsDataBuilder setBatteryLevel(@Nullable String batteryLevel) {
        this.batteryLevel = batteryLevel;
        return this;
    }

    public AnalyticsDataBuilder setCellularProvider(@Nullable String cellularProvider) {
        this.cellularProvider = cellularProvider;
        return this;
    }

    public AnalyticsDataBuilder setConnectionType(@Nullable String connectionType) {
        this.connectionType = connectionType;
        return this;
    }

    /**
     * The only setter that fails fast on null, through Preconditions.checkNotNull, before anything
     * is stored.
     */
    public AnalyticsDataBuilder setEventAction(@NonNull String eventAction) {
        this.eventAction = Preconditions.checkNotNull(eventAction);
        return this;
    }

    public AnalyticsDataBuilder setEventCategory(@Nullable String eventCategory) {
        this.eventCategory = eventCategory;
        return this;
    }

    public AnalyticsDataBuilder setEventType(@Nullable String eventType) {
        this.eventType = eventType;
        return this;
    }

    public AnalyticsDataBuilder setGeoLatitude(@Nullable String geoLatitude) {
        this.geoLatitude = geoLatitude;
        return this;
    }

    public AnalyticsDataBuilder setGeoLongitude(@Nullable String geoLongitude) {
        this.geoLongitude = geoLongitude;
        return this;
    }

    public AnalyticsDataBuilder setInternalIp(@Nullable String internalIp) {
        this.internalIp = internalIp;
        return this;
    }

    public AnalyticsDataBuilder setValue(@Nullable String value) {
        this.value = value;
        return this;
    }
}
