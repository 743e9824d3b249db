package com.welraria.zbnote.http;

import com.welraria.zbnote.bean.AudioShareResult;
import com.welraria.zbnote.bean.Book;
import com.welraria.zbnote.bean.CheckPhoneBean;
import com.welraria.zbnote.bean.DateListBean;
import com.welraria.zbnote.bean.DatePointBean;
import com.welraria.zbnote.bean.FavListBean;
import com.welraria.zbnote.bean.FillingRecordBean;
import com.welraria.zbnote.bean.HishtoryBean;
import com.welraria.zbnote.bean.IdentificationDetail;
import com.welraria.zbnote.bean.LoginBean;
import com.welraria.zbnote.bean.MyCollectBean;
import com.welraria.zbnote.bean.MyPenInfoBean;
import com.welraria.zbnote.bean.MyShareBean;
import com.welraria.zbnote.bean.PageButtonsBean;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.bean.PageRecordBean;
import com.welraria.zbnote.bean.QueryPenInfo;
import com.welraria.zbnote.bean.RecordListBean;
import com.welraria.zbnote.bean.RencentCollectBean;
import com.welraria.zbnote.bean.SearchResultBean;
import com.welraria.zbnote.bean.ShareResultBean;
import com.welraria.zbnote.bean.UpdateVersionBean;
import com.welraria.zbnote.bean.UploadImageBean;
import com.welraria.zbnote.bean.UserInfoBean;
import com.welraria.zbnote.bean.VideoShareBean;
import com.welraria.zbnote.db.VideoInfom;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service of the note backend (base URL set in {@link App}). Every RequestBody is a JSON
 * object; its field names, and the shape of each reply, are listed in the API contract the server
 * replacement follows. Calls other than the sign-in ones need "Authorization: Bearer &lt;token&gt;",
 * which App's interceptor adds from the saved token.
 */
public interface Api {

    // ---------------------------------------------------------------- accounts

    /** Whether a phone number already has an account; the reply's data is a boolean. */
    @GET("admin/mobile/checkPhone")
    Observable<CheckPhoneBean> checkPhone(@Query("phone") String phone);

    /** Sends an SMS code: {"mobile", "type"}. */
    @POST("admin/mobile/sendCode")
    Observable<BaseResponse> sendCode(@Body RequestBody body);

    /** Sign-in by phone and password. */
    @POST("auth/mobile/token/password")
    Observable<LoginBean> loginPwd(@Query("username") String phone, @Query("password") String pwd);

    /** Sign-in by SMS code; the caller passes the whole URL (auth/mobile/token/sms?...). */
    @POST
    Observable<LoginBean> loginCode(@Url String url);

    /** Sign-in by WeChat: grant_type "mobile", mobile "WXM@&lt;code&gt;@&lt;appid&gt;". */
    @POST("auth/mobile/token/social")
    Observable<LoginBean> loginByWX(@Query("grant_type") String grantType, @Query("mobile") String mobile);

    /** New account: {"mobile", "code", "password"}. */
    @POST("admin/mobile/register")
    Observable<LoginBean> register(@Body RequestBody body);

    /** New password: {"mobile", "code", "password"}. */
    @POST("admin/mobile/resetPwd")
    Observable<BaseResponse> resetPwd(@Body RequestBody body);

    /** Binds a phone to a WeChat account: {"mobile", "code", "wxcode"}. */
    @POST("admin/mobile/bindPhone")
    Observable<LoginBean> BindPhone(@Body RequestBody body);

    /** The signed-in user; the argument is the whole header value "Bearer &lt;token&gt;". */
    @GET("admin/user/info")
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@Header("Authorization") String authorization);

    /** Edits the user: any of {"nickName", "sign", "avatar", "password"}. */
    @PUT("admin/user/edit")
    Observable<BaseResponse> updateInfo(@Body RequestBody body);

    /** Uploads an image (part name "file"). */
    @Multipart
    @POST("admin/sys-file/upload")
    Observable<BaseResponse<UploadImageBean>> upLoadImg(@Part MultipartBody.Part file);

    /** Binds WeChat to the signed-in user: {"wxcode"}. */
    @POST("admin/user/bindWx")
    Observable<BaseResponse> bind(@Body RequestBody body);

    /** Unbinds WeChat from the signed-in user: {}. */
    @POST("admin/user/unbindWx")
    Observable<BaseResponse> unbind(@Body RequestBody body);

    // ---------------------------------------------------------------- pens

    /** Known pens among the scanned names: {"tdSerials": [String]}. */
    @POST("admin/mobile/queryPenInfo")
    Observable<BaseResponse<List<QueryPenInfo>>> queryPenIno(@Body RequestBody body);

    /** Binds a pen to the user: {"penName", "zbSerial"}. */
    @POST("admin/mobile/addPenRelation")
    Observable<BaseResponse<MyPenInfoBean>> addPenRelation(@Body RequestBody body);

    /** Edits a bound pen: {"zbSerial", "penName"?, "isWatch"?, "relationDeviceNo"?}. */
    @POST("admin/mobile/updatePenRelation")
    Observable<BaseResponse> updatePenRelation(@Body RequestBody body);

    /** Unbinds a pen by its zbSerial. */
    @DELETE("admin/mobile/deletePen/{zbSerial}")
    Observable<BaseResponse> deletePen(@Path("zbSerial") String zbSerial);

    // ---------------------------------------------------------------- notebooks (writing records)

    /** New notebook from a page address of its form: {"pageAddress", "title"?}. */
    @POST("note/mobile/writingRecord/add")
    Observable<BaseResponse> addNote(@Body RequestBody body);

    /** The user's notebooks with their pages: {"filing"?: "0"|"1"}. */
    @POST("note/mobile/writingRecord/list")
    Observable<BaseResponse<List<PageCoverBean.RecordsBean>>> getCoverList(@Body RequestBody body);

    /** One notebook by its sfid. */
    @GET("note/mobile/writingRecord/detail/{sfid}")
    Observable<BaseResponse<PageCoverBean.RecordsBean>> getDetail(@Path("sfid") String sfid);

    /** The forms ("books") the user may write in: {"formSfid"?}. */
    @POST("note/mobile/zbform/list")
    Observable<BaseResponse<List<Book>>> getDetail(@Body RequestBody body);

    /** Files notebooks: {"sfids": [String]}. */
    @POST("note/mobile/writingRecord/filing")
    Observable<BaseResponse> addFiling(@Body RequestBody body);

    /** Takes notebooks out of the filing: {"sfids": [String]}. */
    @POST("note/mobile/writingRecord/cancelFiling")
    Observable<BaseResponse> cancelFiling(@Body RequestBody body);

    /** Filed notebooks grouped by form; userId may be empty (the token decides). */
    @GET("note/mobile/writingRecord/filingList")
    Observable<BaseResponse<List<FillingRecordBean>>> getFillingList(@Query("userId") String userId);

    /** Renames a notebook: {"sfid", "title"}. */
    @POST("note/mobile/writingRecord/rename")
    Observable<BaseResponse> reFillngName(@Body RequestBody body);

    /** Deletes notebooks: {"sfids": [String]}. */
    @POST("note/mobile/writingRecord/delete")
    Observable<BaseResponse> delete(@Body RequestBody body);

    // ---------------------------------------------------------------- pages

    /** Written pages, newest first: {"current", "size"}. */
    @POST("note/mobile/pageRecord/page")
    Observable<BaseResponse<HishtoryBean>> pageRecordPage(@Body RequestBody body);

    /** Written pages of one day: {"date": "yyyy-MM-dd"}. */
    @POST("note/mobile/pageRecord/dateList")
    Observable<BaseResponse<List<DateListBean>>> getList(@Body RequestBody body);

    /** Days of a month with writing: {"month": "yyyy-MM"}. */
    @POST("note/mobile/pageRecord/monthList")
    Observable<BaseResponse<List<DatePointBean>>> getMontList(@Body RequestBody body);

    /** Tags a page: {"recordSfid", "pageAddress", "tag"}. */
    @POST("note/mobile/pageRecord/addTag")
    Observable<BaseResponse> addTag(@Body RequestBody body);

    /** Pages whose tag, title or page name contains the text: {"tag", "current", "size"}. */
    @POST("note/mobile/pageRecord/tagList")
    Observable<BaseResponse<SearchResultBean>> getListByTAG(@Body RequestBody body);

    /** One page's stored writing: {"recordSfid", "pageAddress"}. */
    @POST("note/mobile/pageStroke/download")
    Observable<BaseResponse<PageRecordBean>> downLoad(@Body RequestBody body);

    /** Function buttons of a page: {"pageAddress"}. */
    @POST("note/mobile/zbform/pageButtons")
    Observable<BaseResponse<PageButtonsBean>> getPageButton(@Body RequestBody body);

    /** Recognises a page's writing: {"recordSfid", "pageAddress"}. */
    @POST("note/mobile/recognize")
    Observable<BaseResponse<IdentificationDetail>> recoginze(@Body RequestBody body);

    /** The last recognition of a page: {"recordSfid", "pageAddress"}. */
    @POST("note/mobile/recognize/query")
    Observable<BaseResponse<IdentificationDetail>> query(@Body RequestBody body);

    // ---------------------------------------------------------------- favourites

    /** The user's favourite folders: {}. */
    @POST("note/mobile/fav/list")
    Observable<BaseResponse<List<MyCollectBean>>> queryFavs(@Body RequestBody body);

    /** New favourite folder: {"favName"}. */
    @POST("note/mobile/fav/add")
    Observable<BaseResponse<MyCollectBean>> addFav(@Body RequestBody body);

    /** Renames a folder: {"sfid", "favName"}. */
    @POST("note/mobile/fav/rename")
    Observable<BaseResponse> reName(@Body RequestBody body);

    /** Deletes folders: {"sfids": [String]}. */
    @POST("note/mobile/fav/delete")
    Observable<BaseResponse> deleteCollect(@Body RequestBody body);

    /** Puts a page into a folder: {"favSfid", "recordSfid", "pageAddress"}. */
    @POST("note/mobile/fav/addPage")
    Observable<BaseResponse> addFavourite(@Body RequestBody body);

    /** Folders holding pages of a notebook. */
    @GET("note/mobile/fav/favPages")
    Observable<BaseResponse<List<FavListBean>>> queryFavPages(@Query("recordSfid") String recordSfid);

    /** Takes pages out of favourites: {"favSfid"?, "pages": [{"recordSfid", "pageAddress"}]}. */
    @POST("note/mobile/fav/cancelPages")
    Observable<BaseResponse> cancelFavPages(@Body RequestBody body);

    /** Favourite pages, newest first: {"favSfid"? (absent or 0: all folders), "current", "size"}. */
    @POST("note/mobile/fav/pageList")
    Observable<BaseResponse<RencentCollectBean>> queryList(@Body RequestBody body);

    // ---------------------------------------------------------------- shares

    /** Shares pages: {"title"?, "pages": [{"recordSfid", "pageAddress"?}]}. */
    @POST("note/mobile/share/add")
    Observable<BaseResponse<ShareResultBean>> addRecordShare(@Body RequestBody body);

    /** The user's page shares: {"current", "size"}. */
    @POST("note/mobile/share/list")
    Observable<BaseResponse<MyShareBean>> getShareList(@Body RequestBody body);

    /** Ends page shares: {"sfids": [String]}. */
    @POST("note/mobile/share/cancel")
    Observable<BaseResponse> cancleShare(@Body RequestBody body);

    /** Deletes page shares: {"sfids": [String]}. */
    @POST("note/mobile/share/delete")
    Observable<BaseResponse> deleteShare(@Body RequestBody body);

    /** Shares a recording: {"sfid"} of the recording. */
    @POST("note/mobile/audioShare/add")
    Observable<BaseResponse<ShareResultBean>> addAudioShare(@Body RequestBody body);

    /** The user's audio shares: {"current", "size"}. */
    @POST("note/mobile/audioShare/list")
    Observable<BaseResponse<AudioShareResult>> getAudioShareList(@Body RequestBody body);

    /** Ends audio shares: {"sfids": [String]}. */
    @POST("note/mobile/audioShare/cancel")
    Observable<BaseResponse> cancleAudioShare(@Body RequestBody body);

    /** Deletes audio shares: {"sfids": [String]}. */
    @POST("note/mobile/audioShare/delete")
    Observable<BaseResponse> deleteAudioShare(@Body RequestBody body);

    // ---------------------------------------------------------------- audio records

    /** Recordings: {"recordSfid"?, "pageAddress"?, "current", "size"}. */
    @POST("note/mobile/audio/list")
    Observable<BaseResponse<RecordListBean>> getRecordList(@Body RequestBody body);

    /** Renames a recording. */
    @POST("note/mobile/audio/rename")
    Observable<BaseResponse> reNameAudio(@Query("sfid") String sfid, @Query("title") String title);

    /** Deletes recordings: {"sfids": [String]}. */
    @POST("note/mobile/audio/delete")
    Observable<BaseResponse> deleteAudio(@Body RequestBody body);

    // ---------------------------------------------------------------- videos, versions, feedback

    /** Video buttons stored for a pen (device number = zbSerial). */
    @GET("note/mobile/video/buttonList")
    Observable<BaseResponse<List<VideoInfom>>> getButtonList(@Query("deviceNo") String deviceNo);

    /** Share of a video button, to a WeChat session: {"commondName", "commondParams"}. */
    @POST("note/mobile/video/share")
    Observable<BaseResponse<VideoShareBean>> getVideoShare(@Body RequestBody body);

    /** Share of a video button, to WeChat moments: {"commondName", "commondParams"}. */
    @POST("note/mobile/video/share1")
    Observable<BaseResponse<VideoShareBean>> getVideoShare1(@Body RequestBody body);

    /** Newer app version, if any: {"versionName", "versionCode"}; data is null when up to date. */
    @POST("admin/mobile/version")
    Observable<BaseResponse<UpdateVersionBean>> getUpdateVersion(@Body RequestBody body);

    /** Feedback: {"content", "contact"?}. */
    @POST("admin/mobile/feedback")
    Observable<BaseResponse> feedback(@Body RequestBody body);
}
