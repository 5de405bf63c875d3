package accessibility;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

/**
 * Stand-in for AndroidX's accessibility action: one action a node offers.
 */
public final class NodeAction {

    public static final NodeAction SET_PROGRESS = new NodeAction(AccessibilityAction.ACTION_SET_PROGRESS);

    public final AccessibilityAction action;

    public NodeAction(AccessibilityAction action) {
        this.action = action;
    }
}
