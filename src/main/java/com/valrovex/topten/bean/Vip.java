/*
 * Holds a member's profile and membership data in one flat object: expiry, share title, step,
 * invitation codes and their status, descriptions for the ordinary, senior, platinum and black
 * tiers, nickname, avatar, grade, subordinate and coupon counts, and prices. The platinum and
 * black prices each appear twice, as a double such as blackPrice and as display strings for the
 * initial price, current price and increase rate, and nothing here keeps the two in step. Every
 * field is read and written through an unchecked getter and setter, and toString prints a subset.
 */
package com.valrovex.topten.bean;

public class Vip {

    private String expirTime;       //会员时期
    private String shareTitle;      //分享标题
    /**
     * An int step defaults to 0 when never set, the same value as an explicit 0, so callers cannot
     * tell the two apart from this object alone.
     */
    private int step;               //步骤
    /**
     * Kept as a bare int; no constants or range checks here limit which status values can be
     * stored.
     */
    private int superInvitationCodeStatus;  //邀请码输入状态
    private String ordinaryDesc;            //普通会员说明
    private String invitationCode;          //邀请码
    private String username;                //用户名
    private String seniorDesc;              //高级会员说明
    /**
     * The certified and uncertified strings for each tier are separate fields with no rule picking
     * between them; the caller chooses which one applies.
     */
    private String platinumCertified; //购买铂金会员—已认证
    private String platinumUnCertified; //购买铂金会员—未认证
    /**
     * Rate and price strings are stored verbatim and never parsed or formatted here, so text such
     * as 5% or 99.00 is returned exactly as set.
     */
    private String platinumIncreaseRate; //铂金会员涨幅
    private String platinumNowPrice; //铂金会员当前价格
    private String platinumInitialPrice; //铂金会员初始价格
    private String blackCertified; //购买黑金会员—已认证
    private String blackUnCertified; //购买黑金会员—未认证
    private String blackIncreaseRate; //黑金会员涨幅
    private String blackNowPrice; //黑金会员当前价格
    private String blackInitialPrice; //黑金会员初始价格


    /**
     * Numeric tier prices are doubles that default to 0.0 when unset and are separate from the
     * text prices above; setting blackPrice does not change blackNowPrice.
     */
    private double blackPrice; //黑金会员价格
    private double platinumPrice; //铂金会员价格
    /**
     * Stored as plain text with no URL checks.
     */
    private String invitationCodeUrl;
    /**
     * userGrade is a bare int with no link to the tier prices or descriptions; nothing here
     * derives it from them.
     */
    private int userGrade;
    /**
     * platinumDesc and blackDesc sit apart from the other tier descriptions but are set and read
     * the same way.
     */
    private String platinumDesc;      //铂金会员说明
    private int subordinateTotal;
    private double seniorPrice; //高级会员价格
    /**
     * Held independently of invitationCode and superInvitationCodeStatus; setting one never
     * updates the others.
     */
    private String superInvitationCode;
    /**
     * getUser_nick and setUser_nick follow JavaBean naming, so the derived property is user_nick
     * with the underscore kept.
     */
    private String user_nick;
    private String head;
    /**
     * Defaults to 0 when never set; no check stops a negative count from being stored.
     */
    private int couponTotal; //优惠券数量
    private String blackDesc; //黑金会员说明




    public double getBlackPrice() {
        return blackPrice;
    }

    public void setBlackPrice(double blackPrice) {
        this.blackPrice = blackPrice;
    }

    public double getPlatinumPrice() {
        return platinumPrice;
    }

    public void setPlatinumPrice(double platinumPrice) {
        this.platinumPrice = platinumPrice;
    }

    public String getInvitationCodeUrl() {
        return invitationCodeUrl;
    }

    public void setInvitationCodeUrl(String invitationCodeUrl) {
        this.invitationCodeUrl = invitationCodeUrl;
    }


    public int getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(int userGrade) {
        this.userGrade = userGrade;
    }

    public String getPlatinumDesc() {
        return platinumDesc;
    }

    public void setPlatinumDesc(String platinumDesc) {
        this.platinumDesc = platinumDesc;
    }

    public int getSubordinateTotal() {
        return subordinateTotal;
    }

    public void setSubordinateTotal(int subordinateTotal) {
        this.subordinateTotal = subordinateTotal;
    }

    public double getSeniorPrice() {
        return seniorPrice;
    }

    public void setSeniorPrice(double seniorPrice) {
        this.seniorPrice = seniorPrice;
    }

    public String getSuperInvitationCode() {
        return superInvitationCode;
    }

    public void setSuperInvitationCode(String superInvitationCode) {
        this.superInvitationCode = superInvitationCode;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public int getCouponTotal() {
        return couponTotal;
    }

    public void setCouponTotal(int couponTotal) {
        this.couponTotal = couponTotal;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getBlackDesc() {
        return blackDesc;
    }

    public void setBlackDesc(String blackDesc) {
        this.blackDesc = blackDesc;
    }

    public String getExpirTime() {
        return expirTime;
    }

    public void setExpirTime(String expirTime) {
        this.expirTime = expirTime;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getSuperInvitationCodeStatus() {
        return superInvitationCodeStatus;
    }

    public void setSuperInvitationCodeStatus(int superInvitationCodeStatus) {
        this.superInvitationCodeStatus = superInvitationCodeStatus;
    }

    public String getOrdinaryDesc() {
        return ordinaryDesc;
    }

    public void setOrdinaryDesc(String ordinaryDesc) {
        this.ordinaryDesc = ordinaryDesc;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSeniorDesc() {
        return seniorDesc;
    }

    public void setSeniorDesc(String seniorDesc) {
        this.seniorDesc = seniorDesc;
    }

    public String getPlatinumCertified() {
        return platinumCertified;
    }

    public void setPlatinumCertified(String platinumCertified) {
        this.platinumCertified = platinumCertified;
    }

    public String getPlatinumUnCertified() {
        return platinumUnCertified;
    }

    public void setPlatinumUnCertified(String platinumUnCertified) {
        this.platinumUnCertified = platinumUnCertified;
    }

    public String getPlatinumIncreaseRate() {
        return platinumIncreaseRate;
    }

    public void setPlatinumIncreaseRate(String platinumIncreaseRate) {
        this.platinumIncreaseRate = platinumIncreaseRate;
    }

    public String getBlackCertified() {
        return blackCertified;
    }

    public void setBlackCertified(String blackCertified) {
        this.blackCertified = blackCertified;
    }

    public String getBlackUnCertified() {
        return blackUnCertified;
    }

    public void setBlackUnCertified(String blackUnCertified) {
        this.blackUnCertified = blackUnCertified;
    }

    /**
     * The setter comes before its getter here; member order has no effect on behaviour or on
     * JavaBean property discovery.
     */
    public void setBlackIncreaseRate(String blackIncreaseRate) {
        this.blackIncreaseRate = blackIncreaseRate;
    }

    public String getBlackIncreaseRate() {
        return blackIncreaseRate;
    }

    public String getPlatinumInitialPrice() {
        return platinumInitialPrice;
    }

    public void setPlatinumInitialPrice(String platinumInitialPrice) {
        this.platinumInitialPrice = platinumInitialPrice;
    }

    public String getPlatinumNowPrice() {
        return platinumNowPrice;
    }

    public void setPlatinumNowPrice(String platinumNowPrice) {
        this.platinumNowPrice = platinumNowPrice;
    }

    public String getBlackInitialPrice() {
        return blackInitialPrice;
    }

    public void setBlackInitialPrice(String blackInitialPrice) {
        this.blackInitialPrice = blackInitialPrice;
    }

    public String getBlackNowPrice() {
        return blackNowPrice;
    }

    public void setBlackNowPrice(String blackNowPrice) {
        this.blackNowPrice = blackNowPrice;
    }

    /**
     * Prints twenty of the thirty fields, in an order that differs from the declarations; the ten
     * platinum and black certified, uncertified, increase-rate, current-price and initial-price
     * strings are left out. Null strings appear as the text null inside quotes, e.g. head='null',
     * and doubles use Java's default form, so a blackPrice of 199.0 prints blackPrice=199.0.
     */
    @Override
    public String toString() {
        return "Vip{" +
                "blackPrice=" + blackPrice +
                ", platinumPrice=" + platinumPrice +
                ", invitationCodeUrl='" + invitationCodeUrl + '\'' +
                ", userGrade=" + userGrade +
                ", platinumDesc='" + platinumDesc + '\'' +
                ", subordinateTotal=" + subordinateTotal +
                ", seniorPrice=" + seniorPrice +
                ", superInvitationCode='" + superInvitationCode + '\'' +
                ", user_nick='" + user_nick + '\'' +
                ", couponTotal=" + couponTotal +
                ", head='" + head + '\'' +
                ", blackDesc='" + blackDesc + '\'' +
                ", expirTime='" + expirTime + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", step=" + step +
                ", superInvitationCodeStatus=" + superInvitationCodeStatus +
                ", ordinaryDesc='" + ordinaryDesc + '\'' +
                ", invitationCode='" + invitationCode + '\'' +
                ", username='" + username + '\'' +
                ", seniorDesc='" + seniorDesc + '\'' +
                '}';
    }
}
