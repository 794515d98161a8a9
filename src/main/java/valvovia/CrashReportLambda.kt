/*
 * Three separate helpers: one replays crash reports saved to a file and then deletes it, one
 * applies an action to a state held in a shared reference and pushes the result to a store, and
 * one starts a startup-params request only when a profile exists.
 */
package valvovia

import android.content.Context
import gpm.tnt_premier.feature.analytics.businesslayer.usecases.UpdateMetaInfoFromAppMetricaUseCase
import gpm.tnt_premier.objects.account.Profile
import one.premier.crashreporter.CrashReporter
import sovran.kotlin.Action
import sovran.kotlin.State
import sovran.kotlin.Store
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.text.Charsets

internal fun CrashReporter.reportSavedCrashes(
	crashReportSender: (String, String) -> Unit,
) {
	val crashesFile = File(application.filesDir, "crashes.txt")
	// A missing file means nothing was saved, so nothing is sent or deleted.
	if (!crashesFile.exists()) {
		return
	}
	runCatching { crashesFile.readLines(Charsets.UTF_8) }
		.onFailure { throwable ->
			logger.e(throwable)
			// If reading fails, the error is logged and the function returns before the delete, so
			// the file is kept.
			return
		}
		.onSuccess {
			// Each line is parsed into a url and body. A line that fails to parse or send is
			// logged with its text and does not stop the remaining lines.
			it.forEach { line ->
				runCatching {
					parser.parse(line).let { (url, body) ->
						crashReportSender(url, body)
					}
				}.onFailure { throwable ->
					logger.e(throwable) { line }
				}
			}
		}
	// The file is deleted once every line has been tried, including lines that failed, so those
	// lines are not sent again.
	crashesFile.delete()
}

internal fun updateStoreState(
	storeState: Ref.ObjectRef<State>,
	updateAction: Action,
	store: Store.Container,
) {
	// The reference is updated first, so the caller holding it sees the same new state that the
	// store receives.
	storeState.element = updateAction.reduce(storeState.element)
	store.setState(storeState.element)
}

internal fun requestStartupParams(
	profile: Profile?,
	updateMetaInfoFromAppMetricaUseCase: UpdateMetaInfoFromAppMetricaUseCase,
	context: Context,
) {
	// With a null profile, no request is made.
	profile ?: return
	updateMetaInfoFromAppMetricaUseCase.requestStartupParams(
		context,
		AnalyticsTypeLambda(updateMetaInfoFromAppMetricaUseCase, 16),
	)
}
