package ru.melrano.mobile.clickstream.db.processor;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.melrano.mobile.clickstream.models.data.AnalyticsData;
import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;

/** Stores events, meta and profile in the analytics database and reads them back. */
public interface SberbankAnalyticsDBInteractor {
    long addNewData(AnalyticsData data);

    int getDatabaseSize();

    AnalyticsRequestBean getLastStoredBean(int limit);

    List<AnalyticsData> getLostAnalyticsData(List<Long> exceptDataIds, int limit);

    AnalyticsRequestBean getStoredBean(int limit);

    void markDataAsNotSending(@NonNull List<Long> idList);

    void markDataAsSending(@NonNull List<Long> idList);

    void prepareDb(Date expiredDate);

    void removeData(@NonNull List<Long> idList);

    Map<String, String> restoreProfileData(@NonNull List<String> profileNamesForSave);

    void syncMeta(Map<String, String> metaMap);

    void syncProfile(Map<String, String> profileMap);
}
