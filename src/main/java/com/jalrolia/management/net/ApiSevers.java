/*
 * Declares the Retrofit endpoints of one server handler, jianguan/JGApi/JApi.ashx, where the field
 * or query named action picks the operation the server runs. Methods marked FormUrlEncoded send
 * their values as a url-encoded POST body. GET methods send them as query parameters, and
 * UploadImg sends a multipart body. The converter set up in HttpInit turns each JSON reply into
 * the model type named in Call<...>. HttpManager builds the implementation from the shared
 * Retrofit and supplies the action values.
 */
package com.jalrolia.management.net;

import com.jalrolia.management.model.AddressBean;
import com.jalrolia.management.model.AddressInfo;
import com.jalrolia.management.model.CategoryInfo;
import com.jalrolia.management.model.CheckListInfo;
import com.jalrolia.management.model.CheckNameInfo;
import com.jalrolia.management.model.CheckSubmitInfo;
import com.jalrolia.management.model.CheckTableInfo;
import com.jalrolia.management.model.CompanyListInfo;
import com.jalrolia.management.model.ComplaintInfo;
import com.jalrolia.management.model.Feedback;
import com.jalrolia.management.model.FirmStatusInfo;
import com.jalrolia.management.model.ManagerInfo;
import com.jalrolia.management.model.MessageInfo;
import com.jalrolia.management.model.NoticeInfo;
import com.jalrolia.management.model.OtherFirm;
import com.jalrolia.management.model.PatrolInfo;
import com.jalrolia.management.model.ProducInfo;
import com.jalrolia.management.model.ProductInfo;
import com.jalrolia.management.model.RecordInfo;
import com.jalrolia.management.model.ReplyInfo;
import com.jalrolia.management.model.ReportCheckIn;
import com.jalrolia.management.model.ReportInfo;
import com.jalrolia.management.model.RiskInfo;
import com.jalrolia.management.model.TimeLimit;
import com.jalrolia.management.model.UpLoadImg;
import com.jalrolia.management.model.UserDataInfo;
import com.jalrolia.management.model.VerifyInfo;
import com.jalrolia.management.model.VersionInfo;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The server sees only the names in the Field and Query annotations, so their exact case matters:
 * UserName against userID, keywords in getNoticeData against Keywords elsewhere, Area against
 * area. The Java order of the arguments does not matter to the server. Methods taking a FieldMap
 * send just the map's entries, so the map must hold action itself. postCheckData uses
 * Call<Object>, so Gson hands back a generic map and list tree instead of a model object.
 */
public interface ApiSevers {
    /*
    *登录接口
    */
    @FormUrlEncoded                  //第一步：添加注解
    @POST("jianguan/JGApi/JApi.ashx")
    Call<UpLoadImg> postLoginData(@FieldMap Map<String, String> logInMap);  //第二步：定义接口

    /**
     * 检查数据
     **/
    @FormUrlEncoded
    @POST("jianguan/JGApi/JApi.ashx")
    Call<Object> postCheckData(@FieldMap Map<String, String> map);

    /**
     * 企业查询接口
     **/
    @FormUrlEncoded
    @POST("jianguan/JGApi/JApi.ashx")
    Call<CompanyListInfo> postSearchData(@Field("action") String action, @Field("UserName") String UserName,
                                         @Field("CompanyName") String CompanyName, @Field("area") String area,
                                         @Field("categoryID") String categoryID, @Field("PageNumber") String PageNumber);

    /**
     * 新增企业
     **/
    @FormUrlEncoded
    @POST("jianguan/JGApi/JApi.ashx")
    Call<UpLoadImg> postAddData(@Field("action") String action, @Field("UserName") String UserName,
                                @Field("CompanyName") String CompanyName, @Field("CompanyCode") String CompanyCode,
                                @Field("TelPhone") String TelPhone, @Field("Persons") String Persons, @Field("CompanyAddress") String CompanyAddress);

    /**
     * 检查历史数据
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<CheckListInfo> getCheckList(@Query("action") String action, @Query("userID") String userID, @Query("Type") String Type);

    /**
     * 显示检查项目
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<CheckTableInfo> getCheckTable(@Query("action") String action, @Query("projectID") String projectID);

    /**
     * 显示检查名称
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<CheckNameInfo> getCheckName(@Query("action") String action, @Query("projectID") String projectID);

    /**
     * 提交检查
     **/
    @FormUrlEncoded
    @POST("jianguan/JGApi/JApi.ashx")
    Call<CheckSubmitInfo> postChecData(@FieldMap Map<String, String> map);

    /**
     * 显示其他检查的企业
     **/
    @FormUrlEncoded
    @POST("jianguan/JGApi/JApi.ashx")
    Call<OtherFirm> getOtherFirm(@Field("action") String action, @Field("UserName") String UserName,
                                 @Field("Keywords") String Keywords, @Field("PageNumber") String PageNumber);

    /**
     * 图片上传
     **/
    @Multipart
    @POST("jianguan/JGApi/JApi.ashx")
    Call<UpLoadImg> UploadImg(@Part MultipartBody.Part img);

    /**
     * 添加检查数据
     **/
    @FormUrlEncoded
    @POST("jianguan/JGApi/JApi.ashx")
    Call<UpLoadImg> addCheckData(@FieldMap Map<String, String> map);

    /**
     * 验证手机号
     **/
    @FormUrlEncoded
    @POST("jianguan/JGApi/JApi.ashx")
    Call<VerifyInfo> postVerifyData(@FieldMap Map<String, String> map);

    /**
     * 重置密码
     **/
    @FormUrlEncoded
    @POST("jianguan/JGApi/JApi.ashx")
    Call<VerifyInfo> postResetPassword(@FieldMap Map<String, String> map);

    /**
     * 用户反馈接口
     **/
    @FormUrlEncoded
    @POST("jianguan/JGApi/JApi.ashx")
    Call<Feedback> postFeedback(@FieldMap Map<String, String> map);

    /**
     * 消息站内信
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<MessageInfo> getMessage(@Query("action") String action, @Query("UserName") String UserName,
                                 @Query("PageNumber") String PageNumber);

    /**
     * 行政区域
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<AddressInfo> getAddressData(@Query("action") String action);

    /**
     * 企业类别
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<CategoryInfo> getCategory(@Query("action") String action);

    /**
     * 检查接口
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<PatrolInfo> getPatrolData(@Query("action") String action, @Query("UserName") String UserName,
                                   @Query("PageNumber") String PageNumber, @Query("Result") String Result,
                                   @Query("CId") String CId);

    /**
     * 上报记录
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<RecordInfo> getRecord(@Query("action") String action, @Query("UserName") String UserName,
                               @Query("Times") String Times, @Query("PageNumber") String PageNumber);

    /**
     * 产品检测
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<TimeLimit> getTimeLimit(@Query("action") String action, @Query("UserName") String UserName,
                                 @Query("type") String type, @Query("area") String area,
                                 @Query("Keywords") String Keywords, @Query("PageNumber") String PageNumber);

    /**
     * 风险管控
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<RiskInfo> getRiskData(@Query("action") String action, @Query("UserName") String UserName,
                               @Query("PageNumber") String PageNumber, @Query("Area") String Area,
                               @Query("Keywords") String Keywords, @Query("classes") String classes);

    /**
     * 通知公司
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<NoticeInfo> getNoticeData(@Query("action") String action, @Query("UserName") String UserName,
                                   @Query("PageNumber") String PageNumber, @Query("keywords") String keywords);

    /**
     * 投诉列表
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<ComplaintInfo> getComplainData(@Query("action") String action, @Query("UserName") String UserName,
                                        @Query("PageNumber") String PageNumber, @Query("Keywords") String Keywords,
                                        @Query("Status") String Status);

    /**
     * 客户联系单
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<ReportInfo> getReportData(@Query("action") String action, @Query("UserName") String UserName,
                                   @Query("Keywords") String Keywords, @Query("PageNumber") String PageNumber);

    /**
     * 产品列表
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<ProductInfo> getProductData(@Query("action") String action, @Query("UserName") String UserName,
                                     @Query("Area") String Area, @Query("categoryID") String categoryID,
                                     @Query("PageNumber") String PageNumber);

    /**
     * 名企
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<ManagerInfo> getManageData(@Query("action") String action, @Query("PageNumber") String PageNumber,
                                    @Query("companyType") String companyType, @Query("Keywords") String Keywords,
                                    @Query("UserName") String UserName);

    /**
     * 用户登陆信息
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<UserDataInfo> getUserData(@Query("action") String action, @Query("userID") String userID);

    /**
     * 企业详情
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<FirmStatusInfo> getFirmDetails(@Query("action") String action, @Query("UserName") String UserName,
                                        @Query("CId") String CId, @Query("CompanyName") String CompanyName);

    /**
     * 获取产品类别
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<ProducInfo> getProduct(@Query("action") String action);

    /**
     * Get APP 版本信息接口
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<VersionInfo> getVersionInfo(@Query("action") String action);

    /**
     * 获取上报记录详情回复
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<ReplyInfo> getReply(@Query("action") String action, @Query("UserName") String UserName,
                             @Query("ID") String ID, @Query("Type") String Type, @Query("Remark") String Remark);

    /**
     * 获取地址
     **/
    @GET("jianguan/JGApi/JApi.ashx")
    Call<AddressBean> getAdd(@Query("action") String action, @Query("UserName") String UserName);


    /**
     * 提交检查数据
     **/
    @FormUrlEncoded
    @POST("jianguan/JGApi/JApi.ashx")
    Call<ReportCheckIn> postReportCheck(@FieldMap Map<String, String> map);
}
