/*
 * Brings the search controller in line with a query. When the query text differs from the text in
 * the controller's state, it dispatches a query action, starts loading that text with a load
 * callback, and then dispatches whether the first result preview takes focus.
 */
package valvovia

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import one.premier.features.search.common.presentationlayer.controller.SearchController
import one.premier.features.search.common.presentationlayer.store.SearchAction
import one.premier.features.search.common.presentationlayer.store.SearchState

public class SearchQuerySyncLambda(
	public val query: TextFieldValue?,
	public val controller: SearchController,
	public val focusOnPreview: Boolean,
	public val preserveFocus: Boolean
) : suspend (CoroutineScope) -> Unit {

	public override suspend fun invoke(scope: CoroutineScope) {
		val value = query?.text
		// A null query's text never equals the state's non-null text, so a null query falls
		// through and reloads the query already held in the state.
		if (value == (this.controller.state().value as SearchState).queryValue.text) {
			return
		}
		// Without an explicit query the current one from the state is reloaded
		val text = this.query ?: (this.controller.state().value as SearchState).queryValue
		this.controller.dispatcher.handle(SearchAction.Query(text))
		this.controller.loadQuery(text.text, SearchLoadCallback(this.controller, this.preserveFocus, text, 4))
		this.controller.dispatcher.handle(SearchAction.FocusOnPreviewFirstSearchResult(this.focusOnPreview))
	}
}
