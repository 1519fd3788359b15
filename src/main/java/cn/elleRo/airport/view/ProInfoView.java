/*
 * Two callbacks: a ProInfoResult on success, or an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.ProInfoResult;

public interface ProInfoView {
    void sucProInfo(ProInfoResult info);
    void erProInfo(String proError);
}
