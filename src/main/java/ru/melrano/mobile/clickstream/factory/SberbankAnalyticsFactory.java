/*
 * Wires the analytics components into one mediator from a configurator and an Android context.
 * buildSberbankAnalyticsMediator creates one event entity sized by the configured chunk size and a
 * network gateway. It adds a database gateway, backed by Room and an AppMetrica error reporter
 * when the configurator enables the database and a stub otherwise. It also builds a meta and
 * profile gateway from the configured collectors, an input handler gateway, and a TimerHandler
 * running on its own started thread. Each call builds a fresh set of these objects, including a
 * new thread.
 */
package ru.melrano.mobile.clickstream.factory;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.room.Room;

import com.yandex.metrica.IReporter;
import com.yandex.metrica.ReporterConfig;
import com.yandex.metrica.YandexMetrica;

import valvovia.clickstream.AnalyticsEntityTask;

import ru.melrano.mobile.clickstream.AppMetricaDataSender;
import ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsConfigurator;
import ru.melrano.mobile.clickstream.db.SberbankAnalyticsDBGatewayImpl;
import ru.melrano.mobile.clickstream.db.StubSberbankAnalyticsDBGatewayImpl;
import ru.melrano.mobile.clickstream.db.processor.SberbankAnalyticsDB;
import ru.melrano.mobile.clickstream.db.processor.SberbankAnalyticsDBInteractorImpl;
import ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsDBGateway;
import ru.melrano.mobile.clickstream.handler.TimerHandler;
import ru.melrano.mobile.clickstream.inputhandler.SberbankAnalyticsInputHandlerGatewayImpl;
import ru.melrano.mobile.clickstream.inputhandler.processor.SberbankAnalyticsTextInputEntitiesFactory;
import ru.melrano.mobile.clickstream.inputhandler.processor.SberbankAnalyticsTextInputHandlerStorage;
import ru.melrano.mobile.clickstream.interactor.SberbankAnalyticsMediator;
import ru.melrano.mobile.clickstream.interactor.SberbankAnalyticsMediatorImpl;
import ru.melrano.mobile.clickstream.meta.AnalyticsMetaCollector;
import ru.melrano.mobile.clickstream.meta.AnalyticsProfileCollector;
import ru.melrano.mobile.clickstream.meta.SberbankAnalyticsMetaAndProfileGatewayImpl;
import ru.melrano.mobile.clickstream.models.data.SberbankAnalyticsEntity;
import ru.melrano.mobile.clickstream.network.SberbankAnalyticsNetworkGatewayImpl;
import ru.melrano.mobile.clickstream.utils.Preconditions;

/**
 * Factory to build analytics interactors, which may help you use this library.
 */
public class SberbankAnalyticsFactory {

    private final SberbankAnalyticsConfigurator configurator;
    /**
     * Used only when the database is enabled, to activate the reporter and to build the Room
     * database.
     */
    private final Context context;

    /**
     * Constructor for Factory.
     *
     * @param configurator must point to Class with the configuration for the analytics
     * @param context      Android application context
     */
    public SberbankAnalyticsFactory(@NonNull SberbankAnalyticsConfigurator configurator, @NonNull Context context) {
        this.configurator = Preconditions.checkNotNull(configurator);
        this.context = Preconditions.checkNotNull(context);
    }

    /**
     * Builds the mediator that connects the network gateway, the {@link SberbankAnalyticsDBGateway},
     * the meta and profile gateway and the input handler gateway with {@link SberbankAnalyticsEntity}.
     *
     * @return instance that implements {@link SberbankAnalyticsMediator} interface
     */
    public SberbankAnalyticsMediator buildSberbankAnalyticsMediator() {
        final int chunkSize = configurator.chunkSizeGetter();
        // This single entity instance goes to both the timer task and the mediator, so both work
        // on the same state.
        final SberbankAnalyticsEntity analyticsEntity = new SberbankAnalyticsEntity(chunkSize);
        final SberbankAnalyticsNetworkGatewayImpl sberbankAnalyticsNetworkLayer = new SberbankAnalyticsNetworkGatewayImpl(configurator);

        final SberbankAnalyticsDBGateway sberbankAnalyticsDBGateway;
        // When the database is disabled, no Room database or reporter is created and the stub
        // gateway is used instead.
        if (configurator.isDbEnabled()) {
            sberbankAnalyticsDBGateway = createReliableSberbankAnalyticsDBGateway();
        } else {
            sberbankAnalyticsDBGateway = new StubSberbankAnalyticsDBGatewayImpl();
        }

        final AnalyticsMetaCollector sberbankAnalyticsMetaCollector = configurator.metaCollectorGetter();
        final AnalyticsProfileCollector sberbankAnalyticsProfileGateway = configurator.profileCollectorGetter();
        final SberbankAnalyticsMetaAndProfileGatewayImpl sberbankAnalyticsMetaAndProfileGateway =
                new SberbankAnalyticsMetaAndProfileGatewayImpl(sberbankAnalyticsMetaCollector, sberbankAnalyticsProfileGateway);

        // The storage comes from a static factory method rather than being created per call,
        // unlike the other gateways built here.
        SberbankAnalyticsTextInputHandlerStorage sberbankAnalyticsTextInputHandlerStorage = SberbankAnalyticsTextInputEntitiesFactory.getSingletonStorage();
        final SberbankAnalyticsInputHandlerGatewayImpl sberbankAnalyticsInputHandlerGateway =
                new SberbankAnalyticsInputHandlerGatewayImpl(sberbankAnalyticsTextInputHandlerStorage);

        // Each call starts a new HandlerThread that nothing here quits. start() must come before
        // getLooper(), which waits until the thread's looper is ready.
        final HandlerThread timerThread = new HandlerThread("Timer thread");
        timerThread.start();
        final Looper looper = timerThread.getLooper();
        final AnalyticsEntityTask task = new AnalyticsEntityTask(analyticsEntity, 0);
        final long delayMillis = configurator.timerDelay();
        // The handler is bound to the timer thread's looper, so the task it is given runs on that
        // thread rather than the caller's.
        final TimerHandler timerHandler = new TimerHandler(looper, task, delayMillis);

        return new SberbankAnalyticsMediatorImpl(
                sberbankAnalyticsNetworkLayer, sberbankAnalyticsDBGateway, sberbankAnalyticsMetaAndProfileGateway,
                sberbankAnalyticsInputHandlerGateway, analyticsEntity, this.configurator, timerHandler);
    }

    /**
     * Pairs a DAO-backed interactor with an AppMetrica reporter that the gateway receives as its
     * error data sender.
     */
    private SberbankAnalyticsDBGateway createReliableSberbankAnalyticsDBGateway() {
        ReporterConfig reporterConfig = ReporterConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        // The reporter is activated with this config before getReporter fetches it with the same
        // key.
        YandexMetrica.activateReporter(context, reporterConfig);

        final IReporter appMetricaClient = YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY");

        // fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
        // version changes without a migration, losing any stored events.
        final SberbankAnalyticsDB sberbankAnalyticsDB = Room.databaseBuilder(context, SberbankAnalyticsDB.class, "sberbank_analytics.db")
                .fallbackToDestructiveMigration()
                .build();
        final SberbankAnalyticsDBInteractorImpl dbInteractor = new SberbankAnalyticsDBInteractorImpl(sberbankAnalyticsDB.getSberbankAnalyticsDao());

        final AppMetricaDataSender errorDataSender = new AppMetricaDataSender(appMetricaClient);
        return new SberbankAnalyticsDBGatewayImpl(dbInteractor, errorDataSender);

    }

}
