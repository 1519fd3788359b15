/*
 * Holds the special index response as a list of specials. Each special carries its display colors,
 * a cover, a name, an id, and its own nested list of matches. Values are stored as received.
 */
package cn.elleRo.airport.result;

import java.util.List;

/**
 * Response of GET airport/special/index. code is a string status that callers compare with "200",
 * and msg is the server message. data is a list with one DataBean per row.
 */
public class SpecialIndexResult {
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
         * Colors arrive as text alongside text_color, and any conversion to a color value happens
         * in the caller; a malformed value is not caught here.
         */
        private String bg_color;
        private String cover_img;
        private String name;
        private String special_id;
        /**
         * Element type is reused from MatchResult, so each special embeds rows of the same shape
         * as that response. The list is null when the key is absent.
         */
        private List<MatchResult.DataBean> special_matchs;
        private String text_color;

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSpecial_id() {
            return special_id;
        }

        public void setSpecial_id(String special_id) {
            this.special_id = special_id;
        }

        public List<MatchResult.DataBean> getSpecial_matchs() {
            return special_matchs;
        }

        public void setSpecial_matchs(List<MatchResult.DataBean> special_matchs) {
            this.special_matchs = special_matchs;
        }

        public String getText_color() {
            return text_color;
        }

        public void setText_color(String text_color) {
            this.text_color = text_color;
        }
    }
}
