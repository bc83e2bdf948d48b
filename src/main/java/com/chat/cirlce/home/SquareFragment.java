/*
 * Hosts three child pages in a ViewPager and keeps a row of three tabs in step with it. The
 * selected tab's title turns dark and its underline shows, while the others go grey with hidden
 * underlines. Tab taps (setClick), swipes (the page listener) and the lifecycle hooks (onResume
 * and onHiddenChanged, through setSelect) all apply the same highlight and track the page in
 * currentIndex. As a result, returning to the fragment restores the last page. initViews needs the
 * bound views, because it uses mViewPager directly.
 */
package com.chat.cirlce.home;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.mvp.Presenter.BasePresenter;
import com.chat.cirlce.square.SquareFocursFragment;
import com.chat.cirlce.square.SquareNewFragment;
import com.chat.cirlce.square.SqureRecommentFragment;

import java.util.ArrayList;
import java.util.List;

public class SquareFragment extends BaseFragment {

    /**
     * These fields are package-private so that the binder in the same package can assign and clear
     * them.
     */
    ViewPager mViewPager;

    TextView mNewTitle;
    TextView mRecommentTitle;
    TextView mFocusTitle;

    View mNewLine;
    View mRecommentLine;
    View mFocusLine;

    private List<Fragment> fraglist;
    /**
     * Page restored by onResume and onHiddenChanged. It starts at 1, so the middle page shows
     * first unless setCurrentIndex, a tap or a swipe changes it.
     */
    private int currentIndex = 1;

    @Override
    protected BasePresenter getPresenter() {
        // There is no presenter, because this screen only switches between pages.
        return null;
    }

    @Override
    protected int getRID() {
        return R.layout.fragment_square;
    }

    @Override
    protected void initViews(View view) {
        fraglist  = new ArrayList<>();
        SquareNewFragment mNewFrag = new SquareNewFragment();
        SqureRecommentFragment mRecommentFrag = new SqureRecommentFragment();
        SquareFocursFragment mFocusFrag = new SquareFocursFragment();
        // The order of the adds fixes the page indices: SquareNewFragment is 0,
        // SqureRecommentFragment is 1 and SquareFocursFragment is 2. These match the positions
        // used in setSelect, setClick and onPageSelected.
        fraglist.add(mNewFrag);
        fraglist.add(mRecommentFrag);
        fraglist.add(mFocusFrag);
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        AdapterFragment mAdapter = new AdapterFragment(getChildFragmentManager(),fraglist);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mNewTitle.setTextColor(mContext.getResources().getColor(R.color.color_ccc));
                mRecommentTitle.setTextColor(mContext.getResources().getColor(R.color.color_ccc));
                mFocusTitle.setTextColor(mContext.getResources().getColor(R.color.color_ccc));

                mNewLine.setVisibility(View.INVISIBLE);
                mRecommentLine.setVisibility(View.INVISIBLE);
                mFocusLine.setVisibility(View.INVISIBLE);

                if(position == 0){
                    mNewTitle.setTextColor(mContext.getResources().getColor(R.color.color_242424));
                    mNewLine.setVisibility(View.VISIBLE);
                }else if(position == 1){
                    mRecommentTitle.setTextColor(mContext.getResources().getColor(R.color.color_242424));
                    mRecommentLine.setVisibility(View.VISIBLE);
                }else if(position == 2){
                    mFocusTitle.setTextColor(mContext.getResources().getColor(R.color.color_242424));
                    mFocusLine.setVisibility(View.VISIBLE);
                }
                // Recording the swiped page stops onResume and onHiddenChanged from snapping back
                // to an older tab.
                currentIndex = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Only stores the index. The pager moves on the next onResume or onHiddenChanged, through
     * setSelect.
     */
    public void setCurrentIndex(int i){
        currentIndex = i;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setSelect(currentIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        setSelect(currentIndex);
    }

    // Highlights the tab for the given page and shows that page
    public void setSelect(int position){
        mNewTitle.setTextColor(mContext.getResources().getColor(R.color.color_ccc));
        mRecommentTitle.setTextColor(mContext.getResources().getColor(R.color.color_ccc));
        mFocusTitle.setTextColor(mContext.getResources().getColor(R.color.color_ccc));

        mNewLine.setVisibility(View.INVISIBLE);
        mRecommentLine.setVisibility(View.INVISIBLE);
        mFocusLine.setVisibility(View.INVISIBLE);
        // Any position other than 0, 1 or 2 leaves all three tabs grey and the pager where it was.
        // When setCurrentItem does change the page, onPageSelected also fires, repeats the
        // highlight and records the position.
        switch (position){
            case 0 :
                mNewTitle.setTextColor(mContext.getResources().getColor(R.color.color_242424));
                mNewLine.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(0);
                break;
            case 1 :
                mRecommentTitle.setTextColor(mContext.getResources().getColor(R.color.color_242424));
                mRecommentLine.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(1);
                break;
            case 2 :
                mFocusTitle.setTextColor(mContext.getResources().getColor(R.color.color_242424));
                mFocusLine.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Tab tap path: the tapped container's id is mapped to its page. For example, a tap on
     * square_focus shows page 2 and sets currentIndex to 2. An id not listed leaves every tab
     * grey.
     */
    public void setClick(View view){
        mNewTitle.setTextColor(mContext.getResources().getColor(R.color.color_ccc));
        mRecommentTitle.setTextColor(mContext.getResources().getColor(R.color.color_ccc));
        mFocusTitle.setTextColor(mContext.getResources().getColor(R.color.color_ccc));

        mNewLine.setVisibility(View.INVISIBLE);
        mRecommentLine.setVisibility(View.INVISIBLE);
        mFocusLine.setVisibility(View.INVISIBLE);
        switch (view.getId()){
            case R.id.square_new:
                mNewTitle.setTextColor(mContext.getResources().getColor(R.color.color_242424));
                mNewLine.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(0);
                currentIndex = 0;
                break;
            case R.id.square_recomment:
                mRecommentTitle.setTextColor(mContext.getResources().getColor(R.color.color_242424));
                mRecommentLine.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(1);
                currentIndex = 1;
                break;
            case R.id.square_focus:
                mFocusTitle.setTextColor(mContext.getResources().getColor(R.color.color_242424));
                mFocusLine.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(2);
                currentIndex = 2;
                break;
        }
    }


    /**
     * Serves pages from the list by index. The list is the same object as fraglist, not a copy.
     */
    public class AdapterFragment extends FragmentPagerAdapter {

        private List<Fragment> mFragments;

        public AdapterFragment(FragmentManager fragmentManager,List<Fragment> fragments) {
            super(fragmentManager);
            this.mFragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter asks for a position only when it has no fragment stored for it
            // yet.
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is the page class's simple name, for example "SquareNewFragment" for
            // position 0.
            return mFragments.get(position).getClass().getSimpleName();
        }
    }
}
