/*
 * Holds a reply that describes a company record: contact fields, names, a description, the logo
 * and bgimg values, b_identy_type, is_overdue, company_year, area_code and a list of e_commerce
 * entries. The outer class only wraps code, msg and this DataBean, which stays null until setData
 * runs. Each e_commerce entry carries com_id, img, name and link_url, and the getter returns the
 * stored list itself rather than a copy.
 */
package cn.elleRo.main.result;

import java.util.List;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class EditCompanyResult {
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

    public static class DataBean {
        /**
         * official_tel and official_website are plain text with no format check, so whatever the
         * setter receives is returned unchanged.
         */
        private String official_tel;
        private String official_website;
        private String short_name;
        private String company_name;
        private String real_name;
        private String company_content;
        private String logo;
        private String bgimg;
        private String b_identy_type;
        /**
         * is_overdue is a primitive boolean, so a reply that never sets it reads false rather than
         * null, and no value can stand for unknown.
         */
        private boolean is_overdue;
        /**
         * company_year and area_code stay as text, and no range or format is checked here, so any
         * text, blank included, passes through unchanged.
         */
        private String company_year;
        private String area_code;
        /**
         * The list may be null or empty, and no default list is created, so code that loops over
         * it needs a null check first.
         */
        private List<ECommerceBean> e_commerce;

        public String getOfficial_tel() {
            return official_tel;
        }

        public void setOfficial_tel(String official_tel) {
            this.official_tel = official_tel;
        }

        public String getOfficial_website() {
            return official_website;
        }

        public void setOfficial_website(String official_website) {
            this.official_website = official_website;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getCompany_content() {
            return company_content;
        }

        public void setCompany_content(String company_content) {
            this.company_content = company_content;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getBgimg() {
            return bgimg;
        }

        public void setBgimg(String bgimg) {
            this.bgimg = bgimg;
        }

        public String getB_identy_type() {
            return b_identy_type;
        }

        public void setB_identy_type(String b_identy_type) {
            this.b_identy_type = b_identy_type;
        }

        public boolean isIs_overdue() {
            return is_overdue;
        }

        public void setIs_overdue(boolean is_overdue) {
            this.is_overdue = is_overdue;
        }

        public String getCompany_year() {
            return company_year;
        }

        public void setCompany_year(String company_year) {
            this.company_year = company_year;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public List<ECommerceBean> getE_commerce() {
            return e_commerce;
        }

        public void setE_commerce(List<ECommerceBean> e_commerce) {
            this.e_commerce = e_commerce;
        }

        /**
         * ECommerceBean has the same com_id, img and name as GetCommerceResult.DataBean, plus
         * link_url, but the two types are unrelated, so entries from one reply cannot be reused in
         * the other without copying fields.
         */
        public static class ECommerceBean {
            private String com_id;
            private String img;
            private String name;
            /**
             * link_url is kept as received with no validation, so a caller that opens it must
             * handle null or malformed text.
             */
            private String link_url;

            public String getCom_id() {
                return com_id;
            }

            public void setCom_id(String com_id) {
                this.com_id = com_id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }
        }
    }
}
