// Stand-in for the maker's HTTP library (not served): a named multipart file part.
package com.raltedex.library.adapter.http.model;

public class SDMultiFile {

    private final String key;
    private final SDFileBody fileBody;

    public SDMultiFile(String key, SDFileBody fileBody) {
        this.key = key;
        this.fileBody = fileBody;
    }

    public String getKey() {
        return key;
    }

    public SDFileBody getFileBody() {
        return fileBody;
    }
}
