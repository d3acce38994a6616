/*
 * Shows one banner image. The image comes from a drawable resource id or from a URL, depending on
 * which newInstance factory built the fragment's arguments.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;

/**
 * 轮播图碎片
 */
public class SceneBannerFragment extends Fragment {

    /**
     * Argument keys shared by the factories and onCreateView.
     */
    private static final String RES_ID = "resId";

    private static final String RES_URL = "resUrl";

    private static final String POSITION = "position";

    public static SceneBannerFragment newInstance(int resId, int postion) {
        SceneBannerFragment fragment = new SceneBannerFragment();
        Bundle args = new Bundle();
        args.putInt(RES_ID, resId);
        args.putInt(POSITION, postion);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This overload stores its string under RES_URL and leaves RES_ID unset.
     */
    public static SceneBannerFragment newInstance(String resId, int postion) {
        SceneBannerFragment fragment = new SceneBannerFragment();
        Bundle args = new Bundle();
        args.putString(RES_URL, resId);
        args.putInt(POSITION, postion);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_banner, container, false);
        ImageView imageView = rootView.findViewById(R.id.image);
        // Without RES_ID the default 0 applies. Any id above 0 selects the drawable; otherwise the
        // RES_URL string is loaded through GlideUtil.
        int resId = getArguments().getInt(RES_ID, 0);
        getArguments().getInt(POSITION);
        if (resId > 0) {
            imageView.setImageResource(resId);
        } else {
            String url = getArguments().getString(RES_URL);
            GlideUtil.load(url).into(imageView);
        }
        return rootView;
    }
}
