/*
 * Holds one page of wallet records; when hasNext is false this is the final page and no further
 * page should be requested.
 */
package module.bbmalls.me.bean;

import java.util.List;

/**
 * One page of wallet records.
 */
public class BillingDetailsManagerBean {

    private List<BillingDetailsBean> records;
    private boolean hasNext;

    public List<BillingDetailsBean> getRecords() {
        return records;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
