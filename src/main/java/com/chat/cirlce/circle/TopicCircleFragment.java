/*
 * Shows a vertical list driven by TopicCircleAdapter; initViews only attaches the layout manager
 * and adapter, and this class loads no data itself.
 */
package com.chat.cirlce.circle;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cirlce.BaseFragment;
import com.chat.cirlce.R;
import com.chat.cirlce.adapter.TopicCircleAdapter;
import com.chat.cirlce.mvp.Presenter.BasePresenter;

public class TopicCircleFragment  extends BaseFragment{
      RecyclerView    mRecycle;
      private TopicCircleAdapter adapter;
      @Override
      protected int getRID() {
            return R.layout.fragment_topic_circle;
      }

      @Override
      protected void initViews(View view) {
            adapter = new TopicCircleAdapter(getActivity());
            // LinearLayoutManager defaults to a vertical list.
            mRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecycle.setAdapter(adapter);
      }

      /**
       * Returns null, so this fragment has no presenter of its own.
       */
      @Override
      protected BasePresenter getPresenter() {
            return null;
      }

}
