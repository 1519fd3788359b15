/*
 * Callbacks for adding a commerce entry: the result on success, a message on failure.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.AddCommerceResult;

public interface AddCommerceView {
    void sucAddCommerceView(AddCommerceResult data);

    void errorAddCommerce(String message);

}
