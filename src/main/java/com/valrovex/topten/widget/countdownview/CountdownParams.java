/*
 * Holds the display settings for a countdown widget: the text sizes, colors and visibility of the
 * day, hour, minute, second and millisecond parts, their suffix strings and separator, padding,
 * suffix margins, a layout style and an optional SuffixStyle. Callers fill a Builder through
 * chained setters and then call build(). build() first runs normalize(), which turns out-of-range
 * or meaningless values into null, and then wraps that same Builder. Every getter reads straight
 * from the wrapped Builder, so a null result means the value was never set or was cleared during
 * normalization, and whoever reads these values must supply its own default.
 */
package com.valrovex.topten.widget.countdownview;

/**
 * 参数配置类
 */
public class CountdownParams {
    /**
     * The Builder itself, not a copy: setters called on it after build() change what these getters
     * return, and those later values do not pass through normalize().
     */
    private Builder builder;

    /**
     * Private, so an instance can only come from Builder.build(), which guarantees that
     * normalize() has run on the wrapped values at least once.
     */
    private CountdownParams(Builder builder) {
        this.builder = builder;
    }

    /**
     * Null when never set, and also when a size of zero or less was given, because normalize()
     * clears it; for example, setDayTextSize(0f) makes this return null.
     */
    public Float getDayTextSize() {
        return builder.dayTextSize;
    }

    /**
     * Null when never set; otherwise the int passed to setDayColor, returned boxed.
     */
    public Integer getDayColor() {
        return builder.dayColor;
    }

    public Boolean getShowDay() {
        return builder.showDay;
    }

    /**
     * Follows the same rule as the day size: a value of zero or less given to setHourTextSize
     * comes back as null.
     */
    public Float getHourTextSize() {
        return builder.hourTextSize;
    }

    public Integer getHourColor() {
        return builder.hourColor;
    }

    public Boolean getShowHour() {
        return builder.showHour;
    }

    public String getDaySuffix() {
        return builder.daySuffix;
    }

    public String getHourSuffix() {
        return builder.hourSuffix;
    }

    public String getMinuteSuffix() {
        return builder.minuteSuffix;
    }

    public String getSecondSuffix() {
        return builder.secondSuffix;
    }

    public String getMillisecondSuffix() {
        return builder.millisecondSuffix;
    }

    public String getSeparator() {
        return builder.separator;
    }

    /**
     * Only the Mode constants 0, 1 and 2 survive build(); for example, setStyle(5) makes this
     * return null.
     */
    public Integer getStyle() {
        return builder.style;
    }

    /**
     * normalize() checks only the day and hour sizes, so a zero or negative minute, second,
     * millisecond or suffix size given here is returned unchanged.
     */
    public Float getMinuteTextSize() {
        return builder.minuteTextSize;
    }

    public Float getSecondTextSize() {
        return builder.secondTextSize;
    }

    public Float getMillisecondTextSize() {
        return builder.millisecondTextSize;
    }

    public Float getSuffixTextSize() {
        return builder.suffixTextSize;
    }

    public Float getSuffixMarginLeft() {
        return builder.suffixMarginLeft;
    }

    public Float getSuffixMarginTop() {
        return builder.suffixMarginTop;
    }

    public Float getSuffixMarginRight() {
        return builder.suffixMarginRight;
    }

    public Float getPaddingLeft() {
        return builder.paddingLeft;
    }

    public Float getPaddingTop() {
        return builder.paddingTop;
    }

    public Float getPaddingBottom() {
        return builder.paddingBottom;
    }

    /**
     * Never null: the Builder stores this as a primitive boolean, so it is false unless
     * setAutoStart(true) was called.
     */
    public Boolean getAutoStart() {
        return builder.autoStart;
    }

    public Boolean getShowMinute() {
        return builder.showMinute;
    }

    public Boolean getShowSecond() {
        return builder.showSecond;
    }

    public Boolean getShowMillisecond() {
        return builder.showMillisecond;
    }

    public Boolean getShowSeparator() {
        return builder.showSeparator;
    }

    public Boolean getShowSuffix() {
        return builder.showSuffix;
    }

    /**
     * Null when no style was set or when none of the style's setters was ever called. Otherwise it
     * is the same object handed to setSuffixStyle, already modified in place by normalize().
     */
    public SuffixStyle getSuffixStyle() {
        return builder.suffixStyle;
    }

    /**
     * The only values for style that normalize() keeps; any other int is replaced by null.
     */
    public static class Mode {
        public static final int STYLE_0 = 0;
        public static final int STYLE_1 = 1;
        public static final int STYLE_2 = 2;
    }

    /**
     * Every field starts as null, except autoStart, which starts as false. Each setter overwrites
     * its field and returns this for chaining, so the last call for a field wins.
     */
    public static class Builder {

        private Float dayTextSize;
        private Integer dayColor;
        private Boolean showDay;

        private Float hourTextSize;
        private Integer hourColor;
        private Boolean showHour;

        private String daySuffix;
        private String hourSuffix;
        private String minuteSuffix;
        private String secondSuffix;
        private String millisecondSuffix;
        private String separator;

        private Float minuteTextSize;
        private Float secondTextSize;
        private Float millisecondTextSize;

        private Float suffixTextSize;

        private Float suffixMarginLeft;
        private Float suffixMarginTop;
        private Float suffixMarginRight;

        private Float paddingLeft;
        private Float paddingTop;
        private Float paddingBottom;

        private Integer style;

        /**
         * Primitive, unlike its neighbours, so it cannot express "unset" and defaults to false.
         */
        private boolean autoStart;

        private Boolean showMinute;
        private Boolean showSecond;
        private Boolean showMillisecond;

        private Boolean showSeparator;
        private Boolean showSuffix;

        private SuffixStyle suffixStyle;


        /**
         * The size, color and day/hour visibility setters take primitives, so these fields cannot
         * be cleared back to null once set; only normalize() can null them.
         */
        public Builder setDayTextSize(float dayTextSize) {
            this.dayTextSize = dayTextSize;
            return this;
        }

        public Builder setDayColor(int dayColor) {
            this.dayColor = dayColor;
            return this;
        }

        public Builder setShowDay(boolean showDay) {
            this.showDay = showDay;
            return this;
        }

        public Builder setHourTextSize(float hourTextSize) {
            this.hourTextSize = hourTextSize;
            return this;
        }

        public Builder setHourColor(int hourColor) {
            this.hourColor = hourColor;
            return this;
        }

        public Builder setShowHour(boolean showHour) {
            this.showHour = showHour;
            return this;
        }

        public Builder setDaySuffix(String daySuffix) {
            this.daySuffix = daySuffix;
            return this;
        }

        public Builder setHourSuffix(String hourSuffix) {
            this.hourSuffix = hourSuffix;
            return this;
        }

        public Builder setMinuteSuffix(String minuteSuffix) {
            this.minuteSuffix = minuteSuffix;
            return this;
        }

        public Builder setSecondSuffix(String secondSuffix) {
            this.secondSuffix = secondSuffix;
            return this;
        }

        public Builder setMillisecondSuffix(String millisecondSuffix) {
            this.millisecondSuffix = millisecondSuffix;
            return this;
        }

        public Builder setSeparator(String separator) {
            this.separator = separator;
            return this;
        }

        public Builder setMinuteTextSize(float minuteTextSize) {
            this.minuteTextSize = minuteTextSize;
            return this;
        }

        public Builder setSecondTextSize(float secondTextSize) {
            this.secondTextSize = secondTextSize;
            return this;
        }

        public Builder setMillisecondTextSize(float millisecondTextSize) {
            this.millisecondTextSize = millisecondTextSize;
            return this;
        }

        public Builder setSuffixTextSize(float suffixTextSize) {
            this.suffixTextSize = suffixTextSize;
            return this;
        }

        public Builder setSuffixMarginLeft(float suffixMarginLeft) {
            this.suffixMarginLeft = suffixMarginLeft;
            return this;
        }

        public Builder setSuffixMarginTop(float suffixMarginTop) {
            this.suffixMarginTop = suffixMarginTop;
            return this;
        }

        public Builder setSuffixMarginRight(float suffixMarginRight) {
            this.suffixMarginRight = suffixMarginRight;
            return this;
        }

        public Builder setPaddingLeft(float paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        public Builder setPaddingTop(float paddingTop) {
            this.paddingTop = paddingTop;
            return this;
        }

        public Builder setPaddingBottom(float paddingBottom) {
            this.paddingBottom = paddingBottom;
            return this;
        }

        /**
         * Any int is accepted here; values outside Mode are dropped later, in normalize().
         */
        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        /**
         * The argument must be non-null: it is unboxed into the primitive field, so passing null
         * throws NullPointerException.
         */
        public Builder setAutoStart(Boolean autoStart) {
            this.autoStart = autoStart;
            return this;
        }

        /**
         * The Boolean visibility setters below accept null, which stores null and makes the
         * matching getter return null.
         */
        public Builder setShowMinute(Boolean showMinute) {
            this.showMinute = showMinute;
            return this;
        }

        public Builder setShowSecond(Boolean showSecond) {
            this.showSecond = showSecond;
            return this;
        }

        public Builder setShowMillisecond(Boolean showMillisecond) {
            this.showMillisecond = showMillisecond;
            return this;
        }

        public Builder setShowSeparator(Boolean showSeparator) {
            this.showSeparator = showSeparator;
            return this;
        }

        public Builder setShowSuffix(Boolean showSuffix) {
            this.showSuffix = showSuffix;
            return this;
        }

        /**
         * Stored by reference. normalize() mutates this object, so the caller's SuffixStyle
         * instance changes too, and a style shared by several builders is edited by each build().
         */
        public Builder setSuffixStyle(SuffixStyle suffixStyle) {
            this.suffixStyle = suffixStyle;
            return this;
        }

        /**
         * Rewrites the builder's own fields in place and runs on every build(). Repeating it is
         * harmless, because each rule only turns values into null or leaves them as they are.
         */
        private void normalize() {
            // A size of zero or less means "not set": for example, dayTextSize -2f becomes null,
            // while 14f is kept.
            if (this.dayTextSize != null && this.dayTextSize <= 0) {
                this.dayTextSize = null;
            }
            if (this.hourTextSize != null && this.hourTextSize <= 0) {
                this.hourTextSize = null;
            }
            // A style on which no setter was ever called carries no settings, so it is dropped
            // entirely and getSuffixStyle() returns null.
            if (this.suffixStyle != null && !this.suffixStyle.changed) {
                this.suffixStyle = null;
            }
            if (this.suffixStyle != null) {
                Boolean visible = this.suffixStyle.getVisible();
                // A null visible flag counts as hidden, so the background color and padding are
                // cleared both when visible is false and when it was never set.
                if (visible == null || !visible) {
                    // These setters also set changed to true, which has no effect here because the
                    // changed check has already passed.
                    this.suffixStyle.setBackgroundColor(null);
                    this.suffixStyle.setPadding(null);
                }
                Boolean showBackground = this.suffixStyle.getShowBackground();
                // Unless showBackground is explicitly true, the corner radius and the top and
                // bottom margins are cleared, while marginLeft is left untouched.
                if (showBackground == null || !showBackground) {
                    this.suffixStyle.setCornerRadius(null);
                    this.suffixStyle.setMarginTop(null);
                    this.suffixStyle.setMarginBottom(null);
                }
                if (this.suffixStyle.getSize() != null) {
                    // A suffix size of zero or less becomes null, following the same rule as the
                    // day and hour text sizes.
                    if (this.suffixStyle.getSize() <= 0) {
                        this.suffixStyle.setSize(null);
                    }
                }

            }

            if (this.style != null) {
                // Checks against all three Mode constants; for example, a style of 1 is kept and a
                // style of 3 becomes null.
                if (this.style != Mode.STYLE_0 && this.style != Mode.STYLE_1 && this.style != Mode.STYLE_2) {
                    this.style = null;
                }
            }
        }

        /**
         * Can be called more than once. Each call normalizes again and returns a new
         * CountdownParams that wraps this same builder.
         */
        public CountdownParams build() {
            normalize();
            return new CountdownParams(this);
        }

    }

    /**
     * Optional style for the suffix labels. All fields start as null, and changed records whether
     * any setter has been called.
     */
    public static class SuffixStyle {
        /**
         * Every setter sets this to true, even when it is passed null, so a style built only with
         * setColor(null) still survives normalize().
         */
        private boolean changed = false;

        private Integer color;
        private Integer backgroundColor;
        private Float padding;

        private Boolean showBackground;
        private Integer cornerRadius;

        private Float marginLeft;
        private Float marginTop;
        private Float marginBottom;

        private Float size;

        private Boolean visible;

        /**
         * Each setter stores its argument as given, null included, and returns this for chaining.
         */
        public SuffixStyle setColor(Integer color) {
            this.changed = true;
            this.color = color;
            return this;
        }

        public SuffixStyle setSize(Float size) {
            this.changed = true;
            this.size = size;
            return this;
        }

        public SuffixStyle setMarginLeft(Float marginLeft) {
            this.changed = true;
            this.marginLeft = marginLeft;
            return this;
        }

        public SuffixStyle setVisible(Boolean visible) {
            this.changed = true;
            this.visible = visible;
            return this;
        }

        public SuffixStyle setPadding(Float padding) {
            this.changed = true;
            this.padding = padding;
            return this;
        }

        public SuffixStyle setBackgroundColor(Integer backgroundColor) {
            this.changed = true;
            this.backgroundColor = backgroundColor;
            return this;
        }

        public SuffixStyle setShowBackground(Boolean showBackground) {
            this.changed = true;
            this.showBackground = showBackground;
            return this;
        }

        public SuffixStyle setMarginBottom(Float marginBottom) {
            this.changed = true;
            this.marginBottom = marginBottom;
            return this;
        }

        public SuffixStyle setCornerRadius(Integer cornerRadius) {
            this.changed = true;
            this.cornerRadius = cornerRadius;
            return this;
        }

        public SuffixStyle setMarginTop(Float marginTop) {
            this.changed = true;
            this.marginTop = marginTop;
            return this;
        }

        public Integer getColor() {
            return color;
        }

        public Integer getBackgroundColor() {
            return backgroundColor;
        }

        public Float getPadding() {
            return padding;
        }

        public Boolean getVisible() {
            return visible;
        }

        public Float getMarginLeft() {
            return marginLeft;
        }

        public Float getSize() {
            return size;
        }

        public Boolean getShowBackground() {
            return showBackground;
        }

        public Integer getCornerRadius() {
            return cornerRadius;
        }

        public Float getMarginBottom() {
            return marginBottom;
        }

        public Float getMarginTop() {
            return marginTop;
        }
    }
}
