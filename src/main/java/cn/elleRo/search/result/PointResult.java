/*
 * Holds a reply whose article list sits at getData().getData(). Each article has an id, a title
 * and a cover image. PointoffAdapter binds each one as a grid cell, loading the cover with rounded
 * corners and showing the title below it.
 */
package cn.elleRo.search.result;

import java.util.List;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class PointResult {
    private String code;
    private String msg;
    /**
     * Outer wrapper; the article list is its own data field.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Wrapper holding only the article list.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One article, the item type of PointoffAdapter.
         */
        public static class DataBean {
            /**
             * The article id. MainSearchAdapter reads the same key "point_id" from its Map entries
             * for the article detail screen.
             */
            private String point_id;
            private String title;
            /**
             * Image address passed to the cover loader.
             */
            private String cover_img;

            public String getPoint_id() {
                return point_id;
            }

            public void setPoint_id(String point_id) {
                this.point_id = point_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover_img() {
                return cover_img;
            }

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }
        }
    }
}
