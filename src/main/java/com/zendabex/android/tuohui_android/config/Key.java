/*
 * Gathers the string keys the app passes around, each held in a public static field whose value is
 * the key text itself. Most values spell their field name exactly. Several Id and Name fields
 * carry different English text, so code matching on stored text must use the value, not the field
 * name. None of the fields is final, so an assignment anywhere changes the key every later reader
 * gets.
 */
package com.zendabex.android.tuohui_android.config;

/**
 * Holds only static fields and no methods, so nothing ever needs an instance of it.
 */
public class Key {

    public static String commitTemp="commitTemp";

    public static  String firstExam="firstExam";//竞赛时间第一次

    public static String startExam="startExam";//是否开始竞赛


    //分享到微信
    public static String wxTemp="wxTemp";


    public static String xiyiTemp="xiyiTemp";


    public static String yanzhengma="yanzhengma";
    
    public static String currentCity="currentCity";

    public static String quanmianping="quanmianping";

    public static String kemuName="kemuName";//课程名称

    public static String kemuTimuNum="kemuTimuNum";//课程题目数量

    public static String yinsi="yinsi";



    public static String login="login";

    public static String addressname="addressname";
    public static String addressphone="addressphone";
    public static String addressdizhi="addressdizhi";



    public static String firstRead="firstRead";//第一次阅读

    public static String wxopenid="wxopenid";
    public static String wxname="wxname";
    public static String wxhead="wxhead";

    public static String logintemp="logintemp";//用来做是否登陆的标志


    public static String kechengId="kechengId";//试听课程的Id或者题库的id
    public static String kechengName="kechengName";//课程名称



    public static String tel="tel";


    public static String hiddenType="hiddenType";//首页隐藏按钮的type  value  为1的时候 隐藏跳转按钮

    public static String fenxiangZhuanYe="fenxiangZhuanYe";//保存当前登录时的专业key

    public static String registeredAddress="registeredAddress";

    public static String repwd="repwd";


    //用户的信息
    public static String userid="userid";
    public static String userhead="userhead";
    public static String nickname="nickname";
    public static String xingming="xingming";

    public static String youkeTemp="youkeTemp";

    public static String viptemp="viptemp";

    public static String buyTemp="buyTemp";

    public static String locationCityName="locationCityName";
    public static String qqOpenId="qqOpenId";
    /**
     * The text is provincesId, not the field name, so anything written under this key is found
     * under provincesId.
     */
    public static String shengfenId="provincesId";
    public static String cityName="cityName";
    /**
     * The text is professionalsId, while the neighbouring zhuanyeName keeps its own name as its
     * text.
     */
    public static String zhuanyeId="professionalsId";
    public static String zhuanyeName="zhuanyeName";
    public static String xuanzezhuanyeName="xuanzezhuanyeName";
    public static String xuanzezhuanyeid="xuanzezhuanyeid";
    public static String tikuname="tikuname";

    /**
     * Both personal identity keys store English text, personalIdentitysId and
     * personalIdentitysName, not the field names.
     */
    public static String gerenshenfenId="personalIdentitysId";
    public static String gerenshenfenName="personalIdentitysName";
    /**
     * The two level keys likewise store levelsId and levelsName.
     */
    public static String cengciId="levelsId";
    public static String cengciName="levelsName";
    public static String cityKeFu="cityKeFu";
    public static String shengxueleixing="shengxueleixing";
    public static String shengxueleixingId="educationalNaturesId";
    /**
     * Its text is whetherSelectDirection, unlike the field name, so lookups by the field name's
     * spelling will not match.
     */
    public static String zhuanyefangxiang="whetherSelectDirection";// 无/无有/有
    public static String loginId="loginId";//登陆的id

    public static String pushid="pushid";//极光的id

    public static String fenxiang="fenxiang";

    public static String payTemp="payTemp";////0正常购买，1全年购买

    public static String vipExpirationDate="vipExpirationDate";//vip 截止日期




    public static String money="money";// 支付的钱数


    public static String num="num";


    //vip升级的 学历和层次的 存在本地的的名字
    public static String xueliCengci="xueliCengci";


}
