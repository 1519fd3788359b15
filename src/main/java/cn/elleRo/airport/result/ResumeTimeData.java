package cn.elleRo.airport.result;

/**
 * Time slots shown by ResumeTimeAdapter. data_code is the slot text, clickable is "1" when the slot
 * can be chosen, and select marks the chosen slot.
 */
public class ResumeTimeData {

    public static class DataBean {
        private String clickable;
        private String data_code;
        private boolean select;

        public String getClickable() {
            return clickable;
        }

        public void setClickable(String clickable) {
            this.clickable = clickable;
        }

        public String getData_code() {
            return data_code;
        }

        public void setData_code(String data_code) {
            this.data_code = data_code;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
