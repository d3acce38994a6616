/*
 * Keeps the search history as one ordered keyword list, loaded and saved through SearchHistoryDao;
 * addTag puts a keyword at the front, and creates a fresh model when none is stored.
 */
package com.cyvidex.ne.new_project_demo.model;

import com.cyvidex.ne.new_project_demo.dao.SearchHistoryDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchHistoryModel implements Serializable {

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
     * An existing keyword is removed and reinserted at index 0, so it moves up without being
     * duplicated: [a, b, c] with "b" becomes [b, a, c], while a new "d" gives [d, a, b, c].
     */
    public static void addTag(String newKeyword) {
        SearchHistoryModel model = SearchHistoryDao.queryModel();
        if (model != null) {
            List<String> tags = model.getTags();
            if (!tags.contains(newKeyword)) {
                tags.add(0, newKeyword);
            } else {
                tags.remove(newKeyword);
                tags.add(0, newKeyword);
            }
            SearchHistoryDao.insertModel(model);
        } else {
            SearchHistoryModel newModel = new SearchHistoryModel();
            List<String> tags = new ArrayList<>();
            tags.add(newKeyword);
            newModel.setTags(tags);
            SearchHistoryDao.insertModel(newModel);
        }
    }
}
