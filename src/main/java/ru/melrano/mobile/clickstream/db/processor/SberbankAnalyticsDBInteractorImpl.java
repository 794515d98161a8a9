/*
 * Stores analytics events through a DAO and reads them back, either as request beans or as plain
 * data lists, by linking each event row to a meta row and a profile row. syncMeta and syncProfile
 * clear the stored meta or profile rows and insert a new snapshot. addNewData then stamps each new
 * event with those snapshot ids, so nothing is stored while either snapshot is absent. Readers
 * group events by a meta/profile pair: getLastStoredBean and getLostAnalyticsData use the latest
 * pair, while getStoredBean uses the pair of the first row the DAO returns. Per-row sending flags
 * are set and cleared by id, and prepareDb resets all of them and deletes expired rows.
 */
package ru.melrano.mobile.clickstream.db.processor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import ru.melrano.mobile.clickstream.db.processor.entities.SberbankAnalyticsDataDBEntity;
import ru.melrano.mobile.clickstream.db.processor.entities.SberbankAnalyticsMetaDBEntity;
import ru.melrano.mobile.clickstream.db.processor.entities.SberbankAnalyticsProfileDBEntity;
import ru.melrano.mobile.clickstream.db.processor.entities.converter.SberbankAnalyticsDataDBEntityConverter;
import ru.melrano.mobile.clickstream.models.data.AnalyticsData;
import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;
import ru.melrano.mobile.clickstream.utils.AnalyticsTimeFormatUtils;
import ru.melrano.mobile.clickstream.utils.CollectionUtils;
import ru.melrano.mobile.clickstream.utils.Preconditions;
import ru.melrano.mobile.clickstream.utils.StringUtils;

public final class SberbankAnalyticsDBInteractorImpl implements SberbankAnalyticsDBInteractor {

    private final SberbankAnalyticsDao dao;
    /**
     * Built here rather than injected; it converts AnalyticsData to data entities and turns entity
     * lists back into AnalyticsData.
     */
    private final SberbankAnalyticsDataDBEntityConverter converter;

    public SberbankAnalyticsDBInteractorImpl(@NonNull SberbankAnalyticsDao dao) {
        this.dao = Preconditions.checkNotNull(dao);
        converter = new SberbankAnalyticsDataDBEntityConverter();
    }

    @Override
    public long addNewData(AnalyticsData data) {
        // Conversion runs before the meta/profile check, so the converted entity is simply dropped
        // when either snapshot is missing.
        SberbankAnalyticsDataDBEntity dataEntity = converter.convert(data);
        SberbankAnalyticsMetaDBEntity meta = CollectionUtils.lastOrNull(dao.getAllMeta());
        SberbankAnalyticsProfileDBEntity profile = CollectionUtils.lastOrNull(dao.getAllProfile());
        // Both snapshots must exist, because the new row stores their own ids and every reader
        // selects or groups rows by that pair.
        if (meta != null && profile != null) {
            dataEntity.setMetaId(meta.getOwnId());
            dataEntity.setProfileId(profile.getOwnId());
            long returnId = dao.insertData(dataEntity);
            return returnId;
        }
        // 0 means no row was written because a meta or profile row was missing; it is not a row
        // id.
        return 0;
    }

    @Override
    public int getDatabaseSize() {
        return dao.getSize();
    }

    @Override
    @Nullable
    public AnalyticsRequestBean getLastStoredBean(int limit) {
        SberbankAnalyticsMetaDBEntity metaDBEntity = dao.getLastMeta();
        SberbankAnalyticsProfileDBEntity profileDBEntity = dao.getLastProfile();
        // A snapshot row whose map is null is treated like a missing row, because the bean needs
        // both maps.
        if (metaDBEntity != null && profileDBEntity != null
                && metaDBEntity.getMetaMap() != null && profileDBEntity.getProfileMap() != null) {
            // Only rows recorded under the current meta and profile pair are read, at most limit
            // of them; rows tied to older pairs are not returned by this method.
            List<SberbankAnalyticsDataDBEntity> list = dao.getDataByMetaProfile(metaDBEntity.getOwnId(), profileDBEntity.getOwnId(), limit);
            if (CollectionUtils.isNotEmpty(list)) {
                return new AnalyticsRequestBean(metaDBEntity.getMetaMap(), profileDBEntity.getProfileMap(), converter.reverseList(list));
            }
        }
        return null;
    }

    @Nullable
    @Override
    public List<AnalyticsData> getLostAnalyticsData(List<Long> exceptDataIds, int limit) {
        // Uses the same current-pair filter as getLastStoredBean but leaves out the ids in
        // exceptDataIds, and returns only the data without the meta and profile maps.
        SberbankAnalyticsMetaDBEntity metaDBEntity = dao.getLastMeta();
        SberbankAnalyticsProfileDBEntity profileDBEntity = dao.getLastProfile();
        if (metaDBEntity != null && profileDBEntity != null
                && metaDBEntity.getMetaMap() != null && profileDBEntity.getProfileMap() != null) {
            List<SberbankAnalyticsDataDBEntity> list = dao.getDataByMetaProfileAndNotId(exceptDataIds, metaDBEntity.getOwnId(), profileDBEntity.getOwnId(), limit);
            if (CollectionUtils.isNotEmpty(list)) {
                return converter.reverseList(list);
            }
        }
        // When nothing matches, the result is null, not an empty list.
        return null;
    }

    @Override
    @Nullable
    public AnalyticsRequestBean getStoredBean(int limit) {
        // The first row's meta and profile ids are used for the whole list, so this relies on the
        // DAO query returning rows of a single pair, up to limit rows.
        List<SberbankAnalyticsDataDBEntity> list = dao.getDataFromOneBean(limit);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        SberbankAnalyticsMetaDBEntity sberbankAnalyticsMetaDBEntity = dao.getMetaById(list.get(0).getMetaId());
        SortedMap<String, String> metaMap = null;
        if (sberbankAnalyticsMetaDBEntity != null) {
            metaMap = sberbankAnalyticsMetaDBEntity.getMetaMap();
        }
        SberbankAnalyticsProfileDBEntity sberbankAnalyticsProfileDBEntity = dao.getProfileById(list.get(0).getProfileId());
        SortedMap<String, String> profileMap = null;
        if (sberbankAnalyticsProfileDBEntity != null) {
            profileMap = sberbankAnalyticsProfileDBEntity.getProfileMap();
        }
        // If either referenced row is missing or has a null map, null is returned and the data
        // rows remain in the table.
        if (metaMap != null && profileMap != null) {
            return new AnalyticsRequestBean(metaMap, profileMap, converter.reverseList(list));
        }
        return null;
    }

    @Override
    public void markDataAsNotSending(@NonNull List<Long> idList) {
        dao.markDataIsNotSending(idList);
    }

    @Override
    public void markDataAsSending(@NonNull List<Long> idList) {
        dao.markDataIsSending(idList);
    }

    /**
     * Every sending flag is reset before rows dated before expiredDate are deleted. The date
     * reaches the DAO as a string from AnalyticsTimeFormatUtils, so the comparison depends on
     * stored dates using that same format.
     */
    @Override
    public void prepareDb(Date expiredDate) {
        dao.markAllDataIsNotSending();
        dao.deleteDataBeforeDate(AnalyticsTimeFormatUtils.formatDate(expiredDate));
    }

    @Override
    public void removeData(@NonNull List<Long> idList) {
        dao.removeData(idList);
    }

    @Override
    @NonNull
    public Map<String, String> restoreProfileData(@NonNull List<String> profileNamesForSave) {
        Map<String, String> yaProfilesForSave = new HashMap<>();
        SberbankAnalyticsProfileDBEntity lastProfile = dao.getLastProfile();
        // Copies only the requested keys that have non-empty values in the latest profile, for
        // example names [a, b] with profile {a=1, b=""} give {a=1}. With no profile, the result is
        // a new empty map.
        if (lastProfile != null && !CollectionUtils.isEmpty(lastProfile.getProfileMap())) {
            for (String param : profileNamesForSave) {
                String value = lastProfile.getProfileMap().get(param);
                if (StringUtils.isNotEmpty(value)) {
                    yaProfilesForSave.put(param, value);
                }
            }
        }
        return yaProfilesForSave;
    }

    @Override
    public void syncMeta(Map<String, String> metaMap) {
        // Existing meta rows are cleared before the insert, so lastOrNull in addNewData and
        // getLastMeta see this snapshot. The TreeMap copy sorts the keys, which fixes the key
        // order of the stored JSON.
        dao.cleanMeta();
        SberbankAnalyticsMetaDBEntity metaDBEntity = new SberbankAnalyticsMetaDBEntity();
        metaDBEntity.setMetaMap(new TreeMap<String, String>(metaMap));
        dao.insertMeta(metaDBEntity);
    }

    @Override
    public void syncProfile(Map<String, String> profileMap) {
        // Same clear-then-insert sequence as syncMeta, applied to the profile snapshot.
        dao.cleanProfile();
        SberbankAnalyticsProfileDBEntity profileDBEntity = new SberbankAnalyticsProfileDBEntity();
        profileDBEntity.setProfileMap(new TreeMap<String, String>(profileMap));
        dao.insertProfile(profileDBEntity);
    }

}
