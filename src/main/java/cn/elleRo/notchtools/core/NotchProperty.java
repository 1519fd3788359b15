package cn.elleRo.notchtools.core;

/**
 * What is known of a display cutout (notch): the top margin content needs to clear it.
 */
public class NotchProperty {

    private int marginTop;

    public int getMarginTop() {
        return marginTop;
    }
}
