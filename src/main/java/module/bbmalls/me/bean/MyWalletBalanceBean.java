/*
 * Wallet balance snapshot holding the balance in yuan, a currency code and a timestamp, all as
 * strings. It is Parcelable, so it can be carried in a Bundle or Intent. The Parcel constructor
 * and writeToParcel must handle the three strings in the same order, or the fields arrive swapped
 * on the receiving side.
 */
package module.bbmalls.me.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class MyWalletBalanceBean implements Parcelable {

    private String balanceYuan;
    private String currencyCode;
    private String currentTimeMillis;

    public MyWalletBalanceBean() {
    }

    protected MyWalletBalanceBean(Parcel in) {
        balanceYuan = in.readString();
        currencyCode = in.readString();
        currentTimeMillis = in.readString();
    }

    /**
     * Android finds this static CREATOR to rebuild instances from a Parcel; newArray only
     * allocates, and every slot starts null.
     */
    public static final Creator<MyWalletBalanceBean> CREATOR = new Creator<MyWalletBalanceBean>() {
        @Override
        public MyWalletBalanceBean createFromParcel(Parcel in) {
            return new MyWalletBalanceBean(in);
        }

        @Override
        public MyWalletBalanceBean[] newArray(int size) {
            return new MyWalletBalanceBean[size];
        }
    };

    public String getBalanceYuan() {
        // A null or empty balance becomes "0.00" and is stored back, so any writeToParcel after
        // this getter runs also writes "0.00".
        if (TextUtils.isEmpty(balanceYuan)){
            balanceYuan = "0.00";
        }
        return balanceYuan;
    }

    public void setBalanceYuan(String balanceYuan) {
        this.balanceYuan = balanceYuan;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(String currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes balance, currency and timestamp, the same order the Parcel constructor reads
        // them.
        dest.writeString(balanceYuan);
        dest.writeString(currencyCode);
        dest.writeString(currentTimeMillis);
    }
}
