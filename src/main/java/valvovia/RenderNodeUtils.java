/*
 * Static helper that forwards to RenderNode.discardDisplayList for the given node.
 */
package valvovia;

import android.view.RenderNode;

public abstract class RenderNodeUtils {

  public static void discardDisplayList(RenderNode renderNode) {
    renderNode.discardDisplayList();
  }
}
