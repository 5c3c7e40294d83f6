package module.bbmalls.me.bean;

import com.library.common.widget.indexbar.bean.BaseIndexPinyinBean;

/**
 * One bank of the bank picker. It is indexed by its name, and it is Serializable so it can be
 * returned in a result intent.
 */
public class BankListBean extends BaseIndexPinyinBean {

    private String bankCode;
    private String bankName;
    private String icon;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public String getTarget() {
        return bankName;
    }
}
