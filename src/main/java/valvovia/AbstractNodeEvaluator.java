/*
 * Folds jsoup's two matches overloads into one matchesNode test, so a subclass handles elements
 * and leaf nodes alike; the first Element argument is ignored.
 */
package valvovia;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.LeafNode;
import org.jsoup.nodes.Node;
import org.jsoup.select.Evaluator;

public abstract class AbstractNodeEvaluator extends Evaluator {
    public abstract boolean matchesNode(Node node);

    @Override // org.jsoup.select.Evaluator
    public final boolean matches(Element element, Element element2) {
        return matchesNode(element2);
    }

    @Override // org.jsoup.select.Evaluator
    public final boolean matches(Element element, LeafNode leafNode) {
        return matchesNode(leafNode);
    }

    @Override // org.jsoup.select.Evaluator
    public final boolean b() {
        // Fixed to true for every subclass, since the method is final.
        return true;
    }
}
