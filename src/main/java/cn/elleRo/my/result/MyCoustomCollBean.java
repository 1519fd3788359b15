/*
 * Pairs a year string with a Guava Multimap from string keys to
 * MyCollectpostResult.DataBeanX.DataBean entries, so one key can hold several entries. The
 * constructor and setters store the given references as they are. toString prints both fields,
 * delegating to the multimap's own toString.
 */
package cn.elleRo.my.result;

import com.google.common.collect.Multimap;

public class MyCoustomCollBean {
    private String year;
    private Multimap<String, MyCollectpostResult.DataBeanX.DataBean> multimap;

    public MyCoustomCollBean(String year, Multimap<String, MyCollectpostResult.DataBeanX.DataBean> multimap) {
        this.year = year;
        this.multimap = multimap;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public Multimap<String, MyCollectpostResult.DataBeanX.DataBean> getMultimap() {
        return multimap;
    }

    public void setMultimap(Multimap<String, MyCollectpostResult.DataBeanX.DataBean> multimap) {
        this.multimap = multimap;
    }

    @Override
    public String toString() {
        return "MyCoustomCollBean{" +
                "year='" + year + '\'' +
                ", multimap=" + multimap +
                '}';
    }

}
