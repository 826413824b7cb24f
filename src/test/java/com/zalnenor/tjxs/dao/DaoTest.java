/*
 * Exercises UserMgr, SearchHistroyDao and EducationDao on LitePal over Robolectric's SQLite. It
 * checks that a saved user is read back and cleared, that search history per superior id keeps the
 * five newest values without repeats, and that education options are found by name.
 */
package com.zalnenor.tjxs.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalnenor.tjxs.dao.entity.EducationBean;
import com.zalnenor.tjxs.dao.entity.SearchHistroyBean;
import com.zalnenor.tjxs.dao.entity.UserInfo;
import com.zalnenor.tjxs.dao.impl.EducationDao;
import com.zalnenor.tjxs.dao.impl.SearchHistroyDao;
import com.zalnenor.tjxs.dao.impl.UserMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The DAOs through the LitePal stand-in on Robolectric's SQLite.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    @Before
    public void setUp() {
        // LitePal is initialized on each run's application before any DAO call. The user and the
        // history are then cleared so no run sees rows left by another.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        UserMgr.getInstance().clearUser();
        SearchHistroyDao.getInstance().clearAllData();
    }

    @Test
    public void loggedInUserIsSavedAndReadBack() {
        UserInfo user = new UserInfo();
        user.setUsername("13800000000");
        user.setPassword("secret");
        assertTrue(UserMgr.getInstance().saveUser(user));

        // What UserMgr reads at the next start
        UserInfo saved = LitePal.findLast(UserInfo.class);
        assertEquals("13800000000", saved.getUsername());
        // isLogin is true after saveUser and false after clearUser, and both calls report success.
        assertTrue(UserMgr.getInstance().isLogin());
        assertTrue(UserMgr.getInstance().clearUser());
        assertFalse(UserMgr.getInstance().isLogin());
    }

    @Test
    public void historyKeepsFiveNewestWithoutRepeats() {
        SearchHistroyDao dao = SearchHistroyDao.getInstance();
        // Seven saves with b repeated: the second b moves b to the front instead of adding a row,
        // and a, the oldest, falls off past five, leaving b, f, e, d, c.
        for (String value : new String[]{"a", "b", "c", "d", "e", "f", "b"}) {
            assertTrue(dao.saveHistroy(1, value));
        }
        // A second superior id, to show that clearing id 1 leaves id 2's entry.
        dao.saveHistroy(2, "other");

        List<String> values = new ArrayList<>();
        for (SearchHistroyBean bean : dao.queryHistroyBySuperior(1)) {
            values.add(bean.getValue());
        }
        assertEquals(java.util.Arrays.asList("b", "f", "e", "d", "c"), values);
        assertTrue(dao.clearHistroyBySuperior(1));
        assertTrue(dao.queryHistroyBySuperior(1).isEmpty());
        assertEquals(1, dao.queryHistroyBySuperior(2).size());
    }

    @Test
    public void educationIsFoundByItsName() {
        EducationDao dao = EducationDao.getInstance();
        // Cleared here, because setUp clears no education rows.
        dao.clear();
        List<EducationBean> options = new ArrayList<>();
        options.add(new EducationBean("本科", 3));
        options.add(new EducationBean("硕士", 4));
        dao.saveAllEduactions(options);

        List<EducationBean> found = dao.findEduByName("硕士");
        assertEquals(1, found.size());
        // The id given with a name is read back from the match.
        assertEquals(4, found.get(0).getEduID());
    }
}
