/*
 * A jsoup selector step that matches an element only when it is the same object as the root the
 * evaluation started from; it reports cost 1 and prints as >.
 */
package valvovia;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

public final class DirectParentEvaluator extends Evaluator {
    @Override // org.jsoup.select.Evaluator
    public final int cost() {
        return 1;
    }

    @Override // org.jsoup.select.Evaluator
    public final boolean matches(Element root, Element element) {
        return root == element;
    }

    @Override
    public final String toString() {
        return ">";
    }
}
