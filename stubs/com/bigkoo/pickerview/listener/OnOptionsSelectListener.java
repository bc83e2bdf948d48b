// Stand-in for Android-PickerView 4.1 (no registry serves it): told of the confirmed choice.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * The chosen index of each list (0 for a list the picker doesn't have) and the confirm view.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
