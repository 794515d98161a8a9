/*
 * Editor action listener that, for any action id or key event, calls searchView.g() and returns
 * true, so the text view treats every action as handled.
 */
package valvovia;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public final class SearchViewEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchView searchView;

    public SearchViewEditorActionListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        this.searchView.g();
        return true;
    }
}
