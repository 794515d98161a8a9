package valvovia;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.q;

/**
 * Column view over a dense table; values are read from the table's value array at this column.
 */
public final class TableColumnView extends ImmutableMapView {

  public final q table;
  public final int column;

  public TableColumnView(q table, int column) {
    // column must be a valid index into table.i, or construction throws.
    super(table.i[column]);
    this.table = table;
    this.column = column;
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }

  @Override
  public final ImmutableMap getColumnIndex() {
    return table.d;
  }

  @Override
  public final Object getValueAt(int index) {
    return table.j[index][column];
  }

  /**
   * Exists only to carry the J2kt and GWT annotations; serialization is the superclass's.
   */
  @J2ktIncompatible
  @GwtIncompatible
  @Override
  public Object writeReplace() {
    return super.writeReplace();
  }
}
