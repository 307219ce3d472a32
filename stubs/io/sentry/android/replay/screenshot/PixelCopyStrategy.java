// Stand-in for Sentry Android replay's io.sentry.android.replay.screenshot.PixelCopyStrategy (hierarchy/mask steps only).
package io.sentry.android.replay.screenshot;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;
import java.util.ArrayList;

public class PixelCopyStrategy {
    /** Root of the last captured view hierarchy. */
    public ViewHierarchyNode lastCaptured;

    /** Captures the view tree under root, so the next frame can be masked from it. */
    public static void captureHierarchy(PixelCopyStrategy strategy, ViewHierarchyNode root, View view) {
        addChildren(root, view);
        strategy.lastCaptured = root;
    }

    /** Adds the view's visible rectangle to the list of regions to mask. */
    public static void addMaskRect(PixelCopyStrategy strategy, View view, ArrayList rects) {
        ViewHierarchyNode node = ViewHierarchyNode.fromView(view);
        if (node.visible) {
            rects.add(new Rect(node.visibleRect));
        }
    }

    private static void addChildren(ViewHierarchyNode parent, View view) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            ViewHierarchyNode node = ViewHierarchyNode.fromView(child);
            parent.children.add(node);
            addChildren(node, child);
        }
    }
}
