/*
 * Holds one record as a boxed Long id that may be null, a String held in the capitalised field
 * Date, and a uniId String, with a full constructor, an empty one and plain getters and setters.
 */
package com.evsazo.game.greendao;

/**
 * 弹窗记录
 * <p>
 * Property:
 * uniId:唯一标识
 */
public class CommonDialogRecord {

    private Long id;
    private String Date;
    public CommonDialogRecord(Long id, String Date, String uniId) {
        this.id = id;
        this.Date = Date;
        this.uniId = uniId;
    }
    public CommonDialogRecord() {
    }
    public String getDate() {
        return this.Date;
    }
    public void setDate(String Date) {
        this.Date = Date;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getUniId() {
        return this.uniId;
    }
    public void setUniId(String uniId) {
        this.uniId = uniId;
    }

    //唯一标识
    private String uniId;


}
