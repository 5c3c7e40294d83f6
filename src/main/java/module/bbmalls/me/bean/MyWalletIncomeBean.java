/*
 * Public-field holder for a statistic amount in yuan and its currency code.
 */
package module.bbmalls.me.bean;

public class MyWalletIncomeBean {

    public String statisticAmountYuan;
    public String currencyCode;

}
