/*
 * Static registry for the all-video feature with three maps. One maps each presenter class to its
 * view-state provider, one maps each fragment class to its list of presenter binders, and one maps
 * each view-command strategy class to a shared instance. All maps are filled once in the static
 * initializer when the class loads, and the getters hand out those same HashMap instances
 * directly.
 */
package gpm.tnt_premier.featureAllVideo;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import gpm.tnt_premier.featureAllVideo.presenters.AllVideoPresenter;
import gpm.tnt_premier.featureAllVideo.presenters.AllVideoPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureAllVideo.ui.AllVideoFragment;
import gpm.tnt_premier.featureAllVideo.ui.AllVideoFragment$$PresentersBinder;

public class MoxyReflector {

	public static java.util.Map<Class<?>, Object> sViewStateProviders;
	public static java.util.Map<Class<?>, java.util.List<Object>> sPresenterBinders;
	public static java.util.Map<Class<?>, Object> sStrategies;

	static {
		sViewStateProviders = new java.util.HashMap<>();
		sViewStateProviders.put(AllVideoPresenter.class, new AllVideoPresenter$$ViewStateProvider());

		sPresenterBinders = new java.util.HashMap<>();
		// Arrays.asList yields a fixed-size list, and it holds the one binder for this fragment.
		sPresenterBinders.put(AllVideoFragment.class, java.util.Arrays.asList(new AllVideoFragment$$PresentersBinder()));

		sStrategies = new java.util.HashMap<>();
		sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
		// Each strategy instance stored here is shared by every lookup of its class.
		sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());

	}

	public static java.util.Map<Class<?>, Object> getViewStateProviders() {
		return sViewStateProviders;
	}

	public static java.util.Map<Class<?>, java.util.List<Object>> getPresenterBinders() {
		return sPresenterBinders;
	}

	public static java.util.Map<Class<?>, Object> getStrategies() {
		return sStrategies;
	}

}
