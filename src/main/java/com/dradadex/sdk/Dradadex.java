package com.dradadex.sdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.dradadex.sdk.exc.DradadexInitializationException;
import com.dradadex.sdk.exc.InvalidConfigurationException;
import com.dradadex.sdk.exc.ReadOnlyException;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Entry point of the fingerprint SDK.
 */
public class Dradadex {

    /** Types of collectors **/
    public enum Type {
        BATTERY,
        OS,
        TOUCH_EVENT,
        NETWORK,
        SENSORS,
        DRADADEX_INFO,
        DEVICE,
        DISPLAY_INFO,
        BLUETOOTH,
        DRADADEX_INNER,
        CPU,
        DEVICE_SETTINGS
    }

    /** Instance */
    public static final Dradadex instance = new Dradadex();

    /**
     * The same object that ApplicationWrapper stores the application context into before start
     * runs.
     */
    public final SdkCore core = SdkCore.INSTANCE;

    /** Field which defines state of SDK - paused or active */
    public boolean running = false;

    public static Dradadex getInstance() {
        return instance;
    }

    /**
     * Returns the stored user id
     */
    public String getUserId() {
        return ConfigStore.getUserId();
    }

    /**
     * Stores the user id
     */
    public void setUserId(String userId) {
        ConfigStore.setUserId(userId);
    }

    public String getProperty(ConfigurationKey key) {
        return ConfigStore.get(key);
    }

    public void setProperty(ConfigurationKey key, String value)
            throws ReadOnlyException, InvalidConfigurationException {
        ConfigStore.set(key, value);
    }

    /**
     * Sets an additional data field
     *
     * @param name  field name
     * @param value field value
     */
    public void setExtraField(String name, String value) {
        ExtraFields.set(name, value);
    }

    /**
     * Sets implementation of {@link DradadexSendingResultListener}
     * which will be notified about sending attempts
     *
     * @param listener listener implementation
     */
    public void addFingerprintSendingListener(DradadexSendingResultListener listener) {
        // Only one listener is kept, and each call replaces the last. If none is set by start,
        // start installs a no-op listener.
        core.sendingResultListener = listener;
    }

    /**
     * Sends fingerprint data if the SDK has been started
     */
    public boolean forceSendFingerprint() {

        // Returns false without sending until start has completed.
        if (isStarted()) {
            core.send(ReportType.FINGERPRINT);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends tracking data if the SDK has been started
     */
    public boolean forceSendTracking() {

        if (isStarted()) {
            core.send(ReportType.TRACKING);
            return true;
        } else {
            return false;
        }
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isStarted() {
        return core.started;
    }

    /**
     * Pauses service by removing its scheduled fingerprint and tracking tasks
     */
    public void pause() {
        // Does nothing unless running, so repeated pauses are harmless.
        if (isRunning()) {
            core.handler.removeCallbacks(core.fingerprintTask);
            core.handler.removeCallbacks(core.trackingTask);
            running = false;
        }
    }

    /**
     * Resumes service by posting its fingerprint and tracking tasks again
     */
    public void resume() {
        // The guard keeps each task from being posted twice, which would queue a second copy on
        // the handler.
        if (!isRunning()) {
            core.handler.post(core.fingerprintTask);
            core.handler.post(core.trackingTask);
            running = true;
        }
    }

    /**
     * The Method is used to start the service.
     *
     * @param apiUserName    api user name passed to the configuration
     * @param collectorTypes types of collectors which are taken out before the remaining ones are started
     */
    public Dradadex start(String apiUserName, Type... collectorTypes) throws DradadexInitializationException {

        // A second call returns at once and ignores its arguments.
        if (isStarted()) {
            return this;
        }

        if(core.appContext == null) {
            throw new DradadexInitializationException("Application context has not been set! Did you extend from ApplicationWrapper correctly?");
        }

        ConfigStore.init(apiUserName);

        if (ConfigStore.isDebugLog()) {
            Log.d("Dradadex", "Dradadex started with TID=" + ConfigStore.get(ConfigurationKey.TID));
        }

        //creates event queue
        core.eventQueue = new LinkedBlockingQueue<>(Integer.parseInt(ConfigStore.get(ConfigurationKey.QUEUE_LIMIT)));
        // Reacts on changes of the queue limit
        ConfigStore.addChangeListener(ConfigurationKey.QUEUE_LIMIT, core::onQueueLimitChanged);

        core.collectors = DataCollector.createCollectors(core.appContext);


        // Take collectors of the configured and given types out of the map
        Set<Type> enabledTypes = ConfigStore.getEnabledTypes();
        // A type that is both given here and configured counts once, since enabledTypes is a set.
        enabledTypes.addAll(Arrays.asList(collectorTypes));

        for (Type type : enabledTypes) {
            // Removing enabled types from the map keeps them out of the start loop below. A type
            // with no collector makes requireNonNull throw NullPointerException.
            DataCollector dataCollector = core.collectors.remove(type);
            Objects.requireNonNull(dataCollector);
            dataCollector.enable();
        }

        // Start the remaining collectors
        for (DataCollector dataCollector : core.collectors.values()) {
            dataCollector.start();
        }

        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        // Uncaught exceptions on this thread go to ErrorLogger instead of the default handler. The
        // thread still ends.
        handlerThread.setUncaughtExceptionHandler((t, e) -> ErrorLogger.log(Log.getStackTraceString(e)));
        handlerThread.start();

        core.handler = new Handler(handlerThread.getLooper());
        core.handler.post(core.fingerprintTask);
        core.handler.post(core.trackingTask);

        // Set before the send below, so the listener field is not null when that send runs.
        if(core.sendingResultListener == null) {
            core.sendingResultListener = new NoOpSendingResultListener(0);
        }

        core.started = true;
        core.send(ReportType.FINGERPRINT);
        running = true;
        return this;
    }
}
