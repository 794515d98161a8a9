/*
 * Coroutine body that reads the target tab id and tab arguments from the activity's launch intent,
 * strips the arguments extra, and selects the matching tab through the app navigator. Tabs match
 * by screen id within the given list, and the first match wins. When no tab id is present, the
 * listener's pending deep link is handled instead. The body never suspends and finishes after one
 * pass, returning Unit.
 */
package valvovia;

import android.content.Intent;

import androidx.core.content.IntentCompat;

import gpm.tnt_premier.handheld.presentationlayer.navigation.TabNavigator;
import gpm.tnt_premier.handheld.presentationlayer.navigation.listener.BottomNavigationListenerImpl;
import gpm.tnt_premier.objects.account.ProfileConfigResponse;
import gpm.tnt_premier.objects.tab.ScreenNavArgs;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import one.premier.features.pages.Screen;
import one.premier.features.pages.ScreenKt;

// Opens the tab requested through the launch intent extras, or handles a pending deep link otherwise.
public final class TabDeepLinkHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BottomNavigationListenerImpl this$0;
    /**
     * Tab bar entries searched for a screen id equal to the intent's target tab id.
     */
    public final List<ProfileConfigResponse.Result.TabBar> $tabs;

    public TabDeepLinkHandler(BottomNavigationListenerImpl bottomNavigationListenerImpl, List<ProfileConfigResponse.Result.TabBar> list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = bottomNavigationListenerImpl;
        this.$tabs = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create gives a fresh instance that shares this listener and tab list.
        return new TabDeepLinkHandler(this.this$0, this.$tabs, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument goes to create, but no field keeps it, so it has no effect on the
        // body.
        return ((TabDeepLinkHandler) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object next;
        SuspendIntrinsics.getCOROUTINE_SUSPENDED();
        // A failure the coroutine was resumed with is rethrown before any intent is read.
        ResultKt.throwOnFailure(obj);
        Intent targetIntent = this.this$0.activity.getIntent();
        String stringExtra = targetIntent != null ? targetIntent.getStringExtra("extra_target_tab_id") : null;
        Intent intent = this.this$0.activity.getIntent();
        ScreenNavArgs screenNavArgs = intent != null ? (ScreenNavArgs) IntentCompat.getSerializableExtra(intent, "extra_target_tab_args", ScreenNavArgs.class) : null;
        Intent intent2 = this.this$0.activity.getIntent();
        if (intent2 != null) {
            // Only the arguments extra is removed; the tab id extra stays on the intent, so a
            // later read still finds the id but no arguments.
            intent2.removeExtra("extra_target_tab_args");
        }
        if (stringExtra != null) {
            // Linear search by screen id, e.g. tabs [home, catalog] with id catalog stop at the
            // second entry; with no match next ends as null.
            Iterator<ProfileConfigResponse.Result.TabBar> it = this.$tabs.iterator();
            while (true) {
                if (it.hasNext()) {
                    next = it.next();
                    if (Intrinsics.areEqual(((ProfileConfigResponse.Result.TabBar) next).getScreenId(), stringExtra)) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
            ProfileConfigResponse.Result.TabBar result = (ProfileConfigResponse.Result.TabBar) next;
            // An unknown id, or a tab that maps to no Screen, does nothing, and the deep-link
            // branch is not tried in that case.
            if (result != null) {
                Screen screenFromTab = ScreenKt.getScreenFromTab(result);
                if (screenFromTab != null) {
                    // Mask 4: the third selectTab argument takes its default value.
                    TabNavigator.selectTab$default(this.this$0.appNavigator, screenFromTab, screenNavArgs, false, 4, null);
                }
            }
        } else if (this.this$0.deepLinkPending) {
            // Runs only when the intent carried no tab id and the listener has a deep link marked
            // as pending.
            this.this$0.handleIntentDeepLink();
        }
        return Unit.INSTANCE;
    }
}
