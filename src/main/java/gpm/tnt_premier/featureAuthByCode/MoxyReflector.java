/*
 * Maps Moxy classes to the objects Moxy needs at run time: a presenter class to its view state
 * provider, a fragment class to the binders that attach its presenters, and a strategy class to
 * one shared strategy instance. The static initializer fills all three maps once, when the class
 * loads, and each getter hands back that same map object rather than a copy.
 */
package gpm.tnt_premier.featureAuthByCode;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import gpm.tnt_premier.featureAuthByCode.presenters.AuthByCodePresenter;
import gpm.tnt_premier.featureAuthByCode.presenters.AuthByCodePresenterViewStateProvider;
import gpm.tnt_premier.featureAuthByCode.ui.AuthByCodeFragment;
import gpm.tnt_premier.featureAuthByCode.ui.AuthByCodeFragment$$PresentersBinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Registry of Moxy view state providers, presenter binders and strategies. */
public class MoxyReflector {

  public static Map<Class<?>, Object> sViewStateProviders;
  public static Map<Class<?>, List<Object>> sPresenterBinders;
  public static Map<Class<?>, Object> sStrategies;

  static {
    sViewStateProviders = new HashMap<Class<?>, Object>();
    sViewStateProviders.put(
        AuthByCodePresenter.class,
        new AuthByCodePresenterViewStateProvider());

    // The value is a list because one view class may carry several binders; AuthByCodeFragment has
    // exactly one here, and Arrays.asList gives a fixed-size list.
    sPresenterBinders = new HashMap<Class<?>, List<Object>>();
    sPresenterBinders.put(
        AuthByCodeFragment.class,
        Arrays.<Object>asList(
        new AuthByCodeFragment$$PresentersBinder())
    );

    sStrategies = new HashMap<Class<?>, Object>();
    sStrategies.put(
        AddToEndSingleStrategy.class,
        new AddToEndSingleStrategy());

  }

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
