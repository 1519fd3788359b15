/*
 * Holds one room chat line as five text fields and performs no logic. Every value is stored and
 * returned exactly as given, and any field may be null if never set.
 */
package cn.elleRo.cloudmeet.result;

/**
 * One chat line in a meeting room: who sent it (name, head image, company and position) and the
 * text.
 */
public class MessageBean {
    private String name;
    private String message;
    /**
     * Spelled headimg without an underscore, unlike head_img in the other beans, so its accessors
     * are getHeadimg and setHeadimg.
     */
    private String headimg;
    private String company_name;
    private String position_name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }
}
