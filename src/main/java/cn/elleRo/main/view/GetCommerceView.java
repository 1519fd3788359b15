/*
 * Callbacks for fetching commerce data: the result, an error message, or NoGetCommerce, which
 * carries no data.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.GetCommerceResult;

public interface GetCommerceView {
    void sucGetCommerce(GetCommerceResult data);

    void errorGetCommerce(String message);
    void NoGetCommerce();
}
