package cn.elleRo.notify.view;

import cn.elleRo.notify.result.InteviewCBtagResult;

/**
 * Match tag callbacks: the tags, or an error message.
 */
public interface InterCBTagView {
    void onSuccessbcTag(InteviewCBtagResult result);

    void onErrorbcTag(String msg);
}
