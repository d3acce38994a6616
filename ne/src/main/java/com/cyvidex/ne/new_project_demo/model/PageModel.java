/*
 * Keeps a one-based page cursor, starting at 1, beside a total page count that starts at 0.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * page model
 */

public class PageModel {
    private int page = 1;
    private int total_page = 0;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    /**
     * reset
     */
    public void resetPage() {
        setPage(1);
    }

    /**
     * +1
     *
     * @return 返回是否还可以+1
     */
    public boolean increment() {
        // Steps forward, then undoes the step when it goes past the end. Page 3 of 3 becomes 4,
        // exceeds 3, returns to 3 and gives false. With total_page 0, every call gives false.
        page++;
        if (page > total_page) {
            page--;
            return false;
        } else {
            return true;
        }
    }

    /**
     * 累加的
     */
    public void sumPage() {
        // There is no bound check here, so page can go past total_page.
        page++;
    }

    public void update(PageModel pageModel){
        // A null argument leaves both page and total_page untouched.
        if (pageModel != null){
            page = pageModel.getPage();
            total_page = pageModel.getTotal_page();
        }
    }

}
