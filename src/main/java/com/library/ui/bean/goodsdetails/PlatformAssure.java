/*
 * Wraps a getter-only list of PlatformAssureBean entries, null until populated.
 */
package com.library.ui.bean.goodsdetails;

import java.util.List;

public class PlatformAssure {
    private List<PlatformAssureBean> platformAssure;

    public List<PlatformAssureBean> getPlatformAssure() {
        return platformAssure;
    }
}
