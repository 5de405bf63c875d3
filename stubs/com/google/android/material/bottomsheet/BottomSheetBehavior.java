package com.google.android.material.bottomsheet;

import android.view.View;

/**
 * Stand-in for Material's BottomSheetBehavior: settleToState settles the sheet's view into a state
 * and keeps both.
 */
public class BottomSheetBehavior {

    public View sheet;
    public int state;

    public void settleToState(View child, int state) {
        this.sheet = child;
        this.state = state;
    }
}
