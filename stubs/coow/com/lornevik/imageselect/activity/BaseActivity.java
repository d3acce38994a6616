// Stand-in for the maker's image-selector library (not served): the base of its screens that take options.
package com.lornevik.imageselect.activity;

import com.lornevik.imageselect.options.CompressOptions;

public abstract class BaseActivity extends RootActivity {
    protected CompressOptions compressOptions;

    /** The tag of the options this screen was started with. */
    protected abstract String getOptionsTag();
}
