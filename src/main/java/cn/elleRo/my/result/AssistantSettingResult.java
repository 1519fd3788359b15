/*
 * Holds the reminder-settings reply: a status code, a message, and a data object with three
 * reminder values, all kept as strings.
 */
package cn.elleRo.my.result;

/**
 * Reminder settings (remind/get_remind_info).
 */
public class AssistantSettingResult {
    private String code;
    private String msg;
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
     * All three values are Strings rather than booleans, so any on or off check must compare text;
     * nothing here converts them.
     */
    public static class DataBean {
        /**
         * Unlike the two is_ fields, countdown_remind has no prefix, and it is kept as the text
         * received, whatever form that takes.
         */
        private String countdown_remind;
        private String is_daily_remind;
        private String is_offer_remind;

        public String getCountdown_remind() {
            return countdown_remind;
        }

        public void setCountdown_remind(String countdown_remind) {
            this.countdown_remind = countdown_remind;
        }

        public String getIs_daily_remind() {
            return is_daily_remind;
        }

        public void setIs_daily_remind(String is_daily_remind) {
            this.is_daily_remind = is_daily_remind;
        }

        public String getIs_offer_remind() {
            return is_offer_remind;
        }

        public void setIs_offer_remind(String is_offer_remind) {
            this.is_offer_remind = is_offer_remind;
        }
    }
}
