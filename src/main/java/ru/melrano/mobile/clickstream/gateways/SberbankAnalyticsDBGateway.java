package ru.melrano.mobile.clickstream.gateways;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.melrano.mobile.clickstream.models.data.AnalyticsData;
import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;

/** Keeps events, meta and profile in the database until they are sent. */
public interface SberbankAnalyticsDBGateway {
    void deleteData(@Nullable List<Long> list);

    List<AnalyticsData> getLostAnalyticsData(List<Long> exceptIds, int limit);

    AnalyticsRequestBean getLostStoredBean(int limit);

    Map<String, String> getRestoreProfileData(@Nullable List<String> keys);

    void markDataAsNotSending(@Nullable List<Long> list);

    void markDataAsSending(@Nullable List<Long> list);

    void prepareDb(Date expiredDate);

    /** Returns the id the event is stored under. */
    long storeNewData(@NonNull AnalyticsData analyticsData);

    void updateMeta(@NonNull Map<String, String> map);

    void updateProfile(@NonNull Map<String, String> map);
}
