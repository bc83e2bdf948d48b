/*
 * Builds a list dialog. `setList` copies the items into `MenuAdapter`, which shows one text row
 * per item using `String.valueOf`. Tapping a row dismisses the dialog and reports the row's
 * position and item to the listener. The separate cancel view dismisses it and reports `onCancel`.
 */
package com.chat.cirlce.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.chat.cirlce.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder for a list dialog: one row per item and a cancel row below. A tap on a row closes the
 * dialog and hands the row's position and item to the listener.
 */
public final class MenuDialog {

    public interface OnListener<T> {

        void onSelected(BaseDialog dialog, int position, T data);

        void onCancel(BaseDialog dialog);
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements AdapterView.OnItemClickListener {

        private final ListView mListView;
        private final TextView mCancelView;
        private final MenuAdapter mAdapter = new MenuAdapter();

        /**
         * Stored as a raw type, so the item handed to `onSelected` is not type-checked.
         */
        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_menu);
            // A centred menu takes most of the screen width; setGravity(TOP or BOTTOM) widens it
            // to the whole width.
            setWidth(context.getResources().getDisplayMetrics().widthPixels * 4 / 5);

            mListView = findViewById(R.id.menu_dialog_list);
            mCancelView = findViewById(R.id.menu_dialog_cancel);
            // The adapter is attached here; `setList` can run later because `setData` calls
            // `notifyDataSetChanged`.
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(this);
            setOnClickListener(mCancelView);
        }

        /**
         * Each row shows String.valueOf(item).
         */
        public Builder setList(List data) {
            mAdapter.setData(data);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // The cancel view is the only view registered with this click handler.
            if (v == mCancelView) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            dismiss();
            if (mListener != null) {
                // The item comes from the adapter's copy, at the same index as the tapped row.
                mListener.onSelected(getDialog(), position, mAdapter.getItem(position));
            }
        }
    }

    private static final class MenuAdapter extends BaseAdapter {

        /**
         * A copy of the caller's list; later changes to that list show only after `setList` is
         * called again.
         */
        private final List<Object> mData = new ArrayList<>();

        void setData(List<?> data) {
            mData.clear();
            // A null list leaves the menu empty.
            if (data != null) {
                mData.addAll(data);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no ids of their own, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row is reused, and only its text is set again.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_menu_item, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.menu_dialog_text)).setText(String.valueOf(mData.get(position)));
            return convertView;
        }
    }
}
