// Stand-in for Sentry Android replay's io.sentry.android.replay.viewhierarchy.ViewHierarchyNode.
package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class ViewHierarchyNode {
    public final Rect visibleRect;
    public final boolean visible;
    public final List<ViewHierarchyNode> children = new ArrayList<>();

    public ViewHierarchyNode(Rect visibleRect, boolean visible) {
        this.visibleRect = visibleRect;
        this.visible = visible;
    }

    /** Node for one view: its on-screen rectangle and whether it is shown. */
    public static ViewHierarchyNode fromView(View view) {
        Rect rect = new Rect();
        boolean shown = view.getVisibility() == View.VISIBLE && view.getGlobalVisibleRect(rect);
        return new ViewHierarchyNode(rect, shown);
    }
}
