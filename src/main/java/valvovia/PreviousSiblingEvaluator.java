/*
 * Matches a node when the sibling immediately before it satisfies the wrapped jsoup Evaluator,
 * which is the CSS adjacent-sibling form that toString renders as "X + ".
 */
package valvovia;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Evaluator;

public final class PreviousSiblingEvaluator extends EvaluatorBase {
    public PreviousSiblingEvaluator(Evaluator evaluator) {
        super(evaluator);
    }

    @Override // valvovia.EvaluatorBase
    public final boolean matches(Element root, Node element) {
        // The root is compared by identity and never matches.
        if (root != element) {
            // Either any preceding node or only the preceding element, depending on the base setting
            Node previousSibling = this.includeAllNodes ? element.previousSibling() : element.previousElementSibling();
            if (previousSibling != null && evaluatorMatches(root, previousSibling)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int cost() {
        // Costs 2 more than the wrapped evaluator, so an inner cost of 3 gives 5.
        return this.evaluator.cost() + 2;
    }

    @Override
    public final String toString() {
        return String.format("%s + ", this.evaluator);
    }
}
