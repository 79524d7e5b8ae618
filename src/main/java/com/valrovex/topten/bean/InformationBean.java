/*
 * Holds the user record as plain read-only fields: top-level account values plus two nested
 * objects, the real-name record and the extended profile in UserExtendBean. No field has a setter
 * and no constructor assigns them, so each keeps its Java default (null, 0, 0.0 or false) unless
 * filled by reflection. Callers must check getRealNameInfo() and getUserExtend() for null before
 * chaining into them.
 */
package com.valrovex.topten.bean;

/**
 * The signed-in user as api/user/information returns it.
 */
public class InformationBean {

    private String sessionId;
    private String username;
    /**
     * The int fields userGrade, type, cancel_day and isRaleName read as 0 when the value is
     * absent, so a real 0 cannot be told apart from a missing one.
     */
    private int userGrade;
    private String invitation_code;
    private int type;
    private int cancel_day;
    private int isRaleName;
    /**
     * A boolean, so an absent value reads as false.
     */
    private boolean tranStatus;
    private RealNameBean realNameInfo;
    private UserExtendBean userExtend;

    public String getSessionId() {
        return sessionId;
    }

    public String getUsername() {
        return username;
    }

    public int getUserGrade() {
        return userGrade;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public int getType() {
        return type;
    }

    public int getCancel_day() {
        return cancel_day;
    }

    public int getIsRaleName() {
        return isRaleName;
    }

    public boolean isTranStatus() {
        return tranStatus;
    }

    public RealNameBean getRealNameInfo() {
        return realNameInfo;
    }

    public UserExtendBean getUserExtend() {
        return userExtend;
    }

    /**
     * Profile values and counters of the user; every getter returns the stored field with no
     * computation.
     */
    public static class UserExtendBean {

        private int user_id;
        private String nick;
        private int sex;
        /**
         * The four balances and t_cone are double, so sums of them can carry binary rounding error
         * (0.1 + 0.2 gives 0.30000000000000004); round or format before showing or comparing.
         */
        private double withdrawBalance;
        private double expenseBalance;
        private double balance;
        private double frozen_balance;
        private int integral;
        private String head;
        /**
         * birthday is kept as text; nothing here parses it or checks its format.
         */
        private String birthday;
        private int generation_payment;
        private int generation_take;
        private int generation_send;
        private int generation_cancel;
        private int generation_complete;
        private int collection_number;
        private int coupon_number;
        private double t_cone;

        public int getUser_id() {
            return user_id;
        }

        public String getNick() {
            return nick;
        }

        public int getSex() {
            return sex;
        }

        public double getWithdrawBalance() {
            return withdrawBalance;
        }

        public double getExpenseBalance() {
            return expenseBalance;
        }

        public double getBalance() {
            return balance;
        }

        public double getFrozen_balance() {
            return frozen_balance;
        }

        public int getIntegral() {
            return integral;
        }

        public String getHead() {
            return head;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getGeneration_payment() {
            return generation_payment;
        }

        public int getGeneration_take() {
            return generation_take;
        }

        public int getGeneration_send() {
            return generation_send;
        }

        public int getGeneration_cancel() {
            return generation_cancel;
        }

        public int getGeneration_complete() {
            return generation_complete;
        }

        public int getCollection_number() {
            return collection_number;
        }

        public int getCoupon_number() {
            return coupon_number;
        }

        public double getT_cone() {
            return t_cone;
        }
    }
}
