/*
 * An interface for row objects used with a constraintlayout LinearSystem, covering clearing,
 * copying from another row, adding error variables, a key variable and pivot selection.
 */
package valvovia;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;

public interface SolverRow {
    void addError(SolverVariable solverVariable);

    void clear();

    SolverVariable getKey();

    SolverVariable getPivotCandidate(LinearSystem linearSystem, boolean[] zArr);

    void initFromRow(SolverRow solverRow);

    boolean isEmpty();
}
