package cn.elleRo.airport.event;

/**
 * Carries the area picked in AirAddressFg: its name, its code and the code of its province. "全部"
 * comes with empty codes.
 */
public class AirAddressEvent {

    public AirAddressEvent(String name, String code, String provicecode) {
        this.name = name;
        this.code = code;
        this.provicecode = provicecode;
    }

    private String name;
    private String code;
    private String provicecode;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getProvicecode() {
        return provicecode;
    }
}
