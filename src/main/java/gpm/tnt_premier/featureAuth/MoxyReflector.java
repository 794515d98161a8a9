/*
 * Holds three static lookup tables keyed by class. The first maps presenter classes to view-state
 * provider objects, the second maps view classes to lists of presenter binders, and the third maps
 * strategy classes to shared strategy instances. The static block fills all three once, when the
 * class is initialised. The getters hand back the same mutable maps rather than copies, so a write
 * through any of them changes what every later lookup sees. A presenter or view class with no
 * entry gets null from HashMap.get.
 */
package gpm.tnt_premier.featureAuth;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import gpm.tnt_premier.featureAuth.presenters.hvsBindAccounts.HvsBindAccountsPresenter;
import gpm.tnt_premier.featureAuth.presenters.hvsBindAccounts.HvsBindAccountsPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureAuth.presenters.landing.PmLandingPagePresenter;
import gpm.tnt_premier.featureAuth.presenters.landing.PmLandingPagePresenter$$ViewStateProvider;
import gpm.tnt_premier.featureAuth.presenters.main.AuthFlowPresenter;
import gpm.tnt_premier.featureAuth.presenters.main.AuthFlowPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureAuth.presenters.pmBindAccounts.PmBindAccountsPresenter;
import gpm.tnt_premier.featureAuth.presenters.pmBindAccounts.PmBindAccountsPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureAuth.presenters.recoveryPassword.PasswordRecoveryPresenter;
import gpm.tnt_premier.featureAuth.presenters.recoveryPassword.PasswordRecoveryPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureAuth.presenters.recoveryPassword.PasswordRecoverySuccessPresenter;
import gpm.tnt_premier.featureAuth.presenters.recoveryPassword.PasswordRecoverySuccessPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureAuth.presenters.web.PassMediaWebPresenter;
import gpm.tnt_premier.featureAuth.presenters.web.PassMediaWebPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureAuth.ui.hvsBindAccounts.HvsBindAccountsFragment;
import gpm.tnt_premier.featureAuth.ui.hvsBindAccounts.HvsBindAccountsFragment$$PresentersBinder;
import gpm.tnt_premier.featureAuth.ui.landing.PmLandingPageFragment;
import gpm.tnt_premier.featureAuth.ui.landing.PmLandingPageFragment$$PresentersBinder;
import gpm.tnt_premier.featureAuth.ui.main.AuthFlowActivity;
import gpm.tnt_premier.featureAuth.ui.main.AuthFlowActivity$$PresentersBinder;
import gpm.tnt_premier.featureAuth.ui.pmBindAccount.PmBindAccountsFragment;
import gpm.tnt_premier.featureAuth.ui.pmBindAccount.PmBindAccountsFragment$$PresentersBinder;
import gpm.tnt_premier.featureAuth.ui.pmWeb.PassMediaWebFragment;
import gpm.tnt_premier.featureAuth.ui.pmWeb.PassMediaWebFragment$$PresentersBinder;
import gpm.tnt_premier.featureAuth.ui.recoveryPassword.PasswordRecoveryFragment;
import gpm.tnt_premier.featureAuth.ui.recoveryPassword.PasswordRecoveryFragment$$PresentersBinder;
import gpm.tnt_premier.featureAuth.ui.recoveryPassword.PasswordRecoverySuccessFragment;
import gpm.tnt_premier.featureAuth.ui.recoveryPassword.PasswordRecoverySuccessFragment$$PresentersBinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public class MoxyReflector {
  /**
   * This field is public and non-final, so any code can replace the whole map, and the getters
   * read whatever map the field holds at call time. Values are typed Object, so callers must cast
   * to the provider type.
   */
  public static Map<Class<?>, Object> sViewStateProviders;

  /**
   * Each list built below holds exactly one element, which is the binder object whose class name
   * pairs with the key class.
   */
  public static Map<Class<?>, List<Object>> sPresenterBinders;

  /**
   * There is one instance per strategy class, so every user of a given strategy type shares that
   * single object.
   */
  public static Map<Class<?>, Object> sStrategies;

  static {
    // All seven presenter keys are distinct classes, so no put overwrites an earlier one.
    sViewStateProviders = new HashMap<>();
    sViewStateProviders.put(HvsBindAccountsPresenter.class, new HvsBindAccountsPresenter$$ViewStateProvider());
    sViewStateProviders.put(PmLandingPagePresenter.class, new PmLandingPagePresenter$$ViewStateProvider());
    sViewStateProviders.put(AuthFlowPresenter.class, new AuthFlowPresenter$$ViewStateProvider());
    sViewStateProviders.put(PmBindAccountsPresenter.class, new PmBindAccountsPresenter$$ViewStateProvider());
    sViewStateProviders.put(PasswordRecoveryPresenter.class, new PasswordRecoveryPresenter$$ViewStateProvider());
    sViewStateProviders.put(PasswordRecoverySuccessPresenter.class, new PasswordRecoverySuccessPresenter$$ViewStateProvider());
    sViewStateProviders.put(PassMediaWebPresenter.class, new PassMediaWebPresenter$$ViewStateProvider());
    // Arrays.asList returns fixed-size lists, so calling add or remove on a binder list throws
    // UnsupportedOperationException, while set still works.
    sPresenterBinders = new HashMap<>();
    sPresenterBinders.put(HvsBindAccountsFragment.class, Arrays.asList(new Object[]{new HvsBindAccountsFragment$$PresentersBinder()}));
    sPresenterBinders.put(PmLandingPageFragment.class, Arrays.asList(new Object[]{new PmLandingPageFragment$$PresentersBinder()}));
    sPresenterBinders.put(AuthFlowActivity.class, Arrays.asList(new Object[]{new AuthFlowActivity$$PresentersBinder()}));
    sPresenterBinders.put(PmBindAccountsFragment.class, Arrays.asList(new Object[]{new PmBindAccountsFragment$$PresentersBinder()}));
    sPresenterBinders.put(PassMediaWebFragment.class, Arrays.asList(new Object[]{new PassMediaWebFragment$$PresentersBinder()}));
    sPresenterBinders.put(PasswordRecoveryFragment.class, Arrays.asList(new Object[]{new PasswordRecoveryFragment$$PresentersBinder()}));
    sPresenterBinders.put(PasswordRecoverySuccessFragment.class, Arrays.asList(new Object[]{new PasswordRecoverySuccessFragment$$PresentersBinder()}));
    // Only two strategy types are registered, so a lookup for any other strategy class returns
    // null.
    sStrategies = new HashMap<>();
    sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
    sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
  }

  /**
   * Returns the live static map, so changes made through the result are shared by every caller.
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
