package com.chat.cirlce;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chat.cirlce.home.CircleFragment;
import com.chat.cirlce.home.FriendFragment;
import com.chat.cirlce.home.MessageFragment;
import com.chat.cirlce.home.RewardHallFragment;
import com.chat.cirlce.home.SquareFragment;
import com.chat.cirlce.mvp.Presenter.BasePresenter;

/**
 * The home screen: five tabs under a bottom bar, 0 circle home, 1 reward hall, 2 square,
 * 3 messages, 4 personal centre. The tab fragments are added once and then hidden and shown, so
 * their onHiddenChanged runs on every switch (SquareFragment reapplies its page there and
 * MessageFragment follows its EventBus subscription).
 */
public class MainActivity extends BaseActivity<BasePresenter> {

    private static final String KEY_TAB = "main_tab";

    private final int[] tabIds = {R.id.tab_circle, R.id.tab_reward, R.id.tab_square, R.id.tab_message, R.id.tab_me};
    private final int[] tabTextIds = {R.id.tab_circle_tv, R.id.tab_reward_tv, R.id.tab_square_tv, R.id.tab_message_tv, R.id.tab_me_tv};
    private final int[] tabLineIds = {R.id.tab_circle_line, R.id.tab_reward_line, R.id.tab_square_line, R.id.tab_message_line, R.id.tab_me_line};

    private TextView[] tabTexts = new TextView[5];
    private View[] tabLines = new View[5];
    private Fragment[] fragments = new Fragment[5];
    private int currentTab;

    @Override
    protected int getRID() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        for (int i = 0; i < tabIds.length; i++) {
            final int index = i;
            tabTexts[i] = findViewById(tabTextIds[i]);
            tabLines[i] = findViewById(tabLineIds[i]);
            findViewById(tabIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelect(index);
                    setChioceItem(index);
                }
            });
        }
        int index = 0;
        if (savedInstanceState != null) {
            // The fragment manager has restored the tab fragments itself; take them back by tag
            // so that no second copy is added.
            FragmentManager manager = getSupportFragmentManager();
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = manager.findFragmentByTag(KEY_TAB + i);
            }
            index = savedInstanceState.getInt(KEY_TAB, 0);
        }
        setTabSelect(index);
        setChioceItem(index);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TAB, currentTab);
    }

    /**
     * Highlights the bottom tab of the given index.
     */
    public void setTabSelect(int index) {
        for (int i = 0; i < tabTexts.length; i++) {
            boolean selected = i == index;
            tabTexts[i].setTextColor(getResources().getColor(selected ? R.color.color_242424 : R.color.color_ccc));
            tabLines[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Shows the fragment of the given tab, creating it on first use, and hides the others.
     */
    public void setChioceItem(int index) {
        currentTab = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.main_content, fragments[index], KEY_TAB + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Chooses the page of the square tab: 0 new, 1 recommended, 2 following. The square fragment
     * applies it when it is next shown or resumed, or at once if it is on screen. Callers switch
     * to the square tab with setChioceItem(2) first, which creates the fragment.
     */
    public void selectSqureFrg(int index) {
        if (fragments[2] == null) {
            return;
        }
        SquareFragment squareFragment = (SquareFragment) fragments[2];
        squareFragment.setCurrentIndex(index);
        if (squareFragment.isVisible()) {
            squareFragment.setSelect(index);
        }
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 1:
                return new RewardHallFragment();
            case 2:
                return new SquareFragment();
            case 3:
                return new MessageFragment();
            case 4:
                return new FriendFragment();
            default:
                return new CircleFragment();
        }
    }
}
