/*
 * Runs the DataRepository singleton against the app's local database and, for the remote case, the
 * test server started by AppJob. It covers paging of stored messages, saving, listing and deleting
 * drafts, replacing applets, and remote calls that use the token saved by sign-in. Each test takes
 * the instance afresh, because AppJob clears it before every test.
 */
package app.data.repository;

import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.module.repository.local.bean.UserInfo;
import com.ralbevex.eConnect.module.repository.local.db.AppletEntityDao;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.module.repository.local.entity.DraftEntity;
import com.ralbevex.eConnect.module.repository.local.entity.MsgEntity;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.utils.SpUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DataRepositoryTest extends AppJob {

    @Test
    public void messagesComeTwentyAPageWithoutRepeatsOrDeletedOnes() {
        // Makes 45 messages of one type, each published a minute after the one before; only the
        // last, m44, is marked deleted, which leaves 44 to list.
        List<MsgEntity> msgs = new ArrayList<>();
        for (int i = 0; i < 45; i++) {
            MsgEntity m = new MsgEntity();
            m.setMsgId("m" + i);
            m.setMsgType("0101");
            m.setPublishDate(String.format("2026-01-01 10:%02d:00", i));
            m.setDelStatus(i == 44 ? "1" : "0");
            msgs.add(m);
        }
        DataRepository repo = DataRepository.getInstance();
        repo.saveMsgs(msgs);
        Set<String> seen = new HashSet<>();
        int[] sizes = new int[3];
        // Pages count from 1, so 44 messages split as 20, 20 and 4. The set fails the test if any
        // id comes back on two pages.
        for (int page = 1; page <= 3; page++) {
            for (MsgEntity m : repo.getMsgsByType(page, "0101")) {
                assertTrue(seen.add(m.getMsgId()));
                sizes[page - 1]++;
            }
        }
        assertEquals("[20, 20, 4]", Arrays.toString(sizes));
        // Newest first: page 1 opens with m43, the latest message not deleted.
        assertEquals("m43", repo.getMsgsByType(1, "0101").get(0).getMsgId());
    }

    @Test
    public void draftsAreSavedListedAndDeleted() {
        DataRepository repo = DataRepository.getInstance();
        DraftEntity draft = new DraftEntity();
        draft.setContent("草稿内容");
        draft.setImageList(new ArrayList<>());
        repo.insertDrafts(draft);
        // Here -1 lists every draft, while a draft's own id narrows the query to that one draft.
        List<DraftEntity> drafts = repo.queryDrafts(-1L).list();
        assertEquals(1, drafts.size());
        assertEquals("草稿内容", repo.queryDrafts(drafts.get(0).getDraftId()).unique().getContent());
        repo.deleteDrafts(drafts.get(0));
        assertEquals(0, repo.queryDrafts(-1L).list().size());
    }

    @Test
    public void replacedAppletsComeBackInTheirOrder() {
        DataRepository repo = DataRepository.getInstance();
        repo.replaceApplets(Arrays.asList(new AppletEntity("a", "甲", "", "", 2), new AppletEntity("b", "乙", "", "", 0)));
        // The second replace drops a and b. The remaining two come back by ascending show index, d
        // (0) before c (1).
        repo.replaceApplets(Arrays.asList(new AppletEntity("c", "丙", "", "", 1), new AppletEntity("d", "丁", "", "", 0)));
        List<AppletEntity> applets = repo.queryApplets("", "", "").orderAsc(AppletEntityDao.Properties.ShowIndex).list();
        assertEquals("d", applets.get(0).getAppId());
        assertEquals("c", applets.get(1).getAppId());
        assertEquals(2, applets.size());
    }

    @Test
    public void remoteCallsCarryTheStoredToken() {
        // getUserInfo is handed the stored token explicitly, while checkSignIn takes no argument
        // and still reports true.
        String phone = signIn();
        HttpResponse<UserInfo> info = DataRepository.getInstance()
                .getUserInfo(SpUtils.getDefault().getString("sp_token")).blockingFirst();
        assertEquals("200", info.getMsgId());
        assertEquals(phone, info.getResult().getTel());
        assertTrue(DataRepository.getInstance().checkSignIn().blockingFirst().getResult());
    }
}
