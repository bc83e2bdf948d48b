/*
 * Callbacks for a focus screen deliver the total and four lists in one call, flags that show or
 * hide two sections, dynamics, and a follow result.
 */
package com.chat.cirlce.mvp.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface SquareFocursView extends IView {
    /**
     * focusTotal arrives together with the banner, step, activity and focus lists.
     */
    void showList(int focusTotal, List<JSONObject> bannerList, List<JSONObject> stepList, List<JSONObject> activityList, List<JSONObject> focusList);
    void showinfoVisible(boolean show);
    void showdynamicVisible(boolean show);
    void showDynamic(List<JSONObject> dynamicList);
    void showStepFollowResult();
}
