/*
 * Groups the providers and factories that assemble the data transport runtime as mutable public
 * fields; nothing in this class assigns them, so other code must fill them in. Its only behaviour
 * is close, which fetches the EventStore from eventStoreProvider and closes it.
 */
package valvovia;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;

import java.io.Closeable;
import java.io.IOException;

import javax.inject.Provider;

/** Holds the data transport providers; closing it closes the event store. */
public final class DataTransportComponent implements Closeable {
    public Provider executorProvider;
    public Factory contextFactory;
    public Provider registryProvider;
    public SchemaManager_Factory schemaManagerFactory;
    public Provider schemaManagerProvider;
    public Provider eventStoreProvider;
    public SchedulingModule_WorkSchedulerFactory workSchedulerFactory;
    public DefaultScheduler_Factory defaultSchedulerFactory;
    public Uploader_Factory uploaderFactory;
    public WorkInitializer_Factory workInitializerFactory;
    public Provider runtimeProvider;

    /**
     * eventStoreProvider must be set before close is called, because it is dereferenced without a
     * check. Any IOException from the store's close reaches the caller unchanged.
     */
    @Override
    public final void close() throws IOException {
        ((EventStore) eventStoreProvider.get()).close();
    }
}
