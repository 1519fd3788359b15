/*
 * Holds a reply whose data is a list of education records, each with an education_id and with
 * school_name, enter_year, end_year, major and education as text. The outer class wraps code, msg
 * and the list, and its getter returns the stored list itself.
 */
package cn.elleRo.main.result;

import java.util.List;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class GetEducationResult {
    private String code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * education_id is the only identifying field, and nothing here stops two entries from
         * sharing one.
         */
        private String education_id;
        private String school_name;
        /**
         * enter_year and end_year are Strings, so ordering or span checks need parsing first:
         * compared as text, "999" sorts after "2010" because '9' comes after '2'.
         */
        private String enter_year;
        private String end_year;
        private String major;
        private String education;

        public String getEducation_id() {
            return education_id;
        }

        public void setEducation_id(String education_id) {
            this.education_id = education_id;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getEnter_year() {
            return enter_year;
        }

        public void setEnter_year(String enter_year) {
            this.enter_year = enter_year;
        }

        public String getEnd_year() {
            return end_year;
        }

        public void setEnd_year(String end_year) {
            this.end_year = end_year;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }
    }
}
