/*
 * Checks the 我的 tab for zhangsan: the profile text fields, an avatar that loads, one that fails
 * and falls back to R.mipmap.logo, and a toast when the GetLoginInfo call is dropped. open changes
 * the first user's ImgUrl in the shared backend data, signs in and waits for the tab to fill. It
 * then puts the old address back in finally.
 */
package com.jalrolia.management.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.google.gson.JsonObject;
import com.jalrolia.management.Backend;
import com.jalrolia.management.R;
import com.jalrolia.management.ui.MainActivity;

import com.jalrolia.management.net.Connection;

import org.robolectric.Robolectric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    @Test
    public void showsTheProfileAndAvatar() {
        // The img/ path must load and the files/none- path must fail, as the two tests' waits
        // require.
        MainActivity main = open("img/avatar-" + System.nanoTime() + ".png");
        assertEquals("张三", text(main, R.id.tv_user_name));
        assertEquals("南昌市东湖区市场监督管理局", text(main, R.id.tv_org_name));
        assertEquals("江西省南昌市东湖区", text(main, R.id.tv_area));
        assertEquals("13800000001", text(main, R.id.tv_phone_number));
        ImageView avatar = main.findViewById(R.id.img_pic);
        // Glide keeps its Request as the image view's tag; once that request is complete, the
        // drawable must be something other than the logo resource.
        Backend.waitFor(() -> ((Request) avatar.getTag()).isComplete());
        assertNotEquals(R.mipmap.logo, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void avatarThatCannotLoadShowsTheLogo() {
        MainActivity main = open("files/none-" + System.nanoTime() + ".png");
        ImageView avatar = main.findViewById(R.id.img_pic);
        Backend.waitFor(() -> ((Request) avatar.getTag()).isFailed());
        assertEquals(R.mipmap.logo, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    /**
     * Signs in as zhangsan, whose avatar points at an address of this test alone (so no image load
     * left over from an earlier test is joined), and opens the 我的 tab.
     */
    private static MainActivity open(String avatarUrl) {
        JsonObject user;
        String url;
        synchronized (Backend.server().data()) {
            // The first entry of users is taken to be zhangsan, who signs in below.
            user = Backend.server().data().getAsJsonArray("users").get(0).getAsJsonObject();
            url = user.get("ImgUrl").getAsString();
            user.addProperty("ImgUrl", avatarUrl);
        }
        try {
            MainActivity main = Backend.signIn("zhangsan", "123456");
            main.findViewById(R.id.rb_user).performClick();
            TextView name = main.findViewById(R.id.tv_user_name);
            // The old address is put back only after this wait sees a request tag on the image, so
            // the load has already started with the test's address.
            Backend.waitFor(() -> name.length() > 0 && name.isShown() && main.findViewById(R.id.img_pic).getTag() != null);
            return main;
        } finally {
            synchronized (Backend.server().data()) {
                user.addProperty("ImgUrl", url);
            }
        }
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void aDroppedConnectionIsReported() {
        Backend.signIn("zhangsan", "123456");
        // Dropping only GetLoginInfo is enough to make a new MainActivity show the network toast;
        // restore in finally undoes the drop for later tests.
        Connection.drop("GetLoginInfo");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            Backend.waitFor(() -> "请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Connection.restore();
        }
    }
}
