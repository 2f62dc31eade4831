/*
 * A plain holder for one goods-search keyword and its nullable id. Unlike SearchHistory, it
 * carries no user id.
 */
package com.evsazo.game.greendao;

/**
 * 搜索商品历史
 */
public class SearchShopHistory {

    private Long id;

    private String keyword;

    public SearchShopHistory(Long id, String keyword) {
        this.id = id;
        this.keyword = keyword;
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
}
