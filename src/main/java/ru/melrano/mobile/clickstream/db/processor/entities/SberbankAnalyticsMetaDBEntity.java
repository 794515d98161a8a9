package ru.melrano.mobile.clickstream.db.processor.entities;

import java.util.SortedMap;

/** The meta map in force: a row of sba_meta. */
public class SberbankAnalyticsMetaDBEntity {

    private int ownId;
    private SortedMap<String, String> metaMap;

    public SberbankAnalyticsMetaDBEntity() {
    }

    public SberbankAnalyticsMetaDBEntity(int ownId, SortedMap<String, String> metaMap) {
        this.ownId = ownId;
        this.metaMap = metaMap;
    }

    public int getOwnId() {
        return ownId;
    }

    public void setOwnId(int ownId) {
        this.ownId = ownId;
    }

    public SortedMap<String, String> getMetaMap() {
        return metaMap;
    }

    public void setMetaMap(SortedMap<String, String> metaMap) {
        this.metaMap = metaMap;
    }
}
