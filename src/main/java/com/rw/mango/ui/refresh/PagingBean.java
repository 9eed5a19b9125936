package com.rw.mango.ui.refresh;

/**
 * The page a list has reached (1-based) and the total count the server reported.
 */
public class PagingBean {

    private int pageNo = 1;
    private int totalCount;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void addPageNo() {
        pageNo++;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
