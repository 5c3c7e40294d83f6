/*
 * Response subclass carrying a list of TempListBean. The list starts empty, so getList is non-null
 * until setList replaces the reference.
 */
package module.bbmalls.shoppingcart.bean;

import com.library.common.https.Response;

import java.util.ArrayList;
import java.util.List;

public class TempBean extends Response {
    private List<TempListBean> list = new ArrayList<>();

    public List<TempListBean> getList() {
        return list;
    }

    public void setList(List<TempListBean> list) {
        this.list = list;
    }
}
