/*
 * Holds application-wide settings as plain mutable fields: text and image strings, three tiers of
 * distribution commission and integral values, price limits, time strings and a few identifiers,
 * each with a matching getter and setter. Nothing is computed or validated; a caller fills an
 * instance field by field, directly or through a binding library, and reads the values back. Unset
 * strings stay null and unset numbers stay zero, so a partly filled instance cannot show which
 * values were never supplied.
 */
package com.valrovex.topten.bean;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String or a primitive, so an instance goes through
 * Java object serialization without any extra handling of nested objects.
 */
public class AppBasicGetBean implements Serializable {

    private String logo;
    /**
     * Accessor names keep the underscore, as in getAbout_us, so JavaBeans introspection reports
     * the property as about_us; any tool that binds by property or field name must use that exact
     * spelling, and renaming a field or accessor changes the name it binds to.
     */
    private String about_us;
    private String app_name;
    private String company_address;
    private String share_image;
    private String integral_rule;
    private String rule_description;
    private String articles_agreement;
    private String platform_agreement;
    private String rules_freight;
    private String sign_rules;
    private String invite_image;
    private String invitation_download_img;
    private String invite_rules;
    private String join_us;
    private String distribution_content;
    /**
     * Each of the three distribution tiers pairs a double commission with an int integral; the six
     * values are separate fields, so nothing here keeps the tiers ordered, relates one tier to the
     * next, or requires all three to be set together.
     */
    private double distribution_first_commission;
    /**
     * Integral values are ints, so a fractional amount cannot be stored here, unlike the
     * commission beside it; a tier that was never set reads back as 0.
     */
    private int distribution_first_integral;
    private double distribution_second_commission;
    private int distribution_second_integral;
    private double distribution_third_commission;
    private int distribution_third_integral;
    /**
     * Primitive int, so an instance filled without setId reports 0 rather than null, and a missing
     * id cannot be told apart from a real id of 0.
     */
    private int id;
    /**
     * Times are kept as raw Strings and never parsed, so a caller that needs to order or compare
     * them must parse them first; comparing the strings directly only orders them correctly if
     * their text format happens to sort that way.
     */
    private String create_time;
    private String update_time;
    private String user_image;
    private String user_nick;
    private String user_head;
    private String user_signature;
    private String integral_exchange;
    private String help;
    /**
     * Price limits are doubles held in binary floating point, so a value such as 0.1 is not exact
     * and sums may pick up small rounding errors; no relation between day_highest_price and
     * minimum_price is enforced, so the minimum may exceed the daily highest.
     */
    private double day_highest_price;
    private double minimum_price;
    private double integral_price;
    /**
     * Like create_time and update_time, a String with no parsing or format check.
     */
    private String timestamp;
    private String customer_phone;
    private String company_weibo;
    private String company_subscription;
    private String goods_share_url;
    /**
     * Held as a plain String and returned unchanged by getSdkkey; this class neither reads nor
     * checks it.
     */
    private String sdkkey;
    private String siteid;
    private String contact_us;
    private String register_url;
    private String group_url;

    public String getGroup_url() {
        return group_url;
    }

    /**
     * Setters assign without checks, so passing null clears the stored value and the matching
     * getter then returns null.
     */
    public void setGroup_url(String group_url) {
        this.group_url = group_url;
    }

    public String getRegister_url() {
        return register_url;
    }

    public void setRegister_url(String register_url) {
        this.register_url = register_url;
    }

    public String getContact_us() {
        return contact_us;
    }

    public void setContact_us(String contact_us) {
        this.contact_us = contact_us;
    }

    public String getSiteid() {
        return siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getSdkkey() {
        return sdkkey;
    }

    public void setSdkkey(String sdkkey) {
        this.sdkkey = sdkkey;
    }

    public String getGoods_share_url() {
        return goods_share_url;
    }

    public void setGoods_share_url(String goods_share_url) {
        this.goods_share_url = goods_share_url;
    }

    public String getCompany_subscription() {
        return company_subscription;
    }

    public void setCompany_subscription(String company_subscription) {
        this.company_subscription = company_subscription;
    }

    public String getCompany_weibo() {
        return company_weibo;
    }

    public void setCompany_weibo(String company_weibo) {
        this.company_weibo = company_weibo;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public double getDay_highest_price() {
        return day_highest_price;
    }

    /**
     * Accepts any double, including negative values, NaN and infinity, because no range check is
     * made before the assignment.
     */
    public void setDay_highest_price(double day_highest_price) {
        this.day_highest_price = day_highest_price;
    }

    public double getMinimum_price() {
        return minimum_price;
    }

    public void setMinimum_price(double minimum_price) {
        this.minimum_price = minimum_price;
    }

    public double getIntegral_price() {
        return integral_price;
    }

    public void setIntegral_price(double integral_price) {
        this.integral_price = integral_price;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getIntegral_exchange() {
        return integral_exchange;
    }

    public void setIntegral_exchange(String integral_exchange) {
        this.integral_exchange = integral_exchange;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getUser_signature() {
        return user_signature;
    }

    public void setUser_signature(String user_signature) {
        this.user_signature = user_signature;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getIntegral_rule() {
        return integral_rule;
    }

    public void setIntegral_rule(String integral_rule) {
        this.integral_rule = integral_rule;
    }

    public String getRule_description() {
        return rule_description;
    }

    public void setRule_description(String rule_description) {
        this.rule_description = rule_description;
    }

    public String getArticles_agreement() {
        return articles_agreement;
    }

    public void setArticles_agreement(String articles_agreement) {
        this.articles_agreement = articles_agreement;
    }

    public String getPlatform_agreement() {
        return platform_agreement;
    }

    public void setPlatform_agreement(String platform_agreement) {
        this.platform_agreement = platform_agreement;
    }

    public String getRules_freight() {
        return rules_freight;
    }

    public void setRules_freight(String rules_freight) {
        this.rules_freight = rules_freight;
    }

    public String getSign_rules() {
        return sign_rules;
    }

    public void setSign_rules(String sign_rules) {
        this.sign_rules = sign_rules;
    }

    public String getInvite_image() {
        return invite_image;
    }

    public void setInvite_image(String invite_image) {
        this.invite_image = invite_image;
    }

    public String getInvitation_download_img() {
        return invitation_download_img;
    }

    public void setInvitation_download_img(String invitation_download_img) {
        this.invitation_download_img = invitation_download_img;
    }

    public String getInvite_rules() {
        return invite_rules;
    }

    public void setInvite_rules(String invite_rules) {
        this.invite_rules = invite_rules;
    }

    public String getJoin_us() {
        return join_us;
    }

    public void setJoin_us(String join_us) {
        this.join_us = join_us;
    }

    public String getDistribution_content() {
        return distribution_content;
    }

    public void setDistribution_content(String distribution_content) {
        this.distribution_content = distribution_content;
    }

    public double getDistribution_first_commission() {
        return distribution_first_commission;
    }

    /**
     * No scaling or rounding is applied, so the value read back from
     * getDistribution_first_commission is exactly the double written here; the same holds for the
     * second and third tiers.
     */
    public void setDistribution_first_commission(double distribution_first_commission) {
        this.distribution_first_commission = distribution_first_commission;
    }

    public int getDistribution_first_integral() {
        return distribution_first_integral;
    }

    /**
     * Takes an int, so a caller holding a fractional amount has to round or truncate it before
     * calling; the setter does neither.
     */
    public void setDistribution_first_integral(int distribution_first_integral) {
        this.distribution_first_integral = distribution_first_integral;
    }

    public double getDistribution_second_commission() {
        return distribution_second_commission;
    }

    public void setDistribution_second_commission(double distribution_second_commission) {
        this.distribution_second_commission = distribution_second_commission;
    }

    public int getDistribution_second_integral() {
        return distribution_second_integral;
    }

    public void setDistribution_second_integral(int distribution_second_integral) {
        this.distribution_second_integral = distribution_second_integral;
    }

    public double getDistribution_third_commission() {
        return distribution_third_commission;
    }

    public void setDistribution_third_commission(double distribution_third_commission) {
        this.distribution_third_commission = distribution_third_commission;
    }

    public int getDistribution_third_integral() {
        return distribution_third_integral;
    }

    public void setDistribution_third_integral(int distribution_third_integral) {
        this.distribution_third_integral = distribution_third_integral;
    }

    /**
     * Declared among the methods rather than with the other fields; position in the class body
     * does not change behaviour, so it is an ordinary instance field that starts as null like the
     * rest.
     */
    private String user_agreement;

    public String getUser_agreement() {
        return user_agreement;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }

    /**
     * Like user_agreement, an instance field declared late that stays null until setPrivacy_policy
     * is called.
     */
    private String privacy_policy;

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }
}
