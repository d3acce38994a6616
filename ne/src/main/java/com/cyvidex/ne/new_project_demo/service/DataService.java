/*
 * Sizes and tags lists of Parcelable feed items on the IntentService worker thread, then posts the
 * same list on the default EventBus. The "data_type" extra picks the handler. All handlers except
 * the recommend one post the String "finish" for a null or empty list, so subscribers can tell an
 * empty result from data.
 */
package com.cyvidex.ne.new_project_demo.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.cyvidex.ne.new_project_demo.model.HomeListActModel;
import com.cyvidex.ne.new_project_demo.model.NearbyModel;
import com.cyvidex.ne.new_project_demo.model.SearchActModel;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DataService extends IntentService {

    public DataService() {
        super("");
    }

    /**
     * datas must be an ArrayList, or the cast throws ClassCastException.
     */
    public static void startService(Context context, List<? extends Parcelable> datas, String data_type) {
        Intent intent = new Intent(context, DataService.class);
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) datas);
        intent.putExtra("data_type", data_type);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        if (intent != null) {
            String data_type = intent.getStringExtra("data_type");
            // data_type must not be null, because a String switch on null throws
            // NullPointerException. A type matching no case posts nothing.
            switch (data_type) {
                case "推荐":
                    // Erasure means the element type isn't checked here. A mismatched list fails
                    // with ClassCastException only when the handler iterates it.
                    List<HomeListActModel.HomeListModel.HomeModel> datas = intent.getParcelableArrayListExtra("data");
                    handleRecommendData(datas);
                    break;
                case "我的":
                    List<HomeListActModel.HomeListModel.HomeModel> mineDatas = intent.getParcelableArrayListExtra("data");
                    handleMineDatas(mineDatas);
                    break;

                case "动态":
                    List<HomeListActModel.HomeListModel.HomeModel> dynamicDatas = intent.getParcelableArrayListExtra("data");
                    handleDynamicDatas(dynamicDatas);
                    break;
                case "附近":
                    List<NearbyModel> nearbyModelList = intent.getParcelableArrayListExtra("data");
                    handleNearbyData(nearbyModelList);
                    break;
                case "搜索":
                    List<SearchActModel.SModel.SResultModel> searchModelList = intent.getParcelableArrayListExtra("data");
                    handleSearchData(searchModelList);
                    break;
                case "搜索用户":
                    List<SearchActModel.SModel.SResultModel> sResultModels = intent.getParcelableArrayListExtra("data");
                    handleSearchUserData(sResultModels);
                    break;
            }


        }

    }

    private void handleSearchUserData(List<SearchActModel.SModel.SResultModel> datas) {
        //搜索--用户
        if (datas == null || datas.size() == 0) {
            EventBus.getDefault().post("finish");
        } else {
            // The width is the screen width minus 38 dp. The height is 9/16 of it with integer
            // division, so 966 px wide gives 966*9/16 = 543. Only the height is stored on the
            // items.
            int img_width = ScreenUtil.getScreenWidth(getBaseContext()) - ScreenUtil.dp2px(getBaseContext(), 38);
            int img_height = img_width * 9 / 16;
            for (SearchActModel.SModel.SResultModel data : datas) {
                data.setTab_type("搜索用户");
                data.setImg_height(img_height);
            }
            EventBus.getDefault().post(datas);
        }
    }

    /**
     * Each height keeps the item's proportion against the width from getImgWidth, truncated by the
     * int cast. For example, width 540 with proportion "1.5" gives 360. A proportion of 0 makes
     * the image square, so the division never divides by zero.
     */
    private void handleMineDatas(List<HomeListActModel.HomeListModel.HomeModel> mineDatas) {
        if (mineDatas == null || mineDatas.size() == 0) {
            EventBus.getDefault().post("finish");
        } else {
            for (HomeListActModel.HomeListModel.HomeModel data : mineDatas) {
                data.setTab_type("我的");
                int width = ScreenUtil.getImgWidth(getBaseContext());
                int height = 0;
                // getProportion must hold a parseable number. Null throws NullPointerException and
                // other text throws NumberFormatException, and either ends this intent with
                // nothing posted.
                if (Double.parseDouble(data.getProportion()) == 0) {
                    height = width;
                } else {
                    height = (int) (width / Double.parseDouble(data.getProportion()));
                }
                data.setImg_width(width);
                data.setImg_height(height);
            }
            EventBus.getDefault().post(mineDatas);
        }
    }


    /**
     * Uses the same proportion sizing as handleMineDatas, tagged "动态" instead.
     */
    private void handleDynamicDatas(List<HomeListActModel.HomeListModel.HomeModel> mineDatas) {
        if (mineDatas == null || mineDatas.size() == 0) {
            EventBus.getDefault().post("finish");
        } else {
            for (HomeListActModel.HomeListModel.HomeModel data : mineDatas) {
                data.setTab_type("动态");
                int width = ScreenUtil.getImgWidth(getBaseContext());
                int height = 0;
                if (Double.parseDouble(data.getProportion()) == 0) {
                    height = width;
                } else {
                    height = (int) (width / Double.parseDouble(data.getProportion()));
                }
                data.setImg_width(width);
                data.setImg_height(height);
            }
            EventBus.getDefault().post(mineDatas);
        }
    }

    /**
     * Uses the same 16:9 sizing as handleSearchUserData and differs only in the tab_type tag.
     */
    private void handleSearchData(List<SearchActModel.SModel.SResultModel> datas) {
        if (datas == null || datas.size() == 0) {
            EventBus.getDefault().post("finish");
        } else {
            int img_width = ScreenUtil.getScreenWidth(getBaseContext()) - ScreenUtil.dp2px(getBaseContext(), 38);
            int img_height = img_width * 9 / 16;
            for (SearchActModel.SModel.SResultModel data : datas) {
                data.setTab_type("搜索");
                data.setImg_height(img_height);
            }
            EventBus.getDefault().post(datas);
        }
    }

    /**
     * Nearby items get only the 16:9 height and no tab tag.
     */
    private void handleNearbyData(List<NearbyModel> datas) {
        if (datas == null || datas.size() == 0) {
            EventBus.getDefault().post("finish");
        } else {
            int img_width = ScreenUtil.getScreenWidth(getBaseContext()) - ScreenUtil.dp2px(getBaseContext(), 38);
            int img_height = img_width * 9 / 16;
            for (NearbyModel data : datas) {
                data.setImg_height(img_height);
            }
            EventBus.getDefault().post(datas);
        }
    }

    /**
     * Never posts "finish": an empty list is posted unchanged, and a null list posts nothing.
     */
    private void handleRecommendData(List<HomeListActModel.HomeListModel.HomeModel> datas) {
        if (datas != null && !datas.isEmpty()) {
            for (HomeListActModel.HomeListModel.HomeModel data : datas) {
                int width = ScreenUtil.getImgWidth(getBaseContext());
                int height = 0;
                if (Double.parseDouble(data.getProportion()) == 0) {
                    height = width;
                } else {
                    height = (int) (width / Double.parseDouble(data.getProportion()));
                }

                data.setTab_type("推荐");
                data.setImg_width(width);
                data.setImg_height(height);
            }

        }
        if (datas != null) {
            EventBus.getDefault().post(datas);
        }
    }
}
