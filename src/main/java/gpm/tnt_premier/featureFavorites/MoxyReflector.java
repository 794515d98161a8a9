/*
 * Holds the lookup tables Moxy uses for this module: a view-state provider per presenter class,
 * presenter binders per view class, and one instance of each view-command strategy class. The
 * static initializer fills all three maps once, when the class loads. The getters return those
 * same mutable maps, not copies.
 */
package gpm.tnt_premier.featureFavorites;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy;
import gpm.tnt_premier.featureFavorites.details.presenters.FavoritesDetailPresenter;
import gpm.tnt_premier.featureFavorites.details.presenters.FavoritesDetailPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureFavorites.details.ui.FavoritesDetailFragment;
import gpm.tnt_premier.featureFavorites.details.ui.FavoritesDetailFragment$$PresentersBinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoxyReflector {

	/**
	 * Keyed by presenter class; the value supplies that presenter's view state. Only
	 * FavoritesDetailPresenter is registered.
	 */
	@SuppressWarnings("unchecked")
	public static Map<Class<?>, Object> sViewStateProviders;

	/**
	 * Keyed by view class. The value is a list because one view may carry several binders.
	 * Arrays.asList gives a fixed-size list, so adding to it throws UnsupportedOperationException.
	 */
	@SuppressWarnings("unchecked")
	public static Map<Class<?>, List<Object>> sPresenterBinders;

	/**
	 * Keyed by strategy class, so each strategy is created once here and shared by every lookup.
	 */
	@SuppressWarnings("unchecked")
	public static Map<Class<?>, Object> sStrategies;

	static {
		sViewStateProviders = new HashMap<>();
		sViewStateProviders.put(FavoritesDetailPresenter.class, new FavoritesDetailPresenter$$ViewStateProvider());

		sPresenterBinders = new HashMap<>();
		sPresenterBinders.put(FavoritesDetailFragment.class, Arrays.asList(new FavoritesDetailFragment$$PresentersBinder()));

		sStrategies = new HashMap<>();

		sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
		sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
		sStrategies.put(AddToEndSingleTagStrategy.class, new AddToEndSingleTagStrategy());
	}

	/**
	 * Returns the live static map, so a caller that changes it changes what every later caller
	 * sees.
	 */
	@SuppressWarnings("unchecked")
	public static Map<Class<?>, Object> getViewStateProviders() {
		return sViewStateProviders;
	}

	@SuppressWarnings("unchecked")
	public static Map<Class<?>, List<Object>> getPresenterBinders() {
		return sPresenterBinders;
	}

	@SuppressWarnings("unchecked")
	public static Map<Class<?>, Object> getStrategies() {
		return sStrategies;
	}
}
