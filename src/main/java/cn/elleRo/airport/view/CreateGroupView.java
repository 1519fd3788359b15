/*
 * createGroup delivers a CreateGroupResult; createError delivers an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.CreateGroupResult;

public interface CreateGroupView {

    void createGroup( CreateGroupResult createGroupResult);

    void createError(String errorMsg);
}
