package cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol;

/**
 * 接口URL
 */

public class ProtocolUtils {
	/**服务器地址: 系统属性 taxfree.server (如 http://127.0.0.1:8080) 给出时, 接口、H5页面和版本服务都指向它*/
	private static final String SERVER=System.getProperty("taxfree.server");
	/**接口根地址*/
	public static final String URL_BASE=SERVER==null?"http://acc.service.example:12000/taxacc":SERVER+"/taxacc";
	/**H5页面根地址*/
	public static final String WEB_BASE=SERVER==null?"http://h5.service.example:12020/taxWeb":SERVER+"/taxWeb";
	/**登录*/
	public static final String URL_LOGIN=URL_BASE+"/api/member/login.htm";
	/**注册*/
	public static final String URL_REGISTER=URL_BASE+"/api/member/register.htm";
	/**退出登录*/
	public static final String URL_LOGOUT=URL_BASE+"/api/member/logout.htm";
	/**发送邮件*/
	public static final String URL_SENDEMAIL=URL_BASE+"/api/member/sendEmail.htm";
	/**修改登录密码*/
	public static final String URL_UPDATEPASSWORD=URL_BASE+"/api/member/updatePassword.htm";
	/**推送记录*/
	public static final String URL_PUSHMESSAGE=URL_BASE+"/api/member/pushMessage.htm";
	/**判断用户名是否存在*/
	public static final String URL_ISEMAILS=URL_BASE+"/api/member/isRegisterEmail.htm";
	/**查询会员信息*/
	public static final String URL_GETMEMBERINFOBYID=URL_BASE+"/api/member/getMemberInfoById.htm";
	/**更新会员信息*/
	public static final String URL_UPDATE_MEMBERINFO=URL_BASE+"/api/member/updateMemberInfo.htm";
	/**设置会员支付密码*/
	public static final String URL_SETPAYPASSWORD=URL_BASE+"/api/member/setPayPassword.htm";
	/**通过原支付密码修改支付密码*/
	public static final String URL_UPDATEPAYPASSWORDBYOLD=URL_BASE+"/api/member/updatePayPasswordByOld.htm";
	/**通过邮箱修改支付密码*/
	public static final String URL_UPDATEPAYPASSWORDBYEMAIL=URL_BASE+"/api/member/updatePayPasswordByEmail.htm";
	/**验证支付密码*/
	public static final String URL_TESTPAYPASS=URL_BASE+"/api/member/veriPayPassword.htm";
	/**版本更新*/
	public static final String URL_VERSION_UPDATE = (SERVER==null?"http://ws.update.example:10611":SERVER)+"/webserver/api/version/getVersionInfo.htm";

	/**查询国家*/
	public static final String URL_COUNTRYlIST=URL_BASE+"/api/contry/countryList.htm";
	/**查询商店*/
	public static final String URL_SHOPNAME=URL_BASE+"/api/contry/shopNameList.htm";
	/**查询购物公司*/
	public static final String URL_COMPAY=URL_BASE+"/api/contry/companyList.htm";
	/**银行卡识别*/
	public static final String URL_BAKNCARDS=URL_BASE+"/api/bie/bankCardDistinguish.htm";

	/**身份证识别*/
	public static final String URL_IDCARDIDEN=URL_BASE+"/api/bie/idcardIdentification.htm";
	/**获取银行验证码*/
	public static final String URL_GETVERIFYCARD=URL_BASE+"/api/bie/getVerifybankcard.htm";
	/**帮助客户绑定银行卡*/
	public static final String URL_BINDBANKCARD=URL_BASE+"/api/member/addBackcardForGuide.htm";

	/**查询提现费率*/
	public static final String URL_RPCRE=URL_BASE+"/api/poscash/exchangeRate.htm";
	/**分公司访问*/
	public static final String URL_ACTIVATION=URL_BASE+"/api/member/activation.htm";
	/**提现*/
	public static final String URL_PERSONALCENTER=URL_BASE+"/api/personalCenter/withdrawals.htm";
	/**余额支付*/
	public static final String URL_BALANCEORBANK=URL_BASE+"/api/personalCenter/queryAccount.htm";
	/**添加银行卡*/
	public static final String URL_ADDBANKCARD=URL_BASE+"/api/passenger/addBackcard.htm";
	/**提现管理*/
	public static final String URL_WITHDRAW=URL_BASE+"/api/poscash/queryWithdrawalsRecord.htm";
	/**创建乘机人*/
	public static final String URL_CREATEPASS=URL_BASE+"/api/passenger/createPassenger.htm";
	/**修改乘机人*/
	public static final String URL_DATA=URL_BASE+"/api/passenger/updatePassenger.htm";
	/**查询用户群组*/
	public static final String URL_QUERYGROUPHOME=URL_BASE+"/api/group/queryGroupHome.htm";
	/**根据会员查询群组列表*/
	public static final String URL_QUERYLIST=URL_BASE+"/api/group/queryGroupListByMemberCode.htm";
	/**创建群组*/
	public static final String URL_CREATEGROUP=URL_BASE+"/api/group/createGroup.htm";
	/**删除群组*/
	public static final String URL_DELETEGROUP=URL_BASE+"/api/group/deleteGroup.htm";
	/**查询乘机人*/
	public static final String URL_QUERYPASSENGER=URL_BASE+"/api/passenger/queryPassengerListByGroupCode.htm";
	/**根据乘机人ID查询乘机人信息*/
	public static final String URL_PASSENGER=URL_BASE+"/api/passenger/getPassengerByPassengerCode.htm";
	/**设置手势状态*/
	public static final String URL_GUESTURESTATUS=URL_BASE+"/api/member/setGestureUseStatus.htm";
	/**忘记手势*/
	public static final String URL_FORGETGUESTURE=URL_BASE+"/api/member/forgetGesturePassword.htm";
	/**设置手势*/
	public static final String URL_SETGESTUREPASSWORD=URL_BASE+"/api/member/setGesturePassword.htm";
	/**修改手势密码*/
	public static final String URL_UPDATEGESTUREPASSWORDBYOLD=URL_BASE+"/api/member/updateGesturePasswordByOld.htm";
	/**手势登录*/
	public static final String URL_GUESTURELOGIN=URL_BASE+"/api/member/loginByGesture.htm";
	/**创建发票*/
	public static final String URL_CREATETAX=URL_BASE+"/api/debenture/createDebenture.htm";
	/**修改发票*/
	public static final String URL_EDITTAX=URL_BASE+"/api/debenture/editDebenture.htm";
	/**收取发票*/
	public static final String URL_INCOME=URL_BASE+"/api/debenture/incomeDebenture.htm";
	/**查询发票列表*/
	public static final String URL_TAXORDER=URL_BASE+"/api/debenture/queryDebentureListByMemberCode.htm";
	/**根据发票查询乘机人信息*/
	public static final String URL_TAXPASSENGER=URL_BASE+"/api/debenture/queryDebentureByDebentureCode.htm";
	/**根据乘机人查询发票*/
	public static final String URL_UPDATEPASSENGER=URL_BASE+"/api/debenture/queryDebentureListByPassengerCode.htm";
	/**查询报废发票*/
	public static final String URL_SCRAPSORDER=URL_BASE+"/api/debenture/discardDebenture.htm";
	/**根据发票代码查看乘机人信息*/
	public static final String URL_QUERYORDER=URL_BASE+"/api/debenture/queryDebentureByDebentureCode.htm";
	/**通过群组Id获取群组名称*/
	public static final String URL_GROUPNAME=URL_BASE+"/api/group/queryGroupByGroupCode.htm";
	/**加密语句上传*/
	public static final String URL_PUBLICATIONHOME=URL_BASE+"/api/PublicationAction/publicationHome.htm";
	/**查询旅记*/
	public static final String URL_TRIPLIST=URL_BASE+"/api/PublicationAction/publicationList.htm";
	/**查询旅记明细*/
	public static final String URL_TRIPDEALS=WEB_BASE+"/120/tax/callback/publication/期刊编号/publicationDetilpage.htm";
	/**查询交易明细*/
	public static final String URL_BALANCEDEALS=URL_BASE+"/api/personalCenter/queryBalanceFlowDetil.htm";
	/**余额充值*/
	public static final String URL_BALANCEADD=URL_BASE+"/api/personalCenter/queryAddBalanceFlowList.htm";
	/**佣金查询*/
	public static final String URL_ADDUPCOMMIT=URL_BASE+"/api/personalCenter/queryAddupCommission.htm";
	/**提现查询*/
	public static final String URL_CASHDEALS=URL_BASE+"/api/personalCenter/queryCashList.htm";
	/**提交反馈信息*/
	public static final String URL_COMMITFEEDBACK=URL_BASE+"/api/personalCenter/addOpinion.htm";
	/**反馈信息列表*/
	public static final String URL_FEEDBACKLIST=URL_BASE+"/api/personalCenter/queryOpinionList.htm";
	/**提现记录*/
	public static final String URL_BALANCEFLOW=URL_BASE+"/api/personalCenter/queryBalanceFlowList.htm";
	/**留痕流程地址*/
	public static final String URL_TAXLIUCHENG=WEB_BASE+"/120/tax/callback/publication/flowpage.htm";
	/**手势登录*/
	public static final String URL_LOGINBYGESTURE=URL_BASE+"/api/member/loginByGesture.htm";
	/**删除消息是否查看*/
	public static final String URL_DELETEMESSAGE=URL_BASE+"/api/personalCenter/deleteMessage.htm";
	/**消息列表*/
	public static final String URL_MESSAGELIST=URL_BASE+"/api/personalCenter/messageList.htm";
	/**图片上传*/
	public static final String URL_LOADFILE=URL_BASE+"/api/UploadFileAction/uploadFile.htm";

}
