/*
 * A single callback receives four counts (reward, publish, reply and topic), each passed as a
 * string.
 */
package com.chat.cirlce.mvp.View;

public interface PublishHistoryView extends IView {
    void showNums(String rewardCount, String publishCount, String replyCount, String topicCount);
}
