/*
 * Holds one user's grade reply: a string code and msg and a single DataBean rather than a list.
 * The DataBean mixes types: experience and next_experience are boxed Double, id, point, grade_type
 * and user_type are primitive int, and the rest are String. The Double fields can be null while
 * the ints cannot, so a missing value shows as null for the former and as 0 for the latter. The
 * class only stores and returns values; nothing here relates the fields or computes progress
 * between them.
 */
package cn.elleRo.my.result;

public class UserGradeResult {
    private String code;
    private String msg;
    /**
     * A single object, unlike the list in AllGradeResult; null until setData is called.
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
     * Per-user grade fields. Unlike AllGradeResult.DataBean, there is no nested OpenGradesBean, so
     * the settings sit at one level. The fields integral, create_group_desc, app_open_show,
     * head_img, experience and next_experience appear only here.
     */
    public static class DataBean {
//创客等级经验值
        private Double experience;
        /**
         * An int field defaults to 0 when never set, so getId returning 0 cannot be told apart
         * from a stored id of 0.
         */
        private int id;
        private String name;
        /**
         * point is an int here but a String in AllGradeResult.DataBean, so matching point 300
         * against "300" needs Integer.parseInt or String.valueOf on one side.
         */
        private int point;
        private int grade_type;
        private int user_type;
        private String open_pay_video;
        private String write_label;
        /**
         * integral is a String while point is an int, so the two cannot be compared without a
         * conversion.
         */
        private String integral;
        private String create_group_desc;
        private String app_open_show;
        private String free_spread_num;
        private String large_group_leader;
        private String small_group_leader;
        private String group_num;
        private String free_interview;
        private String pay_video_discount;
        private String sbuscribe_discount;
        /**
         * Boxed like experience. Unboxing a null, for example in next_experience - experience,
         * throws NullPointerException, so both need a null check before arithmetic. With 120.0 and
         * 200.0, the difference is 80.0.
         */
        private Double next_experience;
        private String open_subscribe;
        private String head_img;

        public String getCreate_group_desc() {
            return create_group_desc;
        }

        public void setCreate_group_desc(String create_group_desc) {
            this.create_group_desc = create_group_desc;
        }

        public Double getNext_experience() {
            return next_experience;
        }

        public void setNext_experience(Double next_experience) {
            this.next_experience = next_experience;
        }

        /**
         * Returns the field as is; no rounding or default is applied.
         */
        public Double getExperience() {
            return experience;
        }

        public void setExperience(Double experience) {
            this.experience = experience;
        }

        /**
         * Returns the primitive directly, so unlike the Double getters it never returns null.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getGrade_type() {
            return grade_type;
        }

        public void setGrade_type(int grade_type) {
            this.grade_type = grade_type;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public String getOpen_pay_video() {
            return open_pay_video;
        }

        public void setOpen_pay_video(String open_pay_video) {
            this.open_pay_video = open_pay_video;
        }

        public String getWrite_label() {
            return write_label;
        }

        public void setWrite_label(String write_label) {
            this.write_label = write_label;
        }

        public String getApp_open_show() {
            return app_open_show;
        }

        public void setApp_open_show(String app_open_show) {
            this.app_open_show = app_open_show;
        }

        public String getFree_spread_num() {
            return free_spread_num;
        }

        public void setFree_spread_num(String free_spread_num) {
            this.free_spread_num = free_spread_num;
        }

        public String getLarge_group_leader() {
            return large_group_leader;
        }

        public void setLarge_group_leader(String large_group_leader) {
            this.large_group_leader = large_group_leader;
        }

        public String getSmall_group_leader() {
            return small_group_leader;
        }

        public void setSmall_group_leader(String small_group_leader) {
            this.small_group_leader = small_group_leader;
        }

        public String getGroup_num() {
            return group_num;
        }

        public void setGroup_num(String group_num) {
            this.group_num = group_num;
        }

        public String getFree_interview() {
            return free_interview;
        }

        public void setFree_interview(String free_interview) {
            this.free_interview = free_interview;
        }

        public String getPay_video_discount() {
            return pay_video_discount;
        }

        public void setPay_video_discount(String pay_video_discount) {
            this.pay_video_discount = pay_video_discount;
        }

        public String getSbuscribe_discount() {
            return sbuscribe_discount;
        }

        public void setSbuscribe_discount(String sbuscribe_discount) {
            this.sbuscribe_discount = sbuscribe_discount;
        }

        public String getOpen_subscribe() {
            return open_subscribe;
        }

        public void setOpen_subscribe(String open_subscribe) {
            this.open_subscribe = open_subscribe;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

    }
}
