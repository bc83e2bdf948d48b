/*
 * Lets a chat adapter add custom row kinds: how many extra view types exist, which type a message
 * maps to, and the presenter that builds that row.
 */
package com.chat.cirlce.view.chatrow;

import android.widget.BaseAdapter;

import com.chat.cirlce.view.presenter.EaseChatRowPresenter;
import com.hyphenate.chat.EMMessage;

public interface EaseCustomChatRowProvider {

    int getCustomChatRowTypeCount();

    int getCustomChatRowType(EMMessage message);

    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);

}
