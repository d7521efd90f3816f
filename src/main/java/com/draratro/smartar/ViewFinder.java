/*
 * Finds the first view of a class in a view tree, preorder: a matching parent is returned before
 * its children, and earlier children's subtrees are searched before later ones.
 */
package com.draratro.smartar;

import android.view.View;
import android.view.ViewGroup;

final class ViewFinder {
    /**
     * Returns the first view of the given class in the tree under root, depth first, or null.
     */
    static <T> T find(View root, Class<T> type) {
        // isInstance also matches subclasses. A null root fails both tests and gives null.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
