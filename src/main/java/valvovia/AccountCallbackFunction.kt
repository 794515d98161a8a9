/*
 * Turns account-manager replies into calls on a wrapped two-argument callback, and kind picks
 * which body runs. Each branch reads p1 as a reply or profile and p2 as an error. It may update
 * AccountManager state or start a further request, then passes a result (or null) and the error on
 * to callback, either directly or through that follow-up request. Every branch returns Unit.
 */
package valvovia

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.ProfileError
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.subscriptions.yoocassa.CancelSubscriptionResponse
import gpm.tnt_premier.objects.subscriptions.yoocassa.RenewalResponse
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams

/** Several account callbacks in one class; [kind] selects the body that runs. */
internal class AccountCallbackFunction(val accountManager: AccountManager, val callback: Function2<Any?, Any?, Any?>, val kind: Int) : Function2<Any?, Any?, Any?> {
	override fun invoke(p1: Any?, p2: Any?): Any? {
		return when (kind) {
			// The renewal path goes on only when the reply's code equals the string "0"; a null
			// reply fails that test too. On that path subscriptions are reloaded and callback
			// reaches the follow-up objects together with the reply and p2, otherwise callback
			// gets null and the untouched p2.
			0 -> {
				(p1 as RenewalResponse?).apply { if ((this?.code == "0")) { val onLoaded = MultiActionFunction0(0, accountManager, callback, this, p2 as Throwable?); accountManager.subscriptionsProvider.value.getSubscriptions(AnimationUpdateLambda(2, accountManager, onLoaded)) } else callback.invoke(null, p2) }
				Unit
			}
			// updateProfileConfig(true) runs before callback, so the callback sees the reply only
			// after the config call returns.
			1 -> {
				(p1 as CancelSubscriptionResponse?).apply { if ((this?.code == "0")) { accountManager.updateProfileConfig(true); callback.invoke(p1, p2) } else callback.invoke(null, p2) }
				Unit
			}
			// A null profile wraps p2 in ProfileError.CurrentProfileError, so this path never
			// hands callback a bare throwable.
			2 -> {
				(p1 as Profile?).apply { if ((this != null)) accountManager.getProfiles(AnimationUpdateLambda(1, this, callback)) else callback.invoke(null, ProfileError.CurrentProfileError(p2 as Throwable?)) }
				Unit
			}
			3 -> {
				if (p2 != null) {
					// A non-null p2 that is not a Throwable fails this cast. The metric is sent
					// only for graceful-degradation candidates, and callback still receives the
					// original arguments either way.
					if ((isGracefulDegradationCandidate(p2 as Throwable) == true)) {
						accountManager.businessMetricsFeature.value.sendBusinessMetrics(GracefulDegradationWarningBusinessMetricsParams.buildMessage(p2,
								"Ошибка получения данных о пользователе /user/info"))
					}
				}
				callback.invoke(p1, p2)
				Unit
			}
			else -> {
				(p1 as Profile?).apply { if ((this != null)) { accountManager.profileChangeState.tryEmit(Success(Unit)); accountManager.updateProfileOld(this); accountManager.getProfileConfig(true); if (accountManager.isDriveWarningEnabled.value) accountManager.driveWarningProvider.value.resetWarningTimeout() } }
				(p2 as Throwable?)?.let { accountManager.profileChangeState.tryEmit(Fail(it)) }
				// When both a profile and an error are present, Success is emitted first and Fail
				// after it, so observers end on Fail.
				callback.invoke(p1, p2)
				Unit
			}
		}
	}
}
