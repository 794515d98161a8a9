/*
 * Holds three class-keyed lookup tables for the Moxy MVP library in the downloads feature:
 * presenter classes to their view-state providers, view classes to lists of presenter binders, and
 * strategy classes to strategy instances. All three maps are built in the static initializer when
 * the class is first initialized, and the getters hand back those same HashMap objects rather than
 * copies. The binder map is keyed by fragment and dialog classes while the provider map is keyed
 * by presenter classes, so the two maps use different keys. Lookups use exact Class objects, and a
 * class missing from a map gets null from HashMap.get.
 */
package gpm.tnt_premier.featureDownloads;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import gpm.tnt_premier.featureDownloads.add.presenters.AddDownloadPresenter;
import gpm.tnt_premier.featureDownloads.add.presenters.AddDownloadPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureDownloads.add.ui.AddDownloadDialogFragment;
import gpm.tnt_premier.featureDownloads.add.ui.AddDownloadDialogFragment$$PresentersBinder;
import gpm.tnt_premier.featureDownloads.downloads.details.presenters.DownloadsDetailsPresenter;
import gpm.tnt_premier.featureDownloads.downloads.details.presenters.DownloadsDetailsPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsDevicesSettingsFragment;
import gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsDevicesSettingsFragment$$PresentersBinder;
import gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsDevicesSettingsPresenter;
import gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsDevicesSettingsPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsFragment;
import gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsFragment$$PresentersBinder;
import gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsQualitySettingsFragment;
import gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsQualitySettingsFragment$$PresentersBinder;
import gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsQualitySettingsPresenter;
import gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsQualitySettingsPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsSettingsFragment;
import gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsSettingsFragment$$PresentersBinder;
import gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsSettingsPresenter;
import gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsSettingsPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.DeleteConfirmationBottomDialogFragment;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.DeleteConfirmationBottomDialogFragment$$PresentersBinder;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.DeleteConfirmationPresenter;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.DeleteConfirmationPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.DeviceLimitNotificationFragment;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.DeviceLimitNotificationFragment$$PresentersBinder;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.DeviceLimitNotificationPresenter;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.DeviceLimitNotificationPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NetworkLostNotificationFragment;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NetworkLostNotificationFragment$$PresentersBinder;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NetworkLostNotificationPresenter;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NetworkLostNotificationPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NetworkUnavailableNotificationFragment;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NetworkUnavailableNotificationFragment$$PresentersBinder;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NetworkUnavailableNotificationPresenter;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NetworkUnavailableNotificationPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NotEnoughStorageNotificationFragment;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NotEnoughStorageNotificationFragment$$PresentersBinder;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NotEnoughStorageNotificationPresenter;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NotEnoughStorageNotificationPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.OnlyWiFiNotificationFragment;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.OnlyWiFiNotificationFragment$$PresentersBinder;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.OnlyWifiNotificationPresenter;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.OnlyWifiNotificationPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.StoragePeriodExpiredBottomDialogFragment;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.StoragePeriodExpiredBottomDialogFragment$$PresentersBinder;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.StoragePeriodExpiredPresenter;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.StoragePeriodExpiredPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.SubscriptionRequiredNotificationFragment;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.SubscriptionRequiredNotificationFragment$$PresentersBinder;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.SubscriptionRequiredNotificationPresenter;
import gpm.tnt_premier.featureDownloads.downloads.presentation.notification.SubscriptionRequiredNotificationPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureDownloads.downloads.section.presenters.DownloadsSectionPresenter;
import gpm.tnt_premier.featureDownloads.downloads.section.presenters.DownloadsSectionPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureDownloads.downloads.section.ui.DownloadsSectionFragment;
import gpm.tnt_premier.featureDownloads.downloads.section.ui.DownloadsSectionFragment$$PresentersBinder;
import gpm.tnt_premier.featureDownloads.qualityselector.QualitySelectFragment;
import gpm.tnt_premier.featureDownloads.qualityselector.QualitySelectFragment$$PresentersBinder;
import gpm.tnt_premier.featureDownloads.qualityselector.QualitySelectPresenter;
import gpm.tnt_premier.featureDownloads.qualityselector.QualitySelectPresenter$$ViewStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has only static members; no code here creates an instance, and the maps exist as soon as the
 * class is initialized.
 */
public class MoxyReflector {
    /**
     * Starts null and becomes non-null only when the static block runs; reading this field from
     * outside triggers class initialization first, so outside readers see the filled map.
     */
    public static Map<Class<?>, Object> sViewStateProviders = null;
    /**
     * Each value is a one-element list from Arrays.asList, which is fixed-size: add or remove
     * throws UnsupportedOperationException, while set on the existing index works.
     */
    public static Map<Class<?>, List<Object>> sPresenterBinders = null;
    /**
     * Holds one shared instance per strategy class, so every lookup of a given strategy class
     * returns the same object.
     */
    public static Map<Class<?>, Object> sStrategies = null;

    static {
        // Fifteen providers are registered, each key used once; a second put with a key already
        // present would silently replace the earlier provider, because HashMap keeps only the last
        // value per key.
        sViewStateProviders = new HashMap<>();
        // The key is the exact Class object, so a lookup for a subclass of AddDownloadPresenter
        // does not match this entry and gets null.
        sViewStateProviders.put(AddDownloadPresenter.class, new AddDownloadPresenter$$ViewStateProvider());
        sViewStateProviders.put(DownloadsDetailsPresenter.class, new DownloadsDetailsPresenter$$ViewStateProvider());
        sViewStateProviders.put(DownloadsDevicesSettingsPresenter.class, new DownloadsDevicesSettingsPresenter$$ViewStateProvider());
        sViewStateProviders.put(DownloadsQualitySettingsPresenter.class, new DownloadsQualitySettingsPresenter$$ViewStateProvider());
        sViewStateProviders.put(DownloadsSettingsPresenter.class, new DownloadsSettingsPresenter$$ViewStateProvider());
        sViewStateProviders.put(DeleteConfirmationPresenter.class, new DeleteConfirmationPresenter$$ViewStateProvider());
        sViewStateProviders.put(DeviceLimitNotificationPresenter.class, new DeviceLimitNotificationPresenter$$ViewStateProvider());
        sViewStateProviders.put(NetworkLostNotificationPresenter.class, new NetworkLostNotificationPresenter$$ViewStateProvider());
        sViewStateProviders.put(NetworkUnavailableNotificationPresenter.class, new NetworkUnavailableNotificationPresenter$$ViewStateProvider());
        sViewStateProviders.put(NotEnoughStorageNotificationPresenter.class, new NotEnoughStorageNotificationPresenter$$ViewStateProvider());
        sViewStateProviders.put(OnlyWifiNotificationPresenter.class, new OnlyWifiNotificationPresenter$$ViewStateProvider());
        sViewStateProviders.put(StoragePeriodExpiredPresenter.class, new StoragePeriodExpiredPresenter$$ViewStateProvider());
        sViewStateProviders.put(SubscriptionRequiredNotificationPresenter.class, new SubscriptionRequiredNotificationPresenter$$ViewStateProvider());
        sViewStateProviders.put(DownloadsSectionPresenter.class, new DownloadsSectionPresenter$$ViewStateProvider());
        sViewStateProviders.put(QualitySelectPresenter.class, new QualitySelectPresenter$$ViewStateProvider());
        // Fifteen view classes are registered here, keyed by the fragment or dialog class rather
        // than by any presenter class used in the map above.
        sPresenterBinders = new HashMap<>();
        // The value type allows several binders per class, so even a single binder is wrapped;
        // with one argument Arrays.asList yields a list of size one.
        sPresenterBinders.put(AddDownloadDialogFragment.class, Arrays.asList(new AddDownloadDialogFragment$$PresentersBinder()));
        sPresenterBinders.put(DownloadsDevicesSettingsFragment.class, Arrays.asList(new DownloadsDevicesSettingsFragment$$PresentersBinder()));
        sPresenterBinders.put(DownloadsFragment.class, Arrays.asList(new DownloadsFragment$$PresentersBinder()));
        sPresenterBinders.put(DownloadsQualitySettingsFragment.class, Arrays.asList(new DownloadsQualitySettingsFragment$$PresentersBinder()));
        sPresenterBinders.put(DownloadsSettingsFragment.class, Arrays.asList(new DownloadsSettingsFragment$$PresentersBinder()));
        sPresenterBinders.put(DeleteConfirmationBottomDialogFragment.class, Arrays.asList(new DeleteConfirmationBottomDialogFragment$$PresentersBinder()));
        sPresenterBinders.put(DeviceLimitNotificationFragment.class, Arrays.asList(new DeviceLimitNotificationFragment$$PresentersBinder()));
        sPresenterBinders.put(NetworkLostNotificationFragment.class, Arrays.asList(new NetworkLostNotificationFragment$$PresentersBinder()));
        sPresenterBinders.put(NetworkUnavailableNotificationFragment.class, Arrays.asList(new NetworkUnavailableNotificationFragment$$PresentersBinder()));
        sPresenterBinders.put(NotEnoughStorageNotificationFragment.class, Arrays.asList(new NotEnoughStorageNotificationFragment$$PresentersBinder()));
        sPresenterBinders.put(OnlyWiFiNotificationFragment.class, Arrays.asList(new OnlyWiFiNotificationFragment$$PresentersBinder()));
        sPresenterBinders.put(StoragePeriodExpiredBottomDialogFragment.class, Arrays.asList(new StoragePeriodExpiredBottomDialogFragment$$PresentersBinder()));
        sPresenterBinders.put(SubscriptionRequiredNotificationFragment.class, Arrays.asList(new SubscriptionRequiredNotificationFragment$$PresentersBinder()));
        sPresenterBinders.put(DownloadsSectionFragment.class, Arrays.asList(new DownloadsSectionFragment$$PresentersBinder()));
        sPresenterBinders.put(QualitySelectFragment.class, Arrays.asList(new QualitySelectFragment$$PresentersBinder()));
        // Only three strategy classes are present; a lookup for any other strategy class gets null
        // from this map.
        sStrategies = new HashMap<>();
        // AddToEndSingleStrategy appends a view command but first removes earlier commands of the
        // same kind, so a view that reattaches sees only the latest one.
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        // AddToEndStrategy appends every view command to the view state, so all of them are
        // replayed when a view reattaches.
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        // OneExecutionStateStrategy delivers a command once and then drops it from the view state,
        // so it is not replayed on reattach.
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    }

    /**
     * Returns the live map itself, so a put or remove by one caller changes what every later
     * caller sees; it is a plain HashMap, with no synchronization for writes made after
     * initialization.
     */
    public static Map<Class<?>, Object> getViewStateProviders() {
        return sViewStateProviders;
    }

    /**
     * Same live-reference behaviour as above: a caller can replace a whole entry with put, but
     * cannot grow or shrink an existing fixed-size binder list.
     */
    public static Map<Class<?>, List<Object>> getPresenterBinders() {
        return sPresenterBinders;
    }

    /**
     * Because the field is public and non-final, this returns whatever was last assigned to
     * sStrategies, which is not necessarily the map built in the static block.
     */
    public static Map<Class<?>, Object> getStrategies() {
        return sStrategies;
    }
}
