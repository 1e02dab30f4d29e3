/*
 * Observable book record for data binding: each @Bindable getter exposes a field to layouts, and
 * each matching setter stores the value and then calls notifyPropertyChanged with the generated BR
 * id, so bound views re-read that getter. bookId and fileGuid are plain properties whose setters
 * send no notification, so views bound to them are not refreshed when they change. The three
 * boolean flags use is-prefixed getters, so their binding ids are the names without the prefix:
 * BR.sup, BR.order and BR.finishTask.
 */
package com.jaldelor.idrp.pojo;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.jaldelor.idrp.BR;

public class BookBean extends BaseObservable {
    /**
     * Not observable: setBookId sends no notification, so changing bookId does not by itself
     * refresh bound views.
     */
    int bookId;//书籍Id
    int examId;//考试题目Id
    String bookName;//书名
    String authorName;//作者
    String authorJob;//作者职称
    String authorUnit;//所属单位
    String authorInfo;//作者简介
    String iconPath;//图标头像
    String depart;//所属科室
    String category;//所属分类Id
    String introduce;//介绍
    /**
     * Bound text shows the value with Float formatting, such as 12.0 for a whole price of 12.
     */
    float price;//价格
    String imagePath;//图片路径
    String categoryName;//所属分类名称
    /**
     * fileGuid is read and written without change notification, like bookId.
     */
    String fileGuid;//下载文件的guid
    String filePath;//下载文件路径
    String extendInfo;//扩展信息
    /**
     * For these booleans the accessors drop the is prefix, as in the isSup field with its isSup()
     * getter and setSup() setter. Data binding therefore names the property sup, which is why the
     * setter notifies BR.sup.
     */
    boolean isOrder;//是否订购
    boolean isSup;//是否点赞
    boolean finishTask;//是否完成考试

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    @Bindable
    public int getExamId() {
        return examId;
    }

    @Bindable
    public String getBookName() {
        return bookName;
    }

    @Bindable
    public String getAuthorName() {
        return authorName;
    }

    @Bindable
    public String getAuthorJob() {
        return authorJob;
    }

    @Bindable
    public String getAuthorUnit() {
        return authorUnit;
    }

    @Bindable
    public String getAuthorInfo() {
        return authorInfo;
    }

    @Bindable
    public String getIconPath() {
        return iconPath;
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
    public String getIntroduce() {
        return introduce;
    }

    @Bindable
    public float getPrice() {
        return price;
    }

    @Bindable
    public String getImagePath() {
        return imagePath;
    }

    @Bindable
    public String getCategoryName() {
        return categoryName;
    }

    @Bindable
    public String getFilePath() {
        return filePath;
    }

    @Bindable
    public String getExtendInfo() {
        return extendInfo;
    }

    public String getFileGuid() {
        return fileGuid;
    }

    public void setFileGuid(String fileGuid) {
        this.fileGuid = fileGuid;
    }

    /**
     * Each setter assigns before notifying, so any listener that reads the getter during the
     * callback sees the new value.
     */
    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
        notifyPropertyChanged(BR.extendInfo);
    }

    public void setExamId(int examId) {
        this.examId = examId;
        notifyPropertyChanged(BR.examId);
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
        notifyPropertyChanged(BR.bookName);
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
        notifyPropertyChanged(BR.authorName);
    }

    public void setAuthorJob(String authorJob) {
        this.authorJob = authorJob;
        notifyPropertyChanged(BR.authorJob);
    }

    public void setAuthorUnit(String authorUnit) {
        this.authorUnit = authorUnit;
        notifyPropertyChanged(BR.authorUnit);
    }

    public void setAuthorInfo(String authorInfo) {
        this.authorInfo = authorInfo;
        notifyPropertyChanged(BR.authorInfo);
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
        notifyPropertyChanged(BR.iconPath);
    }

    public void setDepart(String depart) {
        this.depart = depart;
        notifyPropertyChanged(BR.depart);
    }

    public void setCategory(String category) {
        this.category = category;
        notifyPropertyChanged(BR.category);
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
        notifyPropertyChanged(BR.introduce);
    }

    public void setPrice(float price) {
        this.price = price;
        notifyPropertyChanged(BR.price);
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        notifyPropertyChanged(BR.imagePath);
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        notifyPropertyChanged(BR.categoryName);
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        notifyPropertyChanged(BR.filePath);
    }

    @Bindable
    public boolean isSup() {
        return isSup;
    }

    @Bindable
    public boolean isOrder() {
        return isOrder;
    }

    @Bindable
    public boolean isFinishTask() {
        return finishTask;
    }

    /**
     * Notifies BR.sup, the id derived from isSup(); notifying any other id would leave views bound
     * to isSup() stale.
     */
    public void setSup(boolean sup) {
        isSup = sup;
        notifyPropertyChanged(BR.sup);
    }

    public void setOrder(boolean order) {
        isOrder = order;
        notifyPropertyChanged(BR.order);
    }

    public void setFinishTask(boolean finishTask) {
        this.finishTask = finishTask;
        notifyPropertyChanged(BR.finishTask);
    }
}
