/*
 * Holds a ranking reply with two lists under data. cate is a list of named categories, each with
 * its own rows. total is a list of TotalBean rows. One row class carries every field of every
 * category at once. The shown code does not mark which fields a given category fills. Every value,
 * numeric-looking or not, is kept as a string.
 */
package cn.elleRo.search.result;

import java.util.List;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class SearchRankingResult {
    private String code;
    private String msg;
    /**
     * Both lists live in this single object.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Named categories, each with its own rows.
         */
        private List<CateBean> cate;
        /**
         * TotalBean extends the category row class and adds nothing, so code written for
         * CateDataBean also accepts these rows.
         */
        private List<TotalBean> total;

        public List<CateBean> getCate() {
            return cate;
        }

        public void setCate(List<CateBean> cate) {
            this.cate = cate;
        }

        public List<TotalBean> getTotal() {
            return total;
        }

        public void setTotal(List<TotalBean> total) {
            this.total = total;
        }

        /**
         * One ranked category: a name and its rows.
         */
        public static class CateBean {
            private String name;
            /**
             * Rows of this category in the order received.
             */
            private List<CateDataBean> data;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<CateDataBean> getData() {
                return data;
            }

            public void setData(List<CateDataBean> data) {
                this.data = data;
            }

            /**
             * One ranked row. It mixes fields for several kinds of entry, such as meeting_id, uid
             * and works_id, in one class.
             */
            public static class CateDataBean {
                /**
                 * Text, not a number. Sorting it as text puts "10" before "9", so it has to be
                 * parsed first for numeric order.
                 */
                private String number;
                private String cover_img;
                private String name;
                /**
                 * Also text, so it needs parsing before any arithmetic.
                 */
                private String guest_num;
                /**
                 * Text; it must be parsed to compare values.
                 */
                private String active_value;
                private String head_img;
                private String nickname;
                private String id_name;
                /**
                 * Spelled as its key stands; renaming the field would break the mapping.
                 */
                private String effet_val;
                /**
                 * Used together with the other id fields; which one is set depends on the row.
                 */
                private String meeting_id;
                private String uid;
                private String works_id;

                public String getNumber() {
                    return number;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public String getCover_img() {
                    return cover_img;
                }

                public void setCover_img(String cover_img) {
                    this.cover_img = cover_img;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getGuest_num() {
                    return guest_num;
                }

                public void setGuest_num(String guest_num) {
                    this.guest_num = guest_num;
                }

                public String getActive_value() {
                    return active_value;
                }

                public void setActive_value(String active_value) {
                    this.active_value = active_value;
                }

                public String getHead_img() {
                    return head_img;
                }

                public void setHead_img(String head_img) {
                    this.head_img = head_img;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getId_name() {
                    return id_name;
                }

                public void setId_name(String id_name) {
                    this.id_name = id_name;
                }

                public String getEffet_val() {
                    return effet_val;
                }

                public void setEffet_val(String effet_val) {
                    this.effet_val = effet_val;
                }

                public String getMeeting_id() {
                    return meeting_id;
                }

                public void setMeeting_id(String meeting_id) {
                    this.meeting_id = meeting_id;
                }

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public String getWorks_id() {
                    return works_id;
                }

                public void setWorks_id(String works_id) {
                    this.works_id = works_id;
                }
            }
        }

        /**
         * A top-three row; the same fields as a category's rows.
         */
        public static class TotalBean extends CateBean.CateDataBean {
        }
    }
}
