package com.arellomobile.mvp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application's Moxy registry, which Moxy's MvpPresenter and MvpProcessor look up by this
 * name: it joins the registries of the feature packages (each package's own MoxyReflector) into
 * one set of maps. View-state providers are keyed by presenter class, presenter binders by view
 * class, and strategy instances by their own class. A feature package whose MoxyReflector comes
 * into the build is joined here with one line per map.
 */
public final class MoxyReflector {

    private static final Map<Class<?>, Object> sViewStateProviders;
    private static final Map<Class<?>, List<Object>> sPresenterBinders;
    private static final Map<Class<?>, Object> sStrategies;

    static {
        sViewStateProviders = new HashMap<>();
        sViewStateProviders.putAll(gpm.tnt_premier.featureAgeRestriction.MoxyReflector.getViewStateProviders());
        sViewStateProviders.putAll(gpm.tnt_premier.featureAuthByCode.MoxyReflector.getViewStateProviders());
        sViewStateProviders.putAll(gpm.tnt_premier.featureDeepLinkResolver.MoxyReflector.getViewStateProviders());
        sViewStateProviders.putAll(gpm.tnt_premier.featureGalleryDetail.MoxyReflector.getViewStateProviders());
        sViewStateProviders.putAll(gpm.tnt_premier.featureHistory.MoxyReflector.getViewStateProviders());
        sViewStateProviders.putAll(gpm.tnt_premier.featureRestoreSubscriptions.MoxyReflector.getViewStateProviders());
        sViewStateProviders.putAll(gpm.tnt_premier.featureSplash.MoxyReflector.getViewStateProviders());
        sViewStateProviders.putAll(gpm.tnt_premier.featureAllVideo.MoxyReflector.getViewStateProviders());
        sViewStateProviders.putAll(gpm.tnt_premier.featureTabResourceContent.MoxyReflector.getViewStateProviders());
        sViewStateProviders.putAll(gpm.tnt_premier.featureFavorites.MoxyReflector.getViewStateProviders());
        sViewStateProviders.putAll(gpm.tnt_premier.featureGallery.MoxyReflector.getViewStateProviders());
        sViewStateProviders.putAll(gpm.tnt_premier.featureAuth.MoxyReflector.getViewStateProviders());
        sViewStateProviders.putAll(gpm.tnt_premier.featureDownloads.MoxyReflector.getViewStateProviders());
        sViewStateProviders.putAll(gpm.tnt_premier.featureChangeDevice.MoxyReflector.getViewStateProviders());
        sViewStateProviders.putAll(gpm.tnt_premier.featureDebugMenu.MoxyReflector.getViewStateProviders());
        sViewStateProviders.putAll(gpm.tnt_premier.featureMyPurchases.MoxyReflector.getViewStateProviders());
        sViewStateProviders.putAll(gpm.tnt_premier.featurePromoCode.MoxyReflector.getViewStateProviders());
        sViewStateProviders.putAll(gpm.tnt_premier.featureSearch.MoxyReflector.getViewStateProviders());
        sViewStateProviders.putAll(gpm.tnt_premier.featureSettings.MoxyReflector.getViewStateProviders());
        sViewStateProviders.putAll(gpm.tnt_premier.featureProfile.MoxyReflector.getViewStateProviders());
        sViewStateProviders.putAll(gpm.tnt_premier.featureComments.MoxyReflector.getViewStateProviders());

        sPresenterBinders = new HashMap<>();
        sPresenterBinders.putAll(gpm.tnt_premier.featureAgeRestriction.MoxyReflector.getPresenterBinders());
        sPresenterBinders.putAll(gpm.tnt_premier.featureAuthByCode.MoxyReflector.getPresenterBinders());
        sPresenterBinders.putAll(gpm.tnt_premier.featureDeepLinkResolver.MoxyReflector.getPresenterBinders());
        sPresenterBinders.putAll(gpm.tnt_premier.featureGalleryDetail.MoxyReflector.getPresenterBinders());
        sPresenterBinders.putAll(gpm.tnt_premier.featureHistory.MoxyReflector.getPresenterBinders());
        sPresenterBinders.putAll(gpm.tnt_premier.featureRestoreSubscriptions.MoxyReflector.getPresenterBinders());
        sPresenterBinders.putAll(gpm.tnt_premier.featureSplash.MoxyReflector.getPresenterBinders());
        sPresenterBinders.putAll(gpm.tnt_premier.featureAllVideo.MoxyReflector.getPresenterBinders());
        sPresenterBinders.putAll(gpm.tnt_premier.featureTabResourceContent.MoxyReflector.getPresenterBinders());
        sPresenterBinders.putAll(gpm.tnt_premier.featureFavorites.MoxyReflector.getPresenterBinders());
        sPresenterBinders.putAll(gpm.tnt_premier.featureGallery.MoxyReflector.getPresenterBinders());
        sPresenterBinders.putAll(gpm.tnt_premier.featureAuth.MoxyReflector.getPresenterBinders());
        sPresenterBinders.putAll(gpm.tnt_premier.featureDownloads.MoxyReflector.getPresenterBinders());
        sPresenterBinders.putAll(gpm.tnt_premier.featureChangeDevice.MoxyReflector.getPresenterBinders());
        sPresenterBinders.putAll(gpm.tnt_premier.featureDebugMenu.MoxyReflector.getPresenterBinders());
        sPresenterBinders.putAll(gpm.tnt_premier.featureMyPurchases.MoxyReflector.getPresenterBinders());
        sPresenterBinders.putAll(gpm.tnt_premier.featurePromoCode.MoxyReflector.getPresenterBinders());
        sPresenterBinders.putAll(gpm.tnt_premier.featureSearch.MoxyReflector.getPresenterBinders());
        sPresenterBinders.putAll(gpm.tnt_premier.featureSettings.MoxyReflector.getPresenterBinders());
        sPresenterBinders.putAll(gpm.tnt_premier.featureProfile.MoxyReflector.getPresenterBinders());
        sPresenterBinders.putAll(gpm.tnt_premier.featureComments.MoxyReflector.getPresenterBinders());

        sStrategies = new HashMap<>();
        sStrategies.putAll(gpm.tnt_premier.featureAgeRestriction.MoxyReflector.getStrategies());
        sStrategies.putAll(gpm.tnt_premier.featureAuthByCode.MoxyReflector.getStrategies());
        sStrategies.putAll(gpm.tnt_premier.featureDeepLinkResolver.MoxyReflector.getStrategies());
        sStrategies.putAll(gpm.tnt_premier.featureGalleryDetail.MoxyReflector.getStrategies());
        sStrategies.putAll(gpm.tnt_premier.featureHistory.MoxyReflector.getStrategies());
        sStrategies.putAll(gpm.tnt_premier.featureRestoreSubscriptions.MoxyReflector.getStrategies());
        sStrategies.putAll(gpm.tnt_premier.featureSplash.MoxyReflector.getStrategies());
        sStrategies.putAll(gpm.tnt_premier.featureAllVideo.MoxyReflector.getStrategies());
        sStrategies.putAll(gpm.tnt_premier.featureTabResourceContent.MoxyReflector.getStrategies());
        sStrategies.putAll(gpm.tnt_premier.featureFavorites.MoxyReflector.getStrategies());
        sStrategies.putAll(gpm.tnt_premier.featureGallery.MoxyReflector.getStrategies());
        sStrategies.putAll(gpm.tnt_premier.featureAuth.MoxyReflector.getStrategies());
        sStrategies.putAll(gpm.tnt_premier.featureDownloads.MoxyReflector.getStrategies());
        sStrategies.putAll(gpm.tnt_premier.featureChangeDevice.MoxyReflector.getStrategies());
        sStrategies.putAll(gpm.tnt_premier.featureDebugMenu.MoxyReflector.getStrategies());
        sStrategies.putAll(gpm.tnt_premier.featureMyPurchases.MoxyReflector.getStrategies());
        sStrategies.putAll(gpm.tnt_premier.featurePromoCode.MoxyReflector.getStrategies());
        sStrategies.putAll(gpm.tnt_premier.featureSearch.MoxyReflector.getStrategies());
        sStrategies.putAll(gpm.tnt_premier.featureSettings.MoxyReflector.getStrategies());
        sStrategies.putAll(gpm.tnt_premier.featureProfile.MoxyReflector.getStrategies());
        sStrategies.putAll(gpm.tnt_premier.featureComments.MoxyReflector.getStrategies());
    }

    /**
     * The view state for a presenter of the given class, built fresh by its provider; null when no
     * provider is registered for it.
     */
    public static Object getViewState(Class<?> presenterClass) {
        ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
        if (viewStateProvider == null) {
            return null;
        }

        return viewStateProvider.getViewState();
    }

    /**
     * The presenter binders of a view class, or null when it has none registered.
     */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        return sPresenterBinders.get(delegated);
    }

    /**
     * The shared instance of a state strategy class, or null when it is not registered.
     */
    public static Object getStrategy(Class<?> strategyClass) {
        return sStrategies.get(strategyClass);
    }
}
