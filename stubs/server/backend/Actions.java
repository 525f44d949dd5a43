// Stand-in for the app's backend (jianguan/JGApi/JApi.ashx), which can't be had here; written from the
// app's calls. Each action is computed from the request and the data held in memory; JSON keys follow
// the app's models (envelope flag/msg/info/size/data/status in lower case, other keys as the getters).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

class Actions {
    private final JsonObject data;
    private final String base;
    private final Random random = new Random();
    private Map<String, String> p;

    Actions(JsonObject data, String base) {
        this.data = data;
        this.base = base;
    }

    JsonObject call(String action, Map<String, String> params) {
        p = params;
        switch (action) {
            case "Login": {
                JsonObject u = find("users", "name", p("UserName"));
                if (u != null && s(u, "password").equals(p("Pwd"))) return env("1", "登录成功", "info", s(u, "id"));
                return env("-1", "用户名或密码错误", null, null);
            }
            case "GetAreas": {
                JsonArray provinces = new JsonArray();
                for (Map.Entry<String, JsonElement> pr : data.getAsJsonObject("areas").entrySet()) {
                    JsonArray citys = new JsonArray();
                    for (Map.Entry<String, JsonElement> c : pr.getValue().getAsJsonObject().entrySet()) {
                        JsonArray area = new JsonArray();
                        for (JsonElement d : c.getValue().getAsJsonArray()) area.add(named(d.getAsString(), null, null));
                        citys.add(named(c.getKey(), "Area", area));
                    }
                    provinces.add(named(pr.getKey(), "Citys", citys));
                }
                return env("1", null, "data", provinces);
            }
            case "SendPhoneCode": {
                if (find("users", "phone", p("mobile")) == null) return status(0, "该手机号未绑定任何用户");
                String code = String.format("%06d", random.nextInt(1000000));
                obj(data, "codes").addProperty(p("mobile"), code);
                System.out.println("[SMS to " + p("mobile") + "] 验证码: " + code);
                return status(1, "验证码已发送至" + p("mobile"));
            }
            case "ResetPwd": {
                JsonObject u = find("users", "phone", p("mobile"));
                JsonElement code = obj(data, "codes").get(p("mobile"));
                if (u == null || code == null || !code.getAsString().equals(p("strcode"))) return status(0, "验证码错误");
                u.addProperty("password", p("Password"));
                obj(data, "codes").remove(p("mobile"));
                return status(1, "密码重置成功");
            }
            case "GetCompanyCategory":
                return env("1", null, "info", list("companyCategories"));
            case "GetProductCategory":
                return env("1", null, "info", list("productCategories"));
            case "GetLoginInfo": {
                JsonObject u = find("users", "id", p("userID")), d = new JsonObject();
                if (u == null) return env("-1", "用户不存在", "data", d);
                copy(u, d, "Name", "Orgnation", "Area");
                d.addProperty("Phone", s(u, "phone"));
                d.addProperty("ImgUrl", base + s(u, "ImgUrl"));
                return env("1", null, "data", d);
            }
            case "GetMessages": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject m : rows("messages"))
                    if (s(m, "User").equals(p("UserName"))) rows.add(copy(m, new JsonObject(), "Title", "AddTime", "Content"));
                return page(rows, false);
            }
            case "GetAreaReport": {
                JsonObject u = find("users", "name", p("UserName"));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : rows("records")) {
                    if (u == null || !s(r, "User").equals(p("UserName")) || !s(r, "CheckTime").startsWith(p("Times"))) continue;
                    JsonObject o = copy(r, new JsonObject(), "CompanyName", "CheckTime", "CheckItem");
                    o.addProperty("CheckPerson", s(u, "Name"));
                    o.addProperty("ReportImg", base + "img/record-" + s(r, "Id") + ".png");
                    o.addProperty("ResultUrl", base + "pages/records/" + s(r, "Id"));
                    rows.add(o);
                }
                return page(rows, false);
            }
            case "SubmitSuggest": {
                JsonObject o = copy(null, new JsonObject(), "UserName", "Content");
                o.addProperty("Time", now());
                list("suggests").add(o);
                return env("1", "提交成功，感谢您的反馈", null, null);
            }
            case "GetAppVersion": {
                JsonObject v = data.getAsJsonObject("version"), o = env("1", null, null, null);
                o.add("VersionCode", v.get("VersionCode"));
                o.addProperty("Url", base + s(v, "Url"));
                o.add("Content", v.get("Content"));
                return o;
            }
            case "Company": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : rows("companies"))
                    if (has(s(c, "CompanyName"), p("CompanyName")) && inArea(s(c, "CompanyAddress"))
                            && (p("categoryID").isEmpty() || p("categoryID").equals(s(c, "CategoryID"))))
                        rows.add(company(c, copy(c, new JsonObject(), "Cid", "CompanyName", "CompanyCode", "TelPhone", "Persons", "CompanyAddress")));
                return page(rows, true);
            }
            case "Add": {
                JsonObject c = copy(null, new JsonObject(), "CompanyName", "CompanyCode", "TelPhone", "Persons", "CompanyAddress");
                c.addProperty("Cid", nextId(list("companies"), "Cid"));
                c.addProperty("CategoryID", "");
                c.addProperty("Section", "");
                c.addProperty("SourceUrl", "");
                c.addProperty("AddedBy", p("UserName"));
                JsonArray all = new JsonArray();
                all.add(c);
                all.addAll(list("companies"));
                data.add("companies", all);
                return env("1", "添加成功", "info", s(c, "Cid"));
            }
            case "MoreCompany": {
                List<JsonObject> rows = new ArrayList<>();
                // firms added through the app (Add keeps them in companies, newest first) are listed here too
                for (JsonObject c : rows("companies"))
                    if (c.has("AddedBy") && has(s(c, "CompanyName"), p("Keywords"))) {
                        JsonObject o = copy(c, new JsonObject(), "CompanyName", "CompanyCode", "TelPhone", "Persons", "CompanyAddress");
                        o.add("Id", c.get("Cid"));
                        rows.add(o);
                    }
                for (JsonObject c : rows("otherFirms")) if (has(s(c, "CompanyName"), p("Keywords"))) rows.add(c);
                return page(rows, false);
            }
            case "Detail": {
                JsonObject c = p("CId").isEmpty() ? find("companies", "CompanyName", p("CompanyName")) : find("companies", "Cid", p("CId"));
                JsonArray products = new JsonArray();
                if (c == null) return env("-1", "未找到该企业", "Products", products);
                JsonObject o = company(c, copy(c, env("1", null, null, null), "Cid", "CompanyName", "CompanyCode", "Section", "TelPhone",
                        "Persons", "CompanyAddress", "FaceTime", "SafeClass"));
                o.addProperty("FaceImg", base + "img/face-" + s(c, "Cid") + ".png");
                if (!s(c, "SourceUrl").isEmpty()) o.addProperty("SourceUrl", base + s(c, "SourceUrl"));
                for (JsonObject pr : rows("products")) if (s(pr, "Cid").equals(s(c, "Cid"))) products.add(product(pr));
                o.add("Products", products);
                return o;
            }
            case "GetCheckList": {
                List<JsonObject> rows = new ArrayList<>();
                String result = p("Result").equals("0") ? "" : p("Result");
                for (JsonObject r : rows("patrols"))
                    if (s(r, "CId").equals(p("CId")) && (result.isEmpty() || result.equals(s(r, "Result"))))
                        rows.add(copy(r, new JsonObject(), "Id", "Time", "Status", "Result", "Remark", "ReplyContent"));
                return page(rows, false);
            }
            case "GetCheckProjectList": {
                JsonArray out = new JsonArray();
                for (JsonObject pr : rows("checkProjects"))
                    if (s(pr, "Type").equals(p("Type"))) out.add(copy(pr, new JsonObject(), "ID", "Title"));
                return env("1", null, "data", out);
            }
            case "GetProject": {
                JsonObject pr = find("checkProjects", "ID", p("projectID"));
                if (pr == null) return env("-1", "检查项目不存在", "data", new JsonObject());
                return env("1", null, "data", copy(pr, new JsonObject(), "ID", "Title"));
            }
            case "GetCheckItemList": {
                JsonObject pr = find("checkProjects", "ID", p("projectID"));
                return env("1", null, "data", pr == null ? new JsonArray() : pr.getAsJsonArray("Items"));
            }
            case "SubmitReport":
                return submitReport();
            case "GetProduct": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject pr : rows("products")) {
                    JsonObject c = find("companies", "Cid", s(pr, "Cid"));
                    if ((p("categoryID").isEmpty() || p("categoryID").equals(s(pr, "CategoryID"))) && c != null && inArea(s(c, "CompanyAddress")))
                        rows.add(product(pr));
                }
                return page(rows, false);
            }
            case "GetWarn": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject w : rows("warnings"))
                    if (inArea(s(w, "Area")) && (has(s(w, "Title"), p("Keywords")) || has(s(w, "ZhaiYao"), p("Keywords")))
                            && (p("classes").isEmpty() || p("classes").equals(s(w, "Classes")))) rows.add(w);
                return page(rows, false);
            }
            case "GetBookOut": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject l : rows("licences"))
                    if (inArea(s(l, "Area")) && has(s(l, "CompanyName"), p("Keywords")) && (p("type").isEmpty() || p("type").equals(s(l, "Type"))))
                        rows.add(copy(l, new JsonObject(), "CompanyName", "Type", "OutTime", "Content"));
                return page(rows, false);
            }
            case "GetParty": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : rows("parties"))
                    if (has(s(r, "Title") + s(r, "Address") + s(r, "RealName"), p("Keywords"))) rows.add(r);
                return page(rows, false);
            }
            case "BackOrOkParty": {
                JsonObject r = find("parties", "ID", p("ID"));
                if (r == null) return env("-1", "未找到该报备", null, null);
                JsonObject u = find("users", "name", p("UserName"));
                r.addProperty("Status", p("Type"));
                r.addProperty("ActionName", u == null ? p("UserName") : s(u, "Name"));
                r.addProperty("ActionRemark", p("Remark"));
                return env("1", p("Type").equals("-1") ? "已退回" : "已回复", null, null);
            }
            case "SubmitCheckParty": {
                JsonObject r = find("parties", "ID", p("ID"));
                if (r == null) return env("-1", "未找到该报备", null, null);
                JsonObject c = copy(r, new JsonObject(), "ID", "Title"), items = new JsonObject();
                c.addProperty("Id", nextId(list("partyChecks"), "Id"));
                copy(null, c, "UserName", "SignImg", "CenterImg", "Remark");
                c.addProperty("Time", now());
                for (String it : p("ItemsText").split("\\|")) {
                    int i = it.indexOf(':');
                    if (i > 0) items.addProperty(it.substring(0, i), it.substring(i + 1));
                }
                c.add("Items", items);
                list("partyChecks").add(c);
                r.addProperty("Status", "2");
                JsonObject o = env("1", "提交成功", null, null);
                o.addProperty("Url", base + "pages/partyChecks/" + s(c, "Id"));
                return o;
            }
            case "GetFoodsMembers": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject m : rows("members")) {
                    // the members are the small businesses, companyType "1"
                    if (!p("companyType").equals("1") || !has(s(m, "SubName") + s(m, "Name") + s(m, "Code"), p("Keywords"))) continue;
                    JsonObject o = copy(m, new JsonObject(), "Id", "SubName", "Code", "Name", "Phone", "Section", "AssignArea", "SafeClass");
                    for (String k : new String[]{"Okbook", "Zhizhao", "JianKang"})
                        o.addProperty(k, base + "img/member-" + s(m, "Id") + "-" + k + ".png");
                    rows.add(o);
                }
                return page(rows, false);
            }
            case "GetTrain": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : rows("trains")) if (has(s(t, "Title") + s(t, "ZhaiYao"), p("keywords"))) rows.add(t);
                return page(rows, false);
            }
            case "GetSorry": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : rows("complaints"))
                    if ((p("Status").isEmpty() || p("Status").equals(s(c, "Status")))
                            && has(s(c, "PersonName") + s(c, "CompanyName") + s(c, "ProductName") + s(c, "Content"), p("Keywords")))
                        rows.add(c);
                return page(rows, false);
            }
            case "Business":
            case "DayTable":
            case "StaticFood": {
                JsonObject o = copy(null, new JsonObject(), "UserName", "ProName", "Content", "TypeName");
                if (!p("TypeNo").isEmpty()) o.addProperty("TypeNo", p("TypeNo"));
                o.addProperty("Id", nextId(list(action), "Id"));
                o.addProperty("Time", now());
                list(action).add(o);
                return env("1", "添加成功", "info", s(o, "Id"));
            }
            default:
                return env("-1", "unknown action", null, null);
        }
    }

    /** SubmitReport: stores the check, adds a patrol record to the checked unit, answers the result image and page. */
    private JsonObject submitReport() {
        String cid = p("companyID");
        JsonObject firm = find("companies", "Cid", cid);
        if (firm == null) firm = find("otherFirms", "Id", cid);
        if (firm == null) firm = find("members", "Id", cid);
        if (firm == null) return env("-1", "未找到被检查单位", null, null);
        JsonObject project = find("checkProjects", "ID", p("ProjectID"));
        JsonObject check = new JsonObject(), items = new JsonObject();
        String id = nextId(list("checks"), "Id"), time = now();
        check.addProperty("Id", id);
        check.addProperty("companyID", cid);
        check.addProperty("CompanyName", firm.has("CompanyName") ? s(firm, "CompanyName") : s(firm, "SubName"));
        check.addProperty("Project", project == null ? p("ProjectID") : s(project, "Title"));
        check.addProperty("Time", time);
        copy(null, check, "companyType", "UserID", "ProjectID", "IsAd", "AdReason", "AdSugest", "remark", "SignImg", "ReportImg", "Sounds");
        for (String k : p.keySet()) {
            if (!k.regionMatches(true, 0, "Item", 0, 4)) continue;
            JsonObject item = null;
            if (project != null)
                for (JsonElement e : project.getAsJsonArray("Items"))
                    if (s(e.getAsJsonObject(), "ID").equals(k.substring(4))) item = e.getAsJsonObject();
            items.addProperty(item == null ? k : s(item, "Title"), p(k));
        }
        check.add("Items", items);
        list("checks").add(check);
        // 是否通报 "0" (yes) marks the check failed and awaiting handling; otherwise passed and archived.
        boolean failed = p("IsAd").equals("0");
        JsonObject patrol = new JsonObject();
        patrol.addProperty("Id", nextId(list("patrols"), "Id"));
        patrol.addProperty("CId", cid);
        patrol.addProperty("Time", time);
        patrol.addProperty("Status", failed ? 1 : 4);
        patrol.addProperty("Result", failed ? 2 : 1);
        patrol.addProperty("Remark", p("remark"));
        patrol.addProperty("ReplyContent", "");
        JsonArray patrols = new JsonArray();
        patrols.add(patrol);
        patrols.addAll(list("patrols"));
        data.add("patrols", patrols);
        JsonObject d = new JsonObject();
        d.addProperty("ResultImg", base + "img/checks-" + id + ".png");
        d.addProperty("ResultUrl", base + "pages/checks/" + id);
        return env("1", "提交成功", "data", d);
    }

    /** The record of a page list (companies, checks, records, partyChecks) whose Cid or Id is id (for /pages/<list>/<id>). */
    JsonObject record(String list, String id) {
        if (!list.matches("companies|checks|records|partyChecks")) return null;
        for (JsonObject o : rows(list))
            if (id.equals(s(o, "Cid")) || id.equals(s(o, "Id"))) return o;
        return null;
    }

    /** Adds CategoryName, CheckTime ("yyyy/M/d H:mm:ss" of the latest patrol, 1900/1/1 0:00:00 if none) and CheckCount. */
    private JsonObject company(JsonObject c, JsonObject o) {
        JsonObject cat = find("companyCategories", "Id", s(c, "CategoryID"));
        o.addProperty("CategoryName", cat == null ? "" : s(cat, "Title"));
        String last = "";
        int count = 0;
        for (JsonObject r : rows("patrols")) {
            if (!s(r, "CId").equals(s(c, "Cid"))) continue;
            count++;
            if (s(r, "Time").compareTo(last) > 0) last = s(r, "Time");
        }
        String checkTime = "1900/1/1 0:00:00";
        try {
            if (!last.isEmpty()) checkTime = new SimpleDateFormat("yyyy/M/d H:mm:ss").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(last));
        } catch (ParseException ignored) {
        }
        o.addProperty("CheckTime", checkTime);
        o.addProperty("CheckCount", String.valueOf(count));
        return o;
    }

    private JsonObject product(JsonObject pr) {
        JsonObject o = copy(pr, new JsonObject(), "Id", "Title", "Guige", "Y_sc_time");
        JsonObject c = find("companies", "Cid", s(pr, "Cid"));
        o.addProperty("Companytitle", c == null ? "" : s(c, "CompanyName"));
        o.addProperty("Img_url", base + "img/product-" + s(pr, "Id") + ".png");
        return o;
    }

    /** 10 rows a page, PageNumber from 1; size is the page count (an int for Company, else a String). */
    private JsonObject page(List<JsonObject> rows, boolean intSize) {
        int pageNo = 1, pages = (rows.size() + 9) / 10;
        try {
            pageNo = Math.max(1, Integer.parseInt(p("PageNumber")));
        } catch (NumberFormatException ignored) {
        }
        JsonArray info = new JsonArray();
        for (int i = (pageNo - 1) * 10; i < Math.min(rows.size(), pageNo * 10); i++) info.add(rows.get(i));
        JsonObject o = env("1", null, "info", info);
        if (intSize) o.addProperty("size", pages);
        else o.addProperty("size", String.valueOf(pages));
        return o;
    }

    private boolean inArea(String text) {
        return text.startsWith(p("area").replace("|", ""));
    }

    private static boolean has(String text, String keyword) {
        return keyword.isEmpty() || text.contains(keyword);
    }

    private String p(String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Copies keys from a record, or from the request when from is null. */
    private JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from == null) to.addProperty(k, p(k));
            else if (from.has(k)) to.add(k, from.get(k));
        }
        return to;
    }

    private JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    private List<JsonObject> rows(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonObject o : rows(list)) if (s(o, key).equals(value)) return o;
        return null;
    }

    private static JsonObject obj(JsonObject parent, String name) {
        if (!parent.has(name)) parent.add(name, new JsonObject());
        return parent.getAsJsonObject(name);
    }

    private static String nextId(JsonArray list, String key) {
        int max = 0;
        for (JsonElement e : list) max = Math.max(max, Integer.parseInt(s(e.getAsJsonObject(), key)));
        return String.valueOf(max + 1);
    }

    private static JsonObject named(String name, String childKey, JsonArray children) {
        JsonObject o = new JsonObject();
        o.addProperty("Name", name);
        if (childKey != null) o.add(childKey, children);
        return o;
    }

    private static JsonObject env(String flag, String msg, String key, Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", flag);
        if (msg != null) o.addProperty("msg", msg);
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value != null) o.addProperty(key, value.toString());
        return o;
    }

    private static JsonObject status(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
