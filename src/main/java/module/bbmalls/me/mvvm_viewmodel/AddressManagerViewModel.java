/*
 * Holds the address-management list in a ViewModel, so the LiveData outlives configuration changes
 * of the screen that observes it.
 */
package module.bbmalls.me.mvvm_viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import module.bbmalls.me.bean.AddressManageRecordsBean;

public class AddressManagerViewModel extends ViewModel {

    private MutableLiveData<ArrayList<AddressManageRecordsBean>> addressManagerBeanLiveData;

    /**
     * Creates the LiveData lazily on the first call and returns that same instance afterwards, so
     * every observer shares one stream.
     */
    public MutableLiveData<ArrayList<AddressManageRecordsBean>> getAddressManagerBean() {
        if (addressManagerBeanLiveData == null) {
            addressManagerBeanLiveData = new MutableLiveData<ArrayList<AddressManageRecordsBean>>();
        }
        return addressManagerBeanLiveData;
    }
}
