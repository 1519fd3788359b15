package cn.elleRo.main.result;

import java.util.List;

/**
 * One entry of the bundled area list (assets area.json): a name and its code, with the areas
 * under it in data. select and size are kept by the pickers: whether the entry is chosen and how
 * many entries under it are chosen.
 */
public class AreaBean {
    private String name;
    private String son_id;
    private List<AreaBean> data;
    private boolean select;
    private int size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSon_id() {
        return son_id;
    }

    public void setSon_id(String son_id) {
        this.son_id = son_id;
    }

    public List<AreaBean> getData() {
        return data;
    }

    public void setData(List<AreaBean> data) {
        this.data = data;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
