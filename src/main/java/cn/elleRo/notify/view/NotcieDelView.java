package cn.elleRo.notify.view;

import cn.elleRo.notify.result.NoticeDetailResult;

/**
 * Notice detail callbacks: nothing to show ("204"), the list, or an error message.
 */
public interface NotcieDelView {
    void noNoticedel();

    void sucNoticedel(NoticeDetailResult result);

    void erNoticedel(String error);
}
