/*
 * Static lookup tables for Moxy that wire this module's presenters and views. One maps each
 * presenter class to the object that builds its view state, one maps each view class to its
 * presenter binders, and one maps each strategy class to a shared strategy instance. All three
 * maps are filled once in the static initializer when the class loads. The getters return those
 * same maps, not copies.
 */
package gpm.tnt_premier.featureProfile;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import gpm.tnt_premier.featureProfile.favorites.presenters.MyPremierPresenter;
import gpm.tnt_premier.featureProfile.favorites.presenters.MyPremierPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureProfile.favorites.ui.MyPremierFragment;
import gpm.tnt_premier.featureProfile.favorites.ui.MyPremierFragment$$PresentersBinder;
import gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeleteBottomDialogFragment;
import gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeleteBottomDialogFragment$$PresentersBinder;
import gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeletePresenter;
import gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeletePresenter$$ViewStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unused", "unchecked"})
public class MoxyReflector {

	public static Map<Class<?>, Object> getViewStateProviders() {
		return sViewStateProviders;
	}

	public static Map<Class<?>, List<Object>> getPresenterBinders() {
		return sPresenterBinders;
	}

	public static Map<Class<?>, Object> getStrategies() {
		return sStrategies;
	}

	// These maps are public and mutable, so any caller that writes to them changes every later
	// lookup.
	public static Map<Class<?>, Object> sViewStateProviders;
	public static Map<Class<?>, List<Object>> sPresenterBinders;
	public static Map<Class<?>, Object> sStrategies;

	static {
		sViewStateProviders = new HashMap<>();
		sViewStateProviders.put(MyPremierPresenter.class, new MyPremierPresenter$$ViewStateProvider());
		sViewStateProviders.put(ProfileDeletePresenter.class, new ProfileDeletePresenter$$ViewStateProvider());
		sPresenterBinders = new HashMap<>();
		// Each view maps to a one-element list. Arrays.asList makes that list fixed-size, so a
		// second binder has to be listed here rather than appended later.
		sPresenterBinders.put(MyPremierFragment.class, Arrays.asList(new MyPremierFragment$$PresentersBinder()));
		sPresenterBinders.put(ProfileDeleteBottomDialogFragment.class, Arrays.asList(new ProfileDeleteBottomDialogFragment$$PresentersBinder()));
		sStrategies = new HashMap<>();
		// Strategies are keyed by their own class, so every command that uses the same strategy
		// shares this one instance.
		sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
		sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
		sStrategies.put(SkipStrategy.class, new SkipStrategy());
	}

}
