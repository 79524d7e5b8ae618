/*
 * Carries the data for one display item: a title and two subtitles, int icon values, a type
 * string, a count, boolean flags, and optionally a state, colour, countdown and list of strings,
 * all readable and writable through accessors. The many constructors each fill a different subset
 * and leave every other field at its initial value, so the constructor chosen decides which flags
 * keep their defaults. Overloads are told apart only by parameter types and order, and the leading
 * int is an id in some and an icon in others.
 */
package com.valrovex.topten.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, but list is typed only as List, so serializing an instance succeeds only when the
 * list it holds is itself serializable or null.
 */
public class ButtonBean implements Serializable {

    private int id;
    private int icon;
    private int iconSelection;
    private String title;
    private String subtitle;
    private String subtitle2;
    private String type;
    private String imageUrl;
    /**
     * Kept apart from the isCoun flag; setting one never changes the other.
     */
    private int coun;
    private boolean isBigTopLine = false;
    private boolean isBigBottomLine = false;
    /**
     * isArrow and isClick start true and the other flags false; for example ButtonBean(7, "A")
     * yields isArrow true, isClick true and isSelect false, because that constructor touches only
     * id and title.
     */
    private boolean isArrow = true;
    private boolean isClick = true;
    private boolean isCoun = false;
    private boolean isSelect = false;
    private boolean isAuthentication = false;

    private int state;
    private int color;
    private long countdown;
    private int number;
    /**
     * Stored by reference from the constructor or setter, so later changes to the caller's list
     * are visible through getList.
     */
    private List<String> list;

    /**
     * Leaves every field at its initial value, for building an instance first and filling it
     * through setters.
     */
    public ButtonBean() {

    }

    /**
     * The title comes first here and the int after it is the icon, whereas overloads starting with
     * an int treat that int as the id.
     */
    public ButtonBean(String title, int icon, String type, int coun) {
        this.title = title;
        this.icon = icon;
        this.type = type;
        this.coun = coun;
    }

    /**
     * Sets five of the boolean flags in one call and is the only constructor that can set isClick;
     * isSelect and isAuthentication keep false.
     */
    public ButtonBean(int icon, String title, String subtitle, String subtitle2, String type, int coun, boolean isBigTopLine, boolean isBigBottomLine, boolean isArrow, boolean isClick, boolean isCoun) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.subtitle2 = subtitle2;
        this.type = type;
        this.coun = coun;
        this.isBigTopLine = isBigTopLine;
        this.isBigBottomLine = isBigBottomLine;
        this.isArrow = isArrow;
        this.isClick = isClick;
        this.isCoun = isCoun;
    }

    public ButtonBean(int id, int icon, String title, String subtitle) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public ButtonBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public ButtonBean(int id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    /**
     * The fourth argument's type picks the overload: ButtonBean(1, "A", 2, 3) stores 3 in coun,
     * while ButtonBean(1, "A", 2, true) goes to the constructor that sets isSelect.
     */
    public ButtonBean(int id, String title, int icon, int coun) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.coun = coun;
    }

    /**
     * Unlike ButtonBean(int, String, int), the leading int here is icon and no id is set, so getId
     * returns 0.
     */
    public ButtonBean(int icon, String title, String subtitle) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public ButtonBean(int id, String title, String subtitle, boolean isArrow) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.isArrow = isArrow;
    }

    public ButtonBean(int id, String title, int icon, boolean isSelect) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.isSelect = isSelect;
    }

    public ButtonBean(int id, String title, int icon, int iconSelection, boolean isSelect) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.iconSelection = iconSelection;
        this.isSelect = isSelect;
    }


    public ButtonBean(int id, String title, boolean isSelect) {
        this.id = id;
        this.title = title;
        this.isSelect = isSelect;
    }

    public ButtonBean(int id, String title, String subtitle, String type, boolean isSelect) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
        this.isSelect = isSelect;
    }

    public ButtonBean(int id, String title, String subtitle, String subtitle2) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.subtitle2 = subtitle2;
    }

    public ButtonBean(int id, String title, boolean isCoun, int coun) {
        this.id = id;
        this.title = title;
        this.isCoun = isCoun;
        this.coun = coun;
    }

    public ButtonBean(int id, String title, boolean isCoun, int coun, String imageUrl) {
        this.id = id;
        this.title = title;
        this.isCoun = isCoun;
        this.coun = coun;
        this.imageUrl = imageUrl;
    }

    /**
     * Two booleans after the title set the line flags; a String followed by a boolean instead
     * picks the constructor that sets subtitle and isArrow.
     */
    public ButtonBean(int id, String title, boolean isBigTopLine, boolean isBigBottomLine) {
        this.id = id;
        this.title = title;
        this.isBigTopLine = isBigTopLine;
        this.isBigBottomLine = isBigBottomLine;
    }

    /**
     * The only constructor that sets state, color, countdown and list; it leaves icon at 0.
     */
    public ButtonBean(int id, int state, int color, String title, long countdown, List<String> list) {
        this.id = id;
        this.state = state;
        this.color = color;
        this.title = title;
        this.countdown = countdown;
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * No constructor sets isAuthentication, so it stays false until setAuthentication is called;
     * number likewise stays 0 until setNumber.
     */
    public boolean isAuthentication() {
        return isAuthentication;
    }

    public void setAuthentication(boolean authentication) {
        isAuthentication = authentication;
    }

    public int getIconSelection() {
        return iconSelection;
    }

    public void setIconSelection(int iconSelection) {
        this.iconSelection = iconSelection;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCoun() {
        return isCoun;
    }

    /**
     * setCoun is overloaded: a boolean sets the isCoun flag and an int sets the coun count, so
     * setCoun(1) and setCoun(true) change different fields.
     */
    public void setCoun(boolean coun) {
        isCoun = coun;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCoun() {
        return coun;
    }

    public void setCoun(int coun) {
        this.coun = coun;
    }

    public boolean isBigTopLine() {
        return isBigTopLine;
    }

    public void setBigTopLine(boolean bigTopLine) {
        isBigTopLine = bigTopLine;
    }

    public boolean isBigBottomLine() {
        return isBigBottomLine;
    }

    public void setBigBottomLine(boolean bigBottomLine) {
        isBigBottomLine = bigBottomLine;
    }

    public boolean isArrow() {
        return isArrow;
    }

    public void setArrow(boolean arrow) {
        isArrow = arrow;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

}
