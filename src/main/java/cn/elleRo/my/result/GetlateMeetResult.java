/*
 * Holds one reply whose data lists recent meetings, each with a start time, a name, a length and
 * several counts. All counts and the time are Strings, so a caller that sums or sorts them must
 * parse them first and decide what to do with null or non-numeric text. Sorting the raw strings
 * would place "10" before "9", because '1' sorts before '9'.
 */
package cn.elleRo.my.result;

import java.util.List;

/**
 * Recent meetings with their counts (data/get_lately_meeting).
 */
public class GetlateMeetResult {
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
         * The start time is stored as given text; no format is fixed or checked here.
         */
        private String start_time;
        private String name;
        /**
         * minutes, guest_num, num, share_num and evaluate_num are independent text values. Nothing
         * here ties num to guest_num or checks that any of them is non-negative.
         */
        private String minutes;
        private String guest_num;
        private String num;
        private String share_num;
        private String evaluate_num;

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMinutes() {
            return minutes;
        }

        public void setMinutes(String minutes) {
            this.minutes = minutes;
        }

        public String getGuest_num() {
            return guest_num;
        }

        public void setGuest_num(String guest_num) {
            this.guest_num = guest_num;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getShare_num() {
            return share_num;
        }

        public void setShare_num(String share_num) {
            this.share_num = share_num;
        }

        public String getEvaluate_num() {
            return evaluate_num;
        }

        public void setEvaluate_num(String evaluate_num) {
            this.evaluate_num = evaluate_num;
        }
    }
}
