/*
 * Holds one browsing record: Long id, wikiId and userId, a name, an int page and a unique key
 * String, with plain getters and setters. Three constructors fill all six fields, none of them, or
 * four.
 */
package com.evsazo.game.greendao;

/**
 * wiki的浏览记录
 */

public class WikiHistory {
    //id
    private Long id;

    // wiki的id
    private Long wikiId;


    // 资料名称
    private String wikiName;

    // 总章节
    private int page;


    // 用户的id
    private Long userId;

    // 唯一标识
    private String uniqueKey;


    public WikiHistory(Long id, Long wikiId, String wikiName, int page,
                       Long userId, String uniqueKey) {
        this.id = id;
        this.wikiId = wikiId;
        this.wikiName = wikiName;
        this.page = page;
        this.userId = userId;
        this.uniqueKey = uniqueKey;
    }

    public WikiHistory() {
    }


    /**
     * Leaves id and uniqueKey null; because page is a primitive, every constructor yields a number
     * for it, 0 with the no-argument one.
     */
    public WikiHistory(Long wikiId, String wikiName, int page, Long userId) {
        this.wikiId = wikiId;
        this.wikiName = wikiName;
        this.page = page;
        this.userId = userId;
    }


    /**
     * The Long ids may be null, so unboxing one into a long throws NullPointerException.
     */
    public Long getId() {
        return this.id;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public Long getWikiId() {
        return wikiId;
    }


    public void setWikiId(Long wikiId) {
        this.wikiId = wikiId;
    }


    public String getWikiName() {
        return wikiName;
    }


    public void setWikiName(String wikiName) {
        this.wikiName = wikiName;
    }


    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }


    public Long getUserId() {
        return userId;
    }


    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUniqueKey() {
        return this.uniqueKey;
    }


    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }
}
