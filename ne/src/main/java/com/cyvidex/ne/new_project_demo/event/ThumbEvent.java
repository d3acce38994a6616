/*
 * Carries a thumb-up change for one item: its id, its new thumb count and whether it is now
 * thumbed up.
 */
package com.cyvidex.ne.new_project_demo.event;

public class ThumbEvent {
    /*是否点赞状态变化*/
    private boolean is_thumb_up;
    /*哪个点赞状态变化*/

    private String id;
    /*哪个点赞状态变化，新点赞数*/

    private int thumb_num;

    /**
     * The arguments come in the order id, count, flag, which is not the order the fields are
     * declared in.
     */
    public ThumbEvent(String id, int thumb_num, boolean is_thumb_up) {
        this.id=id;
        this.thumb_num=thumb_num;
        this.is_thumb_up=is_thumb_up;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    public int getThumb_num() {
        return thumb_num;
    }
    public void setThumb_num(int thumb_num) {
        this.thumb_num = thumb_num;
    }

    public boolean isIs_thumb_up() {
        return is_thumb_up;
    }

    public void setIs_thumb_up(boolean is_thumb_up) {
        this.is_thumb_up = is_thumb_up;
    }
}
