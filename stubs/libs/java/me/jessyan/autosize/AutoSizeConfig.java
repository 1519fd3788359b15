// Stand-in for AndroidAutoSize's AutoSizeConfig (the library is not served by any reachable
// registry): a plain holder of the screen-adaptation settings the app sets. Nothing here rescales
// the display density; layouts keep Android's own dp scaling.
package me.jessyan.autosize;

public class AutoSizeConfig {

    private static volatile AutoSizeConfig sInstance;

    private boolean mExcludeFontScale;
    private boolean mUseDeviceSize;
    private boolean mBaseOnWidth = true;

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    private AutoSizeConfig() {
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        mExcludeFontScale = excludeFontScale;
        return this;
    }

    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        mUseDeviceSize = useDeviceSize;
        return this;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        mBaseOnWidth = baseOnWidth;
        return this;
    }
}
