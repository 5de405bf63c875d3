package collections;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's SparseArrayCompat: a list of values that copies itself.
 */
public final class CloneableList extends ArrayList<Object> {

    @Override
    public CloneableList clone() {
        return (CloneableList) super.clone();
    }
}
