/*
 * Describes one user's home page response: the outer bean wraps status, message and a single
 * DataBean, and that DataBean carries profile text, counts, flags, a price and three nested lists.
 * DataBean and its three nested bean types implement Serializable, so a whole profile can go
 * through Java serialization as long as the list objects it holds are serializable too. Accessors
 * only read or write their own fields.
 */
package cn.elleRo.airport.result;

import java.io.Serializable;
import java.util.List;

/**
 * Response of GET cApi/users/get_user_homepage. code is a string status that callers compare with
 * "200", and msg is the server message. data is a single DataBean.
 */
public class OtherUserResult {
    private String code;
    private String msg;
    /**
     * A single object rather than a list; it stays null until setData is called, so
     * getData().getUid() throws NullPointerException when no data was set.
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

    /**
     * Serializable without an explicit serialVersionUID, so the JVM derives one from the class
     * shape; adding, removing or retyping a field changes it, and bytes written with the earlier
     * shape then fail to read back with InvalidClassException.
     */
    public static class DataBean implements Serializable {
        private String act_text;
        private String admin_uid;
        private String area_code;
        private String b_id;
        /**
         * Counts here, common_follow_num, common_fun_num, follow_num, fun_num, likes_num and
         * subcribe_num, are Strings; parse them with Integer.parseInt before any arithmetic, since
         * "9" sorts after "10" as text and null or non-digit text throws NumberFormatException.
         */
        private String common_follow_num;
        private String common_fun_num;
        private String content;
        private String desc;
        /**
         * The list object itself must be serializable, such as ArrayList, or writing this DataBean
         * fails with NotSerializableException; the List interface does not promise that.
         */
        private List<ECommerceBean> e_commerce;
        private String follow_num;
        private String fun_num;
        private String head_img;
        private String id_name;
        /**
         * Same rule as e_commerce: the concrete list class has to be serializable, and each
         * InterestBean element is written along with it.
         */
        private List<InterestBean> interest;
        /**
         * is_b_admin, is_examine and is_mutual are text, while is_follow and is_subcribe below are
         * primitive booleans; the text flags need string comparison, and the booleans read false
         * until set.
         */
        private String is_b_admin;
        private String is_examine;
        private String is_mutual;
        private String likes_num;
        private String name;
        private String nickname;
        /**
         * Kept as raw text; no phone or URL format is checked before storing.
         */
        private String official_tel;
        private String official_website;
        /**
         * The only boxed number in the class: pay_price is null until set, and unboxing it, as in
         * double p = getPay_price(), then throws NullPointerException. Double is Serializable, so
         * the field is written as is.
         */
        private Double pay_price;
        private String sex;
        private String subcribe_num;
        private String uid;
        /**
         * Each entry wraps one name string; reading the labels means taking getName() from each
         * UserLabelBean in turn.
         */
        private List<UserLabelBean> user_label;
        private String work_desc;
        /**
         * Primitive, so it defaults to false and Java serialization writes it as a plain boolean
         * value that cannot be null.
         */
        private boolean is_follow;
        private boolean is_subcribe;

        public String getAct_text() {
            return act_text;
        }

        public void setAct_text(String act_text) {
            this.act_text = act_text;
        }

        public String getAdmin_uid() {
            return admin_uid;
        }

        public void setAdmin_uid(String admin_uid) {
            this.admin_uid = admin_uid;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getB_id() {
            return b_id;
        }

        public void setB_id(String b_id) {
            this.b_id = b_id;
        }

        public String getCommon_follow_num() {
            return common_follow_num;
        }

        public void setCommon_follow_num(String common_follow_num) {
            this.common_follow_num = common_follow_num;
        }

        public String getCommon_fun_num() {
            return common_fun_num;
        }

        public void setCommon_fun_num(String common_fun_num) {
            this.common_fun_num = common_fun_num;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<ECommerceBean> getE_commerce() {
            return e_commerce;
        }

        public void setE_commerce(List<ECommerceBean> e_commerce) {
            this.e_commerce = e_commerce;
        }

        public String getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(String follow_num) {
            this.follow_num = follow_num;
        }

        public String getFun_num() {
            return fun_num;
        }

        public void setFun_num(String fun_num) {
            this.fun_num = fun_num;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getId_name() {
            return id_name;
        }

        public void setId_name(String id_name) {
            this.id_name = id_name;
        }

        public List<InterestBean> getInterest() {
            return interest;
        }

        public void setInterest(List<InterestBean> interest) {
            this.interest = interest;
        }

        public String getIs_b_admin() {
            return is_b_admin;
        }

        public void setIs_b_admin(String is_b_admin) {
            this.is_b_admin = is_b_admin;
        }

        public String getIs_examine() {
            return is_examine;
        }

        public void setIs_examine(String is_examine) {
            this.is_examine = is_examine;
        }

        public String getIs_mutual() {
            return is_mutual;
        }

        public void setIs_mutual(String is_mutual) {
            this.is_mutual = is_mutual;
        }

        public String getLikes_num() {
            return likes_num;
        }

        public void setLikes_num(String likes_num) {
            this.likes_num = likes_num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getOfficial_tel() {
            return official_tel;
        }

        public void setOfficial_tel(String official_tel) {
            this.official_tel = official_tel;
        }

        public String getOfficial_website() {
            return official_website;
        }

        public void setOfficial_website(String official_website) {
            this.official_website = official_website;
        }

        public Double getPay_price() {
            return pay_price;
        }

        public void setPay_price(Double pay_price) {
            this.pay_price = pay_price;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSubcribe_num() {
            return subcribe_num;
        }

        public void setSubcribe_num(String subcribe_num) {
            this.subcribe_num = subcribe_num;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public List<UserLabelBean> getUser_label() {
            return user_label;
        }

        public void setUser_label(List<UserLabelBean> user_label) {
            this.user_label = user_label;
        }

        public String getWork_desc() {
            return work_desc;
        }

        public void setWork_desc(String work_desc) {
            this.work_desc = work_desc;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public boolean isIs_subcribe() {
            return is_subcribe;
        }

        public void setIs_subcribe(boolean is_subcribe) {
            this.is_subcribe = is_subcribe;
        }

        /**
         * Serializable so that e_commerce entries can be written along with DataBean; each holds
         * an image string and a link string exactly as set.
         */
        public static class ECommerceBean implements Serializable {
            private String img;
            private String link_url;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }
        }

        /**
         * Also Serializable for the same reason; its fields repeat those of a user row, plus
         * select.
         */
        public static class InterestBean implements Serializable {
            private String head_img;
            private String nickname;
            private String uid;
            private String user_type;
            /**
             * A primitive boolean that starts false; within this class only setSelect changes it,
             * so any true value comes from a setSelect call or from data that was deserialized
             * into it.
             */
            private boolean select;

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

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUser_type() {
                return user_type;
            }

            public void setUser_type(String user_type) {
                this.user_type = user_type;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * Holds one label name; it has to stay Serializable because DataBean keeps a list of
         * these, and writing a DataBean writes every element of that list.
         */
        public static class UserLabelBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
