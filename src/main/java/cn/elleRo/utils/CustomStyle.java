package cn.elleRo.utils;

import cn.elleRo.R;

import com.kongzue.dialogx.interfaces.DialogXStyle;
import com.kongzue.dialogx.style.MIUIStyle;

/**
 * MIUI DialogX style that only swaps the dialog layout and blur settings; everything else is
 * inherited.
 */
public class CustomStyle extends MIUIStyle {

    public static CustomStyle style() {
        return new CustomStyle();
    }

    /**
     * 重载此方法用于配置布局文件，使用策略和{@link #enterAnimResId()} {@link #exitAnimResId()}方法的原理相同。
     *
     * @param isDarkStyle 当前是否为深色模式，通过 {@link DialogX#globalTheme} 配置
     * @return MessageDialog 页面布局文件的 ResourceId
     */
    @Override
    public int layout(boolean isDarkStyle) {
        // The same layout is used in light and dark mode.
        return R.layout.miui_layout;
    }

    /**
     * 重载此方法用于配置背景模糊参数
     * 关于背景模糊参数：{@link DialogXStyle.BlurBackgroundSetting}
     *
     * @return BlurSettings 返回 null 表示关闭模糊，否则返回模糊设置对象
     */
    @Override
    public DialogXStyle.BlurBackgroundSetting messageDialogBlurSettings() {
        return new DialogXStyle.BlurBackgroundSetting() {

            /**
             * 设置背景模糊前景色叠加色
             * 示例，返回 R.color.miuix_transparent_white 时白模糊，返回R.color.miuix_transparent_black 时呈深色磨砂样式。
             * @param isDarkTheme 当前是否为深色模式，通过 {@link DialogX#globalTheme} 配置
             * @return 颜色资源 ResourcesId
             */
            @Override
            public int blurForwardColorRes(boolean isDarkTheme) {
                // The same resource is returned for both themes.
                return R.drawable.miui_yellow_bg;
            }

            /**
             * 设置背景模糊化是否裁剪圆角
             * 示例，当 MessageDialog 的弹出效果为 TOP ，且模糊算法使用 renderScript1 时可能会有模糊穿帮现象，此选项可以避免穿帮现象发生。
             * @return 背景模糊化是否裁剪圆角
             */
            @Override
            public boolean blurBackground() {
                // Corner clipping of the blur is off, so the radius below has no effect.
                return false;
            }

            /**
             * 当 blurBackgroundRoundRect 选项开启时，模糊的背景的圆角将使用此处配置的尺寸，单位 px
             * @return 背景模糊化圆角半径，单位 px
             */
            @Override
            public int blurBackgroundRoundRadiusPx() {
                return 0;
            }
        };
    }
}
