/*
 * Holds the rows of a special's detail response. Each row pairs a person's display data (avatar,
 * name, job, area) with a work image and counters. All of the values are Strings stored exactly as
 * received, with no conversion or checks.
 */
package cn.elleRo.airport.result;

import java.util.List;

/**
 * Response of GET airport/special/special_detail. code is a string status that callers compare with
 * "200", and msg is the server message. data is a list with one DataBean per row.
 */
public class SpecialDetailResult {
    private String code;
    private String msg;
    /**
     * Null until setData runs, so guard it before iterating; an empty list and a missing key need
     * separate checks.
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

    public static class DataBean {
        private String area;
        private String browse_num;
        private String head_img;
        private String job_name;
        /**
         * Kept as text, so no decimal or currency handling happens here; any formatting or parsing
         * belongs at the point of display.
         */
        private String money;
        private String name;
        /**
         * A String here, whereas ProjectResult keeps its type as an int, so the two cannot be
         * compared without conversion.
         */
        private String type;
        /**
         * A single image string per row, unlike the imgs list held by WorkDetailsResult.
         */
        private String works_img;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getBrowse_num() {
            return browse_num;
        }

        public void setBrowse_num(String browse_num) {
            this.browse_num = browse_num;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getWorks_img() {
            return works_img;
        }

        public void setWorks_img(String works_img) {
            this.works_img = works_img;
        }
    }
}
