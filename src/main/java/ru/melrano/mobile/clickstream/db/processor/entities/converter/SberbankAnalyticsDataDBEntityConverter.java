package ru.melrano.mobile.clickstream.db.processor.entities.converter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import ru.melrano.mobile.clickstream.db.processor.entities.SberbankAnalyticsDataDBEntity;
import ru.melrano.mobile.clickstream.models.data.AnalyticsData;
import ru.melrano.mobile.clickstream.models.data.AnalyticsProperty;

/**
 * Turns events into sba_data rows and back. The row id is the event's synthetic id; the
 * properties are stored as a map from key to value.
 */
public class SberbankAnalyticsDataDBEntityConverter {

    public SberbankAnalyticsDataDBEntity convert(AnalyticsData data) {
        SortedMap<String, String> properties = null;
        if (data.getProperties() != null) {
            properties = new TreeMap<>();
            for (AnalyticsProperty property : data.getProperties()) {
                properties.put(property.getKey(), property.getValue());
            }
        }
        return new SberbankAnalyticsDataDBEntity(
                data.getSyntheticId(), 0, 0, false,
                data.getEventCategory(), data.getEventAction(), data.getEventType(), data.getValue(),
                data.getTimeStamp(), data.getGeoLatitude(), data.getGeoLongitude(),
                data.getCellularProvider(), data.getBatteryLevel(), data.getConnectionType(),
                data.getInternalIP(), properties);
    }

    public AnalyticsData reverse(SberbankAnalyticsDataDBEntity entity) {
        List<AnalyticsProperty> properties = null;
        if (entity.getPropertiesMap() != null) {
            properties = new ArrayList<>();
            for (Map.Entry<String, String> entry : entity.getPropertiesMap().entrySet()) {
                properties.add(new AnalyticsProperty(entry.getKey(), entry.getValue()));
            }
        }
        AnalyticsData data = new AnalyticsData(
                entity.getEventCategory(), entity.getEventAction(), entity.getEventType(), entity.getValue(),
                entity.getTimeStamp(), entity.getGeoLatitude(), entity.getGeoLongitude(),
                entity.getCellularProvider(), entity.getBatteryLevel(), entity.getConnectionType(),
                entity.getInternalIP(), properties);
        data.setSyntheticId(entity.getOwnId());
        return data;
    }

    public List<AnalyticsData> reverseList(List<SberbankAnalyticsDataDBEntity> entities) {
        List<AnalyticsData> result = new ArrayList<>();
        for (SberbankAnalyticsDataDBEntity entity : entities) {
            result.add(reverse(entity));
        }
        return result;
    }
}
