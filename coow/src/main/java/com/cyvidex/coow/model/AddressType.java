/*
 * One selectable address entry with a type, name, id, building id and parent id, plus a checked
 * flag that holds its selection state. String accessors turn null into "" on both set and get;
 * checked is a plain boolean.
 */
package com.cyvidex.coow.model;

public class AddressType {

    private String type;

    private String name;    //地址名称
    private String id;
    /**
     * A new entry starts unchecked, because a boolean field defaults to false.
     */
    private boolean checked;      //是否选中
    /**
     * buildId and fathId are stored as given; this class does not check that the entries they
     * refer to exist.
     */
    private String buildId;
    private String fathId;          //父id

    public String getBuildId() {
        return buildId == null ? "" : buildId;
    }

    public String getFathId() {
        return fathId == null ? "" : fathId;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId == null ? "" : buildId;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setFathId(String fathId) {
        this.fathId = fathId == null ? "" : fathId;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    /**
     * Prints the raw fields, so an unset string shows as null even though its getter returns "".
     */
    @Override
    public String toString() {
        return "AddressType{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", checked=" + checked +
                ", buildId='" + buildId + '\'' +
                ", fathId='" + fathId + '\'' +
                '}';
    }
}
