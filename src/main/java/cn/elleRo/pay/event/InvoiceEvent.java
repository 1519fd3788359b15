/*
 * Holds three string values that are set together by the constructor, and each can be read and
 * replaced through its own getter and setter.
 */
package cn.elleRo.pay.event;

public class InvoiceEvent {
      private String bzEdit;
    private String dzEdit;
    private String khEdit;

    /**
     * Arguments are positional in field order bzEdit, dzEdit, khEdit, so swapping two silently
     * swaps the stored values.
     */
    public InvoiceEvent(String bzEdit, String dzEdit, String khEdit) {
        this.bzEdit = bzEdit;
        this.dzEdit = dzEdit;
        this.khEdit = khEdit;
    }

    public String getBzEdit() {
        return bzEdit;
    }

    public void setBzEdit(String bzEdit) {
        this.bzEdit = bzEdit;
    }

    public String getDzEdit() {
        return dzEdit;
    }

    public void setDzEdit(String dzEdit) {
        this.dzEdit = dzEdit;
    }

    public String getKhEdit() {
        return khEdit;
    }

    public void setKhEdit(String khEdit) {
        this.khEdit = khEdit;
    }
    }
