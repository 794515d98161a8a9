/*
 * Fetches the device's advertising ID on a background AsyncTask and caches it in a process-wide
 * singleton. setupAdvertisingString starts the task only while nothing is cached. When the task
 * completes, its result is stored, and getAdvertisingId returns whatever is cached, which is null
 * until then. Once a value is stored, even an empty one, later calls start no further task.
 */
package ru.welsavia.channelone.tv1player.util;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdHelper {

    private String advertisingId = null;

    private static volatile AdvertisingIdHelper instance;

    public static AdvertisingIdHelper getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads, and the second read inside the lock stops two threads from both creating one.
        AdvertisingIdHelper localInstance = instance;
        if (localInstance == null) {
            synchronized (AdvertisingIdHelper.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new AdvertisingIdHelper();
                }
            }
        }
        return localInstance;
    }

    public void setupAdvertisingString(Context context) {
        if (advertisingId == null) {
            new AdvertisingIdTask(context).execute();
        }
    }

    /**
     * @return Android Advertising ID or empty string
     * если  Google Play Services или Android Advertising API не доступны
     */
    public String getAdvertisingId() {
        return advertisingId;
    }

    private final class AdvertisingIdTask extends AsyncTask<String, Void, String> {

        private Context context;

        AdvertisingIdTask(Context context) {
            this.context = context;
        }

        protected final String doInBackground(String... params) {
            AdvertisingIdClient.Info adInfo = null;
            String advertisingId = "";
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
                // When ad tracking is limited, the ID is withheld and an empty string is returned.
                // An exception from the lookup itself leaves adInfo null, which also yields an
                // empty string.
                if (adInfo.isLimitAdTrackingEnabled()) {
                    return advertisingId;
                }
            } catch (IOException exc) {
                // Unrecoverable error connecting to Google Play services.
                Loggi.INSTANCE.e("IO_EXCEPTION: ", exc);
            } catch (GooglePlayServicesNotAvailableException exc) {
                // Google Play services is not available entirely.
                Loggi.INSTANCE.e("GOOGLE_PLAY_SERVICES_NOT_AVAILABLE: ", exc);
            } catch (GooglePlayServicesRepairableException exc) {
                // Encountered a recoverable error connecting to Google Play services.
                Loggi.INSTANCE.e("GOOGLE_PLAY_SERVICES_REPAIRABLE: ", exc);
            } catch (Exception exc) {
                // All other exceptions.
                Loggi.INSTANCE.e("EXCEPTION: ", exc);
            }

            if (adInfo != null) {
                advertisingId = adInfo.getId();
            }
            return advertisingId;
        }

        protected final void onPostExecute(String id) {
            // Runs on the main thread and writes the outer helper's field; the local variable in
            // doInBackground only shadows that name.
            advertisingId = id;
        }
    }

}
