/*
 * Wraps one page of address rows in records, together with the size number returned beside it.
 */
package module.bbmalls.me.bean;

import java.util.List;

/**
 * One page of the address list.
 */
public class AddressManagerBean {

    private List<AddressManageRecordsBean> records;
    private int size;

    public List<AddressManageRecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }
}
