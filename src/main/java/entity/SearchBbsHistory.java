/*
 * Holds one search keyword with a boxed Long id, which, unlike a long, can be null.
 */
package entity;

/**
 * Row of table "SearchBbsHistory" (SearchBbsHistoryDao).
 */
public class SearchBbsHistory {

    public Long id;
    public String keyword;

    public SearchBbsHistory(Long id, String keyword) {
        this.id = id;
        this.keyword = keyword;
    }
}
