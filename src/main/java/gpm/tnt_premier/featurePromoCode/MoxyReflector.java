/*
 * Holds static lookup tables for the Moxy library in this module, filled once when the class
 * loads. They map the promo-code presenter to its view-state provider, the promo-code fragment to
 * its presenter binders, and the AddToEndSingleStrategy class to one shared instance.
 */
package gpm.tnt_premier.featurePromoCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoxyReflector {
    public static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
    public static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    public static Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        sViewStateProviders.put(gpm.tnt_premier.featurePromoCode.presenters.PromoCodePresenter.class, new gpm.tnt_premier.featurePromoCode.presenters.PromoCodePresenter$$ViewStateProvider());

        sPresenterBinders.put(gpm.tnt_premier.featurePromoCode.ui.PromoCodeFragment.class, java.util.Arrays.asList(new Object[]{new gpm.tnt_premier.featurePromoCode.ui.PromoCodeFragment$$PresentersBinder()}));

        sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy());
    }

    /**
     * The getters return the live static maps themselves, so any change a caller makes is seen by
     * every later caller.
     */
    public static Map<Class<?>, Object> getViewStateProviders() {
        return sViewStateProviders;
    }

    public static Map<Class<?>, List<Object>> getPresenterBinders() {
        return sPresenterBinders;
    }

    public static Map<Class<?>, Object> getStrategies() {
        return sStrategies;
    }
}
