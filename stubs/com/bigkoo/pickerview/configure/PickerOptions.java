// Stand-in for Android-PickerView 4.1 (no registry serves it): the settings the builder collects for the picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public final Context context;
    public final OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;

    public String titleText = "";
    public int contentTextSize = 18;
    public int option1;
    public int option2;
    public int option3;
    public int bgColor = Color.WHITE;
    public int titleBgColor = 0xFFF5F5F5;
    public int titleColor = Color.BLACK;
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A;
    /** When the first list changes, the following lists go back to their first item. */
    public boolean restoreItem;
    /** Colour the screen is dimmed with behind the picker; its alpha sets the dim. */
    public int outSideColor = 0x80000000;
    public boolean outSideCancelable = true;
    public String label1;
    public String label2;
    public String label3;

    public PickerOptions(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }
}
