/*
 * Holds three lookup tables for the Moxy MVP library covering the settings screens: presenter
 * class to view-state provider, fragment class to its list of presenter binders, and strategy
 * class to a strategy instance. A static initializer fills all three once, when the class loads.
 * The getters hand back those same maps rather than copies, so any change made through a returned
 * map is seen by every later caller.
 */
package gpm.tnt_premier.featureSettings;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import gpm.tnt_premier.featureSettings.about.presenters.AboutPresenter;
import gpm.tnt_premier.featureSettings.about.presenters.AboutPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureSettings.about.ui.AboutFragment;
import gpm.tnt_premier.featureSettings.about.ui.AboutFragment$$PresentersBinder;
import gpm.tnt_premier.featureSettings.help.presenters.HelpPresenter;
import gpm.tnt_premier.featureSettings.help.presenters.HelpPresenterViewStateProvider;
import gpm.tnt_premier.featureSettings.help.ui.HelpFragment;
import gpm.tnt_premier.featureSettings.help.ui.HelpFragmentPresentersBinder;
import gpm.tnt_premier.featureSettings.link.presenters.WebLinkPresenter;
import gpm.tnt_premier.featureSettings.link.presenters.WebLinkPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureSettings.link.ui.WebLinkFragment;
import gpm.tnt_premier.featureSettings.link.ui.WebLinkFragment$$PresentersBinder;
import gpm.tnt_premier.featureSettings.settings.presenters.SettingsPresenter;
import gpm.tnt_premier.featureSettings.settings.presenters.SettingsPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureSettings.settings.ui.SettingsFragment;
import gpm.tnt_premier.featureSettings.settings.ui.SettingsFragment$$PresentersBinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoxyReflector {

	/**
	 * Keyed by presenter class, and each of the four presenters has exactly one provider.
	 */
	public static Map<Class<?>, Object> sViewStateProviders;
	/**
	 * Each value is a one-element fixed-size list from Arrays.asList, so adding to a list throws
	 * UnsupportedOperationException, while the outer map itself stays mutable.
	 */
	public static Map<Class<?>, List<Object>> sPresenterBinders;
	public static Map<Class<?>, Object> sStrategies;

	static {
		sViewStateProviders = new HashMap<>();
		sViewStateProviders.put(AboutPresenter.class, new AboutPresenter$$ViewStateProvider());
		sViewStateProviders.put(HelpPresenter.class, new HelpPresenterViewStateProvider());
		sViewStateProviders.put(WebLinkPresenter.class, new WebLinkPresenter$$ViewStateProvider());
		sViewStateProviders.put(SettingsPresenter.class, new SettingsPresenter$$ViewStateProvider());

		sPresenterBinders = new HashMap<>();
		sPresenterBinders.put(AboutFragment.class, Arrays.<Object>asList(new AboutFragment$$PresentersBinder()));
		sPresenterBinders.put(HelpFragment.class, Arrays.<Object>asList(new HelpFragmentPresentersBinder()));
		sPresenterBinders.put(WebLinkFragment.class, Arrays.<Object>asList(new WebLinkFragment$$PresentersBinder()));
		sPresenterBinders.put(SettingsFragment.class, Arrays.<Object>asList(new SettingsFragment$$PresentersBinder()));

		// One instance is stored per strategy class, so every lookup by
		// AddToEndSingleStrategy.class or OneExecutionStateStrategy.class returns that same
		// object.
		sStrategies = new HashMap<>();
		sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
		sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
	}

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
