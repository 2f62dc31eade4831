package entity;

/**
 * Row of table "SignRecord" (SignRecordDao).
 */
public class SignRecord {

    public Long id;
    public String date;

    public SignRecord(Long id, String date) {
        this.id = id;
        this.date = date;
    }
}
