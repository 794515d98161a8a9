/*
 * Abstract HierarchyDepthSorter that forwards raw-class and enclosing-type queries to a wrapped
 * sorter, leaving every other method to subclasses.
 */
package valvovia;

public abstract class DelegatingTypeMapper extends HierarchyDepthSorter {
    /**
     * Both forwarding methods are final, so subclasses cannot override them.
     */
    public final HierarchyDepthSorter delegate;

    public DelegatingTypeMapper(HierarchyDepthSorter hierarchyDepthSorter) {
        this.delegate = hierarchyDepthSorter;
    }

    @Override
    public final Class getRawClass(Object obj) {
        return this.delegate.getRawClass(obj);
    }

    @Override
    public final Object getEnclosingType(Object obj) {
        return this.delegate.getEnclosingType(obj);
    }
}
