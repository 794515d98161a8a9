/*
 * Holds the static lookup tables that Moxy uses in this module: presenter class to view-state
 * provider, view class to a list of presenter binders, and strategy class to a shared strategy
 * instance. The static initializer fills the tables once, when the class loads. The getters return
 * the same map objects rather than copies, so any change a caller makes is seen by every other
 * reader.
 */
package gpm.tnt_premier.featureTabResourceContent;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy;
import gpm.tnt_premier.featureTabResourceContent.presenters.TabResourcePresenter;
import gpm.tnt_premier.featureTabResourceContent.presenters.TabResourcePresenter$$ViewStateProvider;
import gpm.tnt_premier.featureTabResourceContent.ui.TabResourceFragment;
import gpm.tnt_premier.featureTabResourceContent.ui.TabResourceFragment$$PresentersBinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoxyReflector {

	public static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
	public static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
	public static Map<Class<?>, Object> sStrategies = new HashMap<>();

	static {
		sViewStateProviders.put(TabResourcePresenter.class, new TabResourcePresenter$$ViewStateProvider());
		// Binders are kept in a list because a view class can have several of them. This entry
		// holds exactly one.
		sPresenterBinders.put(TabResourceFragment.class, Arrays.<Object>asList(new TabResourceFragment$$PresentersBinder()));
		sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
		sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
		// The three strategy instances are created once here and then shared by every lookup that
		// uses them.
		sStrategies.put(AddToEndSingleTagStrategy.class, new AddToEndSingleTagStrategy());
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
