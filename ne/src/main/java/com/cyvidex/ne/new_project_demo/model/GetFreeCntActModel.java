/*
 * Wraps a single count in two layers; because count is an int, it reads as 0 both when it was
 * never set and when it was set to zero.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * How many free car stickers the user can still get.
 */
public class GetFreeCntActModel extends BaseActModel {

    private GetFreeCntModel data;

    public GetFreeCntModel getData() {
        return data;
    }

    public void setData(GetFreeCntModel data) {
        this.data = data;
    }

    public static class GetFreeCntModel {

        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
