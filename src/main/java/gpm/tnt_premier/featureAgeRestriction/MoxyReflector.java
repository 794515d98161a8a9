/*
 * Static registry of Moxy helpers for the age-restriction feature, keyed by class. It maps the
 * presenter to its view-state provider, each fragment to its presenter binders, and the strategy
 * class to a shared strategy instance. The static initializer fills the maps once, when the class
 * loads. The three getters then hand out the live mutable maps themselves, so any change a caller
 * makes is seen by every later caller.
 */
package gpm.tnt_premier.featureAgeRestriction;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import gpm.tnt_premier.featureAgeRestriction.presenters.AgeRestrictionPresenter;
import gpm.tnt_premier.featureAgeRestriction.presenters.AgeRestrictionPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureAgeRestriction.ui.AgeRestrictionForPlayerFragment;
import gpm.tnt_premier.featureAgeRestriction.ui.AgeRestrictionForPlayerFragment$$PresentersBinder;
import gpm.tnt_premier.featureAgeRestriction.ui.AgeRestrictionFragment;
import gpm.tnt_premier.featureAgeRestriction.ui.AgeRestrictionFragment$$PresentersBinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoxyReflector {

	public static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
	public static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
	public static Map<Class<?>, Object> sStrategies = new HashMap<>();

	static {
		sViewStateProviders.put(AgeRestrictionPresenter.class, new AgeRestrictionPresenter$$ViewStateProvider());
		// Binders are stored as lists so that one view class could carry several; each fragment
		// here has exactly one.
		sPresenterBinders.put(AgeRestrictionForPlayerFragment.class, Arrays.asList(new AgeRestrictionForPlayerFragment$$PresentersBinder()));
		sPresenterBinders.put(AgeRestrictionFragment.class, Arrays.asList(new AgeRestrictionFragment$$PresentersBinder()));
		// A single AddToEndSingleStrategy instance is kept under its own class, so every lookup by
		// that class returns the same object.
		sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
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
