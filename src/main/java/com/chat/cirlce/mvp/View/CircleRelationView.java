/*
 * A single callback that passes a raw string reply to the view.
 */
package com.chat.cirlce.mvp.View;

public interface CircleRelationView extends IView {
    void getCircleView(String v);
}
