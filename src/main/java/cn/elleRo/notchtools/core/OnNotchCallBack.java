package cn.elleRo.notchtools.core;

/**
 * Told the display cutout's properties once they are known.
 */
public interface OnNotchCallBack {

    void onNotchPropertyCallback(NotchProperty notchProperty);
}
