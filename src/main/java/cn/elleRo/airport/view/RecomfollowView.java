/*
 * Callbacks receiving a RecomFollwResult, or an error string on failure.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.RecomFollwResult;

public interface RecomfollowView {
    void onfollowUser(RecomFollwResult result);
    void  onErfollowUser(String followError);
}
