/*
 * Comparator whose behaviour is chosen by variant. The target holds that variant's state and is
 * cast to its type on every call. Variant 0 orders catalog filter options, variant 1 chains
 * key-extractor functions and variant 4 ranks by score. The other variants hand both operands to a
 * function or static helper and return its int. A target of the wrong type for its variant fails
 * with ClassCastException at the first comparison.
 */
package valvovia;

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.semantics.SemanticsSortKt;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.Comparator;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.features.catalog.businesslayer.query.Filter;
import one.premier.features.catalog.businesslayer.query.Option;

public final class ComparatorAdapter implements Comparator {
    public final int variant;
    public final Object target;

    public ComparatorAdapter(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int iCompare = 0;
        switch (this.variant) {
            case 0:
                Filter filter = (Filter) this.target;
                Option option = (Option) obj;
                Option o2 = (Option) obj2;
                // Options are reordered only for a non-null plots filter. Otherwise every pair
                // compares equal, so a stable sort keeps the incoming order.
                if (filter != null && filter.isPlots()) {
                    // An "all" option goes first. Among the rest, selected options come before
                    // unselected ones because the operands are swapped: when option is selected
                    // and o2 is not, Boolean.compare(false, true) gives -1.
                    if (option.isAll()) {
                        iCompare = -1;
                    } else if (o2.isAll()) {
                        iCompare = 1;
                    } else {
                        iCompare = Boolean.compare(o2.isSelected(), option.isSelected());
                    }
                }
                break;
            case 1:
                Function1[] function1Arr = (Function1[]) this.target;
                int length = function1Arr.length;
                int index = 0;
                // Keys are tried in array order and the first non-zero result wins. If every key
                // ties, or the array is empty, the result is 0.
                while (true) {
                    if (index >= length) {
                        iCompare = 0;
                        break;
                    } else {
                        iCompare = ComparisonHelper.compareValues((Comparable) function1Arr[index].invoke(obj), (Comparable) function1Arr[index].invoke(obj2));
                        if (iCompare != 0) {
                            break;
                        }
                        index++;
                    }
                }
                break;
            case 2:
                // Variants 2, 5 and 6 all return the int value of the Number that a two-argument
                // function produces for the pair.
                iCompare = ((Number) ((ModuleDispatchFunction) this.target).invoke(obj, obj2)).intValue();
                break;
            case 3:
                iCompare = MediaCodecUtil.a((IndexResolver) this.target, obj, obj2);
                break;
            case 4:
                ParseResultCallback parseResultCallback = (ParseResultCallback) this.target;
                HashMap map = androidx.media3.exoplayer.mediacodec.MediaCodecUtil.a;
                // Subtracting obj's score from obj2's sorts higher scores first. With scores 5 and
                // 3, 3 - 5 = -2, so obj comes before obj2.
                iCompare = parseResultCallback.getScore(obj2) - parseResultCallback.getScore(obj);
                break;
            case 5:
                LambdaDispatcher7 dispatcher = (LambdaDispatcher7) this.target;
                SelectionRegistrarImpl.Companion companion = SelectionRegistrarImpl.Companion;
                iCompare = ((Number) dispatcher.invoke(obj, obj2)).intValue();
                break;
            case 6:
                Function2 function2 = (Function2) this.target;
                Comparator[] comparatorArr = SemanticsSortKt.a;
                iCompare = ((Number) function2.invoke(obj, obj2)).intValue();
                break;
            case 7:
                iCompare = io.appmetrica.analytics.impl.vg.a((io.appmetrica.analytics.impl.vg) this.target, (io.appmetrica.analytics.impl.mg) obj, (io.appmetrica.analytics.impl.mg) obj2);
                break;
            case 8:
                iCompare = yads.yk1.a((yads.xk1) this.target, obj, obj2);
                break;
            default:
                iCompare = ru.evtatia.sdk.kassa.payments.paymentAuth.S0.a((LambdaDispatcher7) this.target, obj, obj2);
                break;
        }
        return iCompare;
    }
}
