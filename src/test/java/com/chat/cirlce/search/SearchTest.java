/*
 * Checks that what one user publishes can be found by a second user through both the square's
 * search and the Circle tab's search. The @Before step signs up an author, who makes a circle, two
 * topics with one post each and a reward. It then reinstalls the app and signs up a second user,
 * whose home screen each test starts from. Every published name begins with a key unique to the
 * run, so one search for the key should match all of them. The tests also check that searched
 * words stay on the search screen, and that deleting one stays exact.
 */
package com.chat.cirlce.search;

import static com.chat.cirlce.AppDriver.click;
import static com.chat.cirlce.AppDriver.fragmentView;
import static com.chat.cirlce.AppDriver.newCircle;
import static com.chat.cirlce.AppDriver.newPost;
import static com.chat.cirlce.AppDriver.newTopic;
import static com.chat.cirlce.AppDriver.next;
import static com.chat.cirlce.AppDriver.shows;
import static com.chat.cirlce.AppDriver.signedUpUserStartsTheApp;
import static com.chat.cirlce.AppDriver.texts;
import static com.chat.cirlce.AppDriver.toast;
import static com.chat.cirlce.AppDriver.type;
import static com.chat.cirlce.AppDriver.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chat.cirlce.AppDriver;
import com.chat.cirlce.MainActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.home.CircleFragment;
import com.chat.cirlce.reward.Rewards;
import com.chat.cirlce.square.SquareSearchActivity;
import com.chat.cirlce.square.SquareSearchResultActivity;
import com.chat.cirlce.square.SqureRecommentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The square's search and the Circle tab's search find what users published; the words are kept. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Up to six digits of the clock, for example "星123456", so names made by another run are
     * unlikely to share the key.
     */
    private final String key = "星" + System.nanoTime() % 1000000;
    private final String circle = key + "社", topic1 = key + "夜话", topic2 = key + "攻略", post1 = key + "今晚很美", post2 = key + "看流星", reward = key + "代买望远镜";
    /**
     * The author's value from sign-up; the user search looks for "用户" followed by it.
     */
    private String author;
    private MainActivity main;

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        author = signedUpUserStartsTheApp();
        String cirId = newCircle(circle);
        newPost(cirId, newTopic(cirId, topic1), post1);
        newPost(cirId, newTopic(cirId, topic2), post2);
        // Rewards.reward buys coins in steps of 10 until it reaches 10, so here it makes one
        // 1-yuan purchase before publishing a reward of 10 coins.
        Rewards.reward(reward, 10);
        // Reinstalling and signing up again makes the searches run as a different user from the
        // author.
        AppDriver.freshInstall();
        signedUpUserStartsTheApp();
        main = next(MainActivity.class);
    }

    /** Types the words and presses the keyboard's search key. */
    private static void search(Activity screen, String words) {
        // Pressing the search action on the field runs the same handler as the keyboard's search
        // key.
        type(screen, R.id.et_search_content, words);
        ((TextView) screen.findViewById(R.id.et_search_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private SquareSearchActivity openSquareSearch() {
        click(main, R.id.tab_square);
        click(fragmentView(main, SqureRecommentFragment.class).findViewById(R.id.search_input));
        return next(SquareSearchActivity.class);
    }

    @Test
    public void theSquaresSearchFindsWhatWasPublishedAndEachShortcutOpensItsTab() {
        SquareSearchActivity search = openSquareSearch();
        search(search, key);
        // A single search for the key must list every kind: the circle, both topics, both posts
        // and the reward.
        shows(next(SquareSearchResultActivity.class), circle, topic1, topic2, post1, post2, reward);
        // The search screen's texts still contain the key after the result opens, which shows the
        // word was kept.
        assertTrue(texts(search).contains(key));

        // Each shortcut searches whatever the box holds when it is clicked, so the box is filled
        // again before each one.
        type(search, R.id.et_search_content, key);
        click(search, R.id.dynamic_linear);
        shows(next(SquareSearchResultActivity.class), post1, post2);
        type(search, R.id.et_search_content, "用户" + author);
        click(search, R.id.user_linear);
        shows(next(SquareSearchResultActivity.class), "用户" + author);
        type(search, R.id.et_search_content, key);
        click(search, R.id.reward_linear);
        shows(next(SquareSearchResultActivity.class), reward);
    }

    @Test
    public void theCircleTabsSearchShowsEachKindInItsTab() {
        click(fragmentView(main, CircleFragment.class).findViewById(R.id.search_input));
        SearchActivity search = next(SearchActivity.class);
        search(search, key);
        SearchDetailsActivity details = next(SearchDetailsActivity.class);

        // The comprehensive tab lists all six names, and each other tab lists only its own kind.
        shows(fragmentView(details, ComprehensiveFragment.class), circle, topic1, topic2, post1, post2, reward);
        shows(fragmentView(details, SearchCircleFragment.class), circle);
        shows(fragmentView(details, SearchTopicFragment.class), topic1, topic2);
        shows(fragmentView(details, SearchRewardFragment.class), reward);
        shows(fragmentView(details, SearchDynamicFragment.class), post1, post2);
        assertTrue(texts(search).contains(key));
    }

    @Test
    public void wordsThatMatchNothingShowAnEmptyList() {
        // The words start with the key but extend past it, so no published name contains them and
        // the result must be empty.
        search(openSquareSearch(), key + "没有的东西");

        SquareSearchResultActivity result = next(SquareSearchResultActivity.class);
        shows(result, "暂无内容");
        // The result's texts are joined into one string, so post1 appearing inside any view fails
        // the test.
        assertFalse(String.join("|", texts(result)).contains(post1));
    }

    @Test
    public void searchingForNothingIsRefused() {
        search(openSquareSearch(), "");

        // The result screen still starts; the refusal is shown only as the toast.
        next(SquareSearchResultActivity.class);
        waitFor(() -> "请输入搜索内容".equals(toast()));
    }

    @Test
    public void deletingAWordKeepsTheLongerWordThatEndsWithIt() {
        SquareSearchActivity search = openSquareSearch();
        // The key is a suffix of "夜" plus the key, so a deletion that matched by containment would
        // remove both words.
        search(search, "夜" + key);
        search(search, key);
        type(search, R.id.et_search_content, "");
        ViewGroup chips = search.findViewById(R.id.wrap_linear);
        for (int i = 0; i < chips.getChildCount(); i++) {
            View chip = chips.getChildAt(i);
            // The chip is chosen by an exact match on its text, because the longer word's chip
            // also contains the key.
            if (key.equals(((TextView) chip.findViewById(R.id.history_name)).getText().toString())) {
                click(chip.findViewById(R.id.item_delet));
                break;
            }
        }
        List<String> words = texts(chips);
        // The chip texts serve as the failure message, so a failure shows which words remained.
        assertTrue(words.toString(), words.contains("夜" + key));
        assertFalse(words.toString(), words.contains(key));
    }
}
