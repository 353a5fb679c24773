/*
 * Drives the moment publish screen end to end against the test server. The test types text,
 * appends an emoji from the popup grid, picks pictures through the system content picker, adds one
 * found and one new topic, parses a link to a page in the server's object store, then publishes.
 * It then checks the stored moment field by field and finds it in the public list. png, page and
 * pick prepare what the screen reads later, so page must run before the link dialog parses, and
 * each pick must follow the click that opened the picker. The second test shows that a picture
 * whose compressed file is gone halts publishing with a toast and stores no moment.
 */
package com.ralbevex.eConnect.pages.moment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityPublishBinding;
import com.ralbevex.eConnect.pages.moment.vm.PublishVM;
import com.ralbevex.library_emoji.emoji.Emojicon;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublishTest extends MomentJob {

    /** A small PNG file the picker hands back. */
    static File png(String name, int rgb) throws Exception {
        // Only the pixel at (1,1) takes rgb and the rest stay black, so files made with different
        // rgb values have different bytes; the publish test relies on this to tell p1 from p3 by
        // the downloaded content.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, rgb);
        // The file goes in the app's files directory, so a file Uri to it can be read back by the
        // screen.
        File f = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), name);
        ImageIO.write(image, "png", f);
        return f;
    }

    /**
     * Reads a whole URL into memory; used to fetch uploaded pictures and the moment list from the
     * test server.
     */
    static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Puts a page on the server's object store (a page the link dialog can read). */
    void page(String key, String html) throws Exception {
        // The key becomes the last path segment under oss/site/, so page("about", …) is later read
        // at base_url + "oss/site/about".
        HttpURLConnection c = (HttpURLConnection) new URL(app.getString(R.string.base_url) + "oss/site/" + key).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/html");
        c.getOutputStream().write(html.getBytes("UTF-8"));
        // Reading the response code sends the request; any status other than 200 fails the test
        // before the page is used.
        assertEquals(200, c.getResponseCode());
    }

    /** Picks the files in the system picker the PictureSelector replacement opened, and waits for them. */
    static void pick(PublishActivity a, PublishVM vm, int total, File... files) {
        // The preceding click must already have started the picker request; the shadow returns
        // that pending request, which is then answered as if the user chose the files.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        Intent data = new Intent();
        // The first file starts the ClipData and the rest are added as items, so several files
        // arrive in one result.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        data.setClipData(clip);
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, data);
        // total is the running selection count, not the number of files in this call: picking one
        // more after two waits for 3.
        until(() -> vm.selectedImages.size() == total);
    }

    @Test
    public void publishesTextEmojiPicturesTopicsAndALink() throws Exception {
        signIn();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        String base = app.getString(R.string.base_url);
        // The page title becomes the default link title, and its relative icon href is expected to
        // resolve against the base URL into linkCover.
        page("about", "<html><head><title>牧场直播</title><link rel=\"icon\" href=\"/oss/site/icon.png\"></head></html>");
        PublishActivity a = start(PublishActivity.class);
        ActivityPublishBinding b = binding(a);
        PublishVM vm = b.getViewModel();
        View root = b.getRoot();

        b.edContent.setText("今天挤奶");
        // The cursor goes after the four characters, so the emoji is appended rather than
        // inserted.
        b.edContent.setSelection(4);
        click(root, "表情");
        PopupWindow emoji = shadowOf(app).getLatestPopupWindow();
        GridView grid = (GridView) find(emoji.getContentView(), GridView.class);
        // Clicks position 2 of the grid; the assertion expects Emojicon.getEmojis(1)[2] after the
        // text.
        grid.performItemClick(null, 2, 2);
        assertEquals("今天挤奶" + Emojicon.getEmojis(1)[2].getEmoji(), vm.content.get());

        File p1 = png("p1.png", 0xff0000), p2 = png("p2.png", 0x00ff00), p3 = png("p3.png", 0x0000ff);
        click(root, "图片");
        pick(a, vm, 2, p1, p2);
        click(root, "图片");
        pick(a, vm, 3, p3);
        // The two picks add up: the image grid holds all three pictures.
        assertEquals(3, b.imageLayout.getData().size());

        click(root, "#话题");
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        EditText search = pop.findViewById(R.id.topic_search_ed);
        search.setText("养殖");
        // Waits until the search results are filtered down to the matching topic.
        until(() -> text(pop, "奶牛养殖") != null && text(pop, "饲料配方") == null);
        text(pop, "奶牛养殖").performClick();
        click(root, "#话题");
        View pop2 = shadowOf(app).getLatestPopupWindow().getContentView();
        EditText search2 = pop2.findViewById(R.id.topic_search_ed);
        // No existing topic matches this name; sending it from the keyboard asks, in a dialog, to
        // create it.
        search2.setText("新话题T13");
        until(() -> text(pop2, "饲料配方") == null && text(pop2, "奶牛养殖") == null);
        search2.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        click(dialog().getWindow().getDecorView(), "确定");
        // One topic chosen from search plus one created gives two.
        assertEquals(2, vm.topics.size());

        click(root, "链接");
        View link = dialog().getWindow().getDecorView();
        ((EditText) link.findViewById(R.id.reprint_link_ed)).setText("牧场直播间 " + base + "oss/site/about");
        // The field holds words before the URL; linkUrl later keeps the whole text as typed.
        click(link, "解析");
        until(() -> link.findViewById(R.id.reprint_layout).getVisibility() == View.VISIBLE);
        EditText title = link.findViewById(R.id.reprint_title_ed);
        assertEquals("牧场直播", title.getText().toString());
        // The edited title, not the parsed one, must reach the view model and the stored reprint
        // data.
        title.setText("今晚牧场直播");
        click(link, "确定");
        assertEquals("今晚牧场直播", vm.reprintInfo.get().getLinkTitle());

        // Index the new moment will take in the server list, read before publishing.
        int before = server.moments().size();
        click(root, "发布");
        until(() -> a.isFinishing());
        assertEquals(1001, shadowOf(a).getResultCode());
        JsonObject m = server.moments().get(before);
        assertEquals(vm.content.get(), m.get("momentContent").getAsString());
        // Pictures are stored as one comma-separated string of URLs in pick order, so the first is
        // p1 and the third p3.
        String[] pictures = m.get("contentPicture").getAsString().split(",");
        assertEquals(3, pictures.length);
        assertArrayEquals(Files.readAllBytes(p1.toPath()), get(pictures[0]));
        assertArrayEquals(Files.readAllBytes(p3.toPath()), get(pictures[2]));
        assertEquals("奶牛养殖", m.getAsJsonArray("topicInfoList").get(0).getAsJsonObject().get("topicContent").getAsString());
        assertEquals("新话题T13", m.getAsJsonArray("topicInfoList").get(1).getAsJsonObject().get("topicContent").getAsString());
        // reprintData is a JSON string inside the moment, so it is parsed a second time.
        JsonObject reprint = JsonParser.parseString(m.get("reprintData").getAsString()).getAsJsonObject();
        assertEquals("今晚牧场直播", reprint.get("linkTitle").getAsString());
        assertEquals(base + "oss/site/icon.png", reprint.get("linkCover").getAsString());
        assertEquals("牧场直播间 " + base + "oss/site/about", reprint.get("linkUrl").getAsString());
        // The new moment must also appear on the first page of the public list.
        String listed = new String(get(base + "moments?type=&page=1&size=20"), "UTF-8");
        assertTrue(listed.contains(m.get("momentId").getAsString()));
    }

    @Test
    public void aPictureThatCannotBeUploadedStopsThePublish() throws Exception {
        signIn();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PublishActivity a = start(PublishActivity.class);
        ActivityPublishBinding b = binding(a);
        PublishVM vm = b.getViewModel();
        b.edContent.setText("今天挤奶");
        click(b.getRoot(), "图片");
        pick(a, vm, 1, png("p4.png", 0xff0000));
        // Deleting the compressed copy after selection makes the upload fail at publish time.
        assertTrue(new File(vm.selectedImages.get(0).getCompressPath()).delete());
        int before = server.moments().size();
        click(b.getRoot(), "发布");
        until(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The moment count is unchanged and the screen stays open.
        assertEquals(before, server.moments().size());
        assertFalse(a.isFinishing());
    }

    /**
     * Delegates to MomentOpenTest's view search.
     */
    static View find(View root, Class<? extends View> cls) {
        return MomentOpenTest.find(root, cls);
    }
}
