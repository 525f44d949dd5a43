/*
 * Wraps each ApiSevers endpoint in a static helper that fills in the server's action name, reads
 * the logged-in user from PreferenceUtils where needed and maps its own argument order onto the
 * interface's. Each helper asks the HttpInit singleton's Retrofit for a new ApiSevers proxy and
 * returns a raw Call that has not started. The caller must enqueue or execute it and cast the body
 * to the model type. Map-based helpers build a HashMap of form fields, and two helpers send a map
 * the caller built, which must already hold action.
 */
package com.jalrolia.management.net;

import android.content.Context;

import com.jalrolia.management.utils.DateUtils;
import com.jalrolia.management.utils.PreferenceUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Holds no state. A returned Call runs only once, so a retry needs another helper call or clone().
 */
public class HttpManager {
    /**
     * 获取行政区域
     */
    public static Call getAdd(Context mContext) {
        // Sends action GetAreas with the stored user name; the reply parses into AddressBean.
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getAdd("GetAreas", PreferenceUtils.GetUsername(mContext));
    }


    /**
     * 获取产品类别
     */
    public static Call getProduct() {
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getProduct("GetProductCategory");
    }


    /**
     * 获取企业类别
     */
    public static Call getCategory() {
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getCategory("GetCompanyCategory");
    }


    /**
     * 获取检查记录
     */
    public static Call getPatrolData(Context mContext, String page, String Result, String cid) {
        // Arguments pass through in interface order: page to PageNumber, then Result, then cid to
        // CId.
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getPatrolData("GetCheckList",
                PreferenceUtils.GetUsername(mContext), page, Result, cid);
    }

    /**
     * 上报记录接口
     */
    public static Call getRecord(Context mContext, String page, String time) {
        // time goes before page because the interface takes Times first; for example
        // getRecord(ctx, "2", t) sends Times=t and PageNumber=2.
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getRecord("GetAreaReport",
                PreferenceUtils.GetUsername(mContext), time, page);
    }

    /**
     * 产品检测
     */
    public static Call getTimeLimit(Context mContext, String page, String type, String keywords, String area) {
        // Reorders the helper's (page, type, keywords, area) into the interface's (type, area,
        // keywords, page); swapping area and keywords here would send each value under the other's
        // query name.
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getTimeLimit("GetBookOut", PreferenceUtils.GetUsername(mContext),
                type, area, keywords, page);
    }

    /**
     * 风险管控
     */
    public static Call getRiskData(Context mContext, String page, String classes, String keywords, String area) {
        // Caller order (page, classes, keywords, area) becomes (page, area, keywords, classes), so
        // area reaches Area and classes reaches classes.
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getRiskData("GetWarn", PreferenceUtils.GetUsername(mContext),
                page, area, keywords, classes);
    }

    /**
     * 通知公司
     */
    public static Call getNoticeData(Context mContext, String page, String keywords) {
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getNoticeData("GetTrain",
                PreferenceUtils.GetUsername(mContext), page, keywords);
    }


    /**
     * 客户联系单
     */
    public static Call getReportData(Context mContext, String Keyword, String page) {
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getReportData("GetParty",
                PreferenceUtils.GetUsername(mContext),
                Keyword,
                page);
    }

    /**
     * 投诉列表
     */
    public static Call getComplaintData(Context mContext, String page, String Keyword, String Status) {
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getComplainData("GetSorry", PreferenceUtils.GetUsername(mContext), page, Keyword, Status);
    }


    /**
     * 产品展示
     */
    public static Call getProductData(Context mContext, String page, String area, String ID) {
        // area goes to Area and ID to categoryID, and both come before page.
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getProductData("GetProduct", PreferenceUtils.GetUsername(mContext),
                area, ID, page);
    }

    /**
     * 名企
     */
    public static Call getManageData(Context mContext, String keywords, String page) {
        // companyType is fixed to "1", so this helper cannot ask for other company types; page
        // moves first to match the interface.
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getManageData("GetFoodsMembers", page, "1", keywords, PreferenceUtils.GetUsername(mContext));
    }

    /**
     * 用户登陆信息
     */
    public static Call getUserData(Context mContext) {
        // Sends the stored user id, not the user name, under the query name userID.
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getUserData("GetLoginInfo", PreferenceUtils.GetUserId(mContext));
    }

    /**
     * 企业详情
     */
    public static Call getFirmDetails(String UserName, String cid, String CompanyName) {
        // Takes UserName from the caller instead of reading the stored preference.
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getFirmDetails("Detail", UserName, cid, CompanyName);
    }

    /**
     * 显示检查项目
     */
    public static Call getCheckTable(String projectId) {
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getCheckTable("GetCheckItemList", projectId);
    }

    /**
     * 显示检查名称
     */
    public static Call getCheckName(String projectId) {
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getCheckName("GetProject", projectId);
    }

    /**
     * 得到检查记录
     */
    public static Call getCheckList(String type, Context mContext) {
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getCheckList("GetCheckProjectList", PreferenceUtils.GetUserId(mContext), type);
    }

    /**
     * 添加检查数据
     */
    public static Call addCheckInfo(String action, String UserName, String ProName, String Content, String Typename) {
        final Map<String, String> params = new HashMap<>();
        params.put("action", action);
        // action must not be null, since equals is called on it. Only the exact value Business
        // adds TypeNo, made by appending DateUtils.getData() to an empty string so the result is
        // text.
        if (action.equals("Business")) {
            params.put("TypeNo", DateUtils.getData() + "");
        }
        params.put("UserName", UserName);
        params.put("ProName", ProName);
        params.put("Content", Content);
        // The key is TypeName with a capital N, though the parameter is Typename.
        params.put("TypeName", Typename);
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).addCheckData(params);
    }


    /**
     * 获取登录信息
     */
    public static Call loginData(String username, String pwd) {

        // The password travels as the Pwd field in the POST body, and the reply parses into
        // UpLoadImg.
        Map<String, String> params = new HashMap<>();
        params.put("action", "Login");
        params.put("UserName", username);
        params.put("Pwd", pwd);

        return HttpInit.getInstance().retrofit.create(ApiSevers.class).postLoginData(params);
    }

    /**
     * 企业查询接口和企业分析
     **/
    public static Call companySearch(String CompanyName, String UserName, String PageNumber, String area, String categoryID) {
        // One Company action serves both search and analysis; values reach the server by field
        // name, so the reordering here changes only Java positions.
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).postSearchData("Company", UserName, CompanyName, area, categoryID, PageNumber);
    }

    /**
     * 新增企业
     **/
    public static Call addCompany(String UserName, String CompanyName, String CompanyCode, String TelPhone, String Persons, String CompanyAddress) {
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).postAddData("Add", UserName, CompanyName, CompanyCode, TelPhone, Persons, CompanyAddress);
    }

    /**
     * 获取其他检查单位企业信息
     **/
    public static Call getOtherFirm(String UserName, String Keywords, String PageNumber) {
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getOtherFirm("MoreCompany", UserName, Keywords, PageNumber);
    }


    /**
     * 检查数据
     **/
    public static Call checkData(String action, String userName, String proName, String content, String isPublic, String remark, String cid, String score) {
        // Unlike addCheckInfo, every field is always sent, including lower-case remark, Cid and
        // Score, even when a value is null.
        final Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("UserName", userName);
        params.put("ProName", proName);
        params.put("Content", content);
        params.put("IsPublic", isPublic);
        params.put("remark", remark);
        params.put("Cid", cid);
        params.put("Score", score);
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).postCheckData(params);
    }

    /**
     * 图片上传
     **/
    public static Call upLoadImg(String filename) {
        File file = new File(filename);
        // OkHttp reads the file only when the request body is written, so the file must still
        // exist when the call runs.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The multipart part is named img and keeps the file's own name.
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).UploadImg(MultipartBody.Part.createFormData("img", file.getName(), requestBody));
    }

    public static Call upLoadAudio(String filename) {
        File file = new File(filename);
        // Same endpoint and part name img as upLoadImg; only the declared media type differs.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).UploadImg(MultipartBody.Part.createFormData("img", file.getName(), requestBody));
    }


    /**
     * 检查
     */
    public static Call checData(HashMap<String, String> params) {
        // Sends the caller's map as given, so it must already contain action and every field the
        // server expects.
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).postChecData(params);
    }

    /**
     * 发送手机验证码
     */
    public static Call verifyData(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "SendPhoneCode");
        params.put("mobile", phone);

        return HttpInit.getInstance().retrofit.create(ApiSevers.class).postVerifyData(params);
    }


    /**
     * 重置密码
     **/
    public static Call ResetPassword(String phone, String code, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "ResetPwd");
        params.put("mobile", phone);
        // The code travels as strcode and the new password as Password, a different key from the
        // Pwd used at login.
        params.put("strcode", code);
        params.put("Password", password);

        return HttpInit.getInstance().retrofit.create(ApiSevers.class).postResetPassword(params);
    }


    /**
     * 用户反馈接口
     **/
    public static Call Feedback(Context mContext, String Content) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "SubmitSuggest");
        // The user name comes from stored preferences, so the user must have logged in first.
        params.put("UserName", PreferenceUtils.GetUsername(mContext));
        params.put("Content", Content);

        return HttpInit.getInstance().retrofit.create(ApiSevers.class).postFeedback(params);
    }

    /**
     * 消息接口
     **/
    public static Call getMessage(Context mContext, String page) {
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getMessage("GetMessages", PreferenceUtils.GetUsername(mContext),
                page);
    }

    /**
     * get 更新接口信息
     **/
    public static Call getVersionInfo() {
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getVersionInfo("GetAppVersion");
    }

    /**
     * 获取回复信息
     **/
    public static Call getReply(String username, String id, String status, String remark) {
        // status is sent under the query name Type, and remark as Remark.
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).getReply("BackOrOkParty", username, id, status, remark);
    }


    /**
     * 提交上报检查数据
     **/
    public static Call postReportCheck(HashMap<String, String> params) {
        // Like checData, the caller's map is sent as given and must include action.
        return HttpInit.getInstance().retrofit.create(ApiSevers.class).postReportCheck(params);
    }

    /**
     * 把参数转成Json格式的字符串
     */
    private static String json(Map<String, String> params) {
        //首先判断是否有参数
        if (params == null) {
            return "";
        }
        //有参数再创建JSONObject对象
        JSONObject jsonObject = new JSONObject();
        try {
            //把参数放到JSONObject中
            for (String key : params.keySet()) {
                jsonObject.put(key, params.get(key));
            }
            //最后将JSONObject转成字符串
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
