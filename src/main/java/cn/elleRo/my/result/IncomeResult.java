/*
 * Holds an income summary response: a string code, a string msg, and a nested DataBean of float
 * amounts. No method computes or checks anything. Each getter returns the field as last set, and
 * each setter overwrites it. DataBean groups five income categories, each with a base amount, a
 * _today value and an _lv value, plus a separate total_income. Until setters run, code, msg and
 * data are null and every float is 0.0f.
 */
package cn.elleRo.my.result;

public class IncomeResult {

    private String code;
    /**
     * Stays null until setData is called, so callers must null-check it before reading any amount.
     */
    private DataBean data;
    private String msg;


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
     * Every amount is a primitive float. An unset value therefore reads as 0.0f and cannot be told
     * apart from a real zero. A float also carries only about seven significant decimal digits, so
     * a large amount such as 123456.78f may not keep its last cent.
     */
    public static class DataBean {
        /**
         * Each category repeats the same three fields: base amount, _today and _lv. The code gives
         * none of them a unit or range, and setters accept negative values, NaN and infinities
         * alike.
         */
        private float sub_income;
        private float sub_income_today;
        private float sub_income_lv;
        private float twork_income;
        private float twork_income_today;
        private float twork_income_lv;
        private float dream_income;
        private float dream_income_today;
        private float dream_income_lv;
        private float video_income;
        private float video_income_today;
        private float video_income_lv;
        private float interview_income;
        private float interview_income_today;
        private float interview_income_lv;
        /**
         * Stored on its own rather than summed from the five category amounts, so changing a
         * category never updates it, and the two can disagree.
         */
        private float total_income;
        /**
         * The accessor keeps the field's underscore. Under JavaBeans introspection,
         * getTotal_income yields the property name total_income, matching the field, and renaming
         * only one of the field or its accessor pair breaks that match.
         */
        public float getTotal_income() {
            return total_income;
        }

        public void setTotal_income(float total_income) {
            this.total_income = total_income;
        }



        public float getInterview_income() {
            return interview_income;
        }

        public void setInterview_income(float interview_income) {
            this.interview_income = interview_income;
        }

        public float getInterview_income_today() {
            return interview_income_today;
        }

        public void setInterview_income_today(float interview_income_today) {
            this.interview_income_today = interview_income_today;
        }

        public float getInterview_income_lv() {
            return interview_income_lv;
        }

        public void setInterview_income_lv(float interview_income_lv) {
            this.interview_income_lv = interview_income_lv;
        }



        public float getVideo_income() {
            return video_income;
        }

        public void setVideo_income(float video_income) {
            this.video_income = video_income;
        }

        public float getVideo_income_today() {
            return video_income_today;
        }

        public void setVideo_income_today(float video_income_today) {
            this.video_income_today = video_income_today;
        }

        public float getVideo_income_lv() {
            return video_income_lv;
        }

        public void setVideo_income_lv(float video_income_lv) {
            this.video_income_lv = video_income_lv;
        }




        public float getDream_income() {
            return dream_income;
        }

        public void setDream_income(float dream_income) {
            this.dream_income = dream_income;
        }

        public float getDream_income_today() {
            return dream_income_today;
        }

        public void setDream_income_today(float dream_income_today) {
            this.dream_income_today = dream_income_today;
        }

        public float getDream_income_lv() {
            return dream_income_lv;
        }

        public void setDream_income_lv(float dream_income_lv) {
            this.dream_income_lv = dream_income_lv;
        }




        public float getTwork_income() {
            return twork_income;
        }

        public void setTwork_income(float twork_income) {
            this.twork_income = twork_income;
        }

        public float getTwork_income_today() {
            return twork_income_today;
        }

        public void setTwork_income_today(float twork_income_today) {
            this.twork_income_today = twork_income_today;
        }

        public float getTwork_income_lv() {
            return twork_income_lv;
        }

        public void setTwork_income_lv(float twork_income_lv) {
            this.twork_income_lv = twork_income_lv;
        }




        public float getSub_income() {
            return sub_income;
        }

        public void setSub_income(float sub_income) {
            this.sub_income = sub_income;
        }

        public float getSub_income_today() {
            return sub_income_today;
        }

        public void setSub_income_today(float sub_income_today) {
            this.sub_income_today = sub_income_today;
        }

        public float getSub_income_lv() {
            return sub_income_lv;
        }

        public void setSub_income_lv(float sub_income_lv) {
            this.sub_income_lv = sub_income_lv;
        }
    }
}
