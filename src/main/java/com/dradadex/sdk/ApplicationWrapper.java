package com.dradadex.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.zennera.primaree.ApplicationExtensions;

/**
 * This class must be chain-inherited by the container application in order to use the SDK.
 * For example, for application with class name: com.demo.MainApplication
 *
 * public class MainApplication extends ApplicationWrapper { }
 *
 * In the primary process it stores the application context for the SDK
 * and registers the SDK core for activity lifecycle callbacks.
 */
public class ApplicationWrapper extends Application {

    /**
     * Runs once per process. Other processes skip setup, so appContext stays null there and
     * Dradadex.start throws.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        if(!ApplicationExtensions.isPrimaryProcess(this)) {
            return;
        }

        // Errors are logged, not rethrown, so SDK setup never fails the host's onCreate.
        try {
            Context appContext = getApplicationContext();

            SdkCore core = SdkCore.INSTANCE;
            // A context stored earlier is kept.
            if(core.appContext == null) {
                core.appContext = appContext;
            }

            this.registerActivityLifecycleCallbacks(core);
        } catch (Exception e) {
            Log.e("Dradadex", e.getMessage(), e);
            ErrorLogger.log(Log.getStackTraceString(e));
        }
    }
}
