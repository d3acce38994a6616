// Stand-in for the maker's HTTP library (not served): a file sent as one multipart part.
package com.raltedex.library.adapter.http.model;

import java.io.File;

public class SDFileBody {

    private final File file;
    private final String contentType;

    public SDFileBody(File file, String contentType) {
        this.file = file;
        this.contentType = contentType == null ? "application/octet-stream" : contentType;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return file.getName();
    }

    public String getContentType() {
        return contentType;
    }
}
