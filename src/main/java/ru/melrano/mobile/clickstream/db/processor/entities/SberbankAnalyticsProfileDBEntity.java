package ru.melrano.mobile.clickstream.db.processor.entities;

import java.util.SortedMap;

/** The profile map in force: a row of sba_profile. */
public class SberbankAnalyticsProfileDBEntity {

    private int ownId;
    private SortedMap<String, String> profileMap;

    public SberbankAnalyticsProfileDBEntity() {
    }

    public SberbankAnalyticsProfileDBEntity(int ownId, SortedMap<String, String> profileMap) {
        this.ownId = ownId;
        this.profileMap = profileMap;
    }

    public int getOwnId() {
        return ownId;
    }

    public void setOwnId(int ownId) {
        this.ownId = ownId;
    }

    public SortedMap<String, String> getProfileMap() {
        return profileMap;
    }

    public void setProfileMap(SortedMap<String, String> profileMap) {
        this.profileMap = profileMap;
    }
}
