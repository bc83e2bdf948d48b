/*
 * Flattens a list of groups into RecyclerView rows: a header row for each group, followed by one
 * row per sub item when that group's flag in groupExpanded is set. getItemCount and locate walk
 * the groups in order to map between row positions and (group, sub) indices. View types, holder
 * creation, binding and clicks all go through that mapping. Tapping a header flips its flag and
 * announces an insert or remove of exactly that group's sub rows. Subclasses supply the holders,
 * the binding and the reactions to clicks.
 */
package com.chat.cirlce.voice.secondary;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 两级列表的RecyclerView适配器基类：每组一行组标题，点击组标题展开或收起组内的子项。
 * 数据是DataTree的列表（组标题 + 子项列表），由notifyNewData设置；组开始时全部收起。
 * The row count and the group/sub position of a row are worked out from the data on every call,
 * so a subclass may change a sub list and just call notifyDataSetChanged.
 */
public abstract class SecondaryListAdapter<GVH extends RecyclerView.ViewHolder, SVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType and handed back to onCreateViewHolder to choose which factory
     * runs.
     */
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_SUB = 1;

    /**
     * The caller's list is stored as is, not copied, so later changes to it show on the next
     * count.
     */
    private List<? extends DataTree<?, ?>> dataTrees = new ArrayList<>();
    /**
     * One flag a group, in the order of dataTrees.
     */
    private List<Boolean> groupExpanded = new ArrayList<>();

    /**
     * 设置新的数据并刷新，所有组都重新收起
     */
    public void notifyNewData(List<? extends DataTree<?, ?>> data) {
        // A null argument becomes an empty list, so the loops below never see null.
        dataTrees = data != null ? data : new ArrayList<DataTree<?, ?>>();
        groupExpanded = new ArrayList<>();
        for (int i = 0; i < dataTrees.size(); i++) {
            groupExpanded.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Called for a view type of TYPE_GROUP; the holder it returns is later cast to GVH on click.
     */
    public abstract RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent);

    public abstract void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex);

    /**
     * Indices are group and sub positions in the data, not adapter positions.
     */
    public abstract void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex, int subItemIndex);

    /**
     * Called after a group row was tapped, with the state the group is in now.
     */
    public abstract void onGroupItemClick(Boolean isExpand, GVH holder, int groupItemIndex);

    public abstract void onSubItemClick(SVH holder, int groupItemIndex, int subItemIndex);

    @Override
    public int getItemCount() {
        // Example: groups with 3 and 2 sub items, only the first expanded, give 1 + 3 + 1 = 5
        // rows.
        int count = 0;
        for (int i = 0; i < dataTrees.size(); i++) {
            count++;
            if (isExpanded(i)) {
                count += dataTrees.get(i).getSubItems().size();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // locate gives -1 as the sub index for a header row.
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_SUB;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            return groupItemViewHolder(parent);
        }
        return subItemViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // With groups A (2 subs, expanded) and B, position 2 maps to {0, 1} and position 3 to {1,
        // -1}.
        int[] place = locate(position);
        if (place[1] < 0) {
            onGroupItemBindViewHolder(holder, place[0]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, since rows above may have been added or
                    // removed since the bind.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    int group = locate(adapterPosition)[0];
                    boolean expand = !isExpanded(group);
                    // The flag is set before notifying, so getItemCount already matches the
                    // inserted or removed rows.
                    groupExpanded.set(group, expand);
                    // The count taken here is the sub list's current size; a sub list changed
                    // while its group is open needs notifyDataSetChanged so that this count
                    // matches the rows shown.
                    int subCount = dataTrees.get(group).getSubItems().size();
                    if (expand) {
                        // Sub rows start right after the header: a header at 0 with 3 subs inserts
                        // rows 1 to 3.
                        notifyItemRangeInserted(adapterPosition + 1, subCount);
                    } else {
                        notifyItemRangeRemoved(adapterPosition + 1, subCount);
                    }
                    // The unchecked cast relies on the holder coming from groupItemViewHolder.
                    onGroupItemClick(expand, (GVH) holder, group);
                }
            });
        } else {
            onSubItemBindViewHolder(holder, place[0], place[1]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    int[] now = locate(adapterPosition);
                    // After a shift this row may now be a header; the sub click is then skipped.
                    if (now[1] >= 0) {
                        onSubItemClick((SVH) holder, now[0], now[1]);
                    }
                }
            });
        }
    }

    private boolean isExpanded(int group) {
        // A group with no flag, for example one added to the list without calling notifyNewData,
        // counts as collapsed.
        return group < groupExpanded.size() && groupExpanded.get(group);
    }

    /**
     * Maps a row to {group index, sub index}; the sub index is -1 for a group row.
     */
    private int[] locate(int position) {
        // Counts rows group by group until it reaches the position: the header first, then the sub
        // rows if the group is expanded.
        int row = 0;
        for (int i = 0; i < dataTrees.size(); i++) {
            if (row == position) {
                return new int[]{i, -1};
            }
            row++;
            if (isExpanded(i)) {
                int subCount = dataTrees.get(i).getSubItems().size();
                if (position < row + subCount) {
                    return new int[]{i, position - row};
                }
                row += subCount;
            }
        }
        // Reached only for a position at or past getItemCount.
        throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount());
    }

    /**
     * 一组数据：组标题和组内子项。A null sub list is kept as an empty one.
     */
    public static class DataTree<K, V> {
        private K groupItem;
        private List<V> subItems;

        public DataTree(K groupItem, List<V> subItems) {
            this.groupItem = groupItem;
            // A given list is kept as is, not copied.
            this.subItems = subItems != null ? subItems : new ArrayList<V>();
        }

        public K getGroupItem() {
            return groupItem;
        }

        public List<V> getSubItems() {
            return subItems;
        }
    }
}
