package com.zendabex.android.tuohui_android;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.GridView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.zendabex.android.tuohui_android.act.Ebook.KaoDianZhangActivity;
import com.zendabex.android.tuohui_android.act.home.DuoXuanTiLianXiActivity;
import com.zendabex.android.tuohui_android.act.tiku.JieDaTiActivity;
import com.zendabex.android.tuohui_android.act.tiku.LianXiBaoGaoActivity;
import com.zendabex.android.tuohui_android.act.tiku.SelectKechengActivity;
import com.zendabex.android.tuohui_android.act.tiku.TiXingKaoTiLianXiActivity;
import com.zendabex.android.tuohui_android.act.tiku.ZhentiMoKaoActivity;

/** J29: the screens no path of the app starts, started with the extras they read. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Screens.server();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("appSeeting", Context.MODE_PRIVATE);
        prefs.edit().clear().putInt("userid", 1).putBoolean("youkeTemp", false).commit();
        // ButterKnife ignores clicks until a runnable re-enables them; one left pending by an earlier test would block them all
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private static Intent intent(Class<?> cls, String type, String bundleName, String... kv) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        i.setType(type);
        Bundle b = new Bundle();
        for (int k = 0; k < kv.length; k += 2) b.putString(kv[k], kv[k + 1]);
        return i.putExtra(bundleName, b);
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static boolean shows(Activity a, String... texts) {
        return Screens.texts(a.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(texts));
    }

    private static void cell(Activity card, int k) throws Exception {
        GridView grid = ((RecyclerView) card.findViewById(R.id.recy_datibaogao)).getChildAt(0).findViewById(R.id.gridView_baogao);
        grid.performItemClick(grid.getChildAt(k), k, k);
        Screens.until(() -> true);
    }

    @Test
    public void practiceScreens() throws Exception {
        ActivityController<TiXingKaoTiLianXiActivity> c = Robolectric.buildActivity(TiXingKaoTiLianXiActivity.class,
                intent(TiXingKaoTiLianXiActivity.class, null, "ebookBundle", "id", "1", "type", "2", "bookname", "",
                        "sizeNum", "0", "pagerNum", "1", "fromType", "1")).setup();
        Activity practice = c.get();
        Screens.until(() -> shows(practice, "题型练习", "多选题", "/2", "　　下列属于管理基本职能的有（  ）。"));
        practice.findViewById(R.id.tv_kaoti_lianxi_jiucuo).performClick();
        Intent report = Screens.nextStarted();
        assertEquals("3", report.getType());
        assertEquals("5", report.getBundleExtra("bundle").getString("titleType"));
        practice.findViewById(R.id.ll_shoucang).performClick();
        Screens.until(() -> shows(practice, "已收藏"));
        assertTrue(MockExamTest.get("questionCollectionsApi/getCollectionCounts?userId=1").contains("\"type\":\"2\",\"typeName\":\"多选题\",\"counts\":\"1\""));
        c.pause();
        Screens.until(() -> MockExamTest.get("itembanksApi/getLearningRecords?userId=1").contains("\"type\":5"));

        practice.findViewById(R.id.ll_datika).performClick();
        Activity card = Screens.openNext();
        Screens.until(() -> shows(card, "答题卡", "多选题", "2"));
        Activity cardAgain = start(LianXiBaoGaoActivity.class, intent(LianXiBaoGaoActivity.class, "2", "none"));
        Screens.until(() -> shows(cardAgain, "答题卡", "多选题", "2"));
        cell(cardAgain, 1);
        assertTrue(card.isFinishing() && cardAgain.isFinishing());
        Activity atQuestion = Screens.openNext();
        Screens.until(() -> shows(atQuestion, "　　卡茨认为管理者应具备的技能包括（  ）。"));

        for (Class<? extends Activity> cls : java.util.Arrays.asList(JieDaTiActivity.class, DuoXuanTiLianXiActivity.class)) {
            Activity empty = start(cls, intent(cls, "1", "none"));
            assertTrue(shows(empty, "考题练习", "/0", "答题卡"));
            empty.findViewById(R.id.ll_datika).performClick();
            assertEquals("1", Screens.openNext().getIntent().getType());
        }
    }

    @Test
    public void choiceScreens() throws Exception {
        Activity handout = start(KaoDianZhangActivity.class, intent(KaoDianZhangActivity.class, null, "ebookBundle",
                "isCollection", "0", "type", "1", "bookname", "", "titleType", "0"));
        ExpandableListView chapters = handout.findViewById(R.id.expand_list_zhangjie);
        Screens.until(() -> shows(handout, "管理学原理精讲讲义", "第一章 管理概述", "第一节 管理的概念", "第二章 计划"));
        chapters.performItemClick(chapters.getChildAt(1), 1, 0);
        Intent reader = Screens.nextStarted();
        assertEquals("YueJiangyiBookActivity", reader.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("1", reader.getBundleExtra("ebookBundle").getString("id"));
        Activity points = start(KaoDianZhangActivity.class, intent(KaoDianZhangActivity.class, null, "ebookBundle",
                "isCollection", "0", "type", "1", "bookname", "", "titleType", "1"));
        ExpandableListView pointChapters = points.findViewById(R.id.expand_list_zhangjie);
        Screens.until(() -> shows(points, "管理学原理考点速记", "第一章 管理与管理者", "考点1 管理的四大职能"));
        pointChapters.performItemClick(pointChapters.getChildAt(1), 1, 0);
        assertTrue(Screens.nextStarted().getComponent().getClassName().endsWith("YueKaoDianActivity"));

        Intent choose = intent(SelectKechengActivity.class, "2", "none");
        Bundle major = new Bundle();
        major.putInt("zhuanyeId", 1);
        choose.putExtra("zhuanyeBundle", major);
        Activity select = start(SelectKechengActivity.class, choose);
        RecyclerView courses = select.findViewById(R.id.recy_select_kecheng);
        Screens.until(() -> shows(select, "选择课程名称", "英语（二）", "管理学原理"));
        courses.getChildAt(1).performClick();
        assertTrue(select.isFinishing());
        assertEquals(1, prefs.getInt("kechengId", -1));
        assertEquals("管理学原理", prefs.getString("kechengName", ""));
        assertEquals(3, prefs.getInt("kemuTimuNum", 0));

        MockExamTest.buy(5, 1);
        for (int k = 0; k < 2; k++) {
            Activity toExam = start(SelectKechengActivity.class, choose.setType("1"));
            RecyclerView list = toExam.findViewById(R.id.recy_select_kecheng);
            Screens.until(() -> list.getChildCount() == 2);
            list.getChildAt(k).performClick();
            Screens.until(() -> toExam.isFinishing());
            Intent next = Screens.nextStarted();
            if (k == 0) {
                assertTrue(next.getComponent().getClassName().endsWith("PayOrderActivity"));
                assertEquals(7, next.getBundleExtra("bookBundle").getInt("type"));
            } else {
                Activity exam = Robolectric.buildActivity(ZhentiMoKaoActivity.class, next).setup().get();
                Screens.until(() -> shows(exam, "管理学原理题库", "/11"));
            }
        }
    }
}
