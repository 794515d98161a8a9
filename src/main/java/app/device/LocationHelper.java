/*
 * Static location utilities: whether the GPS provider is enabled and present, whether location is
 * switched on, and which last-known fix among enabled providers is the most accurate.
 */
package app.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.Iterator;
import java.util.List;

public abstract class LocationHelper {
   public static boolean isGpsProviderUsable(LocationManager locationManager) {
      if (!locationManager.isProviderEnabled("gps")) {
         return false;
      } else {
         try {
            // getProvider can throw SecurityException without location permission; that case is
            // caught and reported as unusable.
            if (locationManager.getProvider("gps") != null) {
               return true;
            }
         } catch (SecurityException ignored1) {
         }
         return false;
      }
   }

   public static boolean isLocationEnabled(Context context) {
      LocationManager locationManager = (LocationManager) context.getSystemService("location");
      // LocationManager.isLocationEnabled exists only from API 28.
      boolean enabled = locationManager.isLocationEnabled();
      return enabled;
   }

   public static Location getBestLastKnownLocation(LocationManager locationManager) {
      List<String> providers = locationManager.getProviders(true);
      Location bestLocation = null;
      Iterator<String> iterator = providers.iterator();
      while (iterator.hasNext()) {
         String provider = (String) iterator.next();
         Location location = locationManager.getLastKnownLocation(provider);
         // A smaller accuracy value means a tighter radius: fixes of 30 m and 12 m yield the 12 m
         // one. Providers without a fix are skipped, and with none the result is null.
         if (location != null && (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy())) {
            bestLocation = location;
         }
      }
      return bestLocation;
   }
}
