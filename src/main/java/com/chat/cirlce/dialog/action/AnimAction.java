/*
 * Constants naming window animation styles for dialogs: app style resources plus the platform
 * toast animation, beside two plain integer values.
 */
package com.chat.cirlce.dialog.action;

import com.chat.cirlce.R;

public interface AnimAction {

    int ANIM_EMPTY = 0;

    int ANIM_DEFAULT = -1;

    int ANIM_SCALE = R.style.ScaleAnimStyle;

    int ANIM_BOTTOM = R.style.BottomAnimStyle;

    int ANIM_TOP = R.style.TopAnimStyle;

    int ANIM_LEFT = R.style.LeftAnimStyle;

    int ANIM_RIGHT = R.style.RightAnimStyle;
    int ANIM_TOAST = android.R.style.Animation_Toast;

    int ANIM_IOS = R.style.IOSAnimStyle;
}
