/*
 * Holds a parsed response of a status code, a message and a list of DataBean records, each pairing
 * string details such as names, logo and points with three boolean flags. Only DataBean implements
 * Serializable, so a single record can go through Java serialization while the wrapper cannot. A
 * DataBean is built through its six-argument constructor, and its other fields are filled later
 * through setters.
 */
package cn.elleRo.main.result;

import java.io.Serializable;
import java.util.List;

public class GetMatchJobDataResult {
    private String code;
    private String msg;
    /**
     * Null until setData is called; the given list is kept by reference, not copied.
     */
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

    /**
     * Every field is a String or a boolean, so serializing a DataBean needs nothing else to be
     * Serializable.
     */
    public static class DataBean implements Serializable {
        private String bmath_id;
        private String buid;
        private String gl;
        private String money;
        private String logo;
        private String company_name;
        private String position_name;
        private String works_img;
        private String area_code;
        /**
         * is_select, is_collect and is_like start false; their getters are named isIs_select,
         * isIs_collect and isIs_like to follow the is-prefix pattern for booleans.
         */
        private boolean is_select;
        private boolean is_collect;
        private boolean is_like;

        /**
         * encourage_point, assure_point and recruit_num are Strings, so any arithmetic on them
         * needs parsing and a plan for null.
         */
        private String encourage_point;
        private String assure_point;
        private String recruit_num;

        /**
         * The only constructor, so there is no no-argument form; its argument order differs from
         * the field order, with company_name before logo. Fields it does not take (buid, gl,
         * money, works_img, area_code, recruit_num) stay null until set, so new DataBean("1", "n",
         * "l", "p", "3", "5") gives getMoney() null and isIs_collect() false.
         */
        public DataBean(String bmath_id, String company_name, String logo, String position_name, String encourage_point, String assure_point) {
            this.bmath_id = bmath_id;
            this.company_name = company_name;
            this.logo = logo;
            this.position_name = position_name;
            this.encourage_point = encourage_point;
            this.assure_point = assure_point;
        }

        public boolean isIs_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }

        public String getBmath_id() {
            return bmath_id;
        }

        public void setBmath_id(String bmath_id) {
            this.bmath_id = bmath_id;
        }

        public String getBuid() {
            return buid;
        }

        public void setBuid(String buid) {
            this.buid = buid;
        }

        public String getGl() {
            return gl;
        }

        public void setGl(String gl) {
            this.gl = gl;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPosition_name() {
            return position_name;
        }

        public void setPosition_name(String position_name) {
            this.position_name = position_name;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public boolean isIs_collect() {
            return is_collect;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        public boolean isIs_like() {
            return is_like;
        }

        public void setIs_like(boolean is_like) {
            this.is_like = is_like;
        }

        public String getWorks_img() {
            return works_img;
        }

        public void setWorks_img(String works_img) {
            this.works_img = works_img;
        }

        public String getEncourage_point() {
            return encourage_point;
        }

        public void setEncourage_point(String encourage_point) {
            this.encourage_point = encourage_point;
        }

        public String getAssure_point() {
            return assure_point;
        }

        public void setAssure_point(String assure_point) {
            this.assure_point = assure_point;
        }

        public String getRecruit_num() {
            return recruit_num;
        }

        public void setRecruit_num(String recruit_num) {
            this.recruit_num = recruit_num;
        }
    }
}
