/*
 * A search reply made of a status code, a message and one data object that splits results into
 * eight sections. Each field is only stored and returned by its paired getter and setter, with no
 * checks or conversion, so any field whose setter was never called stays null.
 */
package cn.elleRo.search.result;

import java.util.List;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class SearchResult {
    private String code;
    private String msg;
    /**
     * A single object here, unlike the topic-ranking and suggestion replies, whose data is a list
     * of entries.
     */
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
     * Groups the eight result sections. Their elements are typed as Object, so a caller must cast
     * or convert each element itself to read its fields.
     */
    public static class DataBean {
        /**
         * Getters return this stored list itself, not a copy, so a caller that changes the list
         * changes this object as well.
         */
        private List<Object> users;
        private List<Object> works;
        private List<Object> project;
        private List<Object> bmatchs;
        private List<Object> contents;
        private List<Object> courses;
        private List<Object> busers;
        private List<Object> group;

        public List<Object> getUsers() {
            return users;
        }

        public void setUsers(List<Object> users) {
            this.users = users;
        }

        public List<Object> getWorks() {
            return works;
        }

        public void setWorks(List<Object> works) {
            this.works = works;
        }

        public List<Object> getProject() {
            return project;
        }

        public void setProject(List<Object> project) {
            this.project = project;
        }

        public List<Object> getBmatchs() {
            return bmatchs;
        }

        public void setBmatchs(List<Object> bmatchs) {
            this.bmatchs = bmatchs;
        }

        public List<Object> getContents() {
            return contents;
        }

        public void setContents(List<Object> contents) {
            this.contents = contents;
        }

        public List<Object> getCourses() {
            return courses;
        }

        public void setCourses(List<Object> courses) {
            this.courses = courses;
        }

        public List<Object> getBusers() {
            return busers;
        }

        public void setBusers(List<Object> busers) {
            this.busers = busers;
        }

        public List<Object> getGroup() {
            return group;
        }

        public void setGroup(List<Object> group) {
            this.group = group;
        }
    }
}
