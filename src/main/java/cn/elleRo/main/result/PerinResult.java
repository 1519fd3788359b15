/*
 * Holds a reply whose payload is a single DataBean of profile text (names, self-introduction,
 * hobby, label, position, images, sex, birthday, company, school and area code) plus one boolean
 * flag. Callers read getCode first and only then getData. Every field stays null, or false for the
 * flag, until something sets it, so a reply without data leaves getData returning null.
 */
package cn.elleRo.main.result;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class PerinResult {
    private String code;
    private String msg;
    /**
     * A single object, not a list, and null when never set, so callers must check it before
     * reading any DataBean field.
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
     * Plain holder with no logic: each getter returns the field exactly as stored, with no
     * trimming, defaults or parsing, so birthday and sex stay raw strings and any format check
     * belongs to the caller.
     */
    public static class DataBean {
        private String nickname;
        private String introduce_myself;
        /**
         * Kept apart from company_name and school_name; nothing in this class combines them or
         * derives one from the others, so each is set on its own.
         */
        private String company_school_name;
        private String hobby;
        private String label;
        private String name;
        private String position_name;
        private String head_img;
        private String bgimg;
        private String sex;
        private String birthday;
        private String company_name;
        private String school_name;
        private String area_code;
        /**
         * A primitive boolean, so it reads false when never set; unlike the String fields it
         * cannot tell an absent value from an explicit false.
         */
        private boolean is_overdue;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIntroduce_myself() {
            return introduce_myself;
        }

        public void setIntroduce_myself(String introduce_myself) {
            this.introduce_myself = introduce_myself;
        }

        public String getCompany_school_name() {
            return company_school_name;
        }

        public void setCompany_school_name(String company_school_name) {
            this.company_school_name = company_school_name;
        }

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosition_name() {
            return position_name;
        }

        public void setPosition_name(String position_name) {
            this.position_name = position_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getBgimg() {
            return bgimg;
        }

        public void setBgimg(String bgimg) {
            this.bgimg = bgimg;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        /**
         * The is prefix sits on top of the field name, so by JavaBean rules the property is
         * is_overdue; renaming the field or this accessor changes that property name.
         */
        public boolean isIs_overdue() {
            return is_overdue;
        }

        public void setIs_overdue(boolean is_overdue) {
            this.is_overdue = is_overdue;
        }
    }
}
