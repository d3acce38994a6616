// Stand-in for the maker's image-selector library (not served): the file name in a web address.
package image.selector.core.utils;

public final class UrlUtils {
    private UrlUtils() {
    }

    /** The last path segment, without query or fragment: "http://h/a/b.jpg?x=1" gives "b.jpg". */
    public static String getFileName(String url) {
        if (url == null) return "";
        String path = url;
        int end = path.length();
        int query = path.indexOf('?');
        if (query >= 0) end = query;
        int fragment = path.indexOf('#');
        if (fragment >= 0 && fragment < end) end = fragment;
        path = path.substring(0, end);
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
