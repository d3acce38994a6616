/*
 * Keeps a most-recent-first list of search tags, loaded and saved as one whole model through
 * ParkingSearchHistoryDao.
 */
package com.cyvidex.ne.new_project_demo.model;

import com.cyvidex.ne.new_project_demo.dao.ParkingSearchHistoryDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ParkingSearchHistoryModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private int _id;
    private List<String> tags;


    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Moves or puts tag at the front: with stored tags [a, b, c], addTag("b") removes b and
     * reinserts it to give [b, a, c], while addTag("d") gives [d, a, b, c]. Matching uses
     * String.equals. The loaded list is changed in place, so it must be mutable. When nothing is
     * stored yet, a new one-element list is created instead, and in both branches the model is
     * passed to insertModel.
     */
    public static void addTag(String tag) {
        ParkingSearchHistoryModel cached = ParkingSearchHistoryDao.queryModel();
        if(cached != null){
            List<String> TagList = cached.getTags();
            if (!TagList.contains(tag)) {
                TagList.add(0, tag);
            } else {
                TagList.remove(tag);
                TagList.add(0, tag);
            }
            ParkingSearchHistoryDao.insertModel(cached);
        } else {
            ParkingSearchHistoryModel model = new ParkingSearchHistoryModel();
            List<String> tagList = new ArrayList<>();
            tagList.add(tag);
            model.setTags(tagList);
            ParkingSearchHistoryDao.insertModel(model);
        }
    }
}
