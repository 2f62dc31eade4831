/*
 * A plain holder for one search keyword and the user it belongs to, with a getter and setter per
 * field. The id is a boxed Long, so it may be null.
 */
package com.evsazo.game.greendao;

/**
 * 搜索历史
 */
public class SearchHistory {

    private Long id;

    private String keyword;

    private String userId;

    public SearchHistory(Long id, String keyword, String userId) {
        this.id = id;
        this.keyword = keyword;
        this.userId = userId;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getKeyword() {
        return this.keyword;
    }
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
    public String getUserId() {
        return this.userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
