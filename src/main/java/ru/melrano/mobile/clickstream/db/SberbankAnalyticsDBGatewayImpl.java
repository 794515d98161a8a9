/*
 * Runs the analytics database work on one dedicated thread, passing each request to
 * SberbankAnalyticsDBInteractor. Deletes, marks, prepareDb and the profile and meta updates are
 * queued and return at once. Reads and storeNewData submit a task and block until it finishes.
 * With a single thread, tasks run one at a time in queue order, so a read runs after every write
 * queued before it. After unmarking or deleting rows, the gateway reports the batch size and the
 * current database size to AppMetricaDataSender.
 */
package ru.melrano.mobile.clickstream.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import valvovia.dbgateway.DbThreadFactory;
import valvovia.dbgateway.DeleteDataTask;
import valvovia.dbgateway.MarkDataAsSendingTask;
import valvovia.lambdas.UpdateProfileTask;
import valvovia.runnables.PrepareDbTask;

import ru.melrano.mobile.clickstream.AppMetricaDataSender;
import ru.melrano.mobile.clickstream.db.processor.SberbankAnalyticsDBInteractor;
import ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsDBGateway;
import ru.melrano.mobile.clickstream.models.data.AnalyticsData;
import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;
import ru.melrano.mobile.clickstream.utils.CollectionUtils;
import ru.melrano.mobile.clickstream.utils.Preconditions;

public class SberbankAnalyticsDBGatewayImpl implements SberbankAnalyticsDBGateway {
    private final SberbankAnalyticsDBInteractor interactor;
    private final AppMetricaDataSender sender;
    private final ExecutorService executor;

    public SberbankAnalyticsDBGatewayImpl(@NonNull SberbankAnalyticsDBInteractor sberbankAnalyticsDBInteractor, @NonNull AppMetricaDataSender appMetricaDataSender) {
        this.interactor = Preconditions.checkNotNull(sberbankAnalyticsDBInteractor);
        this.sender = Preconditions.checkNotNull(appMetricaDataSender);
        // A single thread from DbThreadFactory; every method here queues onto it, which keeps
        // interactor calls from overlapping.
        this.executor = Executors.newSingleThreadExecutor(new DbThreadFactory());
    }

    // Executed on the gateway executor: unmarks the rows and reports a failed send.
    public static void runMarkDataAsNotSending(SberbankAnalyticsDBGatewayImpl impl, List list) {
        Objects.toString(Thread.currentThread());
        SberbankAnalyticsDBInteractor interactor = impl.interactor;
        interactor.markDataAsNotSending(list);
        Objects.toString(list);
        int size = list.size();
        int databaseSize = interactor.getDatabaseSize();
        // The false flag sets this report apart from the one after deletion; size is the number of
        // ids passed in, not a count read from the database.
        impl.sender.reportSimpleEvent(false, size, databaseSize);
    }

    // Executed on the gateway executor: removes the rows and reports a successful send.
    public static void runDeleteData(SberbankAnalyticsDBGatewayImpl impl, List list) {
        Objects.toString(Thread.currentThread());
        SberbankAnalyticsDBInteractor interactor = impl.interactor;
        interactor.removeData(list);
        Objects.toString(list);
        int size = list.size();
        // Read after removeData, so the reported size reflects the database with this batch
        // already removed.
        int databaseSize = interactor.getDatabaseSize();
        impl.sender.reportSimpleEvent(true, size, databaseSize);
    }

    /**
     * These static helpers take the gateway as an argument and do no thread switching, so the
     * interactor call runs on whichever thread invokes them.
     */
    public static void runSyncProfile(SberbankAnalyticsDBGatewayImpl impl, Map map) {
        impl.interactor.syncProfile(map);
    }

    public static void runMarkDataAsSending(SberbankAnalyticsDBGatewayImpl impl, List list) {
        Objects.toString(Thread.currentThread());
        impl.interactor.markDataAsSending(list);
        Objects.toString(list);
    }

    public static void runPrepareDb(SberbankAnalyticsDBGatewayImpl impl, Date date) {
        impl.interactor.prepareDb(date);
    }

    @Override // ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsDBGateway
    public void deleteData(@Nullable List<Long> list) {
        // Null or empty lists are dropped before anything is queued.
        if (CollectionUtils.isNotEmpty(list)) {
            this.executor.execute(new DeleteDataTask(0, this, list));
        }
    }

    @Override // ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsDBGateway
    @Nullable
    @WorkerThread
    public List<AnalyticsData> getLostAnalyticsData(List<Long> exceptIds, int limit) {
        try {
            // submit followed by get blocks the caller until the executor thread has run the
            // query. Called from that thread itself, it would wait on a task queued behind it and
            // never return.
            return (List) this.executor.submit(() -> this.interactor.getLostAnalyticsData(exceptIds, limit)).get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override // ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsDBGateway
    @Nullable
    @WorkerThread
    public AnalyticsRequestBean getLostStoredBean(int limit) {
        try {
            return (AnalyticsRequestBean) this.executor.submit(() -> this.interactor.getStoredBean(limit)).get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override // ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsDBGateway
    @Nullable
    @WorkerThread
    public Map<String, String> getRestoreProfileData(@Nullable List<String> keys) {
        // Null or empty keys return null without queuing anything.
        if (CollectionUtils.isNotEmpty(keys)) {
            try {
                return (Map) this.executor.submit(() -> this.interactor.restoreProfileData(keys)).get();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override // ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsDBGateway
    public void markDataAsNotSending(@Nullable List<Long> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            // This write queues a lambda that calls runMarkDataAsNotSending directly, while the
            // other list-based writes queue task objects built with this gateway.
            this.executor.execute(() -> runMarkDataAsNotSending(this, list));
        }
    }

    @Override // ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsDBGateway
    public void markDataAsSending(@Nullable List<Long> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            this.executor.execute(new MarkDataAsSendingTask(0, this, list));
        }
    }

    @Override // ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsDBGateway
    public void prepareDb(Date date) {
        // Has no null or empty guard, so every call queues a task.
        this.executor.execute(new PrepareDbTask(1, this, date));
    }

    @Override // ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsDBGateway
    @WorkerThread
    public long storeNewData(@NonNull AnalyticsData analyticsData) {
        try {
            // The interactor's Long is unboxed on the caller's thread; a failed or interrupted
            // store returns 0L instead.
            return ((Long) this.executor.submit(() -> this.interactor.addNewData(analyticsData)).get()).longValue();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    @Override // ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsDBGateway
    public void updateMeta(@NonNull Map<String, String> map) {
        // Always queued, with no empty-map check, unlike the list-based writes.
        this.executor.execute(() -> this.interactor.syncMeta(map));
    }

    @Override // ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsDBGateway
    public void updateProfile(@NonNull Map<String, String> map) {
        this.executor.execute(new UpdateProfileTask(1, this, map));
    }
}
