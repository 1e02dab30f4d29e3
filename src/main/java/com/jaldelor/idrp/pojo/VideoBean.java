/*
 * Holds one video item for data binding, so bound views can show it and refresh when it changes.
 * Getters marked @Bindable get generated BR ids, and their setters call notifyPropertyChanged with
 * that id so bound views re-read the value. videoId, videoName, url, examId, schedule and
 * videoPrice have plain getters and setters that send no notification. A view bound to one of
 * those only sees a new value when the whole bean is bound again.
 */
package com.jaldelor.idrp.pojo;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.jaldelor.idrp.BR;

/**
 * Extending BaseObservable supplies notifyPropertyChanged and the list of listeners that generated
 * bindings attach to.
 */
public class VideoBean extends BaseObservable {
    /**
     * Fields are package-private, so code in the same package can write them directly; such writes
     * skip notifyPropertyChanged, and only the setters refresh bound views.
     */
    int videoId;//视频id
    String videoName;//视频名
    String imagePath;//视频缩略图
    float price;
    int score;
    String title;
    String introduce;
    String speakerName;
    String speakerJob;
    String speakerUnit;
    String speakerInfo;
    String depart;
    String category;//类别
    String videoFile;//视频文件名
    String url;//详情页
    /**
     * The getter isSup() makes the binding property name "sup", not "isSup", which is why setSup
     * fires BR.sup; isOrder follows the same rule with BR.order.
     */
    boolean isSup;
    boolean isOrder;//是否已经购买
    boolean finishExam;//是否完成考试
    boolean finishTask;//是否完成任务
    String extendInfo;
    String iconPath;//小图标
    float videoPrice;
    int examId;
    int schedule;//学习进度

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    @Bindable
    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        notifyPropertyChanged(BR.imagePath);
    }

    @Bindable
    public float getPrice() {
        return price;
    }

    @Bindable
    public void setPrice(float price) {
        this.price = price;
        notifyPropertyChanged(BR.price);
    }

    @Bindable
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
        notifyPropertyChanged(BR.score);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Bindable
    public String getIntroduce() {
        return introduce;
    }

    @Bindable
    public String getSpeakerName() {
        return speakerName;
    }

    @Bindable
    public String getSpeakerJob() {
        return speakerJob;
    }

    @Bindable
    public String getSpeakerUnit() {
        return speakerUnit;
    }

    @Bindable
    public String getSpeakerInfo() {
        return speakerInfo;
    }

    @Bindable
    public String getDepart() {
        return depart;
    }

    @Bindable
    public String getCategory() {
        return category;
    }

    @Bindable
    public String getVideoFile() {
        return videoFile;
    }

    @Bindable
    public boolean isFinishExam() {
        return finishExam;
    }

    /**
     * Fires BR.finishExam, the id generated from the is-getter isFinishExam.
     */
    public void setFinishExam(boolean finishExam) {
        this.finishExam = finishExam;
        notifyPropertyChanged(BR.finishExam);
    }

    /**
     * Each setter from here stores the value first and then fires its BR id, so listeners read the
     * new value when they are notified.
     */
    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
        notifyPropertyChanged(BR.introduce);
    }

    public void setSpeakerName(String speakerName) {
        this.speakerName = speakerName;
        notifyPropertyChanged(BR.speakerName);
    }

    public void setSpeakerJob(String speakerJob) {
        this.speakerJob = speakerJob;
        notifyPropertyChanged(BR.speakerJob);
    }

    public void setSpeakerUnit(String speakerUnit) {
        this.speakerUnit = speakerUnit;
        notifyPropertyChanged(BR.speakerUnit);
    }

    public void setSpeakerInfo(String speakerInfo) {
        this.speakerInfo = speakerInfo;
        notifyPropertyChanged(BR.speakerInfo);
    }

    public void setDepart(String depart) {
        this.depart = depart;
        notifyPropertyChanged(BR.depart);
    }

    public void setCategory(String category) {
        this.category = category;
        notifyPropertyChanged(BR.category);
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
        notifyPropertyChanged(BR.videoFile);
    }

    @Bindable
    public boolean isSup() {
        return isSup;
    }

    public void setSup(boolean sup) {
        isSup = sup;
        notifyPropertyChanged(BR.sup);
    }

    @Bindable
    public boolean isOrder() {
        return isOrder;
    }

    /**
     * order is the binding name derived from isOrder(); the field keeps the "is" prefix but the BR
     * id does not.
     */
    public void setOrder(boolean order) {
        isOrder = order;
        notifyPropertyChanged(BR.order);
    }

    public int getExamId() {
        return examId;
    }

    @Bindable
    public String getIconPath() {
        return iconPath;
    }

    @Bindable
    public boolean isFinishTask() {
        return finishTask;
    }

    public void setFinishTask(boolean finishTask) {
        this.finishTask = finishTask;
        notifyPropertyChanged(BR.finishTask);
    }

    /**
     * examId, like schedule and videoPrice below, is stored silently with no property-change
     * event.
     */
    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
        notifyPropertyChanged(BR.iconPath);
    }

    @Bindable
    public String getExtendInfo() {
        return extendInfo;
    }

    /**
     * extendInfo is bindable and notifies, unlike schedule and videoPrice that follow.
     */
    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
        notifyPropertyChanged(BR.extendInfo);
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public float getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(float videoPrice) {
        this.videoPrice = videoPrice;
    }
}
