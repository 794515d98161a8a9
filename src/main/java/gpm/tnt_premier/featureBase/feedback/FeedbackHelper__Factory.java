package gpm.tnt_premier.featureBase.feedback;

import android.content.Context;

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager;
import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Every dependency goes through the constructor; a new FeedbackHelper for each request.
 */
public final class FeedbackHelper__Factory implements Factory<FeedbackHelper> {
  @Override
  public FeedbackHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = (Context) targetScope.getInstance(Context.class);
    RouterWrapper router = (RouterWrapper) targetScope.getInstance(RouterWrapper.class);
    AccountManager accountManager = (AccountManager) targetScope.getInstance(AccountManager.class);
    gpm.tnt_premier.handheld.presentationlayer.models.FeedbackHelper feedbackHelper =
        (gpm.tnt_premier.handheld.presentationlayer.models.FeedbackHelper) targetScope.getInstance(gpm.tnt_premier.handheld.presentationlayer.models.FeedbackHelper.class);
    return new FeedbackHelper(context, router, accountManager, feedbackHelper);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
