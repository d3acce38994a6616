/*
 * Shows one banner image and starts an activity when it is tapped. newInstance packs the drawable
 * id and position into the argument bundle, and onCreateView reads both back, sets the image and
 * installs a click listener that checks the captured position.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.GoldCoinMallActivity;
import com.cyvidex.ne.new_project_demo.activity.ParkingActivity;
import com.cyvidex.ne.new_project_demo.activity.PunchActivity;

/**
 * One banner page; the position given to newInstance picks the activity opened on tap.
 */
public class BannerFragment extends Fragment {
    private static final String RES_ID = "resId";
    private static final String POSITION = "position";
    /**
     * Android re-creates fragments through this no-argument constructor, so values must travel in
     * the argument bundle, not in constructor parameters.
     */
    public BannerFragment() {

    }

    public static BannerFragment newInstance(int resId, int postion) {
        BannerFragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        args.putInt(RES_ID, resId);
        args.putInt(POSITION, postion);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view to the container itself.
        View rootView = inflater.inflate(R.layout.item_banner, container, false);
        ImageView imageView = rootView.findViewById(R.id.image);
        // Read from arguments, which Android keeps when it re-creates the fragment.
        final int resId = getArguments().getInt(RES_ID);
        final int position = getArguments().getInt(POSITION);
        imageView.setImageResource(resId);
        // The anonymous listener captures the final locals, so each page keeps its own position.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 opens parking, 1 punch, 2 the gold coin mall; any other position
                // makes the tap do nothing.
                if (position == 0) {
                    startActivity(new Intent(getActivity(), ParkingActivity.class));
                }
                if (position == 1) {
                    startActivity(new Intent(getActivity(), PunchActivity.class));
                }
                // These are separate checks rather than else-if, but the values exclude each
                // other, so at most one activity starts per tap.
                if (position == 2) {
                    startActivity(new Intent(getActivity(), GoldCoinMallActivity.class));
                }
            }
        });

        return rootView;
    }


}
