/*
 * Observable, Serializable reply record in which only userName, content, iconPath and the praise
 * flag are Bindable and notify on change. replyId, praiseNumber, commentNumber and createTime are
 * plain values, so their setters update the object without refreshing bound views.
 */
package com.jaldelor.idrp.pojo;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.jaldelor.idrp.BR;

import java.io.Serializable;

public class ReplyBean extends BaseObservable implements Serializable {
    int replyId;//评论回复Id
    int praiseNumber;//赞数
    int commentNumber;//回复数
    String userName;//用户昵称
    String iconPath;//头像路径
    String content;//回复内容
    String createTime;//创建时间

    /**
     * isPraise() makes the binding property praise, which is why setPraise notifies BR.praise.
     */
    boolean isPraise;//已赞

    public int getReplyId() {
        return replyId;
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    @Bindable
    public String getIconPath() {
        return iconPath;
    }

    @Bindable
    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
        notifyPropertyChanged(BR.praise);
    }

    /**
     * Sends no notification. Calling setPraise(true) and then setPraiseNumber(n + 1) refreshes
     * views bound to isPraise, while a view showing the count keeps the old number until it is
     * rebound.
     */
    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(BR.content);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
        notifyPropertyChanged(BR.iconPath);
    }
}
