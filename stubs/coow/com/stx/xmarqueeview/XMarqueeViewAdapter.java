// Stand-in for XMarqueeView (not served): makes and fills the item views of an XMarqueeView.
package com.stx.xmarqueeview;

import android.view.View;

import java.util.List;

public abstract class XMarqueeViewAdapter<T> {

    protected List<T> mDatas;
    private XMarqueeView marqueeView;

    public XMarqueeViewAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    public abstract View onCreateView(XMarqueeView parent);

    /** parent is the page holding the item. */
    public abstract void onBindView(View parent, View itemView, int position);

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /** Replaces the items and rebuilds the marquee. */
    public void setData(List<T> datas) {
        this.mDatas = datas;
        notifyDataChanged();
    }

    /** Rebuilds the marquee's items from mDatas. */
    public void notifyDataChanged() {
        if (marqueeView != null) {
            marqueeView.setAdapter(this);
        }
    }

    void attach(XMarqueeView marqueeView) {
        this.marqueeView = marqueeView;
    }
}
