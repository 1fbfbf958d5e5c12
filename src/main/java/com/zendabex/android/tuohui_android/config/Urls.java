/*
 * Builds the server endpoints as string constants, each joined to one shared base address. The
 * base comes from the system property tuohui.baseUrl and falls back to a built-in default. Every
 * other field appends a fixed relative path, mostly of the form resourceApi/action. The joining
 * happens once, top to bottom, when the class is first initialized, so later changes to the
 * property or to BaseUrl leave the built URLs as they were. Some paths appear under two names,
 * such as handoutsApi/getContent in getContent and getZhangContent, and itembanksApi/addCollection
 * in addTiKuCollection and addCollectionTiKu, so reassigning one field leaves the other unchanged.
 */
package com.zendabex.android.tuohui_android.config;

/**
 * Holds only public static String fields and no methods. None is final, so code may reassign an
 * endpoint at runtime, and every later read of that field sees the new address. Fields built from
 * BaseUrl keep the base that was in effect when the class was initialized, even if BaseUrl itself
 * is reassigned afterwards.
 */
public class Urls {


    /**
     * The base is read through System.getProperty, so the property must be set before anything
     * touches Urls; after that the value is baked into every field below. Paths are added by plain
     * concatenation and never start with a slash, so the base must end in one. With a base ending
     * in /app and no trailing slash, the city endpoint would become .../appprovincesApi/getData.
     * This declaration must stay first: Java rejects a forward reference by simple name in a
     * static initializer, and a qualified Urls.BaseUrl read earlier would still be null and
     * produce a URL starting with the text null.
     */
    public static String BaseUrl = System.getProperty("tuohui.baseUrl", "http://edu-app.example/app/");


    /**
     * Points at provincesApi/getData. getProvinceByName further down uses the same provincesApi
     * resource with a different action. It is built once at class initialization, so it carries
     * whatever base BaseUrl held then.
     */
    public static String getCityAndTel = BaseUrl + "provincesApi/getData";


    /**
     * Points at onlineservicesApi/getData. The similarly named onlineservicegreetingsApi field
     * later in the class uses a separate resource path, so the two are not interchangeable.
     */
    public static String getOnlineApi = BaseUrl + "onlineservicesApi/getData";


    //登录 第三方登录的接口
    public static  String  thirdPartyLogin = BaseUrl + "usersApi/thirdPartyLogin";


    //发验证码
    public static String SendCode = BaseUrl + "authCodesApi/sendCode";

    //用户注册
    public static String register = BaseUrl + "usersApi/register";


    //登录
    public static String sanLogin = BaseUrl + "usersApi/login";


    //替换头像
    public static String editUsersPic = BaseUrl + "usersApi/editUsersPic";


    //设置用户姓名
    public static String editUsersName = BaseUrl + "usersApi/editUsersName";


    //设置用户昵称
    public static String editUsersNickname = BaseUrl + "usersApi/editUsersNickname";


    //找回密码获取短信
    public static String retrievePwdSendCode = BaseUrl + "authCodesApi/retrievePwdSendCode";


    //找回密码
    public static String retrievePwd = BaseUrl + "usersApi/retrievePwd";


    //重置密码
    public static String editUsersPwd = BaseUrl + "usersApi/editUsersPwd";


    //选择意向专业 方向
    public static String editDirectionInfo = BaseUrl + "usersApi/editDirectionInfo";


    //个人身份
    public static String gerenShenFen = BaseUrl + "personalidentitysApi/getData";


    //层次
    public static String cengci = BaseUrl + "levelsApi/getData";

    //学历性质
    public static String xuelixingzhi = BaseUrl + "educationalNaturesApi/getData";


    //主页面
    //banner图类型
    public static String getBannerTu = BaseUrl + "bannersApi/getData";


    //未读消息
    public static String getWeiDuXiaoxi = BaseUrl + "messagesApi/getDataPage";

    //删除消息
    public static String delMess = BaseUrl + "messagesApi/del";


    //资讯查询
    public static String getZiXun = BaseUrl + "informationsApi/getData";


    //资讯类型
    public static String getZiXunType = BaseUrl + "informationtypesApi/getData";


    //专业api
    public static String getZhuanYeData = BaseUrl + "professionalsApi/getDataPage";


    //课程
    public static String getKeMu = BaseUrl + "coursesApi/getData";


    //题库详情
    public static String getDetail = BaseUrl + "itembanksApi/getDetail";


    //校验验证码
    public static String verificationCode = BaseUrl + "authCodesApi/verificationCode";


    //常问问题 学生问题类型
    public static String studentProblemType = BaseUrl + "oftenasktypesApi/getData";


    //常问问题   列表
    public static String getChangWenShuJu = BaseUrl + "oftenasksApi/getData";


    //发起问题
    public static String faqiWenti = BaseUrl + "questionrecordsApi/add";


    //发起评论
    public static String faqiPinglun = BaseUrl + "oftenaskquestionsApi/add";

    //常问问题详情
    public static String getProblemXiangqing = BaseUrl + "oftenasksApi/getDetail";

    //评论查询
    public static String getPingLun = BaseUrl + "oftenaskquestionsApi/getData";


    //讲义查询
    public static String gethandouts = BaseUrl + "handoutsApi/getData";


    //讲义详情
    public static String gethandoutsDetail = BaseUrl + "handoutsApi/getDetail";


    //讲义 添加收藏
    public static String addCollection = BaseUrl + "handoutsApi/addCollection";


    //讲义 移除收藏
    public static String removeCollection = BaseUrl + "handoutsApi/removeCollection";

    //判断是否可以免费学习
    public static String getWhetherFree = BaseUrl + "handoutsApi/getWhetherFree";

    //讲义章查询
    public static String getChapter = BaseUrl + "handoutsApi/getChapter";

    //讲义节查询
    public static String getContent = BaseUrl + "handoutsApi/getContent";


    //考点查询
    public static String getExamination = BaseUrl + "examinationpointsApi/getData";


    //考点详情
    public static String getKaoDianDetail = BaseUrl + "examinationpointsApi/getDetail";


    //考点查询---章查询
    public static String getexaminationpointsChapter = BaseUrl + "examinationpointsApi/getChapter";


    //判断是否免费开放
    public static String getexaminationWhetherFree = BaseUrl + "examinationpointsApi/getWhetherFree";


    //英语电子书
    public static String getenglish = BaseUrl + "englishebooksApi/getData";


    //电子书详情
    public static String getenglishDetail = BaseUrl + "englishebooksApi/getDetail";

    //电子书单词
    public static String getWord = BaseUrl + "englishebooksApi/getWord";
    //电子书单词纠错
    public static String saveWordErrorCorrections = BaseUrl + "englishebooksApi/saveWordErrorCorrections";

    //电子书词组纠错
    public static String savePhraseErrorCorrections = BaseUrl + "englishebooksApi/savePhraseErrorCorrections";

    //文章纠错
    public static String saveArticleErrorCorrections = BaseUrl + "englishebooksApi/saveArticleErrorCorrections";


    //电子书词组
    public static String getPhrase = BaseUrl + "englishebooksApi/getPhrase";


    //单词收藏
    public static String wordLearning = BaseUrl + "englishebooksApi/wordLearning";


    //词组收藏
    public static String phraseLearning = BaseUrl + "englishebooksApi/phraseLearning";

    //文章收藏
    public static String articleLearning = BaseUrl + "englishebooksApi/articleLearning";


    //纠错  真题  押题
    public static String saveZhentiErrorCorrections = BaseUrl + "itembanksApi/saveZhentiErrorCorrections";


    //纠错   英语真题
    public static String saveEnglishErrorCorrections = BaseUrl + "itembanksApi/saveEnglishErrorCorrections";

    //vip固定文案
    public static String getVipDetail = BaseUrl + "vipsApi/getDetail";


    //资料查询
    public static String getDocuments = BaseUrl + "documentsApi/getDocuments";


    //纠错
    public static String saveErrorCorrections = BaseUrl + "handoutsApi/saveErrorCorrections";


    //七牛token
    public static String getToken = BaseUrl + "uploadFile/upToken";


    //个人中心首页
    public static String getPersonalCenter = BaseUrl + "usersApi/getPersonalCenter";


    //讲义收藏
    public static String getHandoutCollection = BaseUrl + "usersApi/getHandoutCollection";


    //考点收藏
    public static String getExaminationpointsCollection = BaseUrl + "usersApi/getExaminationpointsCollection";


    //题库收藏
    public static String getItembanksCollection = BaseUrl + "usersApi/getItembanksCollection";


    //添加讲义学习记录
    public static String addLearningRecords = BaseUrl + "handoutsApi/addLearningRecords";


    //上次学习的讲义
    public static String getLearningRecords = BaseUrl + "handoutsApi/getLearningRecords";

    //上次学习考点的讲义
    public static String getKaoDianLearningRecords = BaseUrl + "examinationpointsApi/getLearningRecords";


    //上次学习题库的题型 按照name  查询   题型名字
    public static String getTiKuLearningRecords = BaseUrl + "itembanksApi/getLearningRecords";


    //讲义内容
    public static String getZhangContent = BaseUrl + "handoutsApi/getContent";


    //考点内容
    public static String getKaoDianContent = BaseUrl + "examinationpointsApi/getContent";


    //移除收藏
    public static String removekaodianCollection = BaseUrl + "examinationpointsApi/removeCollection";

    //添加收藏
    public static String addkaodianCollection = BaseUrl + "examinationpointsApi/addCollection";


    //考点已掌握
    public static String examinationMastered = BaseUrl + "examinationpointsApi/mastered";


    //考点未掌握
    public static String examinationnotMastered = BaseUrl + "examinationpointsApi/notMastered";


    //考点纠错
    public static String examinationJiuCuo = BaseUrl + "examinationpointsApi/saveErrorCorrections";


    //添加考点学习记录
    public static String addKaoDianLearningRecords = BaseUrl + "examinationpointsApi/addLearningRecords";


    //查询最新的播报
    public static String getLastRecordings = BaseUrl + "englishebooksApi/getLastRecordings";


    //VIP数据查询
    public static String vipsApiData = BaseUrl + "vipsApi/getData";


    //查询文章
    public static String getArticle = BaseUrl + "englishebooksApi/getArticle";


    //判断电子书是否免费
    public static String getEngWhetherFree = BaseUrl + "englishebooksApi/getWhetherFree";

    //判断电子书是否已购买
    public static String getEngisPurchase = BaseUrl + "englishebooksApi/isPurchase";


    //Vip
    public static String vipbanners = BaseUrl + "vipbannersApi/getData";


    //题库章查询
    public static String gettikuChapter = BaseUrl + "itembanksApi/getChapter";


    //收藏英语书
    public static String addEngCollection = BaseUrl + "englishebooksApi/collection";


    //收藏题库
    public static String addTiKuCollection = BaseUrl + "itembanksApi/addCollection";


    //移除收藏
    public static String removeTiKuCollection = BaseUrl + "itembanksApi/removeCollection";

    //判断是否可以免费学习题库
    public static String getTiKuiWhetherFree = BaseUrl + "itembanksApi/getWhetherFree";


    //题库题型查询
    public static String getTiKuiitembankquestion = BaseUrl + "itembankquestiontypesApi/getData";

    //题库纠错
    public static String addTiKuErrorCorrections = BaseUrl + "itembanksApi/saveErrorCorrections";


    //题库内容查询
    public static String addTiKugetContent = BaseUrl + "itembanksApi/getContent";


    //题型 学习
    public static String addTiXingLearningRecords = BaseUrl + "itembanksApi/addTiXingLearningRecords";


    //题库 学习
    public static String addTiKuLearningRecords = BaseUrl + "itembanksApi/addTiKuLearningRecords";


    //收藏
    public static String addCollections = BaseUrl + "questionCollectionsApi/collections";


    //根据type类型查询练习详情
    public static String getTiXingWrongByType = BaseUrl + "itembankquestionwrongsApi/getWrongByType";


    //根据type查询错题数量  不传id就是查询所有
    public static String getTiXingWrongCounts = BaseUrl + "itembankquestionwrongsApi/getWrongCounts";


    //根据type查询收藏数量   不传id就是查询所有
    public static String getCollectionCounts = BaseUrl + "questionCollectionsApi/getCollectionCounts";


    //根据answer参数，判断是否查询已经掌握或未掌握   不传就是查询所有
    public static String getCollectionByType = BaseUrl + "questionCollectionsApi/getCollectionByType";


    //查询纠错
    public static String getErrorCorrections = BaseUrl + "errorcorrectionsApi/getErrorCorrections";

    //查询纠错详情
    public static String getErrorDetail = BaseUrl + "errorcorrectionsApi/getDetail";


    //查询所有的常问问题
    public static String getQuestionData = BaseUrl + "questionrecordsApi/getDataApi";


    //常问问题详情
    public static String getQuestionDetail = BaseUrl + "questionrecordsApi/getDetail";

    //未掌握查询
    public static String getNotMastered = BaseUrl + "usersApi/getNotMastered";

    //试听课 推荐考点查询
    public static String getExaminationRecommendation = BaseUrl + "itembanksApi/examinationRecommendation";

    //讲义推荐
    public static String getHandoutRecommendation = BaseUrl + "handoutsApi/handoutRecommendation";

    //添加错题
    public static String addItembankQuestionWrongs = BaseUrl + "itembankquestionwrongsApi/addItembankQuestionWrongs";


    //题库收藏
    public static String addCollectionTiKu = BaseUrl + "itembanksApi/addCollection";


    //题库移除收藏
    public static String removeCollectionTiKu = BaseUrl + "itembanksApi/removeCollection";


    //收藏和未收藏
    public static String getContentByType = BaseUrl + "itembanksApi/getContentByType";


    //移除错题
    public static String removeItembankQuestionWrongs = BaseUrl + "itembankquestionwrongsApi/removeItembankQuestionWrongs";


    //获取随机题目
    public static String getRandQuestions = BaseUrl + "itembanksApi/getRandQuestions";


    //英语列表
    public static String getEnglishItembankAndTestpaper = BaseUrl + "itembanksApi/getEnglishItembankAndTestpaper";


    //英语题目
    public static String getEnglishQuestions = BaseUrl + "itembanksApi/getEnglishQuestions";


    //获取英语详情
    public static String getEnglishItembankDetail = BaseUrl + "itembanksApi/getEnglishItembankDetail";

    //模考提交
    public static String submitMokao = BaseUrl + "itembanksApi/submit";

    //订单查询
    public static String getMyOrders = BaseUrl + "purchaseRecordsApi/getMyOrders";


    //模考答题卡
    public static String getAnswerCard = BaseUrl + "itembanksApi/getAnswerCard";

    //确认支付
    public static String payOrder = BaseUrl + "purchaseRecordsApi/confirmOrder";


    //根据ID查询订单详情
    public static String getMyOrdersInfo = BaseUrl + "purchaseRecordsApi/getOrderDetail";

    //待支付
    public static String unpaidPayment = BaseUrl + "purchaseRecordsApi/unpaidPayment";


    //待支付  取消
    public static String cancelOrder = BaseUrl + "purchaseRecordsApi/cancelOrder";


    //根据openId查询用户
    public static String getUsersByOpenId = BaseUrl + "usersApi/getUsersByOpenId";


    //用户信息

    public static String getUserInfo = BaseUrl + "usersApi/getUserInfo";


    //分享

    public static String sharedDetail = BaseUrl + "share/toShareVideoJsp";


    //根据名称查询省份

    public static String getProvinceByName = BaseUrl + "provincesApi/getProvinceByName";


    //查询资讯

    public static String getZixunDetail = BaseUrl + "informationsApi/getDetail";


    //微信号查询

    public static String wechatnumbersApi = BaseUrl + "wechatnumbersApi/getData";


    //组合套餐详情

    public static String combinationpackagesApi = BaseUrl + "combinationpackagesApi/getDetail";


    //在线客服问候语

    public static String onlineservicegreetingsApi = BaseUrl + "onlineservicegreetingsApi/getData";


    //vip分享

    public static String sharevip = BaseUrl + "share/toShareVipJsp";


    //电子书推荐

    public static String booksrecommendation = BaseUrl + "englishebooksApi/recommendation";


    //题库推荐
    public static String recommendation = BaseUrl + "itembanksApi/recommendation";

    //英语详情
    public static String getEnglishDetail = BaseUrl + "combinationpackagesApi/getEnglishDetail";


    //考点推荐
    public static String examinationpointsrecommendation = BaseUrl + "examinationpointsApi/recommendation";


    //图片验证码
    public static String generatorCaptcha = BaseUrl + "authCodesApi/generatorCaptcha";


}
