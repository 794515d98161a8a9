/*
 * Gives Moxy static lookup tables for the device list and device replacement screens. The static
 * block fills three maps when the class loads. The first maps each presenter class to its view
 * state provider. The second maps each fragment or activity to a one-element list holding its
 * presenter binder. The third maps each state strategy class to one shared instance. The getters
 * hand out these same map objects.
 */
package gpm.tnt_premier.featureChangeDevice;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import gpm.tnt_premier.featureChangeDevice.change.presenters.ChooseDevicePresenter;
import gpm.tnt_premier.featureChangeDevice.change.presenters.ChooseDevicePresenter$$ViewStateProvider;
import gpm.tnt_premier.featureChangeDevice.change.presenters.ReplaceDevicePresenter;
import gpm.tnt_premier.featureChangeDevice.change.presenters.ReplaceDevicePresenter$$ViewStateProvider;
import gpm.tnt_premier.featureChangeDevice.change.presenters.StartFlowReplaceDevicePresenter;
import gpm.tnt_premier.featureChangeDevice.change.presenters.StartFlowReplaceDevicePresenter$$ViewStateProvider;
import gpm.tnt_premier.featureChangeDevice.change.ui.ChooseDeviceFragment;
import gpm.tnt_premier.featureChangeDevice.change.ui.ChooseDeviceFragment$$PresentersBinder;
import gpm.tnt_premier.featureChangeDevice.change.ui.ReplaceDeviceActivity;
import gpm.tnt_premier.featureChangeDevice.change.ui.ReplaceDeviceActivity$$PresentersBinder;
import gpm.tnt_premier.featureChangeDevice.change.ui.ReplaceDeviceStartFlowFragment;
import gpm.tnt_premier.featureChangeDevice.change.ui.ReplaceDeviceStartFlowFragment$$PresentersBinder;
import gpm.tnt_premier.featureChangeDevice.list.presenters.DeviceListPresenter;
import gpm.tnt_premier.featureChangeDevice.list.presenters.DeviceListPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureChangeDevice.list.ui.DeviceListFragment;
import gpm.tnt_premier.featureChangeDevice.list.ui.DeviceListFragment$$PresentersBinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public class MoxyReflector {

  /**
   * Keyed by presenter class. Four presenters are registered, each with its own provider instance
   * created once at class load.
   */
  public static Map<Class<?>, Object> sViewStateProviders;

  /**
   * Keyed by view class. Each value is a fixed-size list from Arrays.asList with exactly one
   * binder. Adding a second binder for a view means listing it in the same asList call.
   */
  public static Map<Class<?>, List<Object>> sPresenterBinders;

  /**
   * Keyed by the strategy class itself, so every lookup of, for example, AddToEndSingleStrategy
   * returns the one instance created below.
   */
  public static Map<Class<?>, Object> sStrategies;

  static {
    // Each map is created before it is filled. Because this runs during class initialization, the
    // maps are fully populated before any getter can be called.
    sViewStateProviders = new HashMap<>();
    sViewStateProviders.put(ChooseDevicePresenter.class, new ChooseDevicePresenter$$ViewStateProvider());
    sViewStateProviders.put(ReplaceDevicePresenter.class, new ReplaceDevicePresenter$$ViewStateProvider());
    sViewStateProviders.put(StartFlowReplaceDevicePresenter.class, new StartFlowReplaceDevicePresenter$$ViewStateProvider());
    sViewStateProviders.put(DeviceListPresenter.class, new DeviceListPresenter$$ViewStateProvider());

    sPresenterBinders = new HashMap<>();
    // A view class missing from this map has no entry at all. Each new fragment or activity that
    // uses presenters needs a line here alongside its provider above.
    sPresenterBinders.put(ChooseDeviceFragment.class, Arrays.asList(new ChooseDeviceFragment$$PresentersBinder()));
    sPresenterBinders.put(ReplaceDeviceActivity.class, Arrays.asList(new ReplaceDeviceActivity$$PresentersBinder()));
    sPresenterBinders.put(ReplaceDeviceStartFlowFragment.class, Arrays.asList(new ReplaceDeviceStartFlowFragment$$PresentersBinder()));
    sPresenterBinders.put(DeviceListFragment.class, Arrays.asList(new DeviceListFragment$$PresentersBinder()));

    sStrategies = new HashMap<>();
    // Only these two strategy classes are registered. A strategy used elsewhere would also need
    // its own entry.
    sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
    sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
  }

  /**
   * Returns the live static map rather than a copy, so changes made by a caller are seen by every
   * later lookup.
   */
  public static Map<Class<?>, List<Object>> getPresenterBinders() {
    return sPresenterBinders;
  }

  public static Map<Class<?>, Object> getStrategies() {
    return sStrategies;
  }

  public static Map<Class<?>, Object> getViewStateProviders() {
    return sViewStateProviders;
  }
}
