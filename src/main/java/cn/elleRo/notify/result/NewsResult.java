/*
 * Wraps one message for a BaseQuickAdapter sectioned list. SectionEntity's isHeader flag decides
 * whether the row shows a title or a message. A header row carries only its title string and no
 * DataBean. A message row carries a DataBean whose fields are strings named after the JSON keys.
 */
package cn.elleRo.notify.result;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of the sectioned message list: either a header (header holds its title) or a message
 * (t holds it).
 */
public class NewsResult extends SectionEntity<NewsResult.DataBean> {
    /**
     * Builds a header row only when isHeader is true. Passing false yields a content row whose t
     * is null.
     */
    public NewsResult(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Builds a content row: isHeader is false and header stays null.
     */
    public NewsResult(DataBean t) {
        super(t);
    }

    public static class DataBean {
        private String j_type;
        private String head_img;
        /**
         * Kept as the raw string from the server; nothing here parses or formats it.
         */
        private String create_time;
        private String user_name;
        private String content;
        private String remark;
        private String img;

        public String getJ_type() {
            return j_type;
        }

        public void setJ_type(String j_type) {
            this.j_type = j_type;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
