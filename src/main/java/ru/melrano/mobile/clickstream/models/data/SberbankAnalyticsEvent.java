/*
 * Builds one analytics data item from an action name and parameter maps. Known keys are passed to
 * the matching builder setters and removed from the caller's map. Every remaining key that is not
 * empty becomes a property whose value has '=' and line breaks replaced. equals, hashCode and
 * toString all work on the data built from the builder at the time of the call, so two events are
 * equal when they build equal data.
 */
package ru.melrano.mobile.clickstream.models.data;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Map;

import ru.melrano.mobile.clickstream.models.data.builders.AnalyticsDataBuilder;
import ru.melrano.mobile.clickstream.utils.StringUtils;

/**
 * Класс для хранения параметров, относящихся к событию
 */

public class SberbankAnalyticsEvent {
    private final AnalyticsDataBuilder dataBuilder;

    public SberbankAnalyticsEvent(@NonNull String eventAction) {
        this.dataBuilder = new AnalyticsDataBuilder().setEventAction(eventAction);
    }

    public void addData(@NonNull Map<String, String> dataParams) {
        // remove both reads the value and deletes the key, so the caller's map is changed and must
        // be mutable, and these keys do not reappear as properties.
        if (dataParams.containsKey("value")) this.dataBuilder.setValue(dataParams.remove("value"));
        if (dataParams.containsKey("eventType")) this.dataBuilder.setEventType(dataParams.remove("eventType"));
        if (dataParams.containsKey("eventCategory")) this.dataBuilder.setEventCategory(dataParams.remove("eventCategory"));
        if (dataParams.containsKey("geoLatitude")) this.dataBuilder.setGeoLatitude(dataParams.remove("geoLatitude"));
        if (dataParams.containsKey("geoLongitude")) this.dataBuilder.setGeoLongitude(dataParams.remove("geoLongitude"));
        if (dataParams.containsKey("cellularProvider")) this.dataBuilder.setCellularProvider(dataParams.remove("cellularProvider"));
        if (dataParams.containsKey("batteryLevel")) this.dataBuilder.setBatteryLevel(dataParams.remove("batteryLevel"));
        if (dataParams.containsKey("connectionType")) this.dataBuilder.setConnectionType(dataParams.remove("connectionType"));
        if (dataParams.containsKey("internalIP")) this.dataBuilder.setInternalIp(dataParams.remove("internalIP"));

        ArrayList<AnalyticsProperty> props = new ArrayList<>();
        // Keys that StringUtils treats as empty are skipped.
        for (Map.Entry<String, String> entry : dataParams.entrySet()) {
            if (StringUtils.isNotEmpty(entry.getKey())) {
                // A null value becomes an empty string. Otherwise '=' becomes '-' and each CRLF,
                // CR or LF becomes one space: "a=b\r\nc" gives "a-b c".
                String value = entry.getValue() != null ? entry.getValue().replace('=', '-').replaceAll("\\r\\n|\\r|\\n", " ") : "";
                props.add(
                        new AnalyticsProperty(entry.getKey(), value)
                );
            }
        }

        // Properties from each addData call are passed to the builder through addProperties.
        this.dataBuilder.addProperties(props);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SberbankAnalyticsEvent event = (SberbankAnalyticsEvent) o;

        if (this.dataBuilder != null && event.dataBuilder != null) {
            return this.dataBuilder.build().equals(event.dataBuilder.build());
        } else return this.dataBuilder == null && event.dataBuilder == null;
    }

    @NonNull
    public AnalyticsData getData() {
        // The item is built from the builder's state at the time of each call.
        return this.dataBuilder.build();
    }

    @Override
    public int hashCode() {
        return this.dataBuilder != null ? this.dataBuilder.build().hashCode() : 0;
    }

    @Override
    @NonNull
    public String toString() {
        return "SberbankAnalyticsEvent{" +
                "mDataBuilder=" + this.dataBuilder.build() +
                '}';
    }
}
