/*
 * Data holder for a system notification message, adding a data payload to the inherited type
 * string. The payload has description, image, router, time and title, plus a Param with an arcurl,
 * a content type id and an id. Both nested classes are inner, not static, so creating one in code
 * needs an enclosing instance, as in entity.new Param(). Numeric fields in Param are primitives
 * that default to 0 when unset, while time is a boxed Long that stays null when unset, and
 * unboxing it then throws a NullPointerException.
 */
package com.evsazo.game.busibase.bean.nim;

public class IMSystemNotifyEntity extends BaseEntity {

    private IMSystemNotifyEntityData data;

    public IMSystemNotifyEntityData getData() {
        return data;
    }

    public void setData(IMSystemNotifyEntityData data) {
        this.data = data;
    }

    public class Param {
        private String arcurl;
        private int contentTypeId;
        private int id;

        public String getArcurl() {
            return arcurl;
        }

        public void setArcurl(String arcurl) {
            this.arcurl = arcurl;
        }

        public int getContentTypeId() {
            return contentTypeId;
        }

        public void setContentTypeId(int contentTypeId) {
            this.contentTypeId = contentTypeId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public class IMSystemNotifyEntityData {

        private String desc;
        private String img;
        private Param params;
        private String router;
        private Long time;
        private String title;


        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public Param getParams() {
            return params;
        }

        public void setParams(Param params) {
            this.params = params;
        }

        public String getRouter() {
            return router;
        }

        public void setRouter(String router) {
            this.router = router;
        }

        public Long getTime() {
            return time;
        }

        public void setTime(Long time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
