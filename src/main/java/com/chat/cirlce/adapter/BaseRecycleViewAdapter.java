/*
 * Generic RecyclerView adapter base that holds only the item list its subclasses fill and bind
 * from.
 */
package com.chat.cirlce.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView适配器基类：数据列表datas由子类在构造时赋值，并在绑定时读取
 */
public abstract class BaseRecycleViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> datas;
}
