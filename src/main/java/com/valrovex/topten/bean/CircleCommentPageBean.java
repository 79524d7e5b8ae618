/*
 * Holds one page of comments on a circle, two levels deep: each top-level ListBean carries its
 * author, time, text, praise state and count, and a list of SubordinateBean replies. Only the
 * outer page extends BasePageBean, so lastPage sits there and nowhere else. At both levels
 * isPraise is the only field with a setter, so liking a comment or a reply is the one change made
 * in place.
 */
package com.valrovex.topten.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of comments on a circle.
 */
public class CircleCommentPageBean extends BasePageBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable together with its nested SubordinateBean, so a comment can be serialized with
     * its replies provided the list instance it holds is serializable.
     */
    public static class ListBean implements Serializable {

        private int id;
        private int user_id;
        private String user_head;
        private String user_nick;
        private String create_time;
        private String content;
        private int isPraise;
        /**
         * Has no setter, so when setIsPraise flips the praise state this count cannot be changed
         * here to match.
         */
        private int number;
        /**
         * Null unless filled, so a reader must check it before iterating over the replies.
         */
        private List<SubordinateBean> subordinate;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_head() {
            return user_head;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getNumber() {
            return number;
        }

        public List<SubordinateBean> getSubordinate() {
            return subordinate;
        }

        public static class SubordinateBean implements Serializable {

            private int id;
            private int user_id;
            /**
             * Named head here but user_head at the top level, so code that shows avatars must call
             * the getter that matches the level.
             */
            private String head;
            private String user_nick;
            /**
             * The user being answered, so a reply can name who it responds to within the same
             * thread.
             */
            private String reply_user_nick;
            private int reply_user_id;
            private String create_time;
            private String content;
            private int isPraise;

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getHead() {
                return head;
            }

            public String getUser_nick() {
                return user_nick;
            }

            public String getReply_user_nick() {
                return reply_user_nick;
            }

            public int getReply_user_id() {
                return reply_user_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getContent() {
                return content;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }
        }
    }
}
