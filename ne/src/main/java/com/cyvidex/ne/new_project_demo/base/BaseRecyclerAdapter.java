/*
 * Gives RecyclerView rows from mDatas, inflating getItemLayoutId(viewType) into a CommonHolder and
 * passing each row, its position and its view type to setUpData. Multiple layouts come from
 * overriding getItemViewType, which defaults to 0.
 */
package com.cyvidex.ne.new_project_demo.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvidex.ne.new_project_demo.adapter.CommonHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain list adapter: one layout per view type, rows bound in setUpData.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<CommonHolder> {

    /**
     * Starts empty, so the list shows no rows until setDatas is called.
     */
    protected List<T> mDatas = new ArrayList<>();

    /**
     * Tap on a row or on a view inside it.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View covertView, int position, T data);
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void setUpData(CommonHolder holder, int position, int viewType, T data);

    public void setDatas(List<T> datas) {
        // Keeps the given reference instead of copying it; a null list becomes empty.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public View getView(CommonHolder holder, int id) {
        return holder.getView(id);
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        return new CommonHolder(view);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        // The view type is computed again here, so the same type picks the layout and guides the
        // binding.
        setUpData(holder, position, getItemViewType(position), mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
