package ru.melrano.mobile.clickstream.db.processor.entities;

import java.util.SortedMap;

/** One stored event: a row of sba_data, linked to its meta and profile rows. */
public class SberbankAnalyticsDataDBEntity {

    private long ownId;
    private int metaId;
    private int profileId;
    private boolean sending;
    private String eventCategory;
    private String eventAction;
    private String eventType;
    private String value;
    private String timeStamp;
    private String geoLatitude;
    private String geoLongitude;
    private String cellularProvider;
    private String batteryLevel;
    private String connectionType;
    private String internalIP;
    private SortedMap<String, String> propertiesMap;

    public SberbankAnalyticsDataDBEntity() {
    }

    public SberbankAnalyticsDataDBEntity(long ownId, int metaId, int profileId, boolean sending, String eventCategory, String eventAction, String eventType, String value, String timeStamp, String geoLatitude, String geoLongitude, String cellularProvider, String batteryLevel, String connectionType, String internalIP, SortedMap<String, String> propertiesMap) {
        this.ownId = ownId;
        this.metaId = metaId;
        this.profileId = profileId;
        this.sending = sending;
        this.eventCategory = eventCategory;
        this.eventAction = eventAction;
        this.eventType = eventType;
        this.value = value;
        this.timeStamp = timeStamp;
        this.geoLatitude = geoLatitude;
        this.geoLongitude = geoLongitude;
        this.cellularProvider = cellularProvider;
        this.batteryLevel = batteryLevel;
        this.connectionType = connectionType;
        this.internalIP = internalIP;
        this.propertiesMap = propertiesMap;
    }

    public long getOwnId() {
        return ownId;
    }

    public void setOwnId(long ownId) {
        this.ownId = ownId;
    }

    public int getMetaId() {
        return metaId;
    }

    public void setMetaId(int metaId) {
        this.metaId = metaId;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public boolean isSending() {
        return sending;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }

    public String getEventCategory() {
        return eventCategory;
    }

    public void setEventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
    }

    public String getEventAction() {
        return eventAction;
    }

    public void setEventAction(String eventAction) {
        this.eventAction = eventAction;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getGeoLatitude() {
        return geoLatitude;
    }

    public void setGeoLatitude(String geoLatitude) {
        this.geoLatitude = geoLatitude;
    }

    public String getGeoLongitude() {
        return geoLongitude;
    }

    public void setGeoLongitude(String geoLongitude) {
        this.geoLongitude = geoLongitude;
    }

    public String getCellularProvider() {
        return cellularProvider;
    }

    public void setCellularProvider(String cellularProvider) {
        this.cellularProvider = cellularProvider;
    }

    public String getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getInternalIP() {
        return internalIP;
    }

    public void setInternalIP(String internalIP) {
        this.internalIP = internalIP;
    }

    public SortedMap<String, String> getPropertiesMap() {
        return propertiesMap;
    }

    public void setPropertiesMap(SortedMap<String, String> propertiesMap) {
        this.propertiesMap = propertiesMap;
    }

}
