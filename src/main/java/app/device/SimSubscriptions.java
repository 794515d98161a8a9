/*
 * Returns the IDs of subscriptions whose SIMs report a usable service state. First it gathers
 * candidate IDs: with READ_PHONE_STATE, from every active SubscriptionInfo; without it, the
 * default subscription plus at most one other ID per remaining slot. Then, for each candidate, it
 * builds a SubscriptionState, a TelephonyManager narrowed to that subscription and a
 * ServiceStateReader. The state is read directly when both reader permissions are held, and
 * through the reader's one-second wait otherwise. Candidates whose state is missing, powered off
 * or out of service are dropped, and the rest are returned in candidate order as Integers.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SimSubscriptions {
    /**
     * The subscription list is read only when every permission in this set is granted.
     */
    public static final HashSet REQUIRED_PERMISSIONS = SetFactory.create(new Permission[]{Permission.READ_PHONE_STATE});
    public final Context context;

    public SimSubscriptions(Context context) {
        this.context = context;
    }

    public final ArrayList<Integer> getActiveSubscriptionIds() {
        ArrayList<Integer> subscriptionIds = new ArrayList<>(2);
        ArrayList<SubscriptionIdHolder> activeSubscriptionIdHolderSet = new ArrayList<>(2);
        ArrayList<SubscriptionIdHolder> subscriptionIdHolderSet = new ArrayList<>();
        SubscriptionManager subscriptionManager = (SubscriptionManager) this.context.getSystemService("telephony_subscription_service");
        if (subscriptionManager != null) {
            Context context = this.context;
            boolean granted = true;
            Iterator it = REQUIRED_PERMISSIONS.iterator();
            while (it.hasNext()) {
                // The first missing permission ends the check and selects the slot-based path.
                if (!PermissionChecker.hasPermission(context, ((Permission) it.next()).permissionName)) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                List<SubscriptionInfo> lst = subscriptionManager.getActiveSubscriptionInfoList();
                if (lst != null) {
                    for (SubscriptionInfo subscriptionInfo : lst) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            SimInfoHelper.validateSubscription(subscriptionInfo);
                            SimInfoHelper.validateCarrier(subscriptionInfo);
                        } else {
                            String.valueOf(subscriptionInfo.getMcc());
                            String.valueOf(subscriptionInfo.getMnc());
                        }
                        subscriptionInfo.getSimSlotIndex();
                        // Only the subscription ID is kept as a candidate; states are checked in
                        // the loop below.
                        int subscriptionId = subscriptionInfo.getSubscriptionId();
                        subscriptionIdHolderSet.add(new SubscriptionIdHolder(subscriptionId));
                    }
                }
            } else {
                // Without the permission: the default subscription plus one other id for each remaining slot
                int maxSlots = subscriptionManager.getActiveSubscriptionInfoCountMax();
                int defaultSubId = SubscriptionManager.getDefaultSubscriptionId();
                // Before API 29 the default is taken as slot 0, and no other slot is scanned.
                int defaultSlotIdx = Build.VERSION.SDK_INT >= 29 ? SubscriptionManager.getSlotIndex(defaultSubId) : 0;
                subscriptionIdHolderSet.add(new SubscriptionIdHolder(defaultSubId));
                // Example: maxSlots 2, default ID 3 in slot 0, slot 1 returning [5] gives
                // candidates [3, 5]; if slot 1 returned only [3], nothing more would be added.
                if (Build.VERSION.SDK_INT >= 29 && maxSlots > 1) {
                    for (int i = 0; i < maxSlots; i++) {
                        if (i != defaultSlotIdx) {
                            int[] ids = subscriptionManager.getSubscriptionIds(i);
                            if (ids != null) {
                                for (int i2 : ids) {
                                    if (i2 != defaultSubId) {
                                        subscriptionIdHolderSet.add(new SubscriptionIdHolder(i2));
                                        // The break keeps at most one extra ID from each slot.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        for (SubscriptionIdHolder subscriptionIdHolder : subscriptionIdHolderSet) {
            SubscriptionState subscriptionState = SubscriptionStateFactory.create(this.context, subscriptionIdHolder.id);
            TelephonyManager telephonyManager = (TelephonyManager) subscriptionState.context.getSystemService("phone");
            ServiceState serviceState1 = null;
            if (telephonyManager != null) {
                int subscriptionId = subscriptionState.subscriptionId;
                // -1 is SubscriptionManager.INVALID_SUBSCRIPTION_ID, in which case the default,
                // unnarrowed manager is used.
                if (subscriptionId != -1) {
                    telephonyManager = telephonyManager.createForSubscriptionId(subscriptionId);
                }
            }
            // The reader is created only when absent; with no TelephonyManager there is no reader,
            // the state stays null and the candidate is dropped.
            if (telephonyManager != null && subscriptionState.serviceStateReader == null) {
                subscriptionState.serviceStateReader = new ServiceStateReader(subscriptionState.context, telephonyManager);
            }
            ServiceStateReader stateReader = subscriptionState.serviceStateReader;
            if (stateReader != null) {
                // With all permissions the state is read directly, otherwise through a listener
                boolean readerGranted = true;
                Iterator permissions = ServiceStateReader.PERMISSIONS.iterator();
                while (permissions.hasNext()) {
                    if (!PermissionChecker.hasPermission(stateReader.context, ((Permission) permissions.next()).permissionName)) {
                        readerGranted = false;
                        break;
                    }
                }
                if (readerGranted) {
                    try {
                        // The direct call can still throw SecurityException, in which case the
                        // reader's callback path is used instead.
                        serviceState1 = stateReader.telephonyManager.getServiceState();
                    } catch (SecurityException e) {
                        serviceState1 = stateReader.getServiceState();
                    }
                } else {
                    // This path may block up to one second per candidate while the reader waits
                    // for a callback.
                    serviceState1 = stateReader.getServiceState();
                }
            }
            // A missing state is treated as 3 (STATE_POWER_OFF), so it is filtered out below.
            int state = serviceState1 != null ? serviceState1.getState() : 3;
            // Only 0 (in service) and 2 (emergency only) pass; 1 (out of service) and 3 (powered
            // off) are dropped.
            if (!(state == 3 || state == 1)) {
                activeSubscriptionIdHolderSet.add(subscriptionIdHolder);
            }
        }
        for (SubscriptionIdHolder subscriptionIdHolder2 : activeSubscriptionIdHolderSet) {
            subscriptionIds.add(Integer.valueOf(subscriptionIdHolder2.id));
        }
        return subscriptionIds;
    }
}
