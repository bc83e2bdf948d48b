/*
 * Shows a three-page swipeable guide, where each page is built from matching entries of `images`
 * and `texts`. Only the last page shows a start button. Both that button and the back key go
 * through `finishGuide`, which sets the "loginFirst" flag and then moves on to the login screen.
 */
package com.chat.cirlce.customviewpager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chat.cirlce.BaseActivity;
import com.chat.cirlce.R;
import com.chat.cirlce.login.LoginActivity;
import com.chat.cirlce.mvp.Presenter.BasePresenter;
import com.chat.cirlce.util.SharePUtils;

/**
 * The first-run guide SharpActivity opens while "loginFirst" is not set: a few pages in a
 * ViewPager, the last with a start button. Leaving it, by that button or by back, sets
 * "loginFirst" so the guide is not shown again, and goes on to LoginActivity.
 */
public class CustomActivity extends BaseActivity<BasePresenter> {

    /**
     * Read by page index together with `texts`; the page count comes from `images`, so `texts`
     * needs at least as many entries.
     */
    private final int[] images = {R.mipmap.defaultpicture11, R.mipmap.defaultpicture22, R.mipmap.defaultpicture33};
    private final String[] texts = {"加入圈子，结识志同道合的朋友", "发布悬赏，让大家帮你解决问题", "逛逛广场，发现更多精彩"};

    @Override
    protected int getRID() {
        return R.layout.activity_guide;
    }

    @Override
    protected BasePresenter getPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void initViews() {
        ViewPager viewPager = findViewById(R.id.guide_pager);
        viewPager.setAdapter(new GuideAdapter());
    }

    @Override
    public void onBackPressed() {
        // Back does not just close the screen; it finishes the guide the same way the start button
        // does, so the flag is still set.
        finishGuide();
    }

    private void finishGuide() {
        // The flag is stored before the login screen opens.
        SharePUtils.getInstance().put("loginFirst", true);
        setIntent(LoginActivity.class);
        finish();
    }

    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its own view, because `instantiateItem` returns the page
            // itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page is not attached during inflation; it is added to the container at the end
            // of this method.
            View page = LayoutInflater.from(CustomActivity.this).inflate(R.layout.item_guide_page, container, false);
            ImageView image = page.findViewById(R.id.guide_img);
            TextView text = page.findViewById(R.id.guide_text);
            TextView start = page.findViewById(R.id.guide_start);
            image.setImageResource(images[position]);
            text.setText(texts[position]);
            // With three images, only position 2 shows the start button.
            if (position == images.length - 1) {
                start.setVisibility(View.VISIBLE);
                start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishGuide();
                    }
                });
            } else {
                start.setVisibility(View.GONE);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the view that `instantiateItem` returned for this position.
            container.removeView((View) object);
        }
    }
}
