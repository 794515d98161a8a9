/*
 * Reports the telephony device ID as the HardwareID parameter, declaring READ_PHONE_STATE as its
 * required permission and 28 as its type code. collect throws NullException rather than returning
 * null when either the TelephonyManager or the device ID is missing.
 */
package app.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.Serializable;
import java.util.HashSet;

import lombok.SneakyThrows;

public final class HardwareIdCollector extends BaseCollector implements DeviceInfoSource, NamedSource {
    public final Context context;
    public final TelephonyManager telephonyManager;

    public HardwareIdCollector(Context context, TelephonyManager telephonyManager) {
        super(zone.bi.mobile.fingerprint.api.ParameterType.HardwareID);
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    @Override
    @SneakyThrows
    public final Serializable collect() {
        TelephonyManager tel;
        tel = this.telephonyManager;
        if (tel == null) {
            throw new NullException("tel == null");
        }
        // getDeviceId throws SecurityException when READ_PHONE_STATE is not held, the permission
        // getRequiredPermissions declares.
        String deviceId1 = tel.getDeviceId();
        if (deviceId1 == null) {
            throw new NullException("deviceId == null");
        }
        return deviceId1;
    }

    @Override
    public final HashSet getRequiredPermissions() {
        return SetFactory.create(new Permission[]{Permission.READ_PHONE_STATE});
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final int getTypeCode() {
        return 28;
    }
}
