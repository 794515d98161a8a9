package ru.melrano.mobile.clickstream.db.processor;

import java.util.List;

import ru.melrano.mobile.clickstream.db.processor.entities.SberbankAnalyticsDataDBEntity;
import ru.melrano.mobile.clickstream.db.processor.entities.SberbankAnalyticsMetaDBEntity;
import ru.melrano.mobile.clickstream.db.processor.entities.SberbankAnalyticsProfileDBEntity;

/** The queries over sba_data, sba_meta and sba_profile; SberbankAnalyticsDao_Impl runs them. */
public abstract class SberbankAnalyticsDao {

    /** Returns the row id of the new row. */
    public abstract long insertData(SberbankAnalyticsDataDBEntity data);

    public abstract void insertMeta(SberbankAnalyticsMetaDBEntity meta);

    public abstract void insertProfile(SberbankAnalyticsProfileDBEntity profile);

    public abstract void markAllDataIsNotSending();

    public abstract void markDataIsNotSending(List<Long> ids);

    public abstract void markDataIsSending(List<Long> ids);

    public abstract void removeData(List<Long> ids);

    public abstract void deleteDataBeforeDate(String date);

    public abstract void cleanMeta();

    public abstract void cleanProfile();

    public abstract List<SberbankAnalyticsDataDBEntity> getDataByMetaProfile(Integer meta, Integer profile, int count);

    public abstract List<SberbankAnalyticsDataDBEntity> getDataByMetaProfileAndNotId(List<Long> ids, Integer meta, Integer profile, int count);

    public abstract int getSize();

    public abstract SberbankAnalyticsProfileDBEntity getLastProfile();

    public abstract List<SberbankAnalyticsMetaDBEntity> getAllMeta();

    public abstract List<SberbankAnalyticsProfileDBEntity> getAllProfile();

    public abstract List<SberbankAnalyticsDataDBEntity> getDataFromOneBean(int count);

    public abstract SberbankAnalyticsMetaDBEntity getLastMeta();

    public abstract SberbankAnalyticsProfileDBEntity getProfileById(int id);

    public abstract SberbankAnalyticsMetaDBEntity getMetaById(int id);
}
