/*
 * Callbacks carrying a MyDesignViewResult, a parameterless empty signal, or an error message
 * string.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.MyDesignViewResult;

public interface MyDesignView {
    void onMyDesignSuccess(MyDesignViewResult object);//成功

    void onMyDesignNo();//没数据
 
    void onMyDesignError(String msg);//失败
    
}
