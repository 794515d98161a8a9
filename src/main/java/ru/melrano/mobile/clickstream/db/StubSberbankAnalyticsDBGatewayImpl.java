package ru.melrano.mobile.clickstream.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsDBGateway;
import ru.melrano.mobile.clickstream.models.data.AnalyticsData;
import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;

/**
 * The gateway used when the database is turned off: nothing is stored, so nothing is ever found
 * and new events get no id.
 */
public class StubSberbankAnalyticsDBGatewayImpl implements SberbankAnalyticsDBGateway {

    @Override
    public void deleteData(@Nullable List<Long> list) {
    }

    @Override
    public List<AnalyticsData> getLostAnalyticsData(List<Long> exceptIds, int limit) {
        return null;
    }

    @Override
    public AnalyticsRequestBean getLostStoredBean(int limit) {
        return null;
    }

    @Override
    public Map<String, String> getRestoreProfileData(@Nullable List<String> keys) {
        return null;
    }

    @Override
    public void markDataAsNotSending(@Nullable List<Long> list) {
    }

    @Override
    public void markDataAsSending(@Nullable List<Long> list) {
    }

    @Override
    public void prepareDb(Date expiredDate) {
    }

    @Override
    public long storeNewData(@NonNull AnalyticsData analyticsData) {
        return 0L;
    }

    @Override
    public void updateMeta(@NonNull Map<String, String> map) {
    }

    @Override
    public void updateProfile(@NonNull Map<String, String> map) {
    }
}
