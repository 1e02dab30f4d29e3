/*
 * Getter-only comment record in which two getters merge alternate fields: getCreateTime falls back
 * to time, and getIconPath falls back to iconFilePath, whenever the primary value is null.
 */
package com.jaldelor.idrp.pojo;

public class CommentBean {
    int commentId;//评论Id
    int userId;//用户Id
    int praiseNumber;//点赞数
    String userName;//用户昵称
    String toUserName;//被回复的用户名
    String content;//内容
    String iconPath;//头像路径
    String commentTime;//备用
    String createTime;//创建时间
    boolean isPraise;//是否点赞
    /**
     * The reply count is held as a String, unlike the int counts beside it.
     */
    String commentNumber;//回复数
    String time;//备用
    String iconFilePath;//备用

    public int getCommentId() {
        return commentId;
    }

    public int getUserId() {
        return userId;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getToUserName() {
        return toUserName;
    }

    public String getContent() {
        return content;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getCreateTime() {
        // Only null triggers the fallback, so if both fields are null the result is null.
        return createTime == null ? time : createTime;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public String getIconPath() {
        return iconPath == null ? iconFilePath : iconPath;
    }

    public boolean isPraise() {
        return isPraise;
    }
}
