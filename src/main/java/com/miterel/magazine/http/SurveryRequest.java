/*
 * Builds the project and survey calls to the server. Each public method sets the request path from
 * a UrlPath constant with setPathName, puts its arguments into the inherited mParams under the
 * server's key names, and then calls startBLPostRequest, which adds the from=android field and
 * reports back through the given RequestCallback. The path and params must be set before the start
 * call, since the send reads mURL and mParams at that point. Keys put by earlier calls on the same
 * instance stay in mParams, because these methods only add to it. The update methods share one
 * path and name the changed field with a requsetType value.
 */
package com.miterel.magazine.http;

import com.miterel.magazine.constant.UrlPath;
import com.miterel.magazine.http.basic.BasicRequest;
import com.miterel.magazine.http.basic.RequestCallback;

public class SurveryRequest extends BasicRequest {


    /**
     * Each method hands one of these UrlPath paths to setPathName, which stores it as mURL. The
     * send then uses mURL as both the request address and its tag.
     */
    private static final String ADDNEWPROJECT = UrlPath.ADD_NEW_PROJECT;
    private static final String GETALLPROJECT = UrlPath.GET_ALL_PROJECT;
    private static final String GETONEPROJECT = UrlPath.GET_ONE_PROJECT;
    private static final String GETPROJECTNOTE = UrlPath.GET_PROJECT_NOTE;
    private static final String UPDATEPROJECT = UrlPath.UPDATE_PROJECT;
    private static final String ADDPROJECTPIC = UrlPath.ADD_PROJECT_PICTURE;
    private static final String ADDPROJECSURVERY = UrlPath.ADD_PROJECT_SURVERY;
    private static final String GETMYUSER = UrlPath.GET_MY_USER;
    private static final String DISTRIBUTEPROJECT = UrlPath.DISTRIBUTE_PROJECT;
    private static final String DISTRIBUTESHOWPROJECT = UrlPath.DISTRIBUTE_SHOW_PROJECT;
    private static final String GETPROJECTSUM = UrlPath.GET_PROJECT_SUM;

    /**
     * 创建项目
     *
     * @param userAccount
     * @param bank
     * @param branch
     * @param gangwei
     * @param province
     * @param teacher
     * @param course
     * @param sum
     * @param start
     * @param end
     * @param callback
     */
    public void addNewProject(String userAccount,
                              String bank,
                              String branch,
                              String gangwei,
                              String province,
                              String teacher,
                              String course,
                              String sum,
                              String start,
                              String end,
                              RequestCallback callback) {
        this.setPathName(ADDNEWPROJECT);
        mParams.put("userAccount", userAccount);
        mParams.put("bank", bank);
        mParams.put("branch", branch);
        mParams.put("gangwei", gangwei);
        mParams.put("province", province);
        mParams.put("teacher", teacher);
        // course goes out under courseName and sum under sumPeople, the same keys that
        // updateCourse and updateCourseSum use. Every value here, sum included, is sent as a
        // string.
        mParams.put("courseName", course);
        mParams.put("sumPeople", sum);
        mParams.put("start", start);
        mParams.put("end", end);

        // This call comes last because it adds the common field and sends with the mURL and
        // mParams set above.
        startBLPostRequest(callback);
    }


    /**
     * 添加项目调查表
     */

    public void addProjectSurvery(String phone,
                                  String name,
                                  String zhiwu,
                                  String email,
                                  String branch,
                                  String part,
                                  String addr,
                                  String device,
                                  int courseId,
                                  String right01,
                                  String right02,
                                  String course01,
                                  String course02,
                                  String course03,
                                  String teacher01,
                                  String teacher02,
                                  String teacher03,
                                  String teacher04,
                                  String teacher05,
                                  String server01,
                                  String server02,
                                  String note1,
                                  String note2,
                                  String note3,
                                  RequestCallback callback) {
        // Keys are renamed on the way out: device becomes devices, and note1 to note3 become
        // note01 to note03.
        this.setPathName(ADDPROJECSURVERY);
        mParams.put("phone", phone);
        mParams.put("name", name);
        mParams.put("zhiwu", zhiwu);
        mParams.put("email", email);
        mParams.put("branch", branch);
        mParams.put("part", part);
        mParams.put("addr", addr);
        mParams.put("devices", device);
        mParams.put("right01", right01);
        mParams.put("right02", right02);
        mParams.put("courseId", courseId);
        mParams.put("course01", course01);
        mParams.put("course02", course02);
        mParams.put("course03", course03);
        mParams.put("teacher01", teacher01);
        mParams.put("teacher02", teacher02);
        mParams.put("teacher03", teacher03);
        mParams.put("teacher04", teacher04);
        mParams.put("teacher05", teacher05);
        mParams.put("server01", server01);
        mParams.put("server02", server02);
        mParams.put("note01", note1);
        mParams.put("note02", note2);
        mParams.put("note03", note3);
        startBLPostRequest(callback);
    }

    /**
     * 分发项目
     */
    public void distributeProject(
            String code,
            RequestCallback callback
    ) {
        // Sends only the code, with no userAccount or courseId.
        this.setPathName(DISTRIBUTEPROJECT);
        mParams.put("code", code);
        startBLPostRequest(callback);
    }

    /**
     * 查询分发的项目
     */
    public void distributeShowFromId(
            int courseId,
            RequestCallback callback
    ) {
        // Shares one path with distributeShowFromCode. The requsetTyep value FromId marks the
        // lookup as by courseId. The key is sent exactly as spelled, and it differs from the
        // requsetType key of the update methods.
        this.setPathName(DISTRIBUTESHOWPROJECT);
        mParams.put("courseId", courseId);
        mParams.put("requsetTyep", "FromId");
        startBLPostRequest(callback);
    }

    /**
     * Same path as distributeShowFromId, but it sends code and marks the lookup with requsetTyep
     * FromCode.
     */
    public void distributeShowFromCode(
            String code,
            RequestCallback callback
    ) {
        this.setPathName(DISTRIBUTESHOWPROJECT);
        mParams.put("code", code);
        mParams.put("requsetTyep", "FromCode");
        startBLPostRequest(callback);
    }

    /**
     * 获取我的user
     *
     * @param userAccount
     * @param callback
     */
    public void getMyUser(String userAccount,
                          RequestCallback callback
    ) {
        // Sends only userAccount. The reply string reaches callback.onSuccess unchanged unless it
        // is null.
        this.setPathName(GETMYUSER);
        mParams.put("userAccount", userAccount);
        startBLPostRequest(callback);
    }

    /**
     * 获取我的user所有项目
     *
     * @param userAccount
     * @param callback
     */
    public void getAllProject(String userAccount,
                              RequestCallback callback
    ) {
        this.setPathName(GETALLPROJECT);
        mParams.put("userAccount", userAccount);
        startBLPostRequest(callback);
    }

    /**
     * 根据项目courseid获取项目
     *
     * @param courseId
     * @param callback
     */
    public void getOneProject(int courseId,
                              RequestCallback callback
    ) {
        // courseId is the only key besides the common from field. getProjectNote and getProjectSum
        // send the same single key to their own paths.
        this.setPathName(GETONEPROJECT);
        mParams.put("courseId", courseId);
        startBLPostRequest(callback);
    }

    /**
     * 更新项目各个属性
     *
     * @param userAccount
     * @param courseId
     * @param newBank
     * @param callback
     */
    // 更新银行
    public void updateBank(String userAccount, int courseId, String newBank, RequestCallback callback) {
        // Every update method follows this pattern. They all use the UPDATE_PROJECT path, send
        // userAccount and courseId to pick the project, and put one field under the key
        // addNewProject uses for it. A requsetType tag names the field, here U_Bank.
        this.setPathName(UPDATEPROJECT);
        mParams.put("userAccount", userAccount);
        mParams.put("courseId", courseId);
        mParams.put("bank", newBank);
        mParams.put("requsetType", "U_Bank");

        startBLPostRequest(callback);
    }

    // 更新支行
    public void updateBranch(String userAccount, int courseId, String newBranch, RequestCallback callback) {
        this.setPathName(UPDATEPROJECT);
        mParams.put("userAccount", userAccount);
        mParams.put("courseId", courseId);
        mParams.put("branch", newBranch);
        mParams.put("requsetType", "U_Branch");

        startBLPostRequest(callback);
    }

    // 更新岗位
    public void updateGangwei(String userAccount, int courseId, String newgangwei, RequestCallback callback) {
        this.setPathName(UPDATEPROJECT);
        mParams.put("userAccount", userAccount);
        mParams.put("courseId", courseId);
        mParams.put("gangwei", newgangwei);
        mParams.put("requsetType", "U_Gangwei");

        startBLPostRequest(callback);
    }

    // 更新省份
    public void updateProvince(String userAccount, int courseId, String newProvince, RequestCallback callback) {
        this.setPathName(UPDATEPROJECT);
        mParams.put("userAccount", userAccount);
        mParams.put("courseId", courseId);
        mParams.put("province", newProvince);
        mParams.put("requsetType", "U_Province");

        startBLPostRequest(callback);
    }

    // 更新老师
    public void updateTeacher(String userAccount, int courseId, String newTeacher, RequestCallback callback) {
        this.setPathName(UPDATEPROJECT);
        mParams.put("userAccount", userAccount);
        mParams.put("courseId", courseId);
        mParams.put("teacher", newTeacher);
        // The tag value is sent exactly as spelled here, U_Tearcher. The field key is teacher.
        mParams.put("requsetType", "U_Tearcher");

        startBLPostRequest(callback);
    }

    // 更新课程
    public void updateCourse(String userAccount, int courseId, String newCourse, RequestCallback callback) {
        this.setPathName(UPDATEPROJECT);
        mParams.put("userAccount", userAccount);
        mParams.put("courseId", courseId);
        mParams.put("courseName", newCourse);
        // The tag is U_Courser, and the new name goes under courseName, as in addNewProject.
        mParams.put("requsetType", "U_Courser");

        startBLPostRequest(callback);
    }

    // 更新人数
    public void updateCourseSum(String userAccount, int courseId, String newSum, RequestCallback callback) {
        this.setPathName(UPDATEPROJECT);
        mParams.put("userAccount", userAccount);
        mParams.put("courseId", courseId);
        // The count goes as a string under sumPeople, tagged U_Sum.
        mParams.put("sumPeople", newSum);
        mParams.put("requsetType", "U_Sum");

        startBLPostRequest(callback);
    }

    // 更新开始时间
    public void updateStart(String userAccount, int courseId, String neStart, RequestCallback callback) {
        this.setPathName(UPDATEPROJECT);
        mParams.put("userAccount", userAccount);
        mParams.put("courseId", courseId);
        mParams.put("start", neStart);
        mParams.put("requsetType", "U_Start");

        startBLPostRequest(callback);
    }

    // 更新结束时间
    public void updateEnd(String userAccount, int courseId, String newEnd, RequestCallback callback) {
        this.setPathName(UPDATEPROJECT);
        mParams.put("userAccount", userAccount);
        mParams.put("courseId", courseId);
        mParams.put("end", newEnd);
        mParams.put("requsetType", "U_End");

        startBLPostRequest(callback);
    }

    /**
     * The four pictures travel as strings in an ordinary POST body, not as files.
     */
    public void addProjectPic(String userAccount, int courseId, String picNote, String firstPic, String secondPic, String thirdPic, String fourthPic, RequestCallback callback
    ) {
        // userAccount and courseId pick the project. picNote travels in the same body as the four
        // picture strings.
        this.setPathName(ADDPROJECTPIC);
        mParams.put("userAccount", userAccount);
        mParams.put("courseId", courseId);
        mParams.put("picNote", picNote);
        mParams.put("firstPic", firstPic);
        mParams.put("secondPic", secondPic);
        mParams.put("thirdPic", thirdPic);
        mParams.put("fourthPic", fourthPic);

        startBLPostRequest(callback);
    }

    public void getProjectNote(int courseId, RequestCallback callback) {
        this.setPathName(GETPROJECTNOTE);
        mParams.put("courseId", courseId);
        startBLPostRequest(callback);
    }

    public void getProjectSum(int courseId, RequestCallback callback) {
        this.setPathName(GETPROJECTSUM);
        mParams.put("courseId", courseId);
        startBLPostRequest(callback);
    }

}
