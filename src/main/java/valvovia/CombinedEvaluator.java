/*
 * Wraps one jsoup Evaluator and changes its meaning by mode. Mode 0 matches when any ancestor
 * matches, like a descendant combinator. Mode 1 forwards to the wrapped evaluator as :is(), and
 * any other value negates it as :not(). The mode picks the branch in cost, c and toString alike,
 * so all three must stay aligned.
 */
package valvovia;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Evaluator;

public final class CombinedEvaluator extends EvaluatorBase {
    public final int mode;

    public CombinedEvaluator(Evaluator evaluator, int i) {
        super(evaluator);
        this.mode = i;
    }

    @Override // org.jsoup.select.Evaluator
    public final int cost() {
        switch (this.mode) {
            case 0:
                return this.evaluator.cost() * 8;
            case 1:
                return this.evaluator.cost() + 2;
            default:
                return this.evaluator.cost() + 2;
        }
    }

    @Override
    public final boolean c(Element element, Node node) {
        switch (this.mode) {
            case 0:
                // walk up the ancestors until the root element is reached
                if (element != node) {
                    // The root itself is tested too, because the match check runs before the loop
                    // condition. For a grandchild node, the parent and then the root are each
                    // passed to matchesNode.
                    do {
                        node = node.parent();
                        if (node == null) {
                            return false;
                        }
                        if (matchesNode(element, node)) {
                            return true;
                        }
                    } while (node != element);
                }
                // A node equal to the root has no ancestor inside the scope, so it never matches.
                return false;
            case 1:
                return this.evaluator.a(element, node);
            default:
                return !matchesNode(element, node);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.mode) {
            case 0:
                return String.format("%s ", new Object[]{this.evaluator});
            case 1:
                return String.format(":is(%s)", new Object[]{this.evaluator});
            default:
                return String.format(":not(%s)", new Object[]{this.evaluator});
        }
    }
}
