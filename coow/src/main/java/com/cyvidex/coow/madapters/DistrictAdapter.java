package com.cyvidex.coow.madapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvidex.coow.dbmodel.CityModel;
import com.cyvidex.mss.R;

import java.util.List;

/**
 * All cities for the city picker's ListView, in the order given (grouped by initial). The first city of each initial
 * shows that letter above its name.
 */
public class DistrictAdapter extends BaseAdapter {

    private final Context context;
    private final List<CityModel> list;

    public DistrictAdapter(Context context, List<CityModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CityModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_sort, parent, false);
        }
        TextView tvLetter = convertView.findViewById(R.id.tv_letter);
        String initial = initialOf(list.get(position));
        tvLetter.setVisibility(position == positionOf(initial) ? View.VISIBLE : View.GONE);
        tvLetter.setText(initial.toUpperCase());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getName());
        return convertView;
    }

    /** The index of the first city whose initial is the letter (case ignored), or -1 when none has it. */
    public int positionOf(String letter) {
        for (int i = 0; i < list.size(); i++) {
            if (initialOf(list.get(i)).equalsIgnoreCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    /** A city without an initial is filed under "#". */
    private static String initialOf(CityModel city) {
        String initial = city.getInitial();
        return initial == null || initial.isEmpty() ? "#" : initial;
    }
}
