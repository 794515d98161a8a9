/*
 * Builds the lookup tables that the Moxy MVP library reads by class: view state providers keyed by
 * presenter class, presenter binder lists keyed by view class, and one shared instance for each
 * view command strategy class. The static initializer fills all three maps once, when the class is
 * loaded, so the getters always see populated maps. The getters return the same maps that the
 * public fields hold, not copies.
 */
package gpm.tnt_premier.featureComments;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy;
import gpm.tnt_premier.featureComments.presenters.CommentInputPresenter;
import gpm.tnt_premier.featureComments.presenters.CommentInputPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureComments.presenters.NicknameSetupPresenter;
import gpm.tnt_premier.featureComments.presenters.NicknameSetupPresenter$$ViewStateProvider;
import gpm.tnt_premier.featureComments.ui.CommentInputActivity;
import gpm.tnt_premier.featureComments.ui.CommentInputActivity$$PresentersBinder;
import gpm.tnt_premier.featureComments.ui.NicknameSetupFragment;
import gpm.tnt_premier.featureComments.ui.NicknameSetupFragment$$PresentersBinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoxyReflector {

    public static Map<Class<?>, Object> sViewStateProviders;
    public static Map<Class<?>, List<Object>> sPresenterBinders;
    public static Map<Class<?>, Object> sStrategies;

    static {
        // Looking up a class that is not registered returns null, because a HashMap has no default
        // entries.
        sViewStateProviders = new HashMap<>();
        sViewStateProviders.put(CommentInputPresenter.class, new CommentInputPresenter$$ViewStateProvider());
        sViewStateProviders.put(NicknameSetupPresenter.class, new NicknameSetupPresenter$$ViewStateProvider());
        sPresenterBinders = new HashMap<>();
        // The values are lists so that one view class can carry several binders; here each list
        // holds exactly one binder.
        sPresenterBinders.put(CommentInputActivity.class, Arrays.<Object>asList(new CommentInputActivity$$PresentersBinder()));
        sPresenterBinders.put(NicknameSetupFragment.class, Arrays.<Object>asList(new NicknameSetupFragment$$PresentersBinder()));
        sStrategies = new HashMap<>();
        // Strategies are keyed by their class, so every view state that names the same strategy
        // shares this single instance.
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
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
