/*
 * Two no-argument callbacks that mark a finished delete and a finished general result.
 */
package com.chat.cirlce.mvp.View;

public interface CircleMemberSettingView extends IView {
     void showDeleteResult();
     void showResult();
}
