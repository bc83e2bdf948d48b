package com.chat.cirlce.view.presenter;

/**
 * Presenter of a custom chat row type: what an EaseCustomChatRowProvider hands out for a message
 * of one of its own row types.
 */
public abstract class EaseChatRowPresenter {
}
