/*
 * Turns the "imgData" extra into a list of strings, clamps the starting index, and shows the list
 * in a ViewPager. Its adapter creates one Glide-loaded ImageView per page. The images list is
 * shared by the adapter and showIndex, and a page-change listener keeps the counter in step with
 * the pager.
 */
package com.chat.cirlce.circle;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chat.cirlce.R;
import com.chat.cirlce.util.StringUtils;

import java.util.List;

/**
 * Full-screen image viewer. Extras: "imgData", one image URL or path, or several joined with ","
 * (StringUtils.ListToString), and "position", the index shown first. Swipe between the images;
 * a tap closes the viewer.
 */
public class BigImageActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate and never changed afterwards, so the pager's count stays stable.
     */
    private List<String> images;
    private TextView mIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image);
        ViewPager pager = findViewById(R.id.big_image_pager);
        mIndex = findViewById(R.id.big_image_index);
        // A tap outside the image (or on an empty viewer) closes it too.
        findViewById(R.id.big_image_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        images = StringUtils.StringToList(getIntent().getStringExtra("imgData"), ",");
        int position = getIntent().getIntExtra("position", 0);
        // An index past the list (or below it) starts at the nearest image.
        position = Math.max(0, Math.min(position, images.size() - 1));

        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndex(index);
            }
        });
        // false jumps straight to the page. For position 0 the pager is already there and reports
        // no selection, so the counter is set by hand below.
        pager.setCurrentItem(position, false);
        showIndex(position);
    }

    /**
     * "2/5" over the pager; hidden for a single image.
     */
    private void showIndex(int index) {
        if (images.size() > 1) {
            mIndex.setVisibility(View.VISIBLE);
            // index counts from 0, so the third of five images shows "3/5".
            mIndex.setText((index + 1) + "/" + images.size());
        } else {
            mIndex.setVisibility(View.GONE);
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so this identity test
            // matches it.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(BigImageActivity.this).load(images.get(position)).into(imageView);
            // The image takes the tap itself, so the root's listener would not catch taps on it;
            // both listeners close the viewer.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view of a page the pager drops, so only pages near the current one stay
            // attached.
            container.removeView((View) object);
        }
    }
}
