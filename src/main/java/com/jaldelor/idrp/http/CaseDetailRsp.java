/*
 * Pairs one CaseBean with a list of CommentBean objects; both are exposed only through getters,
 * with no setters.
 */
package com.jaldelor.idrp.http;

import com.jaldelor.idrp.pojo.CaseBean;
import com.jaldelor.idrp.pojo.CommentBean;

import java.util.List;

public class CaseDetailRsp {
    CaseBean caseDetail;
    List<CommentBean> replyArr;

    public CaseBean getCaseDetail() {
        return caseDetail;
    }

    public List<CommentBean> getReplyArr() {
        return replyArr;
    }
}
