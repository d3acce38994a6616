/*
 * Collects what AppHttpUtil needs for one request. put returns this so that fields can be chained.
 * putMultiFile adds exactly what putFile adds, and setDataMultiFile appends ready-made parts.
 */
package com.cyvidex.ne.new_project_demo.http;

import com.raltedex.library.adapter.http.model.SDFileBody;
import com.raltedex.library.adapter.http.model.SDMultiFile;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request: the url, its form fields and its file parts.
 */
public class AppRequestParams {

    private String url;
    /**
     * LinkedHashMap keeps insertion order, which is the order fields are encoded or written as
     * parts; putting a key again replaces its value in place.
     */
    private final Map<String, Object> data = new LinkedHashMap<>();
    private final List<SDMultiFile> files = new ArrayList<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public AppRequestParams put(String key, Object value) {
        data.put(key, value);
        return this;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void putFile(String key, File file) {
        files.add(new SDMultiFile(key, new SDFileBody(file, null)));
    }

    public void putMultiFile(String key, File file) {
        putFile(key, file);
    }

    public void setDataMultiFile(List<SDMultiFile> multiFiles) {
        files.addAll(multiFiles);
    }

    public List<SDMultiFile> getFiles() {
        return files;
    }
}
