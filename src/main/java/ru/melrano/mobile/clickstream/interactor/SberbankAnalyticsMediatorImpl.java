/*
 * Links the event entity with storage, network, meta and profile sources and a timer. Events are
 * stored in the database first and then buffered in the entity. When the entity hands over a
 * request bean, the mediator tops it up with lost rows from the database, marks the rows as
 * sending, sends the bean and restarts the timer. Network results either delete the rows or mark
 * them as not sending. When the entity has nothing buffered, a stored lost bean is fetched from
 * the database instead.
 */
package ru.melrano.mobile.clickstream.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import valvovia.mappers.DataMapper;

import ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsConfigurator;
import ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsDBGateway;
import ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsInputHandlerGateway;
import ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsMetaAndProfileGateway;
import ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsNetworkGateway;
import ru.melrano.mobile.clickstream.handler.ITimerHandler;
import ru.melrano.mobile.clickstream.models.data.AnalyticsData;
import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;
import ru.melrano.mobile.clickstream.models.data.SberbankAnalyticsEntity;
import ru.melrano.mobile.clickstream.models.data.SberbankAnalyticsEvent;
import ru.melrano.mobile.clickstream.models.data.callbacks.ReadyToSendToNetworkCallback;
import ru.melrano.mobile.clickstream.network.callbacks.OnEventsSendedCallback;
import ru.melrano.mobile.clickstream.utils.CollectionUtils;
import ru.melrano.mobile.clickstream.utils.Preconditions;

/**
 * Основная имплементация медиатора между entity, шлюзами модулей ядра и шлюзами вне ядра (сеть...)
 */
public class SberbankAnalyticsMediatorImpl implements SberbankAnalyticsMediator {

    private final SberbankAnalyticsNetworkGateway networkGateway;
    private final SberbankAnalyticsDBGateway dbGateway;
    private final SberbankAnalyticsMetaAndProfileGateway metaAndProfileGateway;
    private final SberbankAnalyticsInputHandlerGateway inputHandlerGateway;
    private final SberbankAnalyticsEntity entity;
    private final SberbankAnalyticsConfigurator configurator;
    private final ITimerHandler timerHandler;

    /**
     * Every callback is registered before the profile is restored. A profile merge that changes an
     * existing value can flush the entity, and that flush calls the ready-to-send callback, so the
     * callback must already be set.
     */
    public SberbankAnalyticsMediatorImpl(
            @NonNull SberbankAnalyticsNetworkGateway networkGateway,
            @NonNull SberbankAnalyticsDBGateway dbGateway,
            @NonNull SberbankAnalyticsMetaAndProfileGateway metaAndProfileGateway,
            @NonNull SberbankAnalyticsInputHandlerGateway inputHandlerGateway,
            @NonNull SberbankAnalyticsEntity entity,
            @NonNull SberbankAnalyticsConfigurator configurator,
            @NonNull ITimerHandler timerHandler
    ) {
        this.networkGateway = Preconditions.checkNotNull(networkGateway);
        this.dbGateway = Preconditions.checkNotNull(dbGateway);
        this.metaAndProfileGateway = Preconditions.checkNotNull(metaAndProfileGateway);
        this.inputHandlerGateway = Preconditions.checkNotNull(inputHandlerGateway);
        this.entity = Preconditions.checkNotNull(entity);
        this.configurator = Preconditions.checkNotNull(configurator);
        this.timerHandler = Preconditions.checkNotNull(timerHandler);

        // The change is merged into the entity first, and then the full merged meta map returned
        // by addMetaParams is persisted, not just the changed entries.
        this.metaAndProfileGateway.setOnMetaChangingCallback(
                stringStringMap -> {
                    Map<String, String> metaMap = SberbankAnalyticsMediatorImpl.this.entity.addMetaParams(stringStringMap);
                    SberbankAnalyticsMediatorImpl.this.dbGateway.updateMeta(metaMap);
                }
        );
        // Works like the meta callback: the entity's whole merged profile map is written to the
        // database.
        this.metaAndProfileGateway.setOnProfileChangingCallback(
                stringStringMap -> {
                    Map<String, String> profileMap = SberbankAnalyticsMediatorImpl.this.entity.addProfileMap(stringStringMap);
                    SberbankAnalyticsMediatorImpl.this.dbGateway.updateProfile(profileMap);
                }
        );
        this.entity.setOnReadyToSendCallback(new ReadyToSendCallback());

        // Text input goes straight into the entity's buffer without storeNewData, so unlike
        // retainEvent these items get no id from the database.
        this.inputHandlerGateway.registerTextInputHandlerCallback(this.entity::addData);
        this.networkGateway.setEventsSendedCallback(new SendResultCallback());

        // далее - восстановление профиля по ключам
        Map<String, String> restoreParams = this.dbGateway.getRestoreProfileData(this.configurator.restoreProfileKeys());
        if (CollectionUtils.isNotEmpty(restoreParams)) {
            this.entity.addProfileMap(restoreParams);
        }

        // далее - подготовка базы к работе
        Calendar calendar = Calendar.getInstance();
        // The cutoff date is the current time moved back by clearMonthCount months. For example, a
        // count of 3 gives a date three months before now, which is passed to prepareDb.
        calendar.add(Calendar.MONTH, -this.configurator.clearMonthCount());

        this.dbGateway.prepareDb(calendar.getTime());
        this.timerHandler.startTimer();
    }

    /**
     * A null bean sends nothing, but the timer is still restarted, so each ready-to-send path ends
     * with startTimer. The rows are marked as sending before the network call, so the result
     * callbacks find them already marked.
     */
    static void sendRequestBean(
            SberbankAnalyticsMediatorImpl mediator,
            AnalyticsRequestBean requestBean
    ) {
        if (requestBean != null) {
            List<Long> changedIds = CollectionUtils.transform(requestBean.getData(), new DataMapper(13));
            mediator.dbGateway.markDataAsSending(changedIds);
            mediator.networkGateway.sendEventToNetwork(requestBean);
        }
        mediator.timerHandler.startTimer();
    }

    /**
     * A bean of up to chunkSize items is fetched from the database. If one exists, the entity
     * stamps it and returns it through readyToSendStoredBean, and sendRequestBean then restarts
     * the timer. If none exists, the timer is restarted here, so either branch leads to a restart.
     */
    static void requestLostBean(SberbankAnalyticsMediatorImpl mediator) {
        int chunkSize = mediator.configurator.chunkSizeGetter();
        AnalyticsRequestBean requestBean = mediator.dbGateway.getLostStoredBean(chunkSize);
        if (requestBean != null) {
            Objects.toString(CollectionUtils.transform(requestBean.getData(), new DataMapper(13)));
            // This reaches readyToSendStoredBean synchronously, which sends the bean.
            mediator.entity.putStoredBean(requestBean);
        } else {
            mediator.timerHandler.startTimer();
        }
    }

    @Override
    public void retainEvent(@NonNull SberbankAnalyticsEvent event) {
        AnalyticsData data = event.getData();
        data.setSyntheticId(dbGateway.storeNewData(data));
        entity.addData(data);
    }

    @Override
    public void retainUsersDataEvent(@NonNull SberbankAnalyticsEvent event) {
        AnalyticsData data = event.getData();
        entity.addUsersData(data);
    }

    @Override
    public void sendEntityToNetwork() {
        entity.requestRequestBean();
    }

    /**
     * Both methods are synchronized on this inner instance, so a top-up and a send cannot
     * interleave with another delivery through the same callback.
     */
    private final class ReadyToSendCallback implements ReadyToSendToNetworkCallback {

        @Override
        public synchronized void readyToSend(@Nullable AnalyticsRequestBean requestBean) {
            if (requestBean != null) {
                List<AnalyticsData> currentData = requestBean.getData();
                List<Long> currentChunkIds = CollectionUtils.transform(currentData, new DataMapper(13));
                // A partly filled bean is topped up to the chunk size. For example, with a chunk
                // size of 50 and 20 items, up to 30 lost rows are requested, excluding the 20 ids
                // already in the bean.
                if (currentChunkIds.size() < configurator.chunkSizeGetter()) {
                    List<AnalyticsData> newData = dbGateway.getLostAnalyticsData(
                            currentChunkIds,
                            configurator.chunkSizeGetter() - currentChunkIds.size()
                    );
                    if (CollectionUtils.isNotEmpty(newData)) {
                        requestBean.getData().addAll(newData);
                    }
                }
                sendRequestBean(SberbankAnalyticsMediatorImpl.this, requestBean);
            } else {
                // A null bean means the entity had nothing buffered, so the database is asked for
                // a stored lost bean instead.
                requestLostBean(SberbankAnalyticsMediatorImpl.this);
            }
        }

        @Override
        public synchronized void readyToSendStoredBean(@Nullable AnalyticsRequestBean requestBean) {
            sendRequestBean(SberbankAnalyticsMediatorImpl.this, requestBean);
        }
    }

    /**
     * The ids are taken from the same bean that was sent, so they match the rows marked as sending
     * in sendRequestBean.
     */
    private final class SendResultCallback implements OnEventsSendedCallback {

        @Override
        public void onEventsSendedFailure(@NonNull AnalyticsRequestBean requestBean) {
            List<Long> changedIds = CollectionUtils.transform(requestBean.getData(), new DataMapper(13));
            Objects.toString(changedIds);
            // The rows return to the not-sending state and stay in the database, where they can be
            // picked up again as lost data.
            dbGateway.markDataAsNotSending(changedIds);
        }

        @Override
        public void onEventsSendedSuccess(@NonNull AnalyticsRequestBean requestBean) {
            List<Long> changedIds = CollectionUtils.transform(requestBean.getData(), new DataMapper(13));
            Objects.toString(changedIds);
            // Rows are removed only after a successful send.
            dbGateway.deleteData(changedIds);
        }
    }
}
