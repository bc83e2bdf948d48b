/*
 * Empty presenter class with no members or base class.
 */
package com.chat.cirlce.mvp.Presenter;

public class RewardSearchResultPresenter {
}
