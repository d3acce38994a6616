/*
 * Describes a tree node that is typed by itself. Each node exposes an id and a name, expand and
 * check flags, a nesting level and spelling data.
 */
package com.jalsavio.datalibrary.model;

import java.io.Serializable;
import java.util.List;

/**
 * The recursive bound lets getChildren return the implementing type itself, so callers can walk
 * the tree without casts.
 */
public interface IBaseTree<T extends IBaseTree<T>> extends Serializable {

    public boolean isRoot();

    public String getId();

    public void setItemLevels(int itemLevels);

    public List<T> getChildren();

    public boolean isShowChildren();

    public void setShowChildren(boolean showChildren);

    public String getName();

    public boolean isChecked();

    public void setChecked(boolean checked);

    public int getItemLevels();

    public String getFirstLetterSpelling();

    public void setFirstLetterSpelling(String firstLetterSpelling);

    public String[] getArraySpelling();

    public void setArraySpelling(String[] arraySpelling);
}
