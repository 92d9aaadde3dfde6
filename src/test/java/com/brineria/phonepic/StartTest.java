package com.brineria.phonepic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brineria.phonepic.application.MyApplication;

import org.junit.Test;

import app.reader.mainAttrIds.utils.SharedPrefsUtils;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartLogsInAndReachesTheMainScreen() throws Exception {
        Activity login = launch();
        assertTrue(login instanceof LoginActivity);
        MainActivity main = next(login, MainActivity.class);
        String userId = SharedPrefsUtils.getUserId(main);
        assertTrue(Integer.parseInt(userId) > 10000);
        assertEquals(438, MyApplication.appConfig.curBook);
        assertEquals("0", SharedPrefsUtils.getBookStatus(main));
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("英文正音", "自然拼读", "绕口令", "国际音标", "个人中心")));
    }
}
