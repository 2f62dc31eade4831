/*
 * Holds one user's profile and account counters as 27 public fields, 9 String and 18 int. Callers
 * may read them directly or through getter and setter pairs. The full constructor fills every
 * field except is_fromreg, and the no-argument constructor leaves ints at 0 and Strings null.
 * toString prints the same 26 fields the full constructor sets.
 */
package com.evsazo.game.greendao;

/**
 * 用户信息
 */
public class UserInfo {
    /**
     * 用户id
     */
    public int uid;
    /**
     * These Strings stay null until assigned, since neither the declarations nor the no-argument
     * constructor give them a value.
     */
    public String user_token,top_img,username, nickname,avatarstr,avatarbig,birthday,mobile,signature;
    /**
     * All flags and counters here are plain ints with no range checks; they hold whatever callers
     * pass.
     */
    public int app_level,integral,app_login,follows,fans,gender,collect_total,remaintask_num,waitpay_num,waitdeliver_num,waitreceiv_num,refund_num,is_bangsteam, is_bangpsn,isEditTopImg,is_fromreg,iscustomAvatar;
    /**
     * Takes 26 values in an order that differs from the field declarations: username comes before
     * user_token, signature sits between gender and collect_total, and top_img is last. is_fromreg
     * has no parameter and stays 0, so it can only be set through setIs_fromreg or the field.
     * Swapping neighbouring parameters of the same type, such as username and user_token, still
     * compiles.
     */
    public UserInfo(int uid, String username, String user_token, String nickname,
            String avatarstr, String avatarbig, String birthday, String mobile,
            int app_level, int integral, int app_login, int follows, int fans,
            int gender, String signature, int collect_total, int remaintask_num,
            int waitpay_num, int waitdeliver_num, int waitreceiv_num,
            int refund_num, int is_bangsteam, int is_bangpsn, int isEditTopImg,
            int iscustomAvatar, String top_img) {
        this.uid = uid;
        this.username = username;
        this.user_token = user_token;
        this.nickname = nickname;
        this.avatarstr = avatarstr;
        this.avatarbig = avatarbig;
        this.birthday = birthday;
        this.mobile = mobile;
        this.app_level = app_level;
        this.integral = integral;
        this.app_login = app_login;
        this.follows = follows;
        this.fans = fans;
        this.gender = gender;
        this.signature = signature;
        this.collect_total = collect_total;
        this.remaintask_num = remaintask_num;
        this.waitpay_num = waitpay_num;
        this.waitdeliver_num = waitdeliver_num;
        this.waitreceiv_num = waitreceiv_num;
        this.refund_num = refund_num;
        this.is_bangsteam = is_bangsteam;
        this.is_bangpsn = is_bangpsn;
        this.isEditTopImg = isEditTopImg;
        this.iscustomAvatar = iscustomAvatar;
        this.top_img = top_img;
    }
    /**
     * Leaves every field at its Java default, for code that fills the object field by field.
     */
    public UserInfo() {
    }
    /**
     * The accessors keep the underscored field names, so getApp_level pairs with app_level; each
     * one returns or stores the field as it is, with no checks.
     */
    public int getApp_level() {
        return this.app_level;
    }
    public void setApp_level(int app_level) {
        this.app_level = app_level;
    }
    public int getApp_login() {
        return this.app_login;
    }
    public void setApp_login(int app_login) {
        this.app_login = app_login;
    }
    public String getAvatarbig() {
        return this.avatarbig;
    }
    public void setAvatarbig(String avatarbig) {
        this.avatarbig = avatarbig;
    }
    public String getAvatarstr() {
        return this.avatarstr;
    }
    public void setAvatarstr(String avatarstr) {
        this.avatarstr = avatarstr;
    }
    public String getBirthday() {
        return this.birthday;
    }
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
    public int getCollect_total() {
        return this.collect_total;
    }
    public void setCollect_total(int collect_total) {
        this.collect_total = collect_total;
    }
    public int getFans() {
        return this.fans;
    }
    public void setFans(int fans) {
        this.fans = fans;
    }
    public int getFollows() {
        return this.follows;
    }
    public void setFollows(int follows) {
        this.follows = follows;
    }
    /**
     * gender is stored as a raw int; nothing here maps it to a name.
     */
    public int getGender() {
        return this.gender;
    }
    public void setGender(int gender) {
        this.gender = gender;
    }
    public int getIntegral() {
        return this.integral;
    }
    public void setIntegral(int integral) {
        this.integral = integral;
    }
    public int getIsEditTopImg() {
        return this.isEditTopImg;
    }
    public void setIsEditTopImg(int isEditTopImg) {
        this.isEditTopImg = isEditTopImg;
    }
    public int getIs_bangpsn() {
        return this.is_bangpsn;
    }
    public void setIs_bangpsn(int is_bangpsn) {
        this.is_bangpsn = is_bangpsn;
    }
    public int getIs_bangsteam() {
        return this.is_bangsteam;
    }
    public void setIs_bangsteam(int is_bangsteam) {
        this.is_bangsteam = is_bangsteam;
    }
    public String getMobile() {
        return this.mobile;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getNickname() {
        return this.nickname;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public int getRefund_num() {
        return this.refund_num;
    }
    public void setRefund_num(int refund_num) {
        this.refund_num = refund_num;
    }
    public int getRemaintask_num() {
        return this.remaintask_num;
    }
    public void setRemaintask_num(int remaintask_num) {
        this.remaintask_num = remaintask_num;
    }
    public String getSignature() {
        return this.signature;
    }
    public void setSignature(String signature) {
        this.signature = signature;
    }
    public String getTop_img() {
        return this.top_img;
    }
    public void setTop_img(String top_img) {
        this.top_img = top_img;
    }
    /**
     * uid is a primitive int, so an unset user reads as 0 rather than null.
     */
    public int getUid() {
        return this.uid;
    }
    public void setUid(int uid) {
        this.uid = uid;
    }
    public String getUser_token() {
        return this.user_token;
    }
    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
    public String getUsername() {
        return this.username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public int getWaitdeliver_num() {
        return this.waitdeliver_num;
    }
    public void setWaitdeliver_num(int waitdeliver_num) {
        this.waitdeliver_num = waitdeliver_num;
    }
    public int getWaitpay_num() {
        return this.waitpay_num;
    }
    public void setWaitpay_num(int waitpay_num) {
        this.waitpay_num = waitpay_num;
    }
    public int getWaitreceiv_num() {
        return this.waitreceiv_num;
    }
    public void setWaitreceiv_num(int waitreceiv_num) {
        this.waitreceiv_num = waitreceiv_num;
    }

    public int getIscustomAvatar() {
        return iscustomAvatar;
    }

    public void setIscustomAvatar(int iscustomAvatar) {
        this.iscustomAvatar = iscustomAvatar;
    }

    public int getIs_fromreg() {
        return is_fromreg;
    }

    /**
     * The only method that writes is_fromreg, since no constructor sets it.
     */
    public void setIs_fromreg(int is_fromreg) {
        this.is_fromreg = is_fromreg;
    }

    /**
     * Concatenates the 26 constructor-set fields in constructor order, leaving out is_fromreg.
     * String values are wrapped in single quotes, and a null one prints as null inside them.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "uid=" + uid +
                ", username='" + username + '\'' +
                ", user_token='" + user_token + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatarstr='" + avatarstr + '\'' +
                ", avatarbig='" + avatarbig + '\'' +
                ", birthday='" + birthday + '\'' +
                ", mobile='" + mobile + '\'' +
                ", app_level=" + app_level +
                ", integral=" + integral +
                ", app_login=" + app_login +
                ", follows=" + follows +
                ", fans=" + fans +
                ", gender=" + gender +
                ", signature='" + signature + '\'' +
                ", collect_total=" + collect_total +
                ", remaintask_num=" + remaintask_num +
                ", waitpay_num=" + waitpay_num +
                ", waitdeliver_num=" + waitdeliver_num +
                ", waitreceiv_num=" + waitreceiv_num +
                ", refund_num=" + refund_num +
                ", is_bangsteam=" + is_bangsteam +
                ", is_bangpsn=" + is_bangpsn +
                ", isEditTopImg=" + isEditTopImg +
                ", iscustomAvatar=" + iscustomAvatar +
                ", top_img='" + top_img + '\'' +
                '}';
    }
}
