package cn.elleRo.search;

/**
 * One section of the mixed search list: the section's items and a code telling its kind.
 */
public class RecycleViewItemData<T> {
    private T t;
    private int dataType;

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}
