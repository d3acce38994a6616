// Stand-in for the maker's image-selector options (not served): how picked pictures are compressed; the crop screen only carries it.
package com.lornevik.imageselect.options;

import java.io.Serializable;

public class CompressOptions implements Serializable {
}
