/*
 * Mutable holder for a company's bank details, with the card number, company name and bank name.
 * Each is a plain string with a getter and a setter, and none is checked or reformatted on the way
 * in or out.
 */
package module.bbmalls.me.bean;

public class CompanyBankInfoBean {

    private String companyBankCard;
    private String companyName;
    private String companyBankName;

    public String getCompanyBankCard() {
        return companyBankCard;
    }

    public void setCompanyBankCard(String companyBankCard) {
        this.companyBankCard = companyBankCard;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyBankName() {
        return companyBankName;
    }

    public void setCompanyBankName(String companyBankName) {
        this.companyBankName = companyBankName;
    }
}
