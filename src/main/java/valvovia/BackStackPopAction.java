/*
 * Records the name, id and flags of one pop request for a FragmentManager and, when asked for ops,
 * either satisfies it through a child back stack or hands it to the manager's N.
 */
package valvovia;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class BackStackPopAction implements OpGenerator {
    public final int flags;
    public final FragmentManager fragmentManager;
    public final int id;
    public final String name;

    public BackStackPopAction(FragmentManager fragmentManager, String name, int id, int flags) {
        this.fragmentManager = fragmentManager;
        this.name = name;
        this.id = id;
        this.flags = flags;
    }

    @Override
    public final boolean generateOps(ArrayList records, ArrayList isRecordPop) {
        boolean poppedChild;
        Fragment fragment = this.fragmentManager.A;
        // The child pop is tried only for a request with no name and a negative id, and only when
        // A is non-null; if that pop succeeds, false is returned and no records are added here.
        if (fragment == null || this.id >= 0 || this.name != null || !fragment.getChildFragmentManager().popBackStackImmediate()) {
            poppedChild = false;
        } else {
            poppedChild = true;
        }
        if (poppedChild) {
            return false;
        }
        return this.fragmentManager.N(records, isRecordPop, this.name, this.id, this.flags);
    }
}
