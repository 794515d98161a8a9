/*
 * Renders a LinkText into the fragment's text view with clickable spans. Each link string is
 * paired by position with a range in linkRanges. It is then wrapped in a LinkClickSpan that
 * receives the fragment, the link's index and the link itself.
 */
package spay;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SpanLinkCollector implements FlowCollector {
    public final LinkTextFragment presenter;

    public SpanLinkCollector(LinkTextFragment fragment) {
        this.presenter = fragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        LinkText model = (LinkText) value;
        LinkTextFragment fragment = this.presenter;
        // Calling getClass throws a NullPointerException at this point if the fragment is null,
        // before any text is built.
        fragment.getClass();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(model.text);
        Iterator i = model.links.iterator();
        int index = 0;
        while (i.hasNext()) {
            Object next = i.next();
            int nextIndex = index + 1;
            // The index goes negative only if incrementing wraps past Integer.MAX_VALUE; in that
            // case the loop stops with an overflow error.
            if (index < 0) {
                CollectionsKt__CollectionsKt.throwIndexOverflow();
            }
            String link = (String) next;
            // linkRanges needs at least as many entries as links, because a shorter list throws
            // when get runs past its end. The link at index 1 takes its start and end from
            // linkRanges.get(1).
            spannableString.setSpan(
                    new LinkClickSpan(fragment, index, link),
                    ((SubstringIndexes) model.linkRanges.get(index)).firstIndex,
                    ((SubstringIndexes) model.linkRanges.get(index)).lastIndex,
                    34
            );
            index = nextIndex;
        }
        // The binding is checked only after the spans are built, so a missing view still throws
        // after that work.
        ViewBinding viewBinding = fragment.binding;
        if (viewBinding == null) {
            throw ViewBindingErrors.notInitialized;
        }
        TextView textView = ((LinkTextFragmentBinding) viewBinding).linkTextView;
        // LinkMovementMethod lets taps on the spans reach their click handlers; without it the
        // spans show but do not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);

        return Unit.INSTANCE;
    }
}
