package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.model.CityBean;

import java.util.List;

/**
 * All cities for the city picker's ListView, in the order given (grouped by initial). The first
 * city of each initial shows that letter above its name, so the list reads as A, B, C sections.
 */
public class CitySortAdapter extends BaseAdapter {

    private Context context;
    private List<CityBean> list;

    public CitySortAdapter(Context context, List<CityBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CityBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_sort, parent, false);
            holder = new Holder();
            holder.tvLetter = convertView.findViewById(R.id.tv_letter);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        CityBean cityBean = list.get(position);
        String initial = getInitial(cityBean);
        if (position == getPositionForSection(initial.toLowerCase())) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(initial.toUpperCase());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(cityBean.getName());
        return convertView;
    }

    /**
     * The index of the first city whose initial is the given letter (case ignored), or -1 when no
     * city has it.
     */
    public int getPositionForSection(String section) {
        for (int i = 0; i < list.size(); i++) {
            if (getInitial(list.get(i)).equalsIgnoreCase(section)) {
                return i;
            }
        }
        return -1;
    }

    /** A city without an initial is filed under "#". */
    private String getInitial(CityBean cityBean) {
        String initial = cityBean.getInitial();
        return initial == null || initial.length() == 0 ? "#" : initial;
    }

    private static class Holder {
        TextView tvLetter;
        TextView tvName;
    }
}
