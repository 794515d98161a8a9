/*
 * Builds a SimCardInfo parameter map with IMEI, IMSI and SIM entries, each only when its parameter
 * type is in requestedFields. Each value comes from a SimFieldSupplier and passes through
 * valueOrDefault, so an exception, null or empty string becomes "-1". getImei, getSubscriberId and
 * getIccIdOrSimSerial read the values from TelephonyManager and SubscriptionManager.
 */
package app.device;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.HashSet;
import java.util.List;

import zone.bi.mobile.fingerprint.api.serialize.model.ParameterMap;

public final class SimInfoCollector extends BaseCollector {
    public final TelephonyManager telephonyManager;
    public final HashSet requestedFields;
    public final Context context;

    public SimInfoCollector(HashSet requestedFields, Context context) {
        super(zone.bi.mobile.fingerprint.api.ParameterType.SimCardInfo);
        // Uses the application context's telephony service, fetched once at construction.
        this.telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService("phone");
        this.requestedFields = requestedFields;
        this.context = context;
    }

    @Override
    public final ParameterMap collect() {
        ParameterMap parameters = new ParameterMap();
        if (this.requestedFields.contains(zone.bi.mobile.fingerprint.api.ParameterType.IMEI)) {
            parameters.put("IMEI", valueOrDefault(new SimFieldSupplier(this, 0)));
        }
        if (this.requestedFields.contains(zone.bi.mobile.fingerprint.api.ParameterType.IMSI)) {
            parameters.put("IMSI", valueOrDefault(new SimFieldSupplier(this, 1)));
        }
        if (this.requestedFields.contains(zone.bi.mobile.fingerprint.api.ParameterType.SIM)) {
            parameters.put("SIM", valueOrDefault(new SimFieldSupplier(this, 2)));
        }
        return parameters;
    }

    /**
     * Catching Throwable covers SecurityException from missing permissions as well as errors; each
     * yields "-1". Example: a supplier returning "" also gives "-1".
     */
    public static String valueOrDefault(ValueSupplier DefaultIfNull) {
        String result = "-1";
        try {
            result = DefaultIfNull.get();
        } catch (Throwable ignored) {
        }
        if (result == null || result.isEmpty()) {
            return "-1";
        }
        return result;
    }

    public final String getSubscriberId() {
        return this.telephonyManager.getSubscriberId();
    }

    public final String getIccIdOrSimSerial() {
        SubscriptionManager subMgr = SubscriptionManager.from(this.context);
        List<SubscriptionInfo> list = subMgr.getActiveSubscriptionInfoList();
        // The first active subscription's ICCID is preferred; the SIM serial number is read only
        // when the list is empty.
        if (!list.isEmpty()) {
            return list.get(0).getIccId();
        }
        return this.telephonyManager.getSimSerialNumber();
    }

    public final String getImei() {
        // With exactly two phone slots the IMEI of slot 0 is read; any other count uses the
        // default getImei().
        if (telephonyManager.getPhoneCount() == 2) {
            return this.telephonyManager.getImei(0);
        }
        return this.telephonyManager.getImei();
    }
}
