/*
 * Plain holder for one nullable text value, stored and loaded as the single column of the table
 * handled by GreenDaoBeanDao.
 */
package com.library.common.db;

public class GreenDaoBean {
    private String result;

    public GreenDaoBean(String result) {
        this.result = result;
    }

    public GreenDaoBean() {
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
