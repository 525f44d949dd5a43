package com.jalrolia.management.ui;

import com.jalrolia.management.App;
import com.jalrolia.management.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void signingInFillsWhatTheOtherScreensRead() {
        Backend.signIn("zhangsan", "123456");
        assertEquals("江西省|南昌市|东湖区", App.area1);
        assertNotNull(MainActivity.local);
    }
}
