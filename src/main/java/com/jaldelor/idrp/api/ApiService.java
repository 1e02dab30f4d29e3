/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method's annotation gives the
 * HTTP method and a path resolved against the base address, with query parameters taken from
 * @Query arguments and request bodies from @Body objects. Every call returns an RxJava Observable
 * that emits the HttpResult wrapper, whose type parameter is the payload shape: a single bean, a
 * JsonObject, an ArrayResponse or PageRsp list, or a raw HttpResult where no payload type is
 * given. Methods taking @Url receive a full address instead, such as a constant from Url, so one
 * signature serves several server routes.
 */
package com.jaldelor.idrp.api;

import com.google.gson.JsonObject;
import com.jaldelor.idrp.http.ArrayResponse;
import com.jaldelor.idrp.http.ConferenceRsp;
import com.jaldelor.idrp.http.HomeRsp;
import com.jaldelor.idrp.http.PageRsp;
import com.jaldelor.idrp.http.PayRsp;
import com.jaldelor.idrp.http.UploadImgRsp;
import com.jaldelor.idrp.http.VersionRsp;
import com.jaldelor.idrp.http.request.DoccommentReq;
import com.jaldelor.idrp.http.request.DownFileReq;
import com.jaldelor.idrp.http.request.FollowBookRequest;
import com.jaldelor.idrp.http.request.FollowCaseRes;
import com.jaldelor.idrp.http.request.FollowVideoRequest;
import com.jaldelor.idrp.http.request.GetVeriCodeRes;
import com.jaldelor.idrp.http.request.LoginRequest;
import com.jaldelor.idrp.http.request.PraiseReplyRes;
import com.jaldelor.idrp.http.request.RegisterRequest;
import com.jaldelor.idrp.http.request.ReplyCaseRes;
import com.jaldelor.idrp.http.request.SaveCommentRes;
import com.jaldelor.idrp.pojo.BookBean;
import com.jaldelor.idrp.pojo.BookCategoryBean;
import com.jaldelor.idrp.pojo.CaseBean;
import com.jaldelor.idrp.pojo.CommentBean;
import com.jaldelor.idrp.pojo.Conference;
import com.jaldelor.idrp.pojo.GrantBean;
import com.jaldelor.idrp.pojo.InfoBean;
import com.jaldelor.idrp.pojo.PayBean;
import com.jaldelor.idrp.pojo.PolicyBean;
import com.jaldelor.idrp.pojo.ProjectBean;
import com.jaldelor.idrp.pojo.ReplyBean;
import com.jaldelor.idrp.pojo.UserBean;
import com.jaldelor.idrp.pojo.VideoBean;
import com.jaldelor.idrp.pojo.VideoCategoryBean;
import com.jaldelor.idrp.rx.HttpResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 网络get请求方式：
 *  1、@Query 一个Query对应url一个值 @Query(”key”)
 *  2、@QueryMap 一个QueryMap对应拼接url多个key=value
 *  3、@Path：传入的是一个参数列表
 *
 * post请求方式：
 *  post请求方式可以单独存在，也可以搭配multipart或者form-encoded
 */
public interface ApiService {

    //post

    /**
     * 登录
     * @param req
     * @return
     */
    @POST("User/Login")
    Observable<HttpResult<UserBean>> login(@Body LoginRequest req);

    /**
     * 保存UserBean
     * @param user
     * @return
     */
    @POST("User/Save")
    Observable<HttpResult<UserBean>> saveUser(@Body UserBean user);


    /**
     * 注册
     * @param req
     * @return
     */
    @POST("user/register")
    Observable<HttpResult<JsonObject>> register(@Body RegisterRequest req);

    /**
     * 忘记密码，重置密码
     * @param req
     * @return
     */
    @POST("user/resetPassword")
    Observable<HttpResult<JsonObject>> forgetPwd(@Body RegisterRequest req);

    /**
     * 获取验证码
     * @param req
     * @return
     */
    @POST("Common/GetVeriCode")
    Observable<HttpResult<JsonObject>> getVeriCode(@Body GetVeriCodeRes req);


    /**
     * Posts the request body and gets back an untyped JsonObject payload, so callers read fields
     * by name rather than through a bean.
     */
    @POST("user/downfile")
    Observable<HttpResult<JsonObject>> downFile(@Body DownFileReq req);

    @Multipart
    @POST("User/UploadImg")
    Observable<HttpResult<UploadImgRsp>> upload(@Query("userId")int userId, @Part MultipartBody.Part part);


    //get
    /**
     * 首页图片下部内容列表
     * @return
     */
    @GET("Home/Index")
    Observable<HttpResult<HomeRsp>> getHomeIndex();

    /**
     * 首页 精选成果
     * @return
     */
    @GET("Project/SelectedProject")
    Observable<HttpResult<ArrayResponse<ProjectBean>>> getSelectedProject();

    /**
     * 科研项目列表(项目成果)
     * @return
     */
    @GET("Project/List")
    Observable<HttpResult<PageRsp<ProjectBean>>> getProjectList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 专业接口(解读)
     * @param searchStr
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("Information/List")
    Observable<HttpResult<PageRsp<InfoBean>>> getInfoList(@Query("searchStr") String searchStr, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 科研基金
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("Research/List")
    Observable<HttpResult<PageRsp<GrantBean>>> getResearchProjectList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 诊疗政策
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("Home/PolicyList")
    Observable<HttpResult<PageRsp<PolicyBean>>> getPolicyList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Each int is sent on every call because primitives cannot be null, so isLatest, isHot and
     * type always reach the server; Retrofit leaves a null searchStr out of the query.
     */
    @GET("casediscussion/caselist")
    Observable<HttpResult<ArrayResponse<CaseBean>>> getCaseList(@Query("userId") int userId, @Query("searchStr") String searchStr,
                                                                @Query("isLatest") int isLatest, @Query("isHot") int isHot,
                                                                @Query("type") int type,
                                                                @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Replies for one case, paged by pageIndex and pageSize; getComments below pages the comments
     * of a single reply the same way.
     */
    @GET("casediscussion/replylist")
    Observable<HttpResult<ArrayResponse<ReplyBean>>> getReplies(@Query("caseId") int caseId, @Query("pageIndex") int pageIndex, @Query("pageSize")int pageSize);

    @GET("casediscussion/getcasedetail")
    Observable<HttpResult<CaseBean>> getCaseDetail(@Query("caseId") int caseId, @Query("userId")int userId);

    // 获取评价列表
    @GET("CaseDiscussion/ReplyCommentList")
    Observable<HttpResult<ArrayResponse<CommentBean>>> getComments(@Query("replyId") int replyId,
                                                                   @Query("pageIndex") int pageIndex, @Query("pageSize")int pageSize);

    // 获取回复详情
    @GET("CaseDiscussion/GetReplyDetail")
    Observable<HttpResult<ReplyBean>> getReplyDetail(@Query("replyId") int replyId, @Query("userId")int userId);

    // 保存回复信息
    @POST("CaseDiscussion/SaveReply")
    Observable<HttpResult<JsonObject>> saveReply(@Body ReplyCaseRes res);

    // 保存评论信息
    @POST("CaseDiscussion/SaveComment")
    Observable<HttpResult<JsonObject>> saveComment(@Body SaveCommentRes res);

    /**
     * The annotation has no path: the caller passes a full address, Url.SavePraise or
     * Url.CancelPraise, and the same PraiseReplyRes body serves both; the raw HttpResult gives no
     * typed payload.
     */
    @POST
    Observable<HttpResult> praiseReply(@retrofit2.http.Url String url, @Body PraiseReplyRes praiseReplyRes);

    /**
     * Same pattern, with Url.FOLLOW or Url.CANCELFOLLOW choosing whether the case is followed or
     * unfollowed.
     */
    @POST
    Observable<HttpResult> followCase(@retrofit2.http.Url String url, @Body FollowCaseRes followCaseRes);


    // 视频天地
    @GET("database/videocategorylist")
    Observable<HttpResult<ArrayResponse<VideoCategoryBean>>> getVideoCategorylist(@Query("videoLimit") int videoLimit, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Video search inside one column; a null searchStr is dropped from the query, leaving only
     * columnId and the paging values.
     */
    @GET("database/videolist")
    Observable<HttpResult<ArrayResponse<VideoBean>>> getVideolist(@Query("searchStr") String searchStr, @Query("columnId") int columnId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("database/videodetail")
    Observable<HttpResult<VideoBean>> getVideoDetail(@Query("videoId") int videoId, @Query("userId") int userId);

    /**
     * Video comments, paged; doccommentlist below does the same for a book.
     */
    @GET("database/commentlist")
    Observable<HttpResult<ArrayResponse<CommentBean>>> videocommentlist(@Query("videoId") int videoId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @POST("database/savedoccomment")
    Observable<HttpResult<JsonObject>> savedoccomment(@Body DoccommentReq doccommentReq);

    /**
     * Returns a raw HttpResult, so only the wrapper's own fields reach the caller.
     */
    @POST("database/saverecord")
    Observable<HttpResult> saverecord(@Body FollowBookRequest followBookRequest);

    /**
     * Returns the same VideoBean list as getVideolist, but filtered by conference instead of by
     * column and search text.
     */
    @GET("conference/conferencevideo")
    Observable<HttpResult<ArrayResponse<VideoBean>>> getVideoList(@Query("conferenceId") int conferenceId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    // 文献书籍
    @GET("database/doccategorylist")
    Observable<HttpResult<ArrayResponse<BookCategoryBean>>> getBookCategorylist(@Query("docLimit") int docLimit, @Query("type") int type, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Book search takes both a columnId and a typeId alongside the optional searchStr and the
     * paging values.
     */
    @GET("database/booklist")
    Observable<HttpResult<ArrayResponse<BookBean>>> getBooklist(@Query("searchStr") String searchStr, @Query("columnId") int columnId, @Query("typeId") int typeId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Detail lookups like this one send userId next to the item id.
     */
    @GET("database/BookDetail")
    Observable<HttpResult<BookBean>> getBookDetail(@Query("bookId") int bookId, @Query("userId") int userId);

    /**
     * Order request for a video; the response is an untyped JsonObject. pay below starts payment
     * with a PayBean and returns a typed PayRsp.
     */
    @POST("database/ordervideo")
    Observable<HttpResult<JsonObject>> ordervideo(@Body FollowVideoRequest followVideoRequest);

    /**
     * status is sent as a plain int alongside userId and the paging values to filter the user's
     * videos.
     */
    @GET("database/myvideo")
    Observable<HttpResult<ArrayResponse<VideoBean>>> getMyvideo(@Query("userId") int userId, @Query("status") int status, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("database/doccommentlist")
    Observable<HttpResult<ArrayResponse<CommentBean>>> doccommentlist(@Query("bookId") int bookId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * A GET carrying userId and videoId; undoing the sup state goes through query parameters, not
     * a request body. cancelCollect below follows the same form for books.
     */
    @GET("database/cancelsup")
    Observable<HttpResult<JsonObject>> cancelsup(@Query("userId") int userId, @Query("videoId") int videoId);

    @GET("database/CancelCollect")
    Observable<HttpResult<JsonObject>> cancelCollect(@Query("userId") int userId, @Query("bookId") int bookId);

    @POST("payment/start")
    Observable<HttpResult<PayRsp>> pay(@Body PayBean payBean);

    /**
     * Takes no parameters; the whole ConferenceRsp comes back in one response.
     */
    @GET("conference/recommendconference")
    Observable<HttpResult<ConferenceRsp>> getRecommendconference();

    @GET("Conference/GetDetails")
    Observable<HttpResult<Conference>> getConferenceDetail(@Query("conferenceId") int conferenceId, @Query("userId") int userId);

    /**
     * The caller picks the list through the url, such as Url.COMMONCONFERENCE, Url.EXCONFERENCE or
     * Url.LATESTCONFERENCE; searchStr and the paging values are appended as query parameters,
     * after any query the url already holds, as a formatted Url.MYCONFERENCE does.
     */
    @GET
    Observable<HttpResult<ArrayResponse<Conference>>> getConferenceList(@retrofit2.http.Url String url, @Query("searchStr") String searchStr,
                                                                        @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
    /**
     * Parameterless GET returning a VersionRsp payload; no device or version data is sent with it.
     */
    @GET("version/get")
    Observable<HttpResult<VersionRsp>> getVersion();

}
