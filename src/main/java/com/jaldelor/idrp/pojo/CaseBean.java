/*
 * Observable, Serializable case record: Bindable getters feed layouts, and the notifying setters
 * push each change through notifyPropertyChanged with the matching BR id. Gson reads the JSON key
 * abstract into abs, because abstract is a Java keyword and cannot be a field name. caseId and
 * createTime are written without notification and their getters are not Bindable, so changing them
 * does not refresh bound views.
 */
package com.jaldelor.idrp.pojo;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.jaldelor.idrp.BR;

import java.io.Serializable;

public class CaseBean extends BaseObservable implements Serializable {
    int caseId;//病例Id
    String title;//标题
    String hospital;
    String content;//文章内容
    @SerializedName("abstract")
    String abs;//简介

    int followCount;//喜欢数
    int discussCount;//评论数

    /**
     * isFollow() gives the binding property the name follow, so setFollow notifies BR.follow;
     * isOfficial() likewise pairs with BR.official.
     */
    boolean isFollow;//是否喜欢
    String sectionoffice;

    String coverImageUrl;//封面图片
    String createTime;//创建时间
    boolean isOfficial;

    public int getCaseId() {
        return caseId;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public String getContent() {
        return content;
    }

    @Bindable
    public int getFollowCount() {
        return followCount;
    }

    @Bindable
    public int getDiscussCount() {
        return discussCount;
    }

    @Bindable
    public String getAbs() {
        return abs;
    }

    @Bindable
    public String getHospital() {
        return hospital;
    }

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(BR.content);
    }

    public void setAbs(String abs) {
        this.abs = abs;
        notifyPropertyChanged(BR.abs);
    }

    /**
     * The counts are only stored and announced, and nothing here keeps followCount in step with
     * isFollow. A caller toggling follow therefore updates the count with its own call, e.g.
     * setFollow(true) followed by setFollowCount(n + 1).
     */
    public void setFollowCount(int followCount) {
        this.followCount = followCount;
        notifyPropertyChanged(BR.followCount);
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
        notifyPropertyChanged(BR.discussCount);
    }

    @Bindable
    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
        notifyPropertyChanged(BR.follow);
    }

    @Bindable
    public String getSectionoffice() {
        return sectionoffice;
    }

    public void setSectionoffice(String sectionoffice) {
        this.sectionoffice = sectionoffice;
        notifyPropertyChanged(BR.sectionoffice);
    }


    @Bindable
    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
        notifyPropertyChanged(BR.coverImageUrl);
    }

    @Bindable
    public boolean isOfficial() {
        return isOfficial;
    }

    public void setOfficial(boolean official) {
        isOfficial = official;
        notifyPropertyChanged(BR.official);
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
        notifyPropertyChanged(BR.hospital);
    }
}
