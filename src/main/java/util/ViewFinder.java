package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up a child view of a binding's root by id, for the generated view bindings.
 * Every name takes (id, root) and hands on to {@link ViewBindings#findChildViewById}.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T find(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T findChildView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T findChild(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T findById(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T findRequiredView(int id, View root) {
        return findChildViewById(id, root);
    }
}
