/*
 * Callbacks for deleting a commerce entry: DelCommerceResult on success, a message on failure.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.DelCommerceResult;

public interface DelCommerceView {
    void sucDelCommerce(DelCommerceResult data);

    void errorDelCommerce(String message);

}
