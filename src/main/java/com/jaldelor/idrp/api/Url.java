/*
 * Collects the app's fixed addresses: API routes under BASE_URL, used through ApiService, and web
 * pages under H5_URL. Templates hold %s slots that String.format fills in order; constants built
 * on BASE_URL are passed whole to the ApiService methods that take @Url.
 */
package com.jaldelor.idrp.api;

/**
 * <p>url配置类</p>
 */
public class Url {

    /**
     * Ends with a slash, which Retrofit requires in a base address; ApiService paths such as
     * User/Login then resolve under /api/v1/.
     */
    public static final String BASE_URL = "https://api.app.example:57112/api/v1/";
    public static final String H5_URL = "https://h5.app.example:57111/";

    //首页介绍
    public static final String H5_ABOUT = H5_URL + "about/aboutus?deviceType=android&version=%s";
    /**
     * Has no %s slot, so it is used as-is; passing it through String.format would leave it
     * unchanged.
     */
    public static final String H5_PROTOCOL = H5_URL + "about/privacy?deviceType=android";
    //首页 轮播图
    public static final String H5_BANNER = H5_URL + "Information/carfiguredetail?deviceType=android&userGuid=%s&carFigureId=%s";
    //学术热点
    public static final String H5_NOTIFY = H5_URL + "Information/policydetail?deviceType=android&userGuid=%s&policyId=%s";
    /**
     * For example, String.format(H5_INFODETAIL, guid, 42) fills userGuid with guid and infoId with
     * 42; String.format inserts the values without URL encoding.
     */
    public static final String H5_INFODETAIL = H5_URL + "Information/infodetail?deviceType=android&userGuid=%s&infoId=%s";
    //我的
    public static final String H5_EXAMSTART = H5_URL + "exam/start?deviceType=android&userGuid=%s&examId=%s&documentId=%s";  //我的考试
    /**
     * Each of these personal pages takes one slot, userGuid.
     */
    public static final String H5_CREDITLIST = H5_URL + "personal/creditlist?deviceType=android&userGuid=%s";  //我的积分
    public static final String H5_MYDOCUMENT = H5_URL + "personal/MyDocument?deviceType=android&userGuid=%s";  //我的文件夹
    public static final String H5_BILLLIST = H5_URL + "personal/billlist?deviceType=android&userGuid=%s";  //我的账单
    public static final String H5_MYDOWNLOAD = H5_URL + "personal/MyDownload?deviceType=android&userGuid=%s";  //我的下载

    public static final String H5_MEDSERVICE = H5_URL + "medicalservice/medservice?deviceType=android&userGuid=%s";  //随访服务
    public static final String H5_TREATMENT = H5_URL + "Treatment/Index?deviceType=android&userGuid=%s";  //诊疗计划
    public static final String H5_KH = H5_URL + "other/test?deviceType=android";  //科普测试

    public static final String H5_PROJECTDETAIL = H5_URL + "project/projectdetail?deviceType=android&userGuid=%s&projectId=%s"; //科研项目申报详情
    public static final String H5_GRANTDETAIL = H5_URL + "project/grantdetail?deviceType=android&userGuid=%s&grantId=%s"; //科研基金申报详情
    public static final String H5_ZYZC = H5_URL + "professional/list?deviceType=android&userGuid=%s"; //专业政策
    public static final String H5_MY_PRO = H5_URL + "project/joiningpro?deviceType=android&userGuid=%s"; //正在参与的科研项目
    public static final String H5_COOPPROJECT = H5_URL + "project/coopproject?deviceType=android&userGuid=%s"; //可合作项目详情
    public static final String H5_RESEARCHERENTRANCE = H5_URL + "project/ResearcherEntrance?deviceType=android&userGuid=%s"; //科研人员入口
    public static final String H5_ONLINEEDITING = H5_URL + "task/onlineediting?deviceType=android&userGuid=%s";  //在线编辑


    public static final String H5_RESEARCHASSISTANT =
            H5_URL + "other/researchassistant?deviceType=android&userGuid=%s";  //科研助手
    public static final String H5_WXJS
            = H5_URL + "other/literaturesearch?deviceType=android&userGuid=%s";  //文献检索
    public static final String H5_DY
            = H5_URL + "survey/surveylist?deviceType=android&userGuid=%s";  //调研
    public static final String H5_YXJS
            = H5_URL + "other/medicalcalculation?deviceType=android";  //医学计算
    public static final String H5_KFZX
            = H5_URL + "other/servicecenter?deviceType=android";  //客服中心




    //购买页面
    public static final String H5_ORDER_SUBMIT = H5_URL + "order/submit?deviceType=android&userGuid=%s&category=%s&productId=%s";
    //文献阅读地址
    public static final String H5_BOOK_READ = H5_URL + "file/showpdf/%s?type=6&deviceType=android";
    public static final String H5_DATAVIDEO = H5_URL + "video/datavideo?deviceType=android&userGuid=%s&videoId=%s";
    /**
     * Takes only videoId; unlike H5_DATAVIDEO it has no userGuid slot.
     */
    public static final String H5_CONFERENCEVIDEO = H5_URL + "video/conferencevideo?deviceType=android&videoId=%s";

    //取消关注病例
    public static final String CANCELFOLLOW = BASE_URL + "casediscussion/CANCELFOLLOW";
    //公共病例详情
    public static final String CASEDETAIL = H5_URL + "CaseDiscussion/casedetail?deviceType=android&userGuid=%s&CaseId=%s";

    //点赞，取消点赞
    public static final String SavePraise = BASE_URL+"CaseDiscussion/SavePraise";
    public static final String CancelPraise = BASE_URL+"CaseDiscussion/CancelPraise";

    //关注病例
    public static final String FOLLOW = BASE_URL + "casediscussion/followcase";


    //会议信息
    public static final String COMMONCONFERENCE = BASE_URL + "Conference/CommonConference";
    /**
     * COMMONCONFERENCE, EXCONFERENCE and LATESTCONFERENCE are passed whole to
     * ApiService.getConferenceList, which adds searchStr and the paging values as query
     * parameters.
     */
    public static final String EXCONFERENCE = BASE_URL + "Conference/exconference";
    public static final String LATESTCONFERENCE = BASE_URL + "Conference/latestconference"; //最新会议
    /**
     * Two slots, userGuid then ConferenceId; CONFERENCEDETAIL below takes the same pair.
     */
    public static final String CONFERENCEENROLL = H5_URL + "conference/enroll?deviceType=android&userGuid=%s&ConferenceId=%s"; //最新会议报名
    public static final String CONFERENCEDETAIL = H5_URL+"share/conference?deviceType=android&userGuid=%s&ConferenceId=%s";
    public static final String MYCONFERENCE = BASE_URL + "Conference/MyConference?userId=%s";


}
