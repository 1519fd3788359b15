/*
 * Callback taking a string and an int position for item clicks.
 */
package cn.elleRo.cloudmeet.textbanner;

public interface ITextBannerItemClickListener {
    void onItemClick(String t, int position);
}
