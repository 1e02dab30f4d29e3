/*
 * Observable conference record for data binding: most getters are Bindable, and each of their
 * setters assigns the value and then calls notifyPropertyChanged with the matching BR id. String
 * fields start as empty strings, so a freshly built instance binds empty text rather than null
 * until a setter or deserializer writes a value. conferenceId, status and friendLink carry no
 * notification, and friendLink, a nested list of Conference objects, has only a getter.
 * setIntroduce is the one setter that alters its input before storing it.
 */
package com.jaldelor.idrp.pojo;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.jaldelor.idrp.BR;

import java.util.List;

public class Conference extends BaseObservable {
    int conferenceId;//会议Id
    /**
     * Empty-string defaults come only from the field initializers; passing null to a setter still
     * stores null.
     */
    String conferenceName="";//会议名称
    String issue="";//期数
    String imagePath="";//图片路径
    String startTime="";//开始时间
    /**
     * credit is an int whereas price is a String, so price text is shown exactly as received.
     */
    int credit;//学分
    String price="";//费用
    String speakerName="";//演讲人姓名
    String address="";//地址
    String speakerJob="";//职位，部门
    String speakerUnit="";//单位
    String speakerNote="";//演讲人简介
    String introduce="";//介绍
    String sponsor="";//赞助商
    String contract="";//大会主席
    String endTime="";//截至日期
    String filePath="";//浏览资料/交流资料文件路径
    String videoPath="";//视频路径
    String fileName="";//文件名称
    /**
     * These is-prefixed booleans bind as register and collect, matching BR.register and BR.collect
     * in their setters.
     */
    boolean isRegister;//是否注册
    boolean isCollect;//是否收藏
    String fileTime="";
    /**
     * status defaults to 0 and is neither Bindable nor notified, so views do not refresh when
     * setStatus runs.
     */
    int status;//会议状态
    /**
     * Nested conferences of the same type. The field has no initializer, so getFriendLink returns
     * null until something assigns it.
     */
    List<Conference> friendLink;

    public int getConferenceId() {
        return conferenceId;
    }

    @Bindable
    public String getConferenceName() {
        return conferenceName;
    }

    @Bindable
    public String getIssue() {
        return issue;
    }

    @Bindable
    public String getImagePath() {
        return imagePath;
    }

    @Bindable
    public String getStartTime() {
        return startTime;
    }

    @Bindable
    public int getCredit() {
        return credit;
    }

    @Bindable
    public String getPrice() {
        return price;
    }

    @Bindable
    public String getSpeakerName() {
        return speakerName;
    }

    @Bindable
    public String getAddress() {
        return address;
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
    public String getSpeakerNote() {
        return speakerNote;
    }

    @Bindable
    public String getIntroduce() {
        return introduce;
    }

    @Bindable
    public String getSponsor() {
        return sponsor;
    }

    @Bindable
    public String getContract() {
        return contract;
    }

    @Bindable
    public String getEndTime() {
        return endTime;
    }

    @Bindable
    public String getFilePath() {
        return filePath;
    }

    @Bindable
    public String getVideoPath() {
        return videoPath;
    }

    @Bindable
    public String getFileName() {
        return fileName;
    }

    @Bindable
    public boolean isRegister() {
        return isRegister;
    }

    @Bindable
    public boolean isCollect() {
        return isCollect;
    }

    @Bindable
    public String getFileTime() {
        return fileTime;
    }

    /**
     * Every notifying setter here assigns first, so a listener reading the getter during the
     * callback gets the new value.
     */
    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
        notifyPropertyChanged(BR.fileTime);

    }

    /**
     * Plain setter: conferenceId is not Bindable, so no notification is sent.
     */
    public void setConferenceId(int conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setCredit(int credit) {
        this.credit = credit;
        notifyPropertyChanged(BR.credit);

    }

    public void setConferenceName(String conferenceName) {
        this.conferenceName = conferenceName;
        notifyPropertyChanged(BR.conferenceName);

    }

    public void setIssue(String issue) {
        this.issue = issue;
        notifyPropertyChanged(BR.issue);

    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        notifyPropertyChanged(BR.imagePath);

    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(BR.startTime);

    }

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(BR.price);

    }

    public void setSpeakerName(String speakerName) {
        this.speakerName = speakerName;
        notifyPropertyChanged(BR.speakerName);

    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);

    }

    public void setSpeakerJob(String speakerJob) {
        this.speakerJob = speakerJob;
        notifyPropertyChanged(BR.speakerJob);

    }

    public void setSpeakerUnit(String speakerUnit) {
        this.speakerUnit = speakerUnit;
        notifyPropertyChanged(BR.speakerUnit);

    }

    public void setSpeakerNote(String speakerNote) {
        this.speakerNote = speakerNote;
        notifyPropertyChanged(BR.speakerNote);

    }

    /**
     * Prefixes two tab characters to indent the text: "Intro" is stored as "\t\tIntro", and null
     * becomes "\t\tnull" through string concatenation. Feeding getIntroduce() back into this
     * setter adds two more tabs each time, giving "\t\t\t\tIntro" after one round trip.
     */
    public void setIntroduce(String introduce) {
        this.introduce = "\t\t"+introduce;
        notifyPropertyChanged(BR.introduce);

    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
        notifyPropertyChanged(BR.sponsor);

    }

    public void setContract(String contract) {
        this.contract = contract;
        notifyPropertyChanged(BR.contract);

    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
        notifyPropertyChanged(BR.endTime);

    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        notifyPropertyChanged(BR.filePath);

    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        notifyPropertyChanged(BR.videoPath);

    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
        notifyPropertyChanged(BR.fileName);

    }

    public void setRegister(boolean register) {
        isRegister = register;
        notifyPropertyChanged(BR.register);

    }

    public void setCollect(boolean collect) {
        isCollect = collect;
        notifyPropertyChanged(BR.collect);

    }

    /**
     * Changes to status stay invisible to bindings, unlike the Bindable setters above.
     */
    public void setStatus(int status) {
        this.status = status;
    }
    public int getStatus() {
        return status;
    }

    /**
     * Returns the list reference itself, so a caller that modifies it changes this object's state.
     */
    public List<Conference> getFriendLink(){
        return friendLink;
    }
}
