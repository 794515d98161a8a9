/*
 * Collects the phone numbers of active SIM subscriptions into a ParameterMap keyed "1", "2" and so
 * on, in list order. A missing SubscriptionManager yields an empty map, and a missing
 * READ_PHONE_STATE permission throws PermissionException.
 */
package app.device;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.io.Serializable;
import java.util.List;

import lombok.SneakyThrows;
import zone.bi.mobile.fingerprint.api.serialize.model.ParameterMap;

public final class PhoneNumbersCollector extends BaseCollector {
    public final Context context;

    public PhoneNumbersCollector(Context context) {
        super(zone.bi.mobile.fingerprint.api.ParameterType.PhoneNumbers);
        this.context = context;
    }

    @Override
    @SneakyThrows
    public final Serializable collect() {
        ParameterMap parameters = new ParameterMap();
        SubscriptionManager subscriptionManager = (SubscriptionManager) this.context.getSystemService("telephony_subscription_service");
        if (subscriptionManager != null) {
            if (PermissionChecker.hasPermission(this.context, "android.permission.READ_PHONE_STATE")) {
                List<SubscriptionInfo> lst = subscriptionManager.getActiveSubscriptionInfoList();
                // Numbers are recorded only with two or more active subscriptions; with one, none
                // or a null list the map stays empty. Example: two SIMs give keys "1" and "2".
                if (lst != null && lst.size() >= 2) {
                    int i = 0;
                    for (SubscriptionInfo info : lst) {
                        // Incremented before the put, so keys start at "1".
                        i++;
                        parameters.put(String.valueOf(i), info.getNumber());
                    }
                }
            } else {
                throw new PermissionException(Permission.READ_PHONE_STATE);
            }
        }
        return parameters;
    }
}
