/*
 * Bundles a string code, its description and an int image value; the constructor sets all three,
 * and each one has its own getter and setter.
 */
package cn.elleRo.cloudmeet.result;

public class CoorIconResult {
    private String data_code;
    private String data_desc;
    private int img;

    public CoorIconResult(String data_code, String data_desc, int img) {
        this.data_code = data_code;
        this.data_desc = data_desc;
        this.img = img;
    }

    public String getData_code() {
        return data_code;
    }

    public void setData_code(String data_code) {
        this.data_code = data_code;
    }

    public String getData_desc() {
        return data_desc;
    }

    public void setData_desc(String data_desc) {
        this.data_desc = data_desc;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
