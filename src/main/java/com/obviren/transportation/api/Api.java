/*
 * Collects the HTTP endpoint addresses the app calls as string constants. Most are built by
 * appending a PHP route under /index.php/Api to the host in URL_API_DOMAIN, so moving the backend
 * means changing that one value. One registration-code address names a separate host in full, and
 * one constant holds a path with no host. The class has no methods or state, and callers read the
 * constants directly. Each value is a compile-time constant that Java inlines into the classes
 * using it, so changing one means those classes must be recompiled too.
 */
package com.obviren.transportation.api;

/**
 * @ClassName Api
 * @描述 App的所有接口
 */
public class Api {
//  域名
    public static final String URL_API_DOMAIN = "https://transport-api.example";
    /**
     * Holds only the shared path prefix, with no host. Unlike the other constants it is a relative
     * path rather than a complete URL, and joined to URL_API_DOMAIN it gives the same prefix the
     * addresses below spell out in full.
     */
    public static final String URL_API_DOMAIN1 = "/index.php/Api";
//user
    public static final String URL_API_LOGIN = URL_API_DOMAIN + "/index.php/Api/Login/usePhoneLogin";
    /**
     * WeChat and QQ sign-in sit next to phone login, and all three are separate routes under the
     * Login controller.
     */
    public static final String URL_API_WEIXINLOGIN = URL_API_DOMAIN + "/index.php/Api/Login/useWeiXinLogin";
    public static final String URL_API_QQLOGIN = URL_API_DOMAIN + "/index.php/Api/Login/useQQLogin";
    public static final String URL_API_REGISTER = URL_API_DOMAIN + "/index.php/Api/Account/register";
    public static final String URL_API_FORGETPASSWORD = URL_API_DOMAIN + "/index.php/Api/Password/forgetPassword";
    public static final String URL_API_LOGOUT = URL_API_DOMAIN + "/index.php/Api/Login/logout";
    public static final String URL_API_REALNAME = URL_API_DOMAIN + "/index.php/Api/Member/realName";
    /**
     * Checks a registration code. The code itself is requested from URL_API_VT, which points at
     * the other host rather than URL_API_DOMAIN.
     */
    public static final String URL_API_REGISTERCCODE = URL_API_DOMAIN + "/index.php/Api/Account/validRegisterCode";
    /**
     * Requests a password-recovery code, which URL_API_VTFORGETCODE on the next line validates.
     */
    public static final String URL_API_FORGETVT = URL_API_DOMAIN + "/index.php/Api/Password/forgetPasswordCode";
    public static final String URL_API_VTFORGETCODE = URL_API_DOMAIN + "/index.php/Api/Password/validForgetCode";
    //注册验证码，使用另一台服务器
    public static final String URL_API_VT = "https://logistics-api.example/index.php/Api/Account/registerCode";
    //发送注册验证码
    public static final String URL_API_FORGETPWD = URL_API_DOMAIN + "/index.php/Api/registerCode";
    /**
     * The app version and about-us routes both sit under the Index controller.
     */
    public static final String URL_API_VERSION = URL_API_DOMAIN + "/index.php/Api/Index/appVersion";
    public static final String URL_API_ABORT = URL_API_DOMAIN + "/index.php/Api/Index/aboutUs";
    //新闻
    public static final String URL_API_NEWLIST = URL_API_DOMAIN + "/index.php/Api/News/newsList";
    //绑定微信
    public static final String URL_API_BINDWECHAT = URL_API_DOMAIN + "/index.php/Api/Member/bindWeChat";
    //修改绑定手机验证码
    public static final String URL_API_CHANGEPHONEVT = URL_API_DOMAIN + "/index.php/Api/Member/modifyPhoneCode";
    //修改密码  原密码验证
    public static final String URL_API_CHANGEPWD = URL_API_DOMAIN + "/index.php/Api/Password/checkOrgPassword";
    //修改密码
    public static final String URL_API_CHANGEPWDPWD = URL_API_DOMAIN + "/index.php/Api/Password/modifyPassword";
    //修改密码(验证码)
    public static final String URL_API_CHANGEPWDVT = URL_API_DOMAIN + "/index.php/Api/Password/modifyPasswordCode";
    //修改手机号
    public static final String URL_API_CHANGEPHONE = URL_API_DOMAIN + "/index.php/Api/Member/modifyPhone";
    //修改头像
    public static final String URL_API_CHANGEHEADER = URL_API_DOMAIN + "/index.php/Api/Member/modifyHeadPic";
    /**
     * Requests the code for binding a bank card; the bank-binding route itself is URL_API_MYCARD
     * at the end of the class.
     */
    public static final String URL_API_BINDCARDVT = URL_API_DOMAIN + "/index.php/Api/Member/bindBankCardCode";

    //  上传时时位置
    public static final String URL_API_SHIFENZHONGLOCATION = URL_API_DOMAIN + "/index.php/Api/Gps/setGps";
//    我的   我的常用路线
    public static final String URL_API_OFFENWAY = URL_API_DOMAIN + "/index.php/Api/Member/regularRouteList";
//   修改
    public static final String URL_API_MEMBER_MODIFYLINE = URL_API_DOMAIN + "/index.php/Api/Member/editRegularRoute";
    //  添加
    public static final String URL_API_ADDMEMBER = URL_API_DOMAIN + "/index.php/Api/Member/newRegularRoute";

    //联动
    public static final String URL_API_LIANDONG = URL_API_DOMAIN + "/index.php/Api/CityCategory/cityList";
    //运单  全部运单   and  常用路线下的运单
    public static final String URL_API_WAYBILL = URL_API_DOMAIN + "/index.php/Api/Waybill/waybillList";
    /**
     * Uses the same Waybill controller as URL_API_WAYBILL but a separate route, limited per the
     * comment above to waybills under regular routes.
     */
    public static final String URL_API_WAYBILLWAY = URL_API_DOMAIN + "/index.php/Api/Waybill/regularRouteWaybillList";
//  运单详情
    public static final String URL_API_WAYBILLDETAIL = URL_API_DOMAIN + "/index.php/Api/Waybill/waybillDetail";
//  搜索
    public static final String URL_API_SEARCHWAYBILL_SOUSUO = URL_API_DOMAIN + "/index.php/Api/Waybill/searchWaybillList";
    //  详情
    public static final String URL_API_SEARCHWAYBILL_INFO = URL_API_DOMAIN + "/index.php/Api/Waybill/waybillDetail";
    //  取消运单
    public static final String URL_API_SEARCHWAYBILL_DELETE = URL_API_DOMAIN + "/index.php/Api/Protocol/memberCancelWaybill";
    //  协议
    public static final String URL_API_SEARCHWAYBILL_PROTOCOL = URL_API_DOMAIN + "/index.php/Api/Protocol/protocolList";

    //  协议   扫码   签到
    public static final String URL_API_SEARCHWAYBILL_PROTOCOL_SIGN = URL_API_DOMAIN + "/index.php/Api/StaffProtocol/signNow";
    /**
     * Sign-in and settlement share the StaffProtocol controller with the pound, confirm and
     * unload-info routes that follow.
     */
    public static final String URL_API_SEARCHWAYBILL_PROTOCOL_SETTLE = URL_API_DOMAIN + "/index.php/Api/StaffProtocol/settle";
    //磅单
    public static final String URL_API_SEARCHWAYBILL_PROTOCOL_LOADPOUND = URL_API_DOMAIN + "/index.php/Api/StaffProtocol/loadPound";
    /**
     * Pairs with loadPound above, and the two differ only in the final path segment.
     */
    public static final String URL_API_SEARCHWAYBILL_PROTOCOL_UNLOADPOUND = URL_API_DOMAIN + "/index.php/Api/StaffProtocol/unloadPound";
    //    确认运单
    public static final String URL_API_SEARCHWAYBILL_PROTOCOL_CONFIRM_CONFIRM = URL_API_DOMAIN + "/index.php/Api/StaffProtocol/confirmTransportPic";
    /**
     * Edit route for the transport pictures sent through
     * URL_API_SEARCHWAYBILL_PROTOCOL_CONFIRM_CONFIRM.
     */
    public static final String URL_API_SEARCHWAYBILL_PROTOCOL_CONFIRM_EDIT = URL_API_DOMAIN + "/index.php/Api/StaffProtocol/editConfirmTransportPic";
    public static final String URL_API_SEARCHWAYBILL_PROTOCOL_CONFIRM_SETTLE = URL_API_DOMAIN + "/index.php/Api/StaffProtocol/confirmSettle";
    /**
     * Despite the long shared prefix in its name, this is the plain confirm route; in this group
     * only the name suffix tells the constants apart.
     */
    public static final String URL_API_SEARCHWAYBILL_PROTOCOL_CONFIRM = URL_API_DOMAIN + "/index.php/Api/StaffProtocol/confirm";
    /**
     * In this group, a name ending in CHANGE maps to an edit route and one ending in ADD maps to
     * an add route. Unload info uses that pair here, and load info repeats it three lines below.
     */
    public static final String URL_API_SEARCHWAYBILL_PROTOCOL_CONFIRM_CHANGEUNLOAD = URL_API_DOMAIN + "/index.php/Api/StaffProtocol/editUnloadInfo";
    public static final String URL_API_SEARCHWAYBILL_PROTOCOL_CONFIRM_ADDUNLOAD = URL_API_DOMAIN + "/index.php/Api/StaffProtocol/addUnloadInfo";
    public static final String URL_API_SEARCHWAYBILL_PROTOCOL_CONFIRM_SIGN = URL_API_DOMAIN + "/index.php/Api/StaffProtocol/unloadSign";
    public static final String URL_API_SEARCHWAYBILL_PROTOCOL_CONFIRM_CHANGE = URL_API_DOMAIN + "/index.php/Api/StaffProtocol/editLoadInfo";
    public static final String URL_API_SEARCHWAYBILL_PROTOCOL_CONFIRM_ADD = URL_API_DOMAIN + "/index.php/Api/StaffProtocol/addLoadInfo";
    /**
     * Abnormal settlement has its own route, separate from confirmSettle above.
     */
    public static final String URL_API_SEARCHWAYBILL_PROTOCOL_CONFIRM_ABNORMAL = URL_API_DOMAIN + "/index.php/Api/StaffProtocol/abnormalSettle";
    //取消协议
    public static final String URL_API_TERMIAONAGREEMENT = URL_API_DOMAIN + "/index.php/Api/StaffProtocol/staffCancelWaybill";
    //延迟装货时间
    public static final String URL_API_DELAYEDLOADINGTIME = URL_API_DOMAIN + "/index.php/Api/StaffProtocol/delayTime";
    public static final String URL_API_EVENTYPE = URL_API_DOMAIN + "/index.php/Api/Event/eventCate";//事件类型路径
    public static final String URL_API_ZHOUBIANSHIJIAN = URL_API_DOMAIN + "/index.php/Api/Event/peripheryEvents";//周边事件列表路径
    public static final String URL_API_NEWEVENT = URL_API_DOMAIN + "/index.php/Api/Event/newEvent";//添加事件提交服务器路径
    public static final String URL_API_OFFENPROBLEM = URL_API_DOMAIN + "/index.php/Api/Event/commonProblemList";//常见问题
    //极光推送接口
    public static final String URL_API_JPUSH = URL_API_DOMAIN + "/index.php/Api/Account/writeMessageAndPush";
    //员工上传信息
    public static final String URL_API_YUANGONGLOADING = URL_API_DOMAIN + "/index.php/Api/StaffProtocol/sending";
    /**
     * These are driver-side routes under DriverProtocol, while the similar staff actions above use
     * StaffProtocol. Picking the wrong constant sends the request to the other controller.
     */
    public static final String URL_API_ARRIVERCAR = URL_API_DOMAIN + "/index.php/Api/DriverProtocol/signInfo";
    public static final String URL_API_LOADINFO = URL_API_DOMAIN + "/index.php/Api/DriverProtocol/loadInfo";
    public static final String URL_API_UNLOADINFO = URL_API_DOMAIN + "/index.php/Api/DriverProtocol/unloadInfo";
    public static final String URL_API_SHIPPER = URL_API_DOMAIN + "/index.php/Api/DriverProtocol/confirmInfo";
    public static final String URL_API_SUGGESTION = URL_API_DOMAIN + "/index.php/Api/Feedback/newFeedback";//新建用户意见反馈接口
    //我的车辆
    public static final String URL_API_MYCAR = URL_API_DOMAIN + "/index.php/Api/Car/myCarInfo";
    //新增车辆
    public static final String URL_API_NEWCAR = URL_API_DOMAIN + "/index.php/Api/Car/bindCar";
    //    协议记录
    public static final String URL_API_AGGREMENT = URL_API_DOMAIN + "/index.php/Api/ProtocolRecode/protocolRecodeInfo";
    //员工签到
    public static final String URL_API_STAFFSIGN = URL_API_DOMAIN + "/index.php/Api/StaffProtocol/sign";
    /**
     * Edits the sign-in information that URL_API_STAFFSIGN on the line above submits.
     */
    public static final String URL_API_STAFFPROTOCOL = URL_API_DOMAIN + "/index.php/Api/StaffProtocol/editSignInfo";
    public static final String URL_API_MINE = URL_API_DOMAIN + "/index.php/Api/Member/mine";
    /**
     * Order grabbing sits under the Waybill controller rather than either protocol controller.
     */
    public static final String URL_API_WAYBILLORDER = URL_API_DOMAIN + "/index.php/Api/Waybill/grabOrder";
    //    我的信息
    public static final String URL_API_MYBALANCE = URL_API_DOMAIN + "/index.php/Api/BankRecode/myBalance";
    /**
     * The balance, details, withdrawable-amount and withdrawal routes all use BankRecode, while
     * the payment-voucher list comes from BankVoucher.
     */
    public static final String URL_API_MYDETAILED = URL_API_DOMAIN + "/index.php/Api/BankRecode/viewDetails";
    public static final String URL_API_MYIMMEDIATEWITH = URL_API_DOMAIN + "/index.php/Api/BankRecode/viewAllowWithdraw";
    public static final String URL_API_ZHIFUPINGZHENG = URL_API_DOMAIN + "/index.php/Api/BankVoucher/withdrawVoucherList";
    public static final String URL_API_YUETIXIAN = URL_API_DOMAIN + "/index.php/Api/BankRecode/bankAndTotalMoney";
    /**
     * Requests the code for the withdrawal call on the next line, and both are BankRecode routes.
     */
    public static final String URL_API_GETPHONECARD = URL_API_DOMAIN + "/index.php/Api/BankRecode/getWithdrawCode";
    public static final String URL_API_TIXIAN = URL_API_DOMAIN + "/index.php/Api/BankRecode/withdraw";
    //    我的运单
    public static final String URL_API_MYWAYBILL_YJ_STATUS = URL_API_DOMAIN + "/index.php/Api/Protocol/transportState";
    /**
     * Settlement info comes from DriverProtocol while the transport state above comes from
     * Protocol, although both are in the my-waybill group.
     */
    public static final String URL_API_MYWAYBILL_YJ_SETTLE = URL_API_DOMAIN + "/index.php/Api/DriverProtocol/settleInfo";
    public static final String URL_API_MYWAYBILL_YJ = URL_API_DOMAIN + "/index.php/Api/Waybill/myWaybillList";
    public static final String URL_API_MYWAYBILL_YJ_INFO = URL_API_DOMAIN + "/index.php/Api/Waybill/myWaybillInfo";
    /**
     * Resolves to the same address as URL_API_NEWLIST. They are separate constants, so editing one
     * leaves the other unchanged.
     */
    public static final String URL_API_MYWAYBILL_YJ_NEWSLIST = URL_API_DOMAIN + "/index.php/Api/News/newsList";
    public static final String URL_API_MYWAYBILL_YJ_NEWSINFO = URL_API_DOMAIN + "/index.php/Api/News/newsDetails";
    //我的银行卡   绑银行卡
    public static final String URL_API_MYCARDINFO = URL_API_DOMAIN + "/index.php/Api/Member/myBankInfo";
    /**
     * Binds the bank card, and URL_API_MYCARDINFO on the line above reads the current card
     * details.
     */
    public static final String URL_API_MYCARD = URL_API_DOMAIN + "/index.php/Api/Member/bindBank";

}
