/*
 * A WeightedElement holding a value with a weight fixed at construction, which getWeight returns.
 */
package valvovia;

public final class WeightedValue extends WeightedElement {
    public final int weight;

    public WeightedValue(Object value, int weight) {
        super(value);
        this.weight = weight;
    }

    @Override // valvovia.WeightedElement
    public final int getWeight() {
        return this.weight;
    }
}
