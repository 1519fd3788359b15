/*
 * Holds an area code and its name, areName, both set in the constructor in that order and
 * replaceable through setters; neither value is validated.
 */
package cn.elleRo.airport.event;

public class pcEvent {
    private String areaCode;
    private String areName;

    public pcEvent(String areaCode,String areName){
        this.areaCode=areaCode;
        this.areName=areName;
    }

    public String getAreName() {
        return areName;
    }

    public void setAreName(String areName) {
        this.areName = areName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
