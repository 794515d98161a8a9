/*
 * Collects values into one list, with behavior chosen by a kind fixed at construction. As a JUnit
 * member consumer it gathers rule values: kind 0 also records each rule's order, and kind 4 wraps
 * class rules together with their order. As a Guava line processor it appends each line it reads.
 * Kind 1 keeps RankedItem values sorted by rank and prints them one per line.
 */
package valvovia;

import com.google.common.collect.Lists;
import com.google.common.io.LineProcessor;

import java.util.ArrayList;
import java.util.Iterator;

import org.hamcrest.CoreMatchers;
import org.hamcrest.Matcher;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.matchers.JUnitMatchers;
import org.junit.rules.TestRule;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.FrameworkMember;
import org.junit.runners.model.MemberValueConsumer;

public final class CollectingConsumer implements MemberValueConsumer, LineProcessor {
    public final int kind;
    public ArrayList items;

    /**
     * Keeps the caller's list itself rather than a copy, so later additions are visible to whoever
     * passed it in.
     */
    public CollectingConsumer(ArrayList arrayList, int i) {
        this.kind = i;
        this.items = arrayList;
    }

    public CollectingConsumer(int i) {
        this.kind = i;
        switch (i) {
            // Kind 1 starts with no list; insertSorted and addAll create one on first use.
            case 1:
                this.items = null;
                return;
            case 2:
                this.items = new ArrayList();
                return;
            case 3:
                this.items = Lists.newArrayList();
                return;
            case 4:
                this.items = new ArrayList();
                return;
            case 5:
                this.items = Lists.newArrayList();
                return;
            default:
                this.items = new ArrayList();
                return;
        }
    }

    @Override
    public final void accept(FrameworkMember frameworkMember, Object obj) {
        switch (this.kind) {
            case 0:
                Rule rule = (Rule) frameworkMember.getAnnotation(Rule.class);
                if (rule != null) {
                    // BlockJUnit4ClassRunner.h.get() may yield null; the rule's order is then not
                    // recorded, but the value is still collected below.
                    IndexComparableRtl container = (IndexComparableRtl) BlockJUnit4ClassRunner.h.get();
                    if (container != null) {
                        int order = rule.order();
                        container.orders.put(obj, order);
                    }
                }
                this.items.add(obj);
                return;
            case 4:
                TestRule testRule = (TestRule) obj;
                ClassRule classRule = (ClassRule) frameworkMember.getAnnotation(ClassRule.class);
                // obj must be a TestRule; a member without @ClassRule gets a null order rather
                // than a default number.
                this.items.add(new IndexedValue2(testRule, 1, classRule != null ? Integer.valueOf(classRule.order()) : null));
                return;
            case 6:
                this.items.add(obj);
                return;
            default:
                this.items.add(obj);
                return;
        }
    }

    public void addAll(CollectingConsumer collectingConsumer) {
        // A source with no list adds nothing. Otherwise each of its items goes through
        // insertSorted, so the result stays ordered even when both lists already hold items.
        if (collectingConsumer.items != null) {
            if (this.items == null) {
                this.items = new ArrayList(collectingConsumer.items.size());
            }
            Iterator it = collectingConsumer.items.iterator();
            while (it.hasNext()) {
                insertSorted((RankedItem) it.next());
            }
        }
    }

    public final Matcher toThrowableMatcher() {
        Matcher matcher;
        // A single matcher is used as is; zero or several are combined with allOf over a copy, so
        // later additions do not change the returned matcher.
        if (this.items.size() == 1) {
            matcher = (Matcher) this.items.get(0);
        } else {
            matcher = CoreMatchers.allOf(new ArrayList(this.items));
        }
        return JUnitMatchers.isThrowable(matcher);
    }

    @Override
    public final Object getResult() {
        switch (this.kind) {
            case 3:
                return this.items;
            default:
                return this.items;
        }
    }

    @Override
    public final boolean processLine(String str) {
        switch (this.kind) {
            case 3:
                this.items.add(str);
                break;
            default:
                this.items.add(str);
                break;
        }
        // Returning true tells Guava to keep supplying lines until the input ends.
        return true;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                String str = "";
                // Each item's text is followed by a newline; with no list the result is an empty
                // string.
                if (this.items != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    Iterator it = this.items.iterator();
                    while (it.hasNext()) {
                        stringBuilder.append(((RankedItem) it.next()).toString()).append('\n');
                    }
                    str = stringBuilder.toString();
                }
                return str;
            default:
                return super.toString();
        }
    }

    // Inserts before the first item with a higher rank, keeping the list ordered
    public void insertSorted(RankedItem item) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        int i = 0;
        while (i < this.items.size()) {
            // Using <= places the new item after all items of equal rank, so equal ranks keep
            // their arrival order. Inserting rank 2 into ranks 1, 2, 5 puts it at index 2, before
            // the 5.
            if (((RankedItem) this.items.get(i)).rank.value <= item.rank.value) {
                i++;
            } else {
                this.items.add(i, item);
                return;
            }
        }
        // Reached when no item outranks the new one, including when the list is empty, so the item
        // goes at the end.
        this.items.add(item);
    }
}
