/*
 * Holds one final reference to a MaterialButtonToggleGroup given at construction and adds no
 * behavior.
 */
package app.material;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleGroupHolder
{
    public final MaterialButtonToggleGroup toggleGroup;

    public ToggleGroupHolder(MaterialButtonToggleGroup materialButtonToggleGroup)
    {
        toggleGroup = materialButtonToggleGroup;
    }
}
